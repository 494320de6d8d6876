/*
 * Adds to BaseFragment a presenter, the inflated root view and the context saved at attach.
 * Injection and attachView run in onViewCreated, so each new view of the same fragment injects
 * again. The view is detached only once, in onDestroy.
 */
package com.jalvivan.sleep.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.dragger.component.DaggerFragmentComponent;
import com.jalvivan.sleep.dragger.component.FragmentComponent;
import com.jalvivan.sleep.dragger.module.FragmentModule;

import javax.inject.Inject;

/**
 * MVP fragment: onCreateView inflates getLayout() into mRootView (subclasses bind ButterKnife to
 * it after super); onViewCreated injects the presenter, attaches this view and runs
 * initViewAndData(), so that runs before the first onSupportVisible. onDestroy detaches the view.
 */
public abstract class BaseMvpFragment<T extends BaseMvpPresenter> extends BaseFragment {

    @Inject
    protected T mPresenter;
    protected View mRootView;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept separately from _mActivity; both are set at attach.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        mRootView = inflater.inflate(getLayout(), container, false);
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInject();
        // The cast succeeds only if the subclass implements a BaseMvpCallback view; otherwise it
        // throws ClassCastException here.
        mPresenter.attachView((BaseMvpCallback) this);
        initViewAndData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onViewCreated, where injection happens, may never have run, e.g. when
        // the fragment is destroyed before its view was created.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Builds a new component on each call from the application component and this fragment, for
     * FragmentModule.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    public Activity getBindingActivity() {
        return getActivity();
    }

    public Context getApplicationContext() {
        // Works only while attached; getActivity() returns null otherwise.
        return getActivity().getApplicationContext();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();
}
