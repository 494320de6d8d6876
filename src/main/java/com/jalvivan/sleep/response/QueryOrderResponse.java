/*
 * Gson target for the order query: the BaseResponse fields plus one result with order id, level id
 * and payment state, all as strings.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class QueryOrderResponse extends BaseResponse {

    /**
     * Null when the reply has no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * state: "0" unpaid, "1" paid.
     */
    public static class ResultBean {

        private String id;
        private String levelId;
        /**
         * A missing state is null rather than "0", so check for null before comparing it with "1".
         */
        private String state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
