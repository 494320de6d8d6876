/*
 * Holds only the nested item type, with id, name and bookUrl. The outer class adds no field of its
 * own beyond BaseResponse.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class BookListResponse extends BaseResponse {


    /**
     * Static, so Gson can build items without an outer instance.
     */
    public static class BookListInfo {

        private String id;
        private String name;
        private String bookUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBookUrl() {
            return bookUrl;
        }

        public void setBookUrl(String bookUrl) {
            this.bookUrl = bookUrl;
        }
    }
}
