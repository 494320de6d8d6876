/*
 * Supplies MoreVipSelectedActivity with its presenter. The provider given to the constructor or to
 * create is asked for a StudyRecordPresenter on each injectMembers call, and the base class
 * injector assigns that presenter to the activity.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreVipSelectedActivity_MembersInjector implements MembersInjector<MoreVipSelectedActivity> {
  private final Provider<StudyRecordPresenter> mPresenterProvider;

  public MoreVipSelectedActivity_MembersInjector(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreVipSelectedActivity> create(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    return new MoreVipSelectedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreVipSelectedActivity instance) {
    // Calls get() anew each time, so whether the presenter is fresh or shared is up to the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
