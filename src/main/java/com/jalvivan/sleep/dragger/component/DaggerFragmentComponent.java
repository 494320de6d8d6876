/*
 * Builds fragment-level injection from a FragmentModule and an AppComponent. The Builder collects
 * both inputs, build() checks that they are set, and the constructor wires a cached Activity
 * provider. Each public inject call hands the fragment to a private helper, which stores a newly
 * created presenter in the fragment's presenter field through the base MVP fragment injector. Only
 * the Activity is reused for the life of one component; every injection gets its own presenter
 * object.
 */
package com.jalvivan.sleep.dragger.component;

import android.app.Activity;

import com.jalvivan.sleep.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.sleep.dragger.module.FragmentModule;
import com.jalvivan.sleep.dragger.module.FragmentModule_ProvideActivityFactory;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenter;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenterTrue;
import com.jalvivan.sleep.ui.activity.presenter.MinePresenter;
import com.jalvivan.sleep.ui.activity.presenter.SettingPresenter;
import com.jalvivan.sleep.ui.activity.presenter.SongBookFragmentPresenter;
import com.jalvivan.sleep.ui.activity.presenter.TeachPresenter;
import com.jalvivan.sleep.ui.fragment.DiscoverFragment;
import com.jalvivan.sleep.ui.fragment.HomeFragment;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.ui.fragment.SceneFragment;
import com.jalvivan.sleep.ui.fragment.SettingFragment;
import com.jalvivan.sleep.ui.fragment.SleepGuideFragment;
import com.jalvivan.sleep.ui.fragment.SleepKnowledgeFragment;
import com.jalvivan.sleep.ui.fragment.SleepSportFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped by DoubleCheck, so the module's activity factory runs at most once per component
   * instance and every later get() returns that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

    initialize(fragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the constructor, so the provider is in place before getActivity or any inject
   * method can run.
   */
  private void initialize(
      final FragmentModule fragmentModuleParam, final AppComponent appComponentParam) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }



  /**
   * Each public inject overload delegates to its matching private helper and ignores the returned
   * instance.
   */
  @Override
  public void inject(DiscoverFragment discoverFragment) {
    injectDiscoverFragment(discoverFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(SceneFragment sceneFragment) {
    injectSceneFragment(sceneFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(SleepSportFragment sleepSportFragment) {
    injectSleepSportFragment(sleepSportFragment);
  }

  @Override
  public void inject(SleepGuideFragment sleepGuideFragment) {
    injectSleepGuideFragment(sleepGuideFragment);
  }

  @Override
  public void inject(SleepKnowledgeFragment sleepKnowledgeFragment) {
    injectSleepKnowledgeFragment(sleepKnowledgeFragment);
  }

  /**
   * A new presenter object is built on every call, so injecting the same fragment twice replaces
   * its presenter with a fresh one.
   */
  private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new TeachPresenter());
    return instance;
  }

  /**
   * HomeFragment and SleepGuideFragment both receive a HomePresenterTrue, while SleepSportFragment
   * and SleepKnowledgeFragment receive a plain HomePresenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenterTrue());
    return instance;
  }

  private SceneFragment injectSceneFragment(SceneFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new SongBookFragmentPresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());
    return instance;
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new SettingPresenter());
    return instance;
  }

  private SleepSportFragment injectSleepSportFragment(SleepSportFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private SleepGuideFragment injectSleepGuideFragment(SleepGuideFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenterTrue());
    return instance;
  }

  private SleepKnowledgeFragment injectSleepKnowledgeFragment(SleepKnowledgeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  /**
   * Both setters reject null at once with a NullPointerException, and build() throws
   * IllegalStateException if either one was never called, so a built component always has both
   * inputs.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
