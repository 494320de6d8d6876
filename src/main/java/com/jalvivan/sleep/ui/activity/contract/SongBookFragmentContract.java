/*
 * Lets a fragment load a resource list with a GetResBean and change a favourite by resource id and
 * star state. The view gets a ResourceResponse or a BaseResponse through httpCallback overloads,
 * and one String error for both requests.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.response.ResourceResponse;

public interface SongBookFragmentContract {
    interface Presenter {
        /**
         * 获取资料列表
         *
         * @param getResBean 资料请求bean
         */
        void getResList(GetResBean getResBean);

        /**
         * @param resId      收藏对象id
         * @param starType 收藏状态
         */
        void changeCollect(String resId, String starType);

    }

    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse response);

        void httpCallback(BaseResponse baseResponse);

        void httpError(String throwable);
    }
}
