/*
 * Connects HomeFragment's fields to views in its layout and wires its clicks. The constructor
 * looks up each id in the source view, requires it to exist with the expected type, and stores it
 * in the target's field. Seven clickable views get debouncing listeners that all forward to
 * target.onClick, and those views are also kept here so that unbind can detach them. unbind clears
 * the target's fields and the listeners, and it can succeed only once.
 */
package com.jalvivan.sleep.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.view.VerticalSeekBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each clickable view is held here as well, so its listener can still be removed after the
   * target's fields are nulled.
   */
  private View viewIvVoice;

  private View viewIvAlarm;

  private View viewIvLooper;

  private View viewIvPlayerPrevious;

  private View viewIvPlayerStart;

  private View viewIvPlayerNext;

  private View viewIvPlayerList;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: find it, cast it into the field, remember it, then
    // attach the listener.
    View view;
    // Throws if the id is missing or the view is not a MusicPlayerView; the quoted text names the
    // field in that error.
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MusicPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    viewIvVoice = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven views share this one handler, so onClick has to tell them apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    target.sb_voice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sb_voice'", VerticalSeekBar.class);
    // The four dot views are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.v_dot1 = Utils.findRequiredView(source, R.id.v_dot_1, "field 'v_dot1'");
    target.v_dot2 = Utils.findRequiredView(source, R.id.v_dot_2, "field 'v_dot2'");
    target.v_dot3 = Utils.findRequiredView(source, R.id.v_dot_3, "field 'v_dot3'");
    target.v_dot4 = Utils.findRequiredView(source, R.id.v_dot_4, "field 'v_dot4'");
    // The field tv_title is filled from the id tv_name, so renaming either one means changing this
    // line.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onClick'");
    target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    viewIvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field fl_looper comes from the id fl_mode.
    target.fl_looper = Utils.findRequiredViewAsType(source, R.id.fl_mode, "field 'fl_looper'", FrameLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_looper, "field 'iv_looper' and method 'onClick'");
    target.iv_looper = Utils.castView(view, R.id.iv_looper, "field 'iv_looper'", ImageView.class);
    viewIvLooper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_previous, "field 'iv_player_previous' and method 'onClick'");
    target.iv_player_previous = Utils.castView(view, R.id.iv_player_previous, "field 'iv_player_previous'", ImageView.class);
    viewIvPlayerPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_start, "field 'iv_player_start' and method 'onClick'");
    target.iv_player_start = Utils.castView(view, R.id.iv_player_start, "field 'iv_player_start'", ImageView.class);
    viewIvPlayerStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_next, "field 'iv_player_next' and method 'onClick'");
    target.iv_player_next = Utils.castView(view, R.id.iv_player_next, "field 'iv_player_next'", ImageView.class);
    viewIvPlayerNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_list, "field 'iv_player_list' and method 'onClick'");
    target.iv_player_list = Utils.castView(view, R.id.iv_player_list, "field 'iv_player_list'", ImageView.class);
    viewIvPlayerList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here. The target is cleared first, so this check fails on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the view tree once the bindings
    // are cleared.
    target.mpv = null;
    target.iv_voice = null;
    target.sb_voice = null;
    target.v_dot1 = null;
    target.v_dot2 = null;
    target.v_dot3 = null;
    target.v_dot4 = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ivAlarm = null;
    target.fl_looper = null;
    target.iv_bg = null;
    target.iv_looper = null;
    target.iv_player_previous = null;
    target.iv_player_start = null;
    target.iv_player_next = null;
    target.iv_player_list = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds.
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvAlarm.setOnClickListener(null);
    viewIvAlarm = null;
    viewIvLooper.setOnClickListener(null);
    viewIvLooper = null;
    viewIvPlayerPrevious.setOnClickListener(null);
    viewIvPlayerPrevious = null;
    viewIvPlayerStart.setOnClickListener(null);
    viewIvPlayerStart = null;
    viewIvPlayerNext.setOnClickListener(null);
    viewIvPlayerNext = null;
    viewIvPlayerList.setOnClickListener(null);
    viewIvPlayerList = null;
  }
}
