/*
 * Lets its screen log in, load account information and change a favourite by resource id and star
 * state. The view gets BaseResponse, LoginResponse or AccountInformationResponse through
 * httpCallback overloads and errors as a String.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;

public interface WebLocalContract {
    interface Presenter {

        /**
         * 登录
         * @param user 用户信息
         */
        void login(User user);

        /**
         * 获取账户信息
         */
        void getAccountInformation();

        /**
         * @param resId       收藏对象id
         * @param starType 收藏状态
         */
        void changeCollect(String resId, String starType);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse baseResponse);

        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);

        void httpError(String  e);
    }
}
