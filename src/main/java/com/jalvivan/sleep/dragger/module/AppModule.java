/*
 * Dagger module that exposes the one MyApplication passed to its constructor as a singleton, under
 * the Application context qualifier.
 */
package com.jalvivan.sleep.dragger.module;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.dragger.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    MyApplication provideApplicationContext() {
        return application;
    }

}
