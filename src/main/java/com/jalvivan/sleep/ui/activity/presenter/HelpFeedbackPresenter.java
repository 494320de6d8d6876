/*
 * Sends the user's feedback to the server and reports the result to the help and feedback view.
 * The single method creates the ApiService from RetrofitUtils, composes io_main, binds the
 * subscription to the view's lifecycle with AutoDispose and subscribes a DefaultObserver made from
 * the view as a Context. A success goes to httpCallback as a BaseResponse, and a failure goes to
 * httpError.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.FeedBackBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.HelpFeedbackContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 */
public class HelpFeedbackPresenter
        extends BaseMvpPresenter<HelpFeedbackContract.View>
        implements HelpFeedbackContract.Presenter {
    /**
     * No-argument constructor for the injector; the view arrives through BaseMvpPresenter.
     */
    @Inject
    public HelpFeedbackPresenter(){}

    @Override
    public void feedBack(FeedBackBean feedBackBean) {
        // The bean is passed through as given and the request is not retried, so one failure is
        // reported at once.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .feedBack(feedBackBean)
                .compose(RxSchedulers.<BaseResponse>io_main())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<BaseResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.httpCallback(baseResponse);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only the exception's toString is shown to the view; errorMsg is not
                        // used.
                        mView.httpError(e.toString());
                    }
                });
    }
}
