/*
 * Supplies a DiscoverFragment with its TeachPresenter. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it on the fragment through the base
 * fragment's injector.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.TeachPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  /**
   * Kept for the injector's lifetime and asked again on every injection.
   */
  private final Provider<TeachPresenter> mPresenterProvider;

  public DiscoverFragment_MembersInjector(Provider<TeachPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<TeachPresenter> mPresenterProvider) {
    return new DiscoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Whether this is a new presenter or a shared one depends on the provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
