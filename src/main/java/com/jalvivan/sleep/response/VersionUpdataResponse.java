/*
 * Gson target for the version check: one result with appConfig, update info, remark and type.
 * appConfig arrives as a JSON string that callers must parse themselves. updateV is a nested
 * object that holds the download url.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class VersionUpdataResponse extends BaseResponse {

    private VersionUpdataInfo result;

    public VersionUpdataInfo getResult() {
        return result;
    }

    public void setResult(VersionUpdataInfo result) {
        this.result = result;
    }

    /**
     * appConfig is a JSON string such as {"ifPay":"0"}. vType "1" means the update is forced.
     */
    public static class VersionUpdataInfo {

        /**
         * Mapped as a plain string, so the server must send it quoted; its inner JSON is not
         * parsed here.
         */
        private String appConfig;
        /**
         * Null when the reply has no updateV object, so check it before calling getUrl.
         */
        private UpdateVInfo updateV;
        private String vRemark;
        /**
         * Kept as a string, so compare it with "1" as text.
         */
        private String vType;

        public String getAppConfig() {
            return appConfig;
        }

        public void setAppConfig(String appConfig) {
            this.appConfig = appConfig;
        }

        public UpdateVInfo getUpdateV() {
            return updateV;
        }

        public void setUpdateV(UpdateVInfo updateV) {
            this.updateV = updateV;
        }

        /**
         * Gson uses the field names vRemark and vType, so these accessor names do not affect
         * parsing.
         */
        public String getvRemark() {
            return vRemark;
        }

        public void setvRemark(String vRemark) {
            this.vRemark = vRemark;
        }

        public String getvType() {
            return vType;
        }

        public void setvType(String vType) {
            this.vType = vType;
        }
    }

    public static class UpdateVInfo {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
