/*
 * Handles the membership screen: member levels, creating a payment order, querying an order by id,
 * and reading account information. Each method runs one ApiService call through
 * RxSchedulers.io_main() and an AutoDispose binding to the activity. It then forwards the typed
 * reply to mView.httpCallback or the error text to httpError. The presenter keeps nothing from
 * addPayOrder, so the view must supply the id it passes to queryOrder.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.bean.AddPayOrderBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.AddPayOrderResponse;
import com.jalvivan.sleep.response.MemberLevelResponse;
import com.jalvivan.sleep.response.QueryOrderResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.VipContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class VipPresenter
        extends BaseMvpPresenter<VipContract.View>
        implements VipContract.Presenter {
    @Inject
    public VipPresenter(){}

    @Override
    public void getMemberLevel() {
        // Each request gets its ApiService from RetrofitUtils.getInstance() instead of holding one
        // in a field, so the presenter stays free of state apart from mView.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .memberLevel()
                .compose(RxSchedulers.<MemberLevelResponse>io_main())
                .as(AutoDispose.<MemberLevelResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<MemberLevelResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(MemberLevelResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void addPayOrder(AddPayOrderBean addPayOrderBean) {
        // Each call sends a new order request, and duplicates are not filtered here, so any guard
        // against repeated taps lives in the view.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .addPayOrder(addPayOrderBean)
                .compose(RxSchedulers.<AddPayOrderResponse>io_main())
                .as(AutoDispose.<AddPayOrderResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<AddPayOrderResponse>((Context) mView,false) {
                    // If the matching lifecycle event comes first (ON_PAUSE when called from a
                    // resumed activity), this callback never runs for the order, even if the
                    // server has already handled the request.
                    @Override
                    public void onSuccess(AddPayOrderResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void queryOrder(String id) {
        // id is sent unchanged. A query issued while the activity is resumed is lost if the
        // activity pauses before the reply returns.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .queryOrder(id)
                .compose(RxSchedulers.<QueryOrderResponse>io_main())
                .as(AutoDispose.<QueryOrderResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<QueryOrderResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(QueryOrderResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getAccountInformation() {
        // This is the same account endpoint that SettingPresenter and WebUrlPresenter use, and the
        // reply reaches httpCallback with its declared type AccountInformationResponse.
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
}
