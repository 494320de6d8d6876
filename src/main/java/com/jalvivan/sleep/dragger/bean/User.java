/*
 * Login request wrapper: the UserInfo parameters go under param.
 */
package com.jalvivan.sleep.dragger.bean;

import com.jalvivan.sleep.bean.UserInfo;

public class User {

    private UserInfo param;

    public UserInfo getParam() {
        return param;
    }

    public void setParam(UserInfo param) {
        this.param = param;
    }
}
