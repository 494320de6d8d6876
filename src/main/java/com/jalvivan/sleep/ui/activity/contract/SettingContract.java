/*
 * The presenter checks for a new version, logs out and loads account details. The view handles the
 * version, base and account responses through httpCallback overloads picked by static argument
 * type. It reports any failure through httpError as a String.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;

public interface SettingContract {
    interface Presenter{
        /**
         * 检查更新
         * @param versionUpdataBean 版本更新bean
         */
        void settingVersion(VersionUpdataBean versionUpdataBean);

        /**
         * 退出登录
         */
        void logOut();

        /**
         * 获取个人信息
         */
        void getAccountInformation();
    }
    interface View extends BaseMvpCallback{
        void httpCallback(VersionUpdataResponse response);
        void httpCallback(BaseResponse response);
        void httpCallback(AccountInformationResponse response);
        void httpError(String  e);
    }
}
