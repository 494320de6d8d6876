/*
 * Sends three requests for a sound list screen through ApiService: loading the list, changing a
 * collect state and recording a history entry. Each request builds the service from RetrofitUtils,
 * composes RxSchedulers.io_main(), ties the subscription to the view's lifecycle with AutoDispose,
 * and hands the result or the exception text to the view in mView. No state is kept between calls,
 * so requests may overlap and their answers may arrive in any order.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.BookInfo;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.BuddhistSoundListContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Every request casts mView to both LifecycleOwner and Context, so the view must implement both or
 * building the chain throws ClassCastException.
 */
public class BuddhistSoundListPresenter
        extends BaseMvpPresenter<BuddhistSoundListContract.View>
        implements BuddhistSoundListContract.Presenter {

        /**
         * Fetches the list described by getBSListBean; the DailyReadingListResponse goes to
         * httpCallback.
         */
        @Override
        public void getList(GetBSListBean getBSListBean) {
                // AutoDispose ends the subscription at the lifecycle event matching the one in
                // which it began, so a late response is dropped rather than delivered to a
                // torn-down view.
                RetrofitUtils.getInstance()
                        .create(ApiService.class)
                        .getResExtList(getBSListBean)
                        .compose(RxSchedulers.<DailyReadingListResponse>io_main())
                        .as(AutoDispose.<DailyReadingListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                        .subscribe(new DefaultObserver<DailyReadingListResponse>((Context) mView,false) {
                                @Override
                                public void onSuccess(DailyReadingListResponse response) {
                                        mView.httpCallback(response);
                                }
                                // Failures reach the view only as e.toString(), the exception's
                                // class name followed by its message when it has one.
                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                        mView.httpError(e.toString());
                                }
                        });
        }

        /**
         * Passes resId and starType straight to changeCollectState without checking them.
         */
        @Override
        public void changeCollect(String resId, String starType) {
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

        /**
         * Records resId through setHistoryState; the BookInfo answer goes to the same httpCallback
         * as the other two results, so the view tells them apart by type.
         */
        @Override
        public void setHistoryState(String resId) {
                RetrofitUtils.getInstance()
                        .create(ApiService.class)
                        .setHistoryState(resId)
                        .compose(RxSchedulers.<BookInfo>io_main())
                        .as(AutoDispose.<BookInfo>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                        .subscribe(new DefaultObserver<BookInfo>((Context) mView,false) {
                                @Override
                                public void onSuccess(BookInfo bookInfo) {
                                        mView.httpCallback(bookInfo);
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                        mView.httpError(e.toString());
                                }
                        });
        }
        @Inject
        public BuddhistSoundListPresenter(){}
}
