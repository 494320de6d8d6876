/*
 * Paged request for the resources of one tag, whose id goes under param.
 */
package com.jalvivan.sleep.bean;

public class GetTagResBean {

    private int pageNum;
    private int pageSize;
    private ParamBean param;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * tagId is a String, so ids are passed as text and are null when unset.
     */
    public static class ParamBean {

        private String tagId;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }
    }
}
