/*
 * Module supplying the activity of the fragment given to its constructor.
 */
package com.jalvivan.sleep.dragger.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jalvivan.sleep.dragger.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity the fragment that built the FragmentComponent is attached to.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        // Read when provided, not when the module is constructed; if the fragment is not attached
        // then, the result is null, which the factory rejects.
        return fragment.getActivity();
    }
}
