/*
 * The presenter checks for updates, logs in and out, loads account data, favourites and history,
 * and changes a favourite. The view gives its two BaseResponse handlers distinct names,
 * httpCallbackLogin and httpCallbackChangeCollect. Two methods named httpCallback with the same
 * parameter type could not both exist.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;

public interface MineContract {
    interface Presenter {
        /**
         * 检查更新
         *
         * @param versionUpdataBean 版本更新bean
         */
        void settingVersion(VersionUpdataBean versionUpdataBean);

        /**
         * 登录
         *
         * @param user 用户信息
         */
        void login(User user);

        /**
         * 退出登录
         */
        void logOut();

        /**
         * 获取个人信息
         */
        void getAccountInformation();

        /**
         * 获取收藏列表
         */
        void getCollectList(GetStarCookBookListBean getStarCookBookListBean);

        /**
         * @param resId      收藏对象id
         * @param starType 收藏状态
         */
        void changeCollect(String resId, String starType);

        /**
         * 获取历史记录列表
         *
         * @param getHistoryListBean 请求bean
         */
        void getHistoryList(GetHistoryListBean getHistoryListBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(VersionUpdataResponse response);

        void httpCallbackLogin(BaseResponse baseResponse);

        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);

        void httpCallback(StarListResponse response);

        void httpCallbackChangeCollect(BaseResponse baseResponse);

        void httpCallback(HistoryListResponse response);

        /**
         * The only error method this interface itself declares is tied by name to the favourite
         * change. There is no general httpError among its own members.
         */
        void httpErrorChangeCollect(String throwable);
    }
}
