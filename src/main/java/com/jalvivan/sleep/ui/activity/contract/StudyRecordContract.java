/*
 * The presenter loads a list and the history list. The view receives a DailyReadingListResponse or
 * HistoryListResponse by overload, plus a single String error whose signature does not say which
 * of the two requests failed.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.HistoryListResponse;

public interface StudyRecordContract {
    interface Presenter {

        /**
         * 获取每日读经列表
         */
        void getList(GetBSListBean getBSListBean);

        /**
         * 获取历史记录列表
         */
        void getHistoryList(GetHistoryListBean getHistoryListBean);
    }


    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);

        void httpCallback(HistoryListResponse response);

        void httpError(String throwable);
    }
}
