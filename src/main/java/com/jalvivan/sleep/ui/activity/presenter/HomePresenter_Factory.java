/*
 * Dagger Factory for HomePresenter, which is built without arguments; create() shares one static
 * INSTANCE, while get() makes a new presenter on each call.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }

  public static HomePresenter newHomePresenter() {
    return new HomePresenter();
  }
}
