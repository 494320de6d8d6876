/*
 * Requests splash information using a VersionUpdataBean. It gets back a VersionUpdataResponse, or
 * an error message as a String through httpError.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.response.VersionUpdataResponse;

public interface SplashContract {
    interface Presenter{
        /**
         * 获取广告弹窗信息
         * @param versionUpdataBean versionUpdataBean
         */
        void selectSplash(VersionUpdataBean versionUpdataBean);
    }
    interface View extends BaseMvpCallback{
        void httpCallback(VersionUpdataResponse response);
        void httpError(String  e);
    }
}
