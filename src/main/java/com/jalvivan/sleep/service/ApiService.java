/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of a typed
 * response. A parameter marked @Body is serialized as the request body, and each @Path value is
 * put into the URL segment of the same name. Login and register share LoginResponse, and
 * collect-state change, feedback and logout share BaseResponse. The paths course-ext/{id} and
 * res-ext/list are each declared more than once with different response types, so the same kind of
 * server reply is parsed into whichever class the called method names.
 */
package com.jalvivan.sleep.service;

import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.AddPayOrderBean;
import com.jalvivan.sleep.bean.EnshrineBean;
import com.jalvivan.sleep.bean.FeedBackBean;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetBookListBean;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.bean.GetTagResBean;
import com.jalvivan.sleep.bean.LearningTimeBean;
import com.jalvivan.sleep.bean.NodeListBean;
import com.jalvivan.sleep.bean.RegisterBean;
import com.jalvivan.sleep.bean.ShareBean;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.AddPayOrderResponse;
import com.jalvivan.sleep.response.BookInfo;
import com.jalvivan.sleep.response.ChapterResInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.DailyReadingTitleResponse;
import com.jalvivan.sleep.response.EnshrineResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.LearningTimeResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.MemberLevelResponse;
import com.jalvivan.sleep.response.NodeListResponse;
import com.jalvivan.sleep.response.NoteListResponse;
import com.jalvivan.sleep.response.QueryOrderResponse;
import com.jalvivan.sleep.response.ResInformationResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.response.TagResListResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    //登录
    @POST("user/login")
    Observable<LoginResponse> login(@Body User user);
    //收藏状态改变
    @POST("res/{resId}/{starType}/")
    Observable<BaseResponse> changeCollectState(@Path("resId") String resId, @Path("starType") String starType);
    //获取收藏列表
    @POST("res-ext/star-list")
    Observable<StarListResponse> getCollectList(@Body GetStarCookBookListBean bean );
    /**
     * Sends the VersionUpdataBean as the body of the version check; nothing here compares
     * versions, so reading the reply is left to the subscriber.
     */
    @POST("app-v/check")
    Observable<VersionUpdataResponse> versionUpdata(@Body VersionUpdataBean versionUpdataBean );
    //收藏
    @POST("star/")
    Observable<EnshrineResponse> enshrine(@Body EnshrineBean enshrineBean );
    // 学习时长
    @POST("history/")
    Observable<LearningTimeResponse> learningTime(@Body LearningTimeBean learningTimeBean );
    /**
     * Posts the GetTagResBean to tag-res/list and parses the reply as TagResListResponse.
     */
    @POST("tag-res/list")
    Observable<TagResListResponse> getTagReslist(@Body GetTagResBean getTagResBean);
    /**
     * A GET with no body: the only input is the id placed in res-ext/{id}, and the reply is parsed
     * as BookInfo.
     */
    @GET("res-ext/{id}")
    Observable<BookInfo> setHistoryState(@Path("id") String id);
    /**
     * Posts the GetHistoryListBean to res-ext/history-list, next to the star-list and top-list
     * calls under the same res-ext prefix.
     */
    @POST("res-ext/history-list")
    Observable<HistoryListResponse> getHistoryList(@Body GetHistoryListBean getHistoryListBean);
    //获取推荐
    @POST("res-ext/top-list")
    Observable<ResourceResponse> getRecommondBookList(@Body GetBookListBean getBookListBean);
    /**
     * Same GET path as getChapterResInformation below; this one parses the reply as
     * ResInformationResponse.
     */
    @GET("course-ext/{id}")
    Observable<ResInformationResponse> getResInformation(@Path("id") String id);

    //账号信息
    @GET("user/me/")
    Observable<AccountInformationResponse> accountInformation();

    //会员等级
    @GET("member-level/list")
    Observable<MemberLevelResponse> memberLevel();

    //创建订单
    @POST("order/")
    Observable<AddPayOrderResponse> addPayOrder(@Body AddPayOrderBean addPayOrderBean);
    //查询订单
    @GET("order/{id}")
    Observable<QueryOrderResponse> queryOrder(@Path("id") String id);

    /**
     * 获取详细列表
     */
    @POST("res-ext/list")
    Observable<ResourceResponse> getResList(@Body GetResBean getResBean);
    /**
     * Reaches the same course-ext/{id} as getResInformation but parses into
     * ChapterResInformationResponse, so the caller picks the shape by which method it calls.
     */
    @GET("course-ext/{id}")
    Observable<ChapterResInformationResponse> getChapterResInformation(@Path("id") String id);
    /**
     * 获取详细列表
     */
    @POST("res-ext/list")
    Observable<DailyReadingListResponse> getResExtList(@Body GetBSListBean getBSListBean);

    /**
     * Same path, body type and response type as getResExtList, so either method sends the same
     * request for the same bean.
     */
    @POST("res-ext/list")
    Observable<DailyReadingListResponse> getDailyReading(@Body GetBSListBean getBSListBean);


    /**
     * Takes no input; the reply from motto/daily is parsed as DailyReadingTitleResponse.
     */
    @GET("motto/daily")
    Observable<DailyReadingTitleResponse> getDailyTitle();








    /** 注册 */
    @POST("user/register")
    Observable<LoginResponse> register(@Body RegisterBean registerBean);
    /** 课本 节点*/
    @POST("course/list")
    Observable<NodeListResponse> getNodeList(@Body NodeListBean nodeListBean);
    /** 反馈接口 */
    @POST("feedback/")
    Observable<BaseResponse> feedBack(@Body FeedBackBean  feedBackBean);
    /** 登出 */
    @GET("user/logout")
    Observable<BaseResponse> logOut();

    /**
     * 分享笔记
     */
    @POST("share/")
    Observable<NoteListResponse> share(@Body ShareBean shareBean);
}
