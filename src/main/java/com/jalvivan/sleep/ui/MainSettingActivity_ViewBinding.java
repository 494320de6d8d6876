/*
 * Connects MainSettingActivity's click handlers: the constructor finds iv_back and fl_main_content
 * in the given view, the decor view by default, and attaches listeners that forward each click to
 * onViewClicked. unbind detaches both listeners and drops the references, and a second unbind
 * throws because target is already null.
 */
package com.jalvivan.sleep.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
  private MainSettingActivity target;

  private View view2131296521;

  private View view2131296457;

  public MainSettingActivity_ViewBinding(MainSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296521 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // forwards only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_content, "method 'onViewClicked'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
