/*
 * Makes WebLocalPresenter instances for injection. create() returns one shared, stateless factory,
 * and every get() builds a new presenter with no arguments.
 */
package com.jalvivan.sleep.ui.activity;

import dagger.internal.Factory;

public final class WebLocalPresenter_Factory implements Factory<WebLocalPresenter> {
  private static final WebLocalPresenter_Factory INSTANCE = new WebLocalPresenter_Factory();

  @Override
  public WebLocalPresenter get() {
    return newWebLocalPresenter();
  }

  public static WebLocalPresenter_Factory create() {
    return INSTANCE;
  }

  public static WebLocalPresenter newWebLocalPresenter() {
    return new WebLocalPresenter();
  }
}
