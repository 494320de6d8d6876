/*
 * Injects a HomePresenter into a SleepSportFragment through the base fragment's injector. A value
 * is taken from the provider on each injectMembers call.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepSportFragment_MembersInjector implements MembersInjector<SleepSportFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public SleepSportFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<SleepSportFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new SleepSportFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SleepSportFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
