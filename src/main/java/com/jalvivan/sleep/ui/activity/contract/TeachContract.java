/*
 * Loads a resource list from a GetResBean. The view takes the ResourceResponse through
 * httpCallback and any failure as a String through httpError.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.response.ResourceResponse;

public interface TeachContract {
    interface Presenter {
        /**
         * 获取资料列表
         * @param getResBean 资料请求bean
         */
        void getResList(GetResBean getResBean);
    }

    interface View extends BaseMvpCallback{
        void httpCallback(ResourceResponse response);
        void httpError(String  e);
    }
}
