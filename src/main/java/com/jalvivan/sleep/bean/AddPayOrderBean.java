/*
 * Request body for creating a payment order; the level id and pay type sit under a param object,
 * like the other request beans.
 */
package com.jalvivan.sleep.bean;

public class AddPayOrderBean {

    private OrderInfo param;

    public OrderInfo getParam() {
        return param;
    }

    public void setParam(OrderInfo param) {
        this.param = param;
    }

    public static class OrderInfo {

        private String levelId;
        private String payType;

        /**
         * The only constructor, so both values are given when the order info is built and are
         * changed afterwards only through the setters.
         */
        public OrderInfo(String levelId, String payType) {
            this.levelId = levelId;
            this.payType = payType;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
