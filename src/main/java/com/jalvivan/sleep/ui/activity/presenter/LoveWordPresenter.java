/*
 * Fetches a list through getResExtList and a title through getDailyTitle, passing each result to
 * the view's httpCallback and each failure's e.toString() to httpError. The subscriptions are
 * bound to the view's lifecycle with AutoDispose, and no state is kept between the two requests.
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
import com.jalvivan.sleep.ui.activity.contract.LoveWordsContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * mView is cast to LifecycleOwner and to the support Fragment in both calls, so the view must be
 * such a Fragment or building the chain throws ClassCastException.
 */
public class LoveWordPresenter
        extends BaseMvpPresenter<LoveWordsContract.View>
        implements LoveWordsContract.Presenter {
    @Inject
    public LoveWordPresenter(){}

    /**
     * Sends getBSListBean unchanged; the DailyReadingListResponse goes to httpCallback.
     */
    @Override
    public void getList(GetBSListBean getBSListBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResExtList(getBSListBean)
                .compose(RxSchedulers.<DailyReadingListResponse>io_main())
                .as(AutoDispose.<DailyReadingListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<DailyReadingListResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(DailyReadingListResponse response) {
                        mView.httpCallback(response);
                    }
                    // The view receives only the exception's class name and message.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Makes the same getDailyTitle request as DailyReadingPresenter.getTitle; the answer is
     * delivered as a DailyReadingTitleResponse, so the view can tell it from the list result by
     * type.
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
