/*
 * Loads resource lists and changes a resource's collect state for a fragment view, forwarding each
 * reply to mView.httpCallback and each error to mView.httpError. Both methods build the same
 * RxJava chain. The inherited mView is the only shared state, and each request uses it as
 * lifecycle owner, as the DefaultObserver's fragment and as the callback target.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.SongBookFragmentContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be a Fragment that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class SongBookFragmentPresenter
        extends BaseMvpPresenter<SongBookFragmentContract.View>
        implements SongBookFragmentContract.Presenter {
    @Inject
    public SongBookFragmentPresenter(){}

    @Override
    public void getResList(GetResBean getResBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResList(getResBean)
                .compose(RxSchedulers.<ResourceResponse>io_main())
                .as(AutoDispose.<ResourceResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // httpError gets e.toString(), so a failure with message m reads as
                        // "<class name>: m", and a null message leaves just the class name.
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void changeCollect(String resId, String starType) {
        // resId and starType go to the server unchanged with no checks here. The BaseResponse
        // reply reaches httpCallback, the same method name the list reply uses, and Java picks the
        // overload from the argument's declared type.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .changeCollectState(resId,starType)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Fragment) mView) {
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
