/*
 * Fetches the two lists behind the study record screen, a resource list through getResExtList and
 * a history list through getHistoryList, and forwards each reply to the activity view. Both
 * methods share the same RxJava pipeline, lifecycle binding and error path. They keep no state
 * besides the inherited mView, so the two requests may run together and finish in either order.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.StudyRecordContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class StudyRecordPresenter
        extends BaseMvpPresenter<StudyRecordContract.View>
        implements StudyRecordContract.Presenter {
    @Inject
    public StudyRecordPresenter(){}

    @Override
    public void getList(GetBSListBean getBSListBean) {
        // This uses the same endpoint and reply type as SongBookPresenter.getList, and the
        // GetBSListBean is passed through as given.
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

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getHistoryList(GetHistoryListBean getHistoryListBean) {
        // Both replies go to the overloaded httpCallback, and the compiler picks the overload from
        // the declared type, HistoryListResponse here.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getHistoryList(getHistoryListBean)
                .compose(RxSchedulers.<HistoryListResponse>io_main())
                .as(AutoDispose.<HistoryListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<HistoryListResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(HistoryListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failures reach the view only as the text of e.toString(), so the view
                        // has a message to show and no separate code.
                        mView.httpError(e.toString());
                    }
                });
    }
}
