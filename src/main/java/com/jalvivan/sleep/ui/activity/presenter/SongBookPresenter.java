/*
 * Drives an activity that shows a resource list and a collected-items list and lets the user
 * change a resource's collect state. Each method builds the same RxJava chain, bound to the
 * activity's lifecycle with AutoDispose, and forwards the outcome to the view. List replies go to
 * httpCallback and httpError. The collect change has its own pair of callbacks, so the view can
 * handle it separately from list loads.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.SongBookContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class SongBookPresenter
        extends BaseMvpPresenter<SongBookContract.View>
        implements SongBookContract.Presenter {
    @Inject
    public SongBookPresenter(){}

    @Override
    public void getList(GetBSListBean getBSListBean) {
        // If this is called from onCreate, the subscription lasts until ON_DESTROY. If it is
        // called from onResume, it lasts only until ON_PAUSE, so a reload started in onResume is
        // dropped if the user leaves before it returns.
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
    public void changeCollect(String resId, String starType) {
        // changeCollect reports through httpCallbackChangeCollect and httpErrorChangeCollect, so a
        // collect change can run at the same time as a list load without the view mixing up the
        // two replies.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .changeCollectState(resId,starType)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallbackChangeCollect(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The text handed over is e.toString(), for example "java.io.IOException:
                        // closed" for an IOException whose message is closed.
                        mView.httpErrorChangeCollect(e.toString());
                    }
                });
    }

    @Override
    public void getCollectList(GetStarCookBookListBean getStarCookBookListBean) {
        // This uses the same pipeline as getList. Both answers arrive at httpCallback, where the
        // compiler picks the overload from the declared type, StarListResponse here and
        // DailyReadingListResponse there.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getCollectList(getStarCookBookListBean)
                .compose(RxSchedulers.<StarListResponse>io_main())
                .as(AutoDispose.<StarListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<StarListResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(StarListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }
}
