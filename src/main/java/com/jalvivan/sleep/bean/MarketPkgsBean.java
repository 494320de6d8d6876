/*
 * Plain holder pairing a package name with a display name; both are null until set.
 */
package com.jalvivan.sleep.bean;

/**
 * An installed app store: its package name and label.
 */
public class MarketPkgsBean {

    private String packageName;
    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
