/*
 * Backs a home screen with eight independent ApiService requests: account information, two
 * getResExtList lists, login, a recommended book list, a tag resource list, a daily reading list
 * and a collect-state change. Each request builds the service from RetrofitUtils, composes
 * RxSchedulers.io_main(), binds the subscription to the view's lifecycle through AutoDispose, and
 * forwards the response or e.toString() to the view. Most results share httpCallback and
 * httpError, so the view tells them apart by response type. The recommended list also carries its
 * content type, and getLoveWordTechnologyList uses its own callbacks. Nothing is stored between
 * calls.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetBookListBean;
import com.jalvivan.sleep.bean.GetTagResBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.TagResListResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.HomeContractTrue;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Every request casts mView to LifecycleOwner and to the support Fragment, so the view must be a
 * Fragment; otherwise building the chain throws ClassCastException.
 */
public class HomePresenterTrue
        extends BaseMvpPresenter<HomeContractTrue.View>
        implements HomeContractTrue.Presenter {
    @Inject
    public HomePresenterTrue(){}

    /**
     * Takes no input; the AccountInformationResponse goes to httpCallback.
     */
    @Override
    public void getAccountInformation() {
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
                    // As on every failure path here, only e.toString() reaches the view: the
                    // exception class name and its message when present.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Sends getBSListBean to getResExtList and returns the DailyReadingListResponse through the
     * shared httpCallback, unlike getLoveWordTechnologyList, which hits the same endpoint.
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
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Logs in with the given User and delivers the LoginResponse to httpCallback.
     */
    @Override
    public void login(User user) {
        // retry(2) sits after the scheduler compose, so on error the whole upstream is
        // resubscribed up to two more times. The login request can be sent three times, and
        // onFailure fires only after the third error; a run of fail, fail, succeed gives one
        // httpCallback and no httpError.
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
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Reads the content type from the request before sending it and passes it back with the
     * response, so the view can tell which recommended list a ResourceResponse belongs to when
     * several are in flight.
     */
    @Override
    public void getRecommondList(GetBookListBean getBookListBean) {
        // Evaluated at once: if getParam() returns null this throws NullPointerException and no
        // request is built; the local is effectively final so the observer can capture it.
        String type = getBookListBean.getParam().getContentType();
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getRecommondBookList(getBookListBean)
                .compose(RxSchedulers.<ResourceResponse>io_main())
                .as(AutoDispose.<ResourceResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response,type);
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Uses the same getResExtList endpoint as getList but routes results to
     * httpLoveWordTechnogyCallback and httpLoveWordTechnogyError, so this response never goes
     * through httpCallback.
     */
    @Override
    public void getLoveWordTechnologyList(GetBSListBean getBSListBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResExtList(getBSListBean)
                .compose(RxSchedulers.<DailyReadingListResponse>io_main())
                .as(AutoDispose.<DailyReadingListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<DailyReadingListResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(DailyReadingListResponse response) {
                        mView.httpLoveWordTechnogyCallback(response);
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Errors here also bypass httpError, so a failure in this list does not
                        // reach the handler used by the other requests.
                        mView.httpLoveWordTechnogyError(e.toString());
                    }
                });
    }

    /**
     * Sends getTagResBean to getTagReslist; the TagResListResponse goes to httpCallback.
     */
    @Override
    public void getTagResList(GetTagResBean getTagResBean) {
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getTagReslist(getTagResBean)
                .compose(RxSchedulers.<TagResListResponse>io_main())
                .as(AutoDispose.<TagResListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<TagResListResponse>((Fragment) mView) {
                    @Override
                    public void onSuccess(TagResListResponse response) {
                        mView.httpCallback(response);
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Posts getBSListBean to getDailyReading. Its result and getList's both arrive as
     * DailyReadingListResponse through httpCallback, so calling both together gives two callbacks
     * of the same type.
     */
    public void getDailyReading(GetBSListBean getBSListBean) {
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
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    /**
     * Passes resId and starType straight to changeCollectState; the BaseResponse goes to
     * httpCallback like the others.
     */
    @Override
    public void changeCollect(String resId, String starType) {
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
