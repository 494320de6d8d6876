/*
 * Gives a SettingFragment its SettingPresenter: injectMembers asks the Dagger Provider on every
 * call and stores the result through the base fragment's injector into mPresenter.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor. The provider is only stored, and not asked, until
   * injectMembers runs.
   */
  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
