/*
 * Gives a SceneFragment its presenter: injectMembers takes one from the Dagger Provider and stores
 * it through the base fragment's injector into mPresenter.
 */
package com.jalvivan.sleep.ui.fragment;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.ui.activity.presenter.SongBookFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SceneFragment_MembersInjector implements MembersInjector<SceneFragment> {
  private final Provider<SongBookFragmentPresenter> mPresenterProvider;

  public SceneFragment_MembersInjector(Provider<SongBookFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneFragment> create(
      Provider<SongBookFragmentPresenter> mPresenterProvider) {
    return new SceneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneFragment instance) {
    // Asks the provider on every call, so whether the fragment gets a new or a shared presenter
    // depends on how the provider is scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
