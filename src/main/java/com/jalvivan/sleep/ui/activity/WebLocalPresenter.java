/*
 * Sends the web screen's login, account information and collect-state requests and hands each
 * outcome to the attached view. Every method takes the same path. It creates the ApiService from
 * the RetrofitUtils singleton, composes the RxSchedulers io_main transformer, binds the
 * subscription to the view's lifecycle through AutoDispose, and subscribes a DefaultObserver built
 * with the view as its Context. A success passes the typed response to the matching httpCallback
 * overload, and a failure passes the exception text to httpError. The presenter keeps no state of
 * its own besides the view field it inherits from BaseMvpPresenter.
 */
package com.jalvivan.sleep.ui.activity;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.WebLocalContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class WebLocalPresenter
        extends BaseMvpPresenter<WebLocalContract.View>
        implements WebLocalContract.Presenter {
    /**
     * Empty constructor so the injector can build the presenter; the view is not passed in here
     * but comes through the BaseMvpPresenter field.
     */
    @Inject
    public WebLocalPresenter(){}

    @Override
    public void login(User user) {
        // retry(2) resubscribes to everything above it, so a failed login is sent up to two more
        // times, three attempts in all, and only the last error reaches onFailure; AutoDispose
        // ends the subscription at the view's matching lifecycle event, after which neither
        // callback runs.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .login(user)
                .compose(RxSchedulers.<LoginResponse>io_main())
                .retry(2)
                .as(AutoDispose.<LoginResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LoginResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.httpCallback(loginResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The errorMsg argument is dropped; the view gets the exception's
                        // toString, which is the class name followed by its message.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // Unlike login there is no retry here, so a single failed request goes straight to
        // httpError.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .accountInformation()
                .compose(RxSchedulers.<AccountInformationResponse>io_main())
                .as(AutoDispose.<AccountInformationResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>((Context) mView,false) {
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

    @Override
    public void changeCollect(String resId, String starType) {
        // resId and starType are sent unchanged; the reply is reported as a plain BaseResponse, so
        // the view's BaseResponse overload of httpCallback handles it.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .changeCollectState(resId,starType)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView,false) {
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
}
