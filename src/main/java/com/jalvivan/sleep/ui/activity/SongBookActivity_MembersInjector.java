/*
 * Fills SongBookActivity's presenter during injection. The provider is stored at construction.
 * Each injectMembers call takes one presenter from it and hands that presenter to
 * BaseMvpActivity_MembersInjector, which stores it as mPresenter. create only wraps the provider
 * in a new injector.
 */
package com.jalvivan.sleep.ui.activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.SongBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongBookActivity_MembersInjector implements MembersInjector<SongBookActivity> {
  private final Provider<SongBookPresenter> mPresenterProvider;

  public SongBookActivity_MembersInjector(Provider<SongBookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SongBookActivity> create(
      Provider<SongBookPresenter> mPresenterProvider) {
    return new SongBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SongBookActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
