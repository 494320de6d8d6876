/*
 * Registration request body: account, password and appId nested under param.
 */
package com.jalvivan.sleep.bean;

public class RegisterBean {

    private Bean param;

    public Bean getParam() {
        return param;
    }

    public void setParam(Bean param) {
        this.param = param;
    }

    /**
     * Has only the default constructor, so each field is filled by its setter and stays null
     * otherwise.
     */
    public static class Bean {

        private String account;
        private String password;
        private String appId;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}
