/*
 * Ties a list to its presenter, which loads the list, changes a favourite and loads the favourites
 * list. The favourite change has its own success and error handlers, separate from the shared
 * httpError. A failed change can therefore be handled without treating it as a list failure.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.StarListResponse;

public interface SongBookContract {
    interface Presenter {
        /**
         * 获取圣诗列表
         *
         * @param getBSListBean 圣诗列表接口请求bean
         */
        void getList(GetBSListBean getBSListBean);

        /**
         * @param resId      收藏对象id
         * @param starType 收藏状态
         */
        void changeCollect(String resId, String starType);

        /**
         * 获取收藏列表
         */
        void getCollectList(GetStarCookBookListBean getStarCookBookListBean);

    }

    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);

        void httpCallback(StarListResponse response);

        void httpError(String throwable);

        void httpCallbackChangeCollect(BaseResponse baseResponse);

        void httpErrorChangeCollect(String throwable);
    }
}
