/*
 * Couples a presenter that fetches tag titles and a list with a view that takes title and list
 * results through httpCallback overloads, plus one String error.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.DailyReadingTitleResponse;

public interface DailyReadingContract {
    interface Presenter{

        /**
         * 获取标签
         *
         */
        void getTitle();

        /**
         * 每日读经列表
         * @param getBSListBean 有声古籍列表接口请求bean
         */
        void getList(GetBSListBean getBSListBean);

    }

    interface View extends BaseMvpCallback{
        void httpCallback(DailyReadingTitleResponse dailyReadingTitleResponse);
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);
        /**
         * Errors arrive as a String, not a Throwable, despite the parameter name.
         */
        void httpError(String throwable);
    }
}
