/*
 * Fills MineFragment's view fields from the source view, and each id is required to exist with the
 * expected type. Only ll_vip is both a fragment field and a click target. The other five clickable
 * views are held only by this binding, so unbind is the only place their listeners are removed.
 * unbind clears the fields and then the listeners, and a second call throws.
 */
package com.jalvivan.sleep.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.view.XCRoundImageView;

/**
 * Binds MineFragment's views and six click targets, all of which call onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * These six views let unbind detach listeners, including the five the fragment has no field for.
   */
  private View viewLlVip;

  private View viewImgSetting;

  private View viewTvMoreAudio;

  private View viewLlLogin;

  private View viewTvMoreArticle;

  private View viewTvMoreVideo;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, and the quoted text names the field in the
    // message.
    target.iv_garbage_study_record = Utils.findRequiredViewAsType(source, R.id.iv_garbage_study_record, "field 'iv_garbage_study_record'", ImageView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.fl_article = Utils.findRequiredViewAsType(source, R.id.fl_article, "field 'fl_article'", FrameLayout.class);
    target.fl_audio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'fl_audio'", FrameLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", XCRoundImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // The field ll_view is filled from the id ll_root.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
    // The same view becomes both the ll_vip field and the first click target.
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // One handler serves all six views, so onViewClicked must branch on the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.rv_book = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rv_book'", RecyclerView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    // The field rv_audio is filled from the id rv_collect_article, not from an audio-named id.
    target.rv_audio = Utils.findRequiredViewAsType(source, R.id.rv_collect_article, "field 'rv_audio'", RecyclerView.class);
    // The settings image is only a click target; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_audio, "method 'onViewClicked'");
    viewTvMoreAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login area is bound for clicks only, in the same way as the settings image.
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_article, "method 'onViewClicked'");
    viewTvMoreArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_video, "method 'onViewClicked'");
    viewTvMoreVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The target is cleared before its fields, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the bound views.
    target.iv_garbage_study_record = null;
    target.iv_empty = null;
    target.fl_article = null;
    target.fl_audio = null;
    target.fl_video = null;
    target.ll_empty = null;
    target.img_user = null;
    target.tv_user_name = null;
    target.ll_view = null;
    target.ll_vip = null;
    target.tv_vip = null;
    target.rv_book = null;
    target.rv_video = null;
    target.rv_audio = null;

    // Each listener is detached before the view reference is dropped, so the views stop pointing
    // back to the fragment.
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewTvMoreAudio.setOnClickListener(null);
    viewTvMoreAudio = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewTvMoreArticle.setOnClickListener(null);
    viewTvMoreArticle = null;
    viewTvMoreVideo.setOnClickListener(null);
    viewTvMoreVideo = null;
  }
}
