/*
 * Login parameters sent inside User.param; which fields matter depends on type.
 */
package com.jalvivan.sleep.bean;

/**
 * Login parameters. type: 0 account and password, 2 device uuid, 3 WeChat, 4 QQ.
 */
public class UserInfo {

    /**
     * An int, so an unset type is 0, the account-and-password mode.
     */
    private int type;
    private String unionInfo;
    /**
     * account and password are the fields of type 0.
     */
    private String account;
    private String password;
    /**
     * appId is null unless it is set.
     */
    private String appId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnionInfo() {
        return unionInfo;
    }

    public void setUnionInfo(String unionInfo) {
        this.unionInfo = unionInfo;
    }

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
