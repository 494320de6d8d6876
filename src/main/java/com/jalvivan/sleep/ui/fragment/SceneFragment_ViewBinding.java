/*
 * Connects SceneFragment to its inflated layout. The constructor finds each required view in
 * source, stores three of them in the fragment's fields and routes taps on the login text to
 * onViewClicked. unbind undoes all of it and may run only once.
 */
package com.jalvivan.sleep.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.R;

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  private View tvLoginNowView;

  public SceneFragment_ViewBinding(final SceneFragment target, View source) {
    this.target = target;

    target.fl_login_now = Utils.findRequiredViewAsType(source, R.id.fl_login_now, "field 'fl_login_now'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rv'", RecyclerView.class);
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MusicPlayerView.class);
    View view;
    // The login text is kept only here, not on the fragment, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'onViewClicked'");
    tvLoginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_login_now = null;
    target.rv = null;
    target.mpv = null;

    // The listener captures target, so clearing it keeps later taps from reaching a released
    // fragment.
    tvLoginNowView.setOnClickListener(null);
    tvLoginNowView = null;
  }
}
