/*
 * Runs the splash screen's single request, a version query built from a VersionUpdataBean, and
 * passes the reply or error back to the activity view. The subscription is tied to the activity's
 * lifecycle, so if the splash screen goes away before the reply arrives, the reply is dropped
 * without calling the view.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.SplashContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class SplashPresenter
        extends BaseMvpPresenter<SplashContract.View>
        implements SplashContract.Presenter {
    @Inject
    public SplashPresenter(){}

    @Override
    public void selectSplash(VersionUpdataBean versionUpdataBean) {
        // This is the same versionUpdata endpoint that SettingPresenter.settingVersion calls. Only
        // the view that receives the VersionUpdataResponse differs.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .versionUpdata(versionUpdataBean)
                .compose(RxSchedulers.<VersionUpdataResponse>io_main())
                .as(AutoDispose.<VersionUpdataResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VersionUpdataResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(VersionUpdataResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // e.toString() gives the exception's class name, followed by ": " and the
                        // message when there is one.
                        mView.httpError(e.toString());
                    }
                });
    }
}
