/*
 * Dagger members injector for MainActivity: create wraps a provider of BaseLoginPresenter, and
 * each injectMembers call takes one presenter from it and passes it to the base activity's
 * injector, which sets mPresenter.
 */
package com.jalvivan.sleep.ui;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.BaseLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseLoginPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<BaseLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseLoginPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
