/*
 * Covers registration and sign-in: the presenter can register, log in and fetch account
 * information. The view receives each result through an httpCallback overload for BaseResponse,
 * LoginResponse or AccountInformationResponse, with failures as a String.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.RegisterBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;

public interface RegisterContract {
    interface Presenter{
        /**
         * 注册
         * @param registerBean 注册bean
         */
        void register(RegisterBean registerBean);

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
        void httpCallback(BaseResponse response);
        void httpCallback(LoginResponse response);
        void httpCallback(AccountInformationResponse response);
        void httpError(String  e);
    }
}
