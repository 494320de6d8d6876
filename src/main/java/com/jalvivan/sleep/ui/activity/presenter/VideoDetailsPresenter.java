/*
 * Backs the video details activity with eight independent requests: resource list, resource and
 * chapter information, share, enshrine, node list, learning time and history state. Each method
 * builds a fresh RxJava chain from ApiService and binds it to the activity's lifecycle with
 * AutoDispose. It forwards the reply to mView.httpCallback and any failure to mView.httpError as
 * e.toString(). The presenter keeps no state besides the inherited mView, so calls can overlap and
 * their replies come back in whatever order the server answers. The view tells them apart only by
 * which httpCallback overload each declared reply type selects.
 */
package com.jalvivan.sleep.ui.activity.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.jalvivan.sleep.base.BaseMvpPresenter;
import com.jalvivan.sleep.bean.EnshrineBean;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.bean.LearningTimeBean;
import com.jalvivan.sleep.bean.NodeListBean;
import com.jalvivan.sleep.bean.ShareBean;
import com.jalvivan.sleep.http.DefaultObserver;
import com.jalvivan.sleep.http.RetrofitUtils;
import com.jalvivan.sleep.http.RxSchedulers;
import com.jalvivan.sleep.response.BookInfo;
import com.jalvivan.sleep.response.ChapterResInformationResponse;
import com.jalvivan.sleep.response.EnshrineResponse;
import com.jalvivan.sleep.response.LearningTimeResponse;
import com.jalvivan.sleep.response.NodeListResponse;
import com.jalvivan.sleep.response.NoteListResponse;
import com.jalvivan.sleep.response.ResInformationResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.service.ApiService;
import com.jalvivan.sleep.ui.activity.contract.VideoDetailsContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * The view must be an Activity that is also a LifecycleOwner, because both casts run on every
 * request.
 *
 * share and setHistoryState answer with NoteListResponse and BookInfo, which the view has no
 * overload for, so they reach httpCallback(BaseResponse).
 */
public class VideoDetailsPresenter
        extends BaseMvpPresenter<VideoDetailsContract.View>
        implements VideoDetailsContract.Presenter {
    /**
     * mView is not set here, so every request method needs it assigned before it runs.
     */
    @Inject
    public VideoDetailsPresenter(){}

    @Override
    public void getResList(GetResBean getResBean) {
        // Here getResList passes the activity as a Context with false. SongBookFragmentPresenter
        // and TeachPresenter call the same endpoint with the fragment constructor.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResList(getResBean)
                .compose(RxSchedulers.<ResourceResponse>io_main())
                .as(AutoDispose.<ResourceResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResourceResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(ResourceResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getResInformation(String id) {
        // id is sent unchanged as the getResInformation argument, and no null or empty check
        // happens here.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getResInformation(id)
                .compose(RxSchedulers.<ResInformationResponse>io_main())
                .as(AutoDispose.<ResInformationResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ResInformationResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(ResInformationResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void share(ShareBean shareBean) {
        // Sharing reports through the same httpCallback and httpError pair as the loads, so a
        // share failure and a load failure both arrive at httpError as plain text and cannot be
        // told apart there.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .share(shareBean)
                .compose(RxSchedulers.<NoteListResponse>io_main())
                .as(AutoDispose.<NoteListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<NoteListResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(NoteListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void enshrine(EnshrineBean enshrineBean) {
        // The EnshrineResponse is the only result, and the presenter keeps no copy, so the view
        // must hold any state it needs from it.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .enshrine(enshrineBean)
                .compose(RxSchedulers.<EnshrineResponse>io_main())
                .as(AutoDispose.<EnshrineResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<EnshrineResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(EnshrineResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getChapterResInformation(String resId) {
        // Like getResInformation, this takes one string and passes it through as given, but it
        // answers with ChapterResInformationResponse, which selects its own httpCallback overload.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getChapterResInformation(resId)
                .compose(RxSchedulers.<ChapterResInformationResponse>io_main())
                .as(AutoDispose.<ChapterResInformationResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<ChapterResInformationResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(ChapterResInformationResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void getNodeList(NodeListBean nodeListBean) {
        // A node list load started in onResume is disposed at ON_PAUSE, and one started in
        // onCreate at ON_DESTROY. After disposal neither callback fires, so the view may never
        // hear back.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .getNodeList(nodeListBean)
                .compose(RxSchedulers.<NodeListResponse>io_main())
                .as(AutoDispose.<NodeListResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<NodeListResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(NodeListResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void learningTime(LearningTimeBean learningTimeBean) {
        // Each learningTime call posts its bean as given. Repeated calls are not batched or
        // deduplicated, so each one reaches the server and produces its own callback.
        RetrofitUtils.getInstance()
                .create(ApiService.class)
                .learningTime(learningTimeBean)
                .compose(RxSchedulers.<LearningTimeResponse>io_main())
                .as(AutoDispose.<LearningTimeResponse>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new DefaultObserver<LearningTimeResponse>((Context) mView,false) {
                    @Override
                    public void onSuccess(LearningTimeResponse response) {
                        mView.httpCallback(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Learning time failures are shown the same way as load failures, through
                        // the text of e.toString().
                        mView.httpError(e.toString());
                    }
                });
    }

    @Override
    public void setHistoryState(String resId) {
        // setHistoryState sends only resId, and its BookInfo reply is handed to the view as
        // received.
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
}
