/*
 * Dagger Factory for DailyReadingPresenter; it keeps no state, so create() returns one shared
 * static INSTANCE.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class DailyReadingPresenter_Factory implements Factory<DailyReadingPresenter> {
  private static final DailyReadingPresenter_Factory INSTANCE = new DailyReadingPresenter_Factory();

  /**
   * get() and newDailyReadingPresenter() both build a fresh presenter per call.
   */
  @Override
  public DailyReadingPresenter get() {
    return new DailyReadingPresenter();
  }

  public static DailyReadingPresenter_Factory create() {
    return INSTANCE;
  }

  public static DailyReadingPresenter newDailyReadingPresenter() {
    return new DailyReadingPresenter();
  }
}
