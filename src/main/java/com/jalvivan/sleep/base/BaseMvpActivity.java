/*
 * Extends BaseActivity with a presenter field that the subclass fills in initInject, usually
 * through the component from getActivityComponent. The presenter is attached before
 * initViewAndData, so that method can already call it.
 */
package com.jalvivan.sleep.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.dragger.component.ActivityComponent;
import com.jalvivan.sleep.dragger.component.DaggerActivityComponent;
import com.jalvivan.sleep.dragger.module.ActivityModule;

import javax.inject.Inject;

/**
 * MVP screen: onCreate sets getLayout(), binds ButterKnife, injects the presenter, attaches this
 * view to it and then runs initViewAndData(); onDestroy detaches it. Subclasses implement their
 * Contract.View.
 */
public abstract class BaseMvpActivity<T extends BaseMvpPresenter> extends BaseActivity {

    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        // Must set mPresenter: the next line dereferences it and throws if it is still null.
        initInject();
        // The cast succeeds only if the subclass implements a BaseMvpCallback view; otherwise it
        // throws ClassCastException.
        mPresenter.attachView((BaseMvpCallback) this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Builds a new component on each call, joined to the application-wide AppComponent and
     * carrying this activity for ActivityModule.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();
}
