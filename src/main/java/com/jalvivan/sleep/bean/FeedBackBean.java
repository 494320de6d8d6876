/*
 * Request body for sending feedback text, wrapped under param.
 */
package com.jalvivan.sleep.bean;

public class FeedBackBean {

    private FeedBackInfo param;

    public FeedBackInfo getParam() {
        return param;
    }

    public void setParam(FeedBackInfo param) {
        this.param = param;
    }

    public static class FeedBackInfo {

        private String content;

        /**
         * The only constructor, so the text is supplied when the request is built.
         */
        public FeedBackInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
