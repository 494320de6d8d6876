/*
 * Dagger component for injecting fragments, scoped with FragmentScope and depending on
 * AppComponent for application-wide bindings, while FragmentModule supplies the host activity.
 * BaseMvpFragment.getFragmentComponent builds one, and each subclass calls the matching inject
 * overload from its initInject.
 */
package com.jalvivan.sleep.dragger.component;

import android.app.Activity;

import com.jalvivan.sleep.dragger.FragmentScope;
import com.jalvivan.sleep.dragger.module.FragmentModule;
import com.jalvivan.sleep.ui.fragment.DiscoverFragment;
import com.jalvivan.sleep.ui.fragment.HomeFragment;
import com.jalvivan.sleep.ui.fragment.MineFragment;
import com.jalvivan.sleep.ui.fragment.SceneFragment;
import com.jalvivan.sleep.ui.fragment.SettingFragment;
import com.jalvivan.sleep.ui.fragment.SleepGuideFragment;
import com.jalvivan.sleep.ui.fragment.SleepKnowledgeFragment;
import com.jalvivan.sleep.ui.fragment.SleepSportFragment;

import dagger.Component;

/**
 * Injects the fragments' presenters; depends on AppComponent like ActivityComponent. Adding a
 * fragment means adding an overload here and its implementation in DaggerFragmentComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Exposes the activity from FragmentModule, that is, the host of the fragment that built the
     * component.
     */
    Activity getActivity();

    void inject(DiscoverFragment discoverFragment);
    void inject(HomeFragment homeFragment);
    void inject(SceneFragment sceneFragment);
    void inject(MineFragment mineFragment);
    void inject(SettingFragment settingFragment);
    void inject(SleepSportFragment sleepSportFragment);
    void inject(SleepGuideFragment sleepGuideFragment);
    void inject(SleepKnowledgeFragment sleepKnowledgeFragment);
}
