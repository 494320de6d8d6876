/*
 * The presenter sends a single feedback submission, and the view handles a BaseResponse result or
 * a String error through httpError.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.FeedBackBean;

public interface HelpFeedbackContract {
    interface Presenter {
        /**
         * 意见反馈
         * @param feedBackBean 意见反馈bean
         */
        void feedBack(FeedBackBean feedBackBean);

    }

    interface View extends BaseMvpCallback{
        void httpCallback(BaseResponse baseResponse);
        void httpError(String  e);
    }
}
