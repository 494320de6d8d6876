/*
 * Supplies a SleepGuideFragment with its presenter by taking one from the Provider and handing it
 * to the base fragment's injector.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenterTrue;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepGuideFragment_MembersInjector implements MembersInjector<SleepGuideFragment> {
  // Asked for a presenter each time injectMembers runs.
  private final Provider<HomePresenterTrue> mPresenterProvider;

  public SleepGuideFragment_MembersInjector(Provider<HomePresenterTrue> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SleepGuideFragment> create(
      Provider<HomePresenterTrue> mPresenterProvider) {
    return new SleepGuideFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SleepGuideFragment instance) {
    // Presenter injection is delegated to the base fragment's injector.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
