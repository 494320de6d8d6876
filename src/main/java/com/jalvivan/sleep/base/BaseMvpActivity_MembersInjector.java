/*
 * Dagger members injector that copies one presenter from the provider into the protected field of
 * a BaseMvpActivity. It lives in the same package, so it can write that field directly.
 */
package com.jalvivan.sleep.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseMvpActivity.mPresenter; the per-activity injectors call injectMPresenter directly.
 */
public final class BaseMvpActivity_MembersInjector<T extends BaseMvpPresenter>
    implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseMvpPresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    // Asks the provider again on every call, so its scoping decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseMvpPresenter> void injectMPresenter(
      BaseMvpActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
