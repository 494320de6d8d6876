/*
 * Version-check request body: the app id and current version name wrapped under param.
 */
package com.jalvivan.sleep.bean;

public class VersionUpdataBean {

    private VersionUpdataInfo param;

    public VersionUpdataInfo getParam() {
        return param;
    }

    public void setParam(VersionUpdataInfo param) {
        this.param = param;
    }

    public static class VersionUpdataInfo {

        private String appId;
        private String versionName;

        /**
         * The only constructor, so both values are supplied when the request is built.
         */
        public VersionUpdataInfo(String appId, String versionName) {
            this.appId = appId;
            this.versionName = versionName;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
