/*
 * Single-field settings holder; ifPay stays a String, so it is compared as text and is null when
 * it is absent from the parsed JSON.
 */
package com.jalvivan.sleep.bean;

/**
 * App settings parsed with fastjson from the appConfig string of the version check.
 * ifPay "1": membership is charged, "0": it is not.
 */
public class AppConfigBean {

    private String ifPay;

    public String getIfPay() {
        return ifPay;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }
}
