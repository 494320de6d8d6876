/*
 * Gson target for one resource's details: a result with id, name, detail, cover URL and
 * resContent, all strings, on top of BaseResponse. The result type is not Serializable. Pass its
 * fields through an Intent, not the object itself.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class ResInformationResponse extends BaseResponse {

    /**
     * Null when the reply has no result object.
     */
    private ResInformationInfo result;

    public ResInformationInfo getResult() {
        return result;
    }

    public void setResult(ResInformationInfo result) {
        this.result = result;
    }

    public static class ResInformationInfo {

        private String id;
        private String name;
        private String detail;
        private String coverImgUrl;
        /**
         * Any field the reply omits stays null; no default is applied.
         */
        private String resContent;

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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getResContent() {
            return resContent;
        }

        public void setResContent(String resContent) {
            this.resContent = resContent;
        }
    }
}
