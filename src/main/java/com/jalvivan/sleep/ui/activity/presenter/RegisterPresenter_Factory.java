/*
 * Dagger Factory for RegisterPresenter, which is built with no arguments, so create() hands out
 * one static INSTANCE.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private static final RegisterPresenter_Factory INSTANCE = new RegisterPresenter_Factory();

  /**
   * Each call constructs a new presenter.
   */
  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter();
  }

  public static RegisterPresenter_Factory create() {
    return INSTANCE;
  }

  public static RegisterPresenter newRegisterPresenter() {
    return new RegisterPresenter();
  }
}
