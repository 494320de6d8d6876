package com.jalvivan.sleep.bean;

public class CloseLoginMessage {


    private boolean ts=false;

    /**
     * Reads the flag written by setTs, and is false until setTs is called.
     */
    public boolean isLogin() {
        return ts;
    }

    public void setTs(boolean ts) {
        this.ts = ts;
    }
}
