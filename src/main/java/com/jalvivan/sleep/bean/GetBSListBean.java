/*
 * Paged list request: pageNum and pageSize at the top level, with a type filter nested under
 * param.
 */
package com.jalvivan.sleep.bean;

public class GetBSListBean {

    /**
     * Primitive ints, so an unset page number or size is 0 rather than null.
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
     * Holds only the type filter, which stays null if not set.
     */
    public static class BookListParam {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
