/*
 * Dagger Factory for BuddhistSoundListPresenter, which has no dependencies, so one static INSTANCE
 * serves every caller.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import dagger.internal.Factory;

public final class BuddhistSoundListPresenter_Factory
    implements Factory<BuddhistSoundListPresenter> {
  private static final BuddhistSoundListPresenter_Factory INSTANCE =
      new BuddhistSoundListPresenter_Factory();

  /**
   * Each call returns a separate presenter; the factory keeps no reference to it.
   */
  @Override
  public BuddhistSoundListPresenter get() {
    return new BuddhistSoundListPresenter();
  }

  public static BuddhistSoundListPresenter_Factory create() {
    return INSTANCE;
  }

  public static BuddhistSoundListPresenter newBuddhistSoundListPresenter() {
    return new BuddhistSoundListPresenter();
  }
}
