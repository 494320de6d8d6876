/*
 * ButterKnife binding for SleepSportFragment. The constructor finds the banner and four "more"
 * labels in source. It keeps each label so unbind can reach it and makes every tap call
 * target.onViewClicked with the tapped view, which tells the labels apart by id. unbind may run
 * only once; afterwards the fragment's banner is null and no label holds a listener.
 */
package com.jalvivan.sleep.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivan.sleep.R;
import com.youth.banner.Banner;

/**
 * Binds SleepSportFragment's banner and routes the four "more" labels to onViewClicked.
 */
public class SleepSportFragment_ViewBinding implements Unbinder {
  private SleepSportFragment target;

  private View tvMoreMasterView;

  private View tvMoreSleepRelaxView;

  private View tvMoreStretchSportView;

  private View tvMoreVipView;

  public SleepSportFragment_ViewBinding(final SleepSportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view is not a Banner. The
    // message names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_master, "method 'onViewClicked'");
    tvMoreMasterView = view;
    // The debouncing listener ignores a second tap posted before the first is handled, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_sleep_relax, "method 'onViewClicked'");
    tvMoreSleepRelaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_stretch_sport, "method 'onViewClicked'");
    tvMoreStretchSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_vip, "method 'onViewClicked'");
    tvMoreVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepSportFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // Removing the listeners stops the views from keeping the fragment reachable through target.
    tvMoreMasterView.setOnClickListener(null);
    tvMoreMasterView = null;
    tvMoreSleepRelaxView.setOnClickListener(null);
    tvMoreSleepRelaxView = null;
    tvMoreStretchSportView.setOnClickListener(null);
    tvMoreStretchSportView = null;
    tvMoreVipView.setOnClickListener(null);
    tvMoreVipView = null;
  }
}
