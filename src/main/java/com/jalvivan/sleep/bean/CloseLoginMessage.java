package com.jalvivan.sleep.bean;

public class CloseLoginMessage {


    private boolean login=false;

    /**
     * Reads the flag written by setLogin, and is false until setLogin is called.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
