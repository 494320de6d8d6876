/*
 * Dagger members injector for MusicPlayerActivity. It holds a presenter Provider and, on each
 * injectMembers call, takes a presenter from it and hands it to BaseMvpActivity_MembersInjector,
 * which sets the activity's presenter field.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.BuddhistSoundListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlayerActivity_MembersInjector
    implements MembersInjector<MusicPlayerActivity> {
  private final Provider<BuddhistSoundListPresenter> mPresenterProvider;

  public MusicPlayerActivity_MembersInjector(
      Provider<BuddhistSoundListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicPlayerActivity> create(
      Provider<BuddhistSoundListPresenter> mPresenterProvider) {
    return new MusicPlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicPlayerActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether activities share a
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
