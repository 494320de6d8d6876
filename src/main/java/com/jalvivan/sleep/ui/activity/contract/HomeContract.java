/*
 * Groups list loading, login, account lookup and favourite changes behind one presenter. Their
 * results go to a view with one httpCallback overload per response type and a single String error
 * channel.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;

public interface HomeContract {
    interface Presenter {
        /**
         * 获取有声古籍列表
         *
         * @param getBSListBean 有声古籍列表接口请求bean
         */
        void getList(GetBSListBean getBSListBean);

        /**
         * 登录
         *
         * @param user 用户信息
         */
        void login(User user);

        /**
         * 获取账户信息
         */
        void getAccountInformation();

        /**
         * @param resId      收藏对象id
         * @param starType 收藏状态
         */
        void changeCollect(String resId, String starType);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);

        void httpCallback(BaseResponse baseResponse);

        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);

        /**
         * One error method serves all four requests, so an implementation cannot tell from the
         * signature which request failed.
         */
        void httpError(String throwable);
    }
}
