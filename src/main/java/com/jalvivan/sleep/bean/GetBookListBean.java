/*
 * Paged list request with two filters, resType and contentType, nested under param next to the
 * page fields.
 */
package com.jalvivan.sleep.bean;

public class GetBookListBean {

    /**
     * Page number and size are ints, so an unset value is 0 rather than null.
     */
    private int pageNum;
    private int pageSize;
    private BookListParam param;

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

    public BookListParam getParam() {
        return param;
    }

    public void setParam(BookListParam param) {
        this.param = param;
    }

    /**
     * A separate nested class from the same-named one in GetBSListBean, with different fields; it
     * is referred to through its outer class.
     */
    public static class BookListParam {

        private String resType;
        private String contentType;

        public String getResType() {
            return resType;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
