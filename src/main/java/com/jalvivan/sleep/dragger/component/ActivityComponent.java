/*
 * Declares the Dagger component for activity-level injection: it is scoped with ActivityScope,
 * takes ActivityModule for its own bindings and needs a built AppComponent as a dependency, and
 * DaggerActivityComponent implements it. An activity obtains one through that class's builder and
 * then calls the inject overload for its own class, which hands it a presenter. An activity gets
 * no inject method unless an overload for its class is declared here.
 */
package com.jalvivan.sleep.dragger.component;

import android.app.Activity;

import com.jalvivan.sleep.dragger.ActivityScope;
import com.jalvivan.sleep.dragger.module.ActivityModule;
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
import com.jalvivan.sleep.ui.activity.WebProtocolActivity;

import dagger.Component;

/**
 * ================================================
 * 描    述：ActivityComponent 定位：App与具体Activity之间
 *                1. 是一个依赖注入者
 *                2. 是一个类似的接口
 *                3. 依赖AppComponent，全局依赖
 *                4. 需要标记@ActivityScope
 * ================================================
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity bound in ActivityModule; DaggerActivityComponent caches it per
     * component through DoubleCheck, so repeated calls on one component return the same Activity.
     */
    Activity getActivity();//Inject需要到这个提供 astivity

    //注入到activity这一层
    //具体的Activity注入
    void inject(SplashActivity splashActivity);//具体注入到哪里
    /**
     * Overloads are chosen at compile time by the argument's static type, so a caller must pass a
     * reference typed as the concrete activity; a reference typed as a supertype matches none of
     * them.
     */
    void inject(VideoDetailsActivity videoDetailsActivity);
    void inject(WebContentActivity webContentActivity);
    void inject(LoginActivity loginActivity);
    void inject(MainActivity mainActivity);
    void inject(WebProtocolActivity webProtocolActivity);
    void inject(FalseSettingActivity falseSettingActivity);

    void inject(RegisterActivity registerActivity);
    void inject(HelpFeedbackActivity helpFeedbackActivity);
    void inject(VipActivity vipActivity);
    void inject(AddFriendsActivity addFriendsActivity);

    void inject(MusicPlayerActivity musicPlayerActivity);

    void inject(SongBookActivity songBookActivity);

    /**
     * This screen, CollectAudioActivity, CollectVideoActivity and the four More screens each
     * receive their own new StudyRecordPresenter in DaggerActivityComponent.
     */
    void inject(CollectArticleActivity collectArticleActivity);
    void inject(LoginPhoneActivity loginPhoneActivity);
    void inject(CollectAudioActivity collectAudioActivity);
    void inject(CollectVideoActivity collectVideoActivity);
    void inject(MoreMasterActivity moreMasterActivity);
    void inject(MoreSleepRelaxActivity moreSleepRelaxActivity);
    void inject(MoreVipSelectedActivity moreVipSelectedActivity);
    void inject(MoreStretchSportActivity moreStretchSportActivity);
}
