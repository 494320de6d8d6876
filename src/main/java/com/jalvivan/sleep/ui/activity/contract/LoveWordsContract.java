/*
 * Pairs a presenter that requests tag titles and a list, using the same GetBSListBean as the
 * audio-book lists, with a view that handles title and list responses by overload and errors as a
 * String.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.DailyReadingTitleResponse;

public interface LoveWordsContract {
    interface Presenter{
        /**
         * 获取标签
         */
        void getTitle();

        /**
         * @param getBSListBean 有声古籍列表接口请求bean
         */
        void getList(GetBSListBean getBSListBean);

    }

    interface View extends BaseMvpCallback{
        void httpCallback(DailyReadingTitleResponse dailyReadingTitleResponse);
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);
        void httpError(String throwable);
    }
}
