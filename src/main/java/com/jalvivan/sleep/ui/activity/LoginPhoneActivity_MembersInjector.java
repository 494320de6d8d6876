/*
 * Supplies a LoginPhoneActivity with its LoginPresenter: the provider given to create or to the
 * constructor is kept, and each injectMembers call takes one presenter from it and stores it
 * through the base activity's injector.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginPhoneActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivity instance) {
    // Calls get on every injection, so whether activities share one presenter depends on how the
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
