/*
 * Supplies a HomeFragment with its HomePresenterTrue. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and sets it through the base fragment's injector.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenterTrue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Kept for the injector's lifetime and asked again on every injection.
   */
  private final Provider<HomePresenterTrue> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenterTrue> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenterTrue> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Whether this is a new presenter or a shared one depends on the provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
