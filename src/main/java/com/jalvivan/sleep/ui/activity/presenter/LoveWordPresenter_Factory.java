/*
 * Dagger Factory for LoveWordPresenter that keeps no state, so create() always returns one static
 * INSTANCE.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class LoveWordPresenter_Factory implements Factory<LoveWordPresenter> {
  private static final LoveWordPresenter_Factory INSTANCE = new LoveWordPresenter_Factory();

  /**
   * Builds a separate presenter on each call.
   */
  @Override
  public LoveWordPresenter get() {
    return new LoveWordPresenter();
  }

  public static LoveWordPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoveWordPresenter newLoveWordPresenter() {
    return new LoveWordPresenter();
  }
}
