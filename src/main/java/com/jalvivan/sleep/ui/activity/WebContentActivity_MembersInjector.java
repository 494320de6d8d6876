/*
 * Supplies WebContentActivity with its presenter. injectMembers takes one WebLocalPresenter from
 * the provider and hands it to BaseMvpActivity_MembersInjector.injectMPresenter, which stores it
 * on the activity.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebContentActivity_MembersInjector implements MembersInjector<WebContentActivity> {
  private final Provider<WebLocalPresenter> mPresenterProvider;

  public WebContentActivity_MembersInjector(Provider<WebLocalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebContentActivity> create(
      Provider<WebLocalPresenter> mPresenterProvider) {
    return new WebContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebContentActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on the bound
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
