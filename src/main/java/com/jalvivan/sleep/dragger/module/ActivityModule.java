/*
 * Dagger module wrapping the activity passed in. provideActivity hands it out under ActivityScope,
 * so one component always returns the same instance.
 */
package com.jalvivan.sleep.dragger.module;

import android.app.Activity;

import com.jalvivan.sleep.dragger.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that built the ActivityComponent.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }
}
