/*
 * Sends the settings screen's three server requests (version check, log out, account information)
 * and hands each answer or error back to the view. Every method builds the same chain: get an
 * ApiService from RetrofitUtils, call one endpoint, apply RxSchedulers.io_main(), bind the
 * subscription to the view's lifecycle with AutoDispose, and subscribe a DefaultObserver that
 * forwards to mView. The only shared state is the inherited mView, which must be set before any
 * request method runs. Unlike the other presenters, the observer's context comes from host(), so
 * the same code serves a fragment or an activity.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.SettingContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Serves both SettingFragment and FalseSettingActivity, so the view is a Fragment or an Activity,
 * and in either case a LifecycleOwner.
 */
public class SettingPresenter
        extends BaseMvpPresenter<SettingContract.View>
        implements SettingContract.Presenter {
    /**
     * Nothing to set up at injection time, because the presenter holds no fields of its own.
     */
    @Inject
    public SettingPresenter(){}

    @Override
    public void settingVersion(VersionUpdataBean versionUpdataBean) {
        // AndroidLifecycleScopeProvider disposes the request at the lifecycle event matching the
        // one current at subscribe time (ON_STOP if called while started, ON_DESTROY if called
        // from onCreate). After that neither callback runs, so the view is not called once it has
        // reached that point.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .versionUpdata(versionUpdataBean)
                .compose(RxSchedulers.<VersionUpdataResponse>io_main())
                .as(AutoDispose.<VersionUpdataResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VersionUpdataResponse>(host(),false) {
                    @Override
                    public void onSuccess(VersionUpdataResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The view gets e.toString(), the exception's class name plus its message,
                        // for example "java.net.SocketTimeoutException: timeout".
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void logOut() {
        // Each call opens an independent request, so a second logOut while the first is in flight
        // is neither cancelled nor merged, and both results reach httpCallback.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .logOut()
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>(host(),false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .accountInformation()
                .compose(RxSchedulers.<AccountInformationResponse>io_main())
                .as(AutoDispose.<AccountInformationResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>(host(),false) {
                    @Override
                    public void onSuccess(AccountInformationResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /** The dialog-less context DefaultObserver(Fragment) would take, or the activity itself. */
    private Context host() {
        // Only the support-library Fragment is recognised here, and any other view must itself be
        // a Context or the cast throws. For a fragment, getActivity() is null while it is
        // detached, so requests should be made only while it is attached.
        return mView instanceof Fragment ? ((Fragment) mView).getActivity() : (Context) mView;
    }
}
