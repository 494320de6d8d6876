/*
 * Declares what the membership screen's presenter must offer and what its view must handle. The
 * view has one httpCallback overload per response type plus a single httpError for failures.
 */
package com.jalvivan.sleep.ui.activity.contract;

import com.jalvivan.sleep.base.BaseMvpCallback;
import com.jalvivan.sleep.bean.AddPayOrderBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.AddPayOrderResponse;
import com.jalvivan.sleep.response.MemberLevelResponse;
import com.jalvivan.sleep.response.QueryOrderResponse;

/**
 * Membership screen contract covering the plan list, order creation, the order state query and
 * the account information after a paid order.
 */
public interface VipContract {
    interface Presenter {
        /**
         * 获取会员等级
         */
        void getMemberLevel();

        /**
         * 创建订单
         *
         * @param addPayOrderBean 创建订单bean
         */
        void addPayOrder(AddPayOrderBean addPayOrderBean);

        /**
         * 查询订单
         *
         * @param id 订单id
         */
        void queryOrder(String id);

        /**
         * 获取会员信息
         */
        void getAccountInformation();
    }

    interface View extends BaseMvpCallback {
        /**
         * The overload that runs is chosen at compile time from the argument's static type, so a
         * presenter must pass the concrete response class for the right handler to receive it.
         */
        void httpCallback(MemberLevelResponse response);

        void httpCallback(AddPayOrderResponse response);

        void httpCallback(QueryOrderResponse response);

        void httpCallback(AccountInformationResponse response);

        /**
         * Shared by all four requests, so this call alone does not tell the view which request
         * failed.
         */
        void httpError(String e);
    }
}
