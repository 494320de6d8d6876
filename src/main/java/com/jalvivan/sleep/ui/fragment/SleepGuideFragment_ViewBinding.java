/*
 * Binds a SleepGuideFragment's player views from a root view and routes their taps to the
 * fragment, and unbind undoes both. The constructor looks up each required view in source, casts
 * it to its field type and stores it on the target. It also keeps a private reference to every
 * view that gets a listener, so unbind can detach that listener later. All listeners are
 * ButterKnife DebouncingOnClickListener instances, which ignore clicks that arrive back to back.
 * unbind may run once after construction; a second call throws.
 */
package com.jalvivan.sleep.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.R;

public class SleepGuideFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it also records whether the bindings are
   * still live.
   */
  private SleepGuideFragment target;

  /**
   * Each view field below holds a view that was given a click listener. unbind uses these fields
   * to detach the listeners after the fragment's own fields are already null.
   */
  private View view2131296519;

  private View view2131296531;

  private View view2131296536;

  private View view2131296537;

  private View view2131296535;

  private View view2131296534;

  private View view2131296972;

  public SleepGuideFragment_ViewBinding(final SleepGuideFragment target, View source) {
    this.target = target;

    View view;
    // This lookup throws if source lacks the view or the view is not a MusicPlayerView. mpv gets
    // no listener, so no view field keeps it.
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MusicPlayerView.class);
    // Its click runs onClick first and then onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.iv_Star, "field 'iv_Star', method 'onClick', and method 'onViewClicked'");
    target.iv_Star = Utils.castView(view, R.id.iv_Star, "field 'iv_Star'", ImageView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    // The field is iv_player_mode but the id is iv_looper; the description string names the field
    // so a failed lookup reports which field could not be filled.
    view = Utils.findRequiredView(source, R.id.iv_looper, "field 'iv_player_mode' and method 'onClick'");
    target.iv_player_mode = Utils.castView(view, R.id.iv_looper, "field 'iv_player_mode'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_previous, "field 'iv_player_previous' and method 'onClick'");
    target.iv_player_previous = Utils.castView(view, R.id.iv_player_previous, "field 'iv_player_previous'", ImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_start, "field 'iv_player_start' and method 'onClick'");
    target.iv_player_start = Utils.castView(view, R.id.iv_player_start, "field 'iv_player_start'", ImageView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_next, "field 'iv_player_next' and method 'onClick'");
    target.iv_player_next = Utils.castView(view, R.id.iv_player_next, "field 'iv_player_next'", ImageView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_list, "field 'iv_player_list' and method 'onClick'");
    target.iv_player_list = Utils.castView(view, R.id.iv_player_list, "field 'iv_player_list'", ImageView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_close only gets a listener and fills no fragment field, so view2131296972 is the only
    // reference to it kept here.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind fails at the check above
    // instead of nulling fields a second time.
    this.target = null;

    target.mpv = null;
    target.iv_Star = null;
    target.iv_player_mode = null;
    target.iv_player_previous = null;
    target.iv_player_start = null;
    target.iv_player_next = null;
    target.iv_player_list = null;

    // Each anonymous listener captures the fragment, so detaching them stops the views from
    // keeping the fragment reachable after unbinding.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
