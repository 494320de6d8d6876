/*
 * A plain field holder with no threading guard; attach and detach just overwrite the reference,
 * and the last call wins.
 */
package com.jalvivan.sleep.base;

/**
 * Holds the view from attachView until detachView; mView is null outside that window.
 */
public class BaseMvpPresenter<V extends BaseMvpCallback> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
