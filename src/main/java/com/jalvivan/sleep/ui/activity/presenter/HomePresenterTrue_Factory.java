/*
 * Dagger Factory for HomePresenterTrue; with no dependencies to hold, it is a singleton reached
 * through create().
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class HomePresenterTrue_Factory implements Factory<HomePresenterTrue> {
  private static final HomePresenterTrue_Factory INSTANCE = new HomePresenterTrue_Factory();

  /**
   * Every call returns a new presenter.
   */
  @Override
  public HomePresenterTrue get() {
    return new HomePresenterTrue();
  }

  public static HomePresenterTrue_Factory create() {
    return INSTANCE;
  }

  public static HomePresenterTrue newHomePresenterTrue() {
    return new HomePresenterTrue();
  }
}
