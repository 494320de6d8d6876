/*
 * Supplies MoreStretchSportActivity with its presenter. The provider passed in at construction or
 * through create is asked for a StudyRecordPresenter on each injectMembers call, and the base
 * class injector stores that presenter in the activity.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreStretchSportActivity_MembersInjector implements MembersInjector<MoreStretchSportActivity> {
  private final Provider<StudyRecordPresenter> mPresenterProvider;

  public MoreStretchSportActivity_MembersInjector(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreStretchSportActivity> create(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    return new MoreStretchSportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreStretchSportActivity instance) {
    // Calls get() on every injection, so the provider alone decides whether the instance is new or
    // shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
