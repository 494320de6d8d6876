/*
 * Extends the home presenter's requests with recommended, tag and LoveWordTechnology lists. The
 * view keeps one shared httpError for most requests. It gives the LoveWordTechnology list its own
 * success and error methods, so that list's results and failures are handled apart from the other
 * DailyReadingListResponse.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetBookListBean;
import com.jalvivan.sleep.bean.GetTagResBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.TagResListResponse;

public interface HomeContractTrue {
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

        /**
         * 得到书籍资料列表
         */
        void getRecommondList(GetBookListBean getBookListBean);

        /**
         * 得到书签资料列表
         */
        void getTagResList(GetTagResBean getTagResBean);

        /**
         * 得到养生课资料列表
         */
        void getLoveWordTechnologyList(GetBSListBean getBSListBean);
    }

    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse dailyReadingListResponse);

        void httpCallback(BaseResponse baseResponse);

        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);

        /**
         * Takes a contentType String alongside the response, so a single ResourceResponse handler
         * can branch on it.
         */
        void httpCallback(ResourceResponse resourceResponse, String contentType);

        void httpCallback(TagResListResponse tagResListResponse);

        void httpError(String throwable);

        /**
         * A second httpCallback with the same DailyReadingListResponse parameter would not
         * compile. This differently named method is needed to give that response type a second
         * handler.
         */
        void httpLoveWordTechnogyCallback(DailyReadingListResponse dailyReadingListResponse);

        void httpLoveWordTechnogyError(String throwable);
    }
}
