/*
 * Implements ActivityComponent: Builder collects a required ActivityModule and AppComponent, build
 * checks both and constructs the component, and initialize wraps the module's Activity factory
 * once so getActivity returns one cached Activity per component. Each public inject overload
 * forwards to a private helper that constructs a presenter with no arguments and passes it, with
 * the activity, to BaseMvpActivity_MembersInjector.injectMPresenter. Presenters are therefore
 * neither scoped nor shared: every inject call creates a new one, even for screens that use the
 * same presenter class.
 */
package com.jalvivan.sleep.dragger.component;

import android.app.Activity;

import com.jalvivan.sleep.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.sleep.dragger.module.ActivityModule;
import com.jalvivan.sleep.dragger.module.ActivityModule_ProvideActivityFactory;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.AddFriendsActivity;
import com.jalvivan.sleep.ui.activity.CollectArticleActivity;
import com.jalvivan.sleep.ui.activity.CollectAudioActivity;
import com.jalvivan.sleep.ui.activity.CollectVideoActivity;
import com.jalvivan.sleep.ui.activity.FalseSettingActivity;
import com.jalvivan.sleep.ui.activity.HelpFeedbackActivity;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.LoginPhoneActivity;
import com.jalvivan.sleep.ui.activity.MoreMasterActivity;
import com.jalvivan.sleep.ui.activity.MoreSleepRelaxActivity;
import com.jalvivan.sleep.ui.activity.MoreStretchSportActivity;
import com.jalvivan.sleep.ui.activity.MoreVipSelectedActivity;
import com.jalvivan.sleep.ui.activity.MusicPlayerActivity;
import com.jalvivan.sleep.ui.activity.RegisterActivity;
import com.jalvivan.sleep.ui.activity.SongBookActivity;
import com.jalvivan.sleep.ui.activity.SplashActivity;
import com.jalvivan.sleep.ui.activity.VideoDetailsActivity;
import com.jalvivan.sleep.ui.activity.VipActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.ui.activity.WebLocalPresenter;
import com.jalvivan.sleep.ui.activity.WebProtocolActivity;
import com.jalvivan.sleep.ui.activity.presenter.BaseLoginPresenter;
import com.jalvivan.sleep.ui.activity.presenter.BuddhistSoundListPresenter;
import com.jalvivan.sleep.ui.activity.presenter.HelpFeedbackPresenter;
import com.jalvivan.sleep.ui.activity.presenter.LoginPresenter;
import com.jalvivan.sleep.ui.activity.presenter.RegisterPresenter;
import com.jalvivan.sleep.ui.activity.presenter.SettingPresenter;
import com.jalvivan.sleep.ui.activity.presenter.SongBookPresenter;
import com.jalvivan.sleep.ui.activity.presenter.SplashPresenter;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;
import com.jalvivan.sleep.ui.activity.presenter.VideoDetailsPresenter;
import com.jalvivan.sleep.ui.activity.presenter.VipPresenter;
import com.jalvivan.sleep.ui.activity.presenter.WebUrlPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
  // Set once in initialize and never reassigned; the constructor fills it before any caller can
  // reach getActivity.
  private Provider<Activity> provideActivityProvider;

  // Private so that instances come only from Builder.build, which has already rejected a missing
  // module or component.
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, AppComponent appComponentParam) {

    // All provider setup happens here, after the builder's null checks, so the field is ready
    // before the constructor returns.
    initialize(activityModuleParam, appComponentParam);

  }

  // Entry point for construction: call activityModule and appComponent on the returned Builder,
  // then build.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck.provider makes the first get call the module factory and return that same object
    // on later calls, with locking so concurrent first calls still yield one Activity reference;
    // without it each getActivity would go back to the module.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public Activity getActivity() {
    // The module factory runs only on the first call; later calls return the cached Activity.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(VideoDetailsActivity videoDetailsActivity) {
    injectVideoDetailsActivity(videoDetailsActivity);
  }

  @Override
  public void inject(WebContentActivity webContentActivity) {
    injectWebContentActivity(webContentActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(WebProtocolActivity webProtocolActivity) {
    injectWebProtocolActivity(webProtocolActivity);
  }

  @Override
  public void inject(FalseSettingActivity falseSettingActivity) {
    injectFalseSettingActivity(falseSettingActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(HelpFeedbackActivity helpFeedbackActivity) {
    injectHelpFeedbackActivity(helpFeedbackActivity);
  }

  @Override
  public void inject(VipActivity vipActivity) {
    injectVipActivity(vipActivity);
  }

  @Override
  public void inject(AddFriendsActivity addFriendsActivity) {
    injectAddFriendsActivity(addFriendsActivity);
  }

  @Override
  public void inject(MusicPlayerActivity musicPlayerActivity) {
    injectMusicPlayerActivity(musicPlayerActivity);
  }

  @Override
  public void inject(SongBookActivity songBookActivity) {
    injectSongBookActivity(songBookActivity);
  }

  @Override
  public void inject(CollectArticleActivity collectArticleActivity) {
    injectCollectArticleActivity(collectArticleActivity);
  }

  @Override
  public void inject(LoginPhoneActivity loginPhoneActivity) {
    injectLoginPhoneActivity(loginPhoneActivity);
  }

  @Override
  public void inject(CollectAudioActivity collectAudioActivity) {
    injectCollectAudioActivity(collectAudioActivity);
  }

  @Override
  public void inject(CollectVideoActivity collectVideoActivity) {
    injectCollectVideoActivity(collectVideoActivity);
  }

  @Override
  public void inject(MoreMasterActivity moreMasterActivity) {
    injectMoreMasterActivity(moreMasterActivity);
  }

  @Override
  public void inject(MoreSleepRelaxActivity moreSleepRelaxActivity) {
    injectMoreSleepRelaxActivity(moreSleepRelaxActivity);
  }

  @Override
  public void inject(MoreVipSelectedActivity moreVipSelectedActivity) {
    injectMoreVipSelectedActivity(moreVipSelectedActivity);
  }

  @Override
  public void inject(MoreStretchSportActivity moreStretchSportActivity) {
    injectMoreStretchSportActivity(moreStretchSportActivity);
  }

  // Every helper has the same shape: construct one presenter, hand it with the activity to
  // injectMPresenter, and return the activity it was given; the public inject methods ignore that
  // return value.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The presenter is built with new rather than taken from a provider, so calling inject twice
    // on the same activity passes a second, distinct presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SplashPresenter());
    return instance;
  }

  private VideoDetailsActivity injectVideoDetailsActivity(VideoDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VideoDetailsPresenter());
    return instance;
  }

  private WebContentActivity injectWebContentActivity(WebContentActivity instance) {
    // WebContentActivity takes WebLocalPresenter while WebProtocolActivity takes WebUrlPresenter,
    // so the two web screens do not share a presenter class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WebLocalPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity is given a BaseLoginPresenter, and AddFriendsActivity and LoginPhoneActivity
    // below share the LoginPresenter class with LoginActivity, each still getting its own
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BaseLoginPresenter());
    return instance;
  }

  private WebProtocolActivity injectWebProtocolActivity(WebProtocolActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WebUrlPresenter());
    return instance;
  }

  private FalseSettingActivity injectFalseSettingActivity(FalseSettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SettingPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RegisterPresenter());
    return instance;
  }

  private HelpFeedbackActivity injectHelpFeedbackActivity(HelpFeedbackActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new HelpFeedbackPresenter());
    return instance;
  }

  private VipActivity injectVipActivity(VipActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new VipPresenter());
    return instance;
  }

  private AddFriendsActivity injectAddFriendsActivity(AddFriendsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private MusicPlayerActivity injectMusicPlayerActivity(MusicPlayerActivity instance) {
    // Presenters here receive no constructor arguments, so nothing from ActivityModule or
    // AppComponent reaches them through this component.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BuddhistSoundListPresenter());
    return instance;
  }

  private SongBookActivity injectSongBookActivity(SongBookActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SongBookPresenter());
    return instance;
  }

  private CollectArticleActivity injectCollectArticleActivity(CollectArticleActivity instance) {
    // Seven screens in this class get StudyRecordPresenter: this one, CollectAudioActivity,
    // CollectVideoActivity and the four More screens; since each call constructs its own, they
    // hold no shared presenter state.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  private LoginPhoneActivity injectLoginPhoneActivity(LoginPhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private CollectAudioActivity injectCollectAudioActivity(CollectAudioActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  private CollectVideoActivity injectCollectVideoActivity(CollectVideoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  private MoreMasterActivity injectMoreMasterActivity(MoreMasterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  private MoreSleepRelaxActivity injectMoreSleepRelaxActivity(
      MoreSleepRelaxActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  private MoreVipSelectedActivity injectMoreVipSelectedActivity(
      MoreVipSelectedActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  private MoreStretchSportActivity injectMoreStretchSportActivity(
      MoreStretchSportActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new StudyRecordPresenter());
    return instance;
  }

  // Mutable builder whose fields stay null until their setters run; the setters may be called in
  // any order or repeated, with the last value winning.
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null module fails at the
      // setter rather than later at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as activityModule; the AppComponent passed here must already be built, for
      // example through DaggerAppComponent.builder.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails fast with IllegalStateException naming the missing class if either setter was skipped.
     * Each built component has its own provider, so building twice gives two components with
     * separate cached Activity references.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
