/*
 * Dagger Factory for BaseLoginPresenter; create() always hands back the single shared static
 * INSTANCE.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class BaseLoginPresenter_Factory implements Factory<BaseLoginPresenter> {
  private static final BaseLoginPresenter_Factory INSTANCE = new BaseLoginPresenter_Factory();

  /**
   * Builds a new presenter on every call, so nothing is cached between injections.
   */
  @Override
  public BaseLoginPresenter get() {
    return new BaseLoginPresenter();
  }

  public static BaseLoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static BaseLoginPresenter newBaseLoginPresenter() {
    return new BaseLoginPresenter();
  }
}
