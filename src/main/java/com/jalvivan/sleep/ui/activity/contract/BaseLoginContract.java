/*
 * Pairs a login presenter with the view that gets its results. Presenter sends login and
 * account-information requests. View receives each outcome through an httpCallback overload,
 * chosen at compile time by the response type, or a String through httpError.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;

public interface BaseLoginContract {
    interface Presenter{
        /**
         * 登录
         * @param user 用户信息
         */
        void login(User user);

        /**
         * 获取账户信息
         */
        void getAccountInformation();
    }
    interface View extends BaseMvpCallback{
        void httpCallback(LoginResponse response);
        void httpCallback(AccountInformationResponse response);
        void httpError(String  e);
    }
}
