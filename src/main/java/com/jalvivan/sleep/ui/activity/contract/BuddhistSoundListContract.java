/*
 * Defines the presenter and view for a list that loads entries, records an item in history and
 * changes its favourite state. The view receives results through httpCallback overloads, chosen by
 * the argument's static type, and errors as a String.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.response.BookInfo;
import com.jalvivan.sleep.response.DailyReadingListResponse;

public interface BuddhistSoundListContract {
    interface Presenter {
        /**
         * 获取有声古籍列表
         *
         * @param getBSListBean 有声古籍列表接口请求bean
         */
        void getList(GetBSListBean getBSListBean);

        /**
         * 设置历史记录
         *
         * @param resId 书籍id
         */
        void setHistoryState(String resId);

        /**
         * @param resId      收藏对象id
         * @param starType 收藏状态
         */
        void changeCollect(String resId, String starType);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);

        /**
         * Overloads resolve at compile time, so a caller whose argument is typed as BaseResponse
         * reaches this method even when the object is a subtype.
         */
        void httpCallback(BaseResponse baseResponse);

        void httpCallback(BookInfo bookInfoResponse);

        void httpError(String throwable);
    }
}
