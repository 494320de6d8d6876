/*
 * Loads a daily reading list and its title through ApiService and reports each result or error
 * back to the view. Both requests share one pattern: create the service, compose
 * RxSchedulers.io_main(), tie the subscription to the view's lifecycle with AutoDispose, and
 * deliver to httpCallback or httpError.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.DailyReadingTitleResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.DailyReadingContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * mView is cast to LifecycleOwner and to the support Fragment in both requests, so the view must
 * be such a Fragment or building the chain throws ClassCastException.
 */
public class DailyReadingPresenter
        extends BaseMvpPresenter<DailyReadingContract.View>
        implements DailyReadingContract.Presenter {
        @Inject
        public DailyReadingPresenter(){}

        /**
         * Posts getBSListBean to getDailyReading; the list arrives as a DailyReadingListResponse.
         */
        @Override
        public void getList(GetBSListBean getBSListBean) {
                RetrofitUtils.getInstance()
                        .create(ApiService.class)
                        .getDailyReading(getBSListBean)
                        .compose(RxSchedulers.<DailyReadingListResponse>io_main())
                        .as(AutoDispose.<DailyReadingListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                        .subscribe(new DefaultObserver<DailyReadingListResponse>((Fragment) mView) {
                                @Override
                                public void onSuccess(DailyReadingListResponse response) {
                                        mView.httpCallback(response);
                                }
                                // The view receives only e.toString(), the exception class name
                                // plus any message.
                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                        mView.httpError(e.toString());
                                }
                        });
        }

        /**
         * Takes no input and fetches the title with getDailyTitle. Both results go to the same
         * httpCallback, so the view tells them apart by response type, and calling both methods
         * together gives two independent callbacks in either order.
         */
        @Override
        public void getTitle() {
                RetrofitUtils.getInstance()
                        .create(ApiService.class)
                        .getDailyTitle()
                        .compose(RxSchedulers.<DailyReadingTitleResponse>io_main())
                        .as(AutoDispose.<DailyReadingTitleResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                        .subscribe(new DefaultObserver<DailyReadingTitleResponse>((Fragment) mView) {
                                @Override
                                public void onSuccess(DailyReadingTitleResponse response) {
                                        mView.httpCallback(response);
                                }
                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                        mView.httpError(e.toString());
                                }
                        });
        }
}
