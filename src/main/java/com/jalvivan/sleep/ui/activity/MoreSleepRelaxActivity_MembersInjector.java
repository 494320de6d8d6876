/*
 * Supplies a MoreSleepRelaxActivity with its StudyRecordPresenter: the provider is kept, and each
 * injectMembers call takes one presenter from it and sets it through the base activity's injector.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSleepRelaxActivity_MembersInjector implements MembersInjector<MoreSleepRelaxActivity> {
  private final Provider<StudyRecordPresenter> mPresenterProvider;

  public MoreSleepRelaxActivity_MembersInjector(Provider<StudyRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreSleepRelaxActivity> create(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    return new MoreSleepRelaxActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreSleepRelaxActivity instance) {
    // Calls get on every injection, so whether instances share a presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
