/*
 * Connects SettingFragment to its inflated layout. The constructor looks up each required view in
 * source, writes four of them into the fragment's fields and attaches the click listeners. unbind
 * undoes all of this, once.
 */
package com.jalvivan.sleep.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

/**
 * Binds two display views and two row fields, and routes clicks from all eight rows to
 * onViewClicked. That method must therefore tell the rows apart by view id.
 * DebouncingOnClickListener ignores a click that arrives before the main-thread post from the
 * previous click has run, across every such listener. This blocks double taps.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind is detected.
   */
  private SettingFragment target;

  /**
   * Each clickable row is kept here, including the six not stored on the fragment, so unbind can
   * detach every listener.
   */
  private View rlTcdlView;

  private View rlZxView;

  private View rlGiveMeAGoodCommentView;

  private View rlBzfkView;

  private View rlFxhyView;

  private View rlYszcView;

  private View rlGywmView;

  private View rlBbgxView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type, so layout and fields must stay in step. The field ll_view is
    // filled from R.id.ll_root.
    target.tv_vesion = Utils.findRequiredViewAsType(source, R.id.tv_vesion, "field 'tv_vesion'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_view'", LinearLayout.class);
    View view;
    // rl_tcdl is both a field and a click target: the view is found once, then cast for the field,
    // and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_tcdl, "field 'rl_tcdl' and method 'onViewClicked'");
    target.rl_tcdl = Utils.castView(view, R.id.rl_tcdl, "field 'rl_tcdl'", RelativeLayout.class);
    rlTcdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx' and method 'onViewClicked'");
    target.rl_zx = Utils.castView(view, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
    rlZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows only take clicks and are not written into any fragment field.
    view = Utils.findRequiredView(source, R.id.rl_give_me_a_good_comment, "method 'onViewClicked'");
    rlGiveMeAGoodCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bzfk, "method 'onViewClicked'");
    rlBzfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fxhy, "method 'onViewClicked'");
    rlFxhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'onViewClicked'");
    rlYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'onViewClicked'");
    rlGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bbgx, "method 'onViewClicked'");
    rlBbgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first makes a repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references so the destroyed views can be collected.
    target.tv_vesion = null;
    target.ll_view = null;
    target.rl_tcdl = null;
    target.rl_zx = null;

    // The listeners capture target, so they are removed too. Otherwise a tap on a row still on
    // screen would call onViewClicked on the released fragment.
    rlTcdlView.setOnClickListener(null);
    rlTcdlView = null;
    rlZxView.setOnClickListener(null);
    rlZxView = null;
    rlGiveMeAGoodCommentView.setOnClickListener(null);
    rlGiveMeAGoodCommentView = null;
    rlBzfkView.setOnClickListener(null);
    rlBzfkView = null;
    rlFxhyView.setOnClickListener(null);
    rlFxhyView = null;
    rlYszcView.setOnClickListener(null);
    rlYszcView = null;
    rlGywmView.setOnClickListener(null);
    rlGywmView = null;
    rlBbgxView.setOnClickListener(null);
    rlBbgxView = null;
  }
}
