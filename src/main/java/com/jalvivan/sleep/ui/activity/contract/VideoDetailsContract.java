/*
 * Gathers the requests of a details screen: resource list, resource and chapter details, node
 * list, share, like and dislike counts, learning time and history. Results come back through seven
 * httpCallback overloads, one per response type, and a single httpError.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.EnshrineBean;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.bean.LearningTimeBean;
import com.jalvivan.sleep.bean.NodeListBean;
import com.jalvivan.sleep.bean.ShareBean;
import com.jalvivan.sleep.response.ChapterResInformationResponse;
import com.jalvivan.sleep.response.EnshrineResponse;
import com.jalvivan.sleep.response.LearningTimeResponse;
import com.jalvivan.sleep.response.NodeListResponse;
import com.jalvivan.sleep.response.ResInformationResponse;
import com.jalvivan.sleep.response.ResourceResponse;

public interface VideoDetailsContract {
    interface Presenter {
        /**
         * 获取资料列表
         *
         * @param getResBean 资料请求bean
         */
        void getResList(GetResBean getResBean);

        /**
         * 获取资料信息
         *
         * @param id 资源id
         */
        void getResInformation(String id);

        /**
         * 分享CallBack
         *
         * @param shareBean shareBean
         */
        void share(ShareBean shareBean);

        /**
         * 点赞点踩数量
         *
         * @param enshrineBean 点赞点踩数量请求bean
         */
        void enshrine(EnshrineBean enshrineBean);

        /**
         * ChapterResInformation
         */
        void getChapterResInformation(String resId);

        /**
         * nodeList
         *
         * @param nodeListBean nodeListBean
         */
        void getNodeList(NodeListBean nodeListBean);

        /**
         * 设置学习记录
         *
         * @param learningTimeBean learningTimeBean
         */
        void learningTime(LearningTimeBean learningTimeBean);

        /**
         * 设置历史记录
         *
         * @param resId 书籍id
         */
        void setHistoryState(String resId);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse response);

        /**
         * Declared against BaseResponse, this overload is picked whenever the argument's
         * compile-time type is BaseResponse, even if the runtime object is a more specific
         * response.
         */
        void httpCallback(BaseResponse baseResponse);

        void httpCallback(ResInformationResponse resInformationResponse);

        void httpCallback(NodeListResponse response);

        void httpCallback(EnshrineResponse response);

        void httpCallback(ChapterResInformationResponse response);

        void httpCallback(LearningTimeResponse response);

        /**
         * A String shared by all eight presenter requests, so the signature does not identify
         * which request failed.
         */
        void httpError(String throwable);
    }
}
