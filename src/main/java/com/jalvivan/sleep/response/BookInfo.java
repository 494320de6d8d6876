/*
 * Gson target whose result holds one star flag, on top of the BaseResponse fields.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class BookInfo extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * star: 0 none, 1 starred, 2 unstarred.
     */
    public static class ResultBean {

        /**
         * An int, so a missing star field reads as 0, the same as "none".
         */
        private int star;

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}
