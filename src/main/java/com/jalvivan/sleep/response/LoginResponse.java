/*
 * Extends BaseResponse with one string, result, read and set through a plain getter and setter.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class LoginResponse extends BaseResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
