/*
 * The presenter offers login and account lookup. The view declares httpCallback overloads for
 * BaseResponse, LoginResponse and AccountInformationResponse, chosen by the argument's static
 * type, and takes errors as a String.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.LoginResponse;

public interface WebUrlContract {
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
        void httpCallback(BaseResponse baseResponse);

        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);
        void httpError(String  e);
    }
}
