/*
 * Dagger members injector that copies one presenter from the provider into the protected field of
 * a BaseMvpFragment. It lives in the same package, so it can write that field directly.
 */
package com.jalvivan.sleep.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseMvpFragment.mPresenter; the per-fragment injectors call injectMPresenter directly.
 */
public final class BaseMvpFragment_MembersInjector<T extends BaseMvpPresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseMvpPresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // Asks the provider again on every call, so its scoping decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseMvpPresenter> void injectMPresenter(
      BaseMvpFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
