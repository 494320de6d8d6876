/*
 * Backs the profile fragment with requests for version check, login, logout, account information,
 * the collected list, collect changes and history. Each method creates the ApiService from
 * RetrofitUtils, composes io_main, binds the subscription to the fragment's lifecycle with
 * AutoDispose and subscribes a DefaultObserver built from the Fragment. Successes go to the view's
 * typed httpCallback overloads. Two results use named callbacks instead: logout uses
 * httpCallbackLogin and a collect change uses httpCallbackChangeCollect, because both replies are
 * bare BaseResponse values. On failure, only the collect change is passed to the view; every other
 * onFailure is empty, so the view is simply never called back.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.MineContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be a Fragment that is also a LifecycleOwner, because both casts run on every
 * request.
 *
 * Only changeCollect reports failures: the view has no other error callback.
 */
public class MinePresenter
        extends BaseMvpPresenter<MineContract.View>
        implements MineContract.Presenter {
    /**
     * No-argument constructor for the injector; the fragment view is read from the
     * BaseMvpPresenter field on every call.
     */
    @Inject
    public MinePresenter(){}

    @Override
    public void settingVersion(VersionUpdataBean versionUpdataBean) {
        // The version request bean is sent unchanged and not retried; the view is called back only
        // when the reply succeeds.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .versionUpdata(versionUpdataBean)
                .compose(RxSchedulers.<VersionUpdataResponse>io_main())
                .as(AutoDispose.<VersionUpdataResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<VersionUpdataResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(VersionUpdataResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // MineContract.View has no error callback for this request.
                    }
                });
    }

    @Override
    public void login(User user) {
        // retry(2) sends the login up to three times; if all three attempts fail, the view
        // receives nothing at all, so it should not wait on a login reply.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .login(user)
                .compose(RxSchedulers.<LoginResponse>io_main())
                .retry(2)
                .as(AutoDispose.<LoginResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LoginResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        mView.httpCallback(loginResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // MineContract.View has no error callback for this request.
                    }
                });
    }

    @Override
    public void logOut() {
        // The logout reply is a bare BaseResponse, so it goes to httpCallbackLogin and not to an
        // httpCallback overload; that keeps it apart from the collect change, which also returns
        // BaseResponse.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .logOut()
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallbackLogin(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // MineContract.View has no error callback for this request.
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // Sent once; on success the AccountInformationResponse overload of httpCallback runs, and
        // on failure the view is not called.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .accountInformation()
                .compose(RxSchedulers.<AccountInformationResponse>io_main())
                .as(AutoDispose.<AccountInformationResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AccountInformationResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(AccountInformationResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // MineContract.View has no error callback for this request.
                    }
                });
    }

    @Override
    public void getCollectList(GetStarCookBookListBean getStarCookBookListBean) {
        // The collect list request bean is passed as given, and the reply arrives as a
        // StarListResponse through its own overload.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getCollectList(getStarCookBookListBean)
                .compose(RxSchedulers.<StarListResponse>io_main())
                .as(AutoDispose.<StarListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<StarListResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(StarListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // MineContract.View has no error callback for this request.
                    }
                });
    }

    @Override
    public void changeCollect(String resId, String starType) {
        // This is the only request in the class with both a success and a failure path to the
        // view, so a collect toggle shown in the UI can be rolled back when the request fails.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .changeCollectState(resId,starType)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // A named callback is used instead of an overload because the reply's
                        // type, BaseResponse, matches the logout reply.
                        mView.httpCallbackChangeCollect(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // As in the other presenters, the exception's toString is passed on and
                        // errorMsg is dropped.
                        mView.httpErrorChangeCollect(e.toString());
                    }
                });
    }

    @Override
    public void getHistoryList(GetHistoryListBean getHistoryListBean) {
        // History is requested with the given bean and not retried; it is reported through the
        // HistoryListResponse overload, and the view is not called on failure.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getHistoryList(getHistoryListBean)
                .compose(RxSchedulers.<HistoryListResponse>io_main())
                .as(AutoDispose.<HistoryListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<HistoryListResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(HistoryListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // MineContract.View has no error callback for this request.
                    }
                });
    }
}
