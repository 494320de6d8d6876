/*
 * Gives WebProtocolActivity its WebUrlPresenter. injectMembers pulls one from the provider on each
 * call and passes it to BaseMvpActivity_MembersInjector.injectMPresenter, which stores it as the
 * activity's presenter.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.WebUrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebProtocolActivity_MembersInjector implements MembersInjector<WebProtocolActivity> {
  private final Provider<WebUrlPresenter> mPresenterProvider;

  public WebProtocolActivity_MembersInjector(Provider<WebUrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebProtocolActivity> create(
      Provider<WebUrlPresenter> mPresenterProvider) {
    return new WebProtocolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebProtocolActivity instance) {
    // Nothing is cached here, so each call may get a different presenter, depending on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
