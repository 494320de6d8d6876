/*
 * Supplies a SleepKnowledgeFragment with its HomePresenter through Dagger's MembersInjector. Each
 * injectMembers call takes a presenter from the provider and passes it to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepKnowledgeFragment_MembersInjector implements MembersInjector<SleepKnowledgeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public SleepKnowledgeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SleepKnowledgeFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new SleepKnowledgeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SleepKnowledgeFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
