/*
 * Request body carrying one id under param, which is set through the ShareInfo constructor.
 */
package com.jalvivan.sleep.bean;

public class ShareBean {

    private ShareInfo param;

    public ShareInfo getParam() {
        return param;
    }

    public void setParam(ShareInfo param) {
        this.param = param;
    }

    public static class ShareInfo {

        private String id;

        public ShareInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
