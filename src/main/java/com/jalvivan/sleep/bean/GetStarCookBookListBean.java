/*
 * Paged list request filtered by resType under param.
 */
package com.jalvivan.sleep.bean;

public class GetStarCookBookListBean {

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
     * Carries only resType, unlike GetBookListBean's param, which adds contentType.
     */
    public static class ParamBean {

        private String resType;

        public String getResType() {
            return resType;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }
    }
}
