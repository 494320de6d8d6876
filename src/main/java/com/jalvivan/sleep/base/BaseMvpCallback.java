package com.jalvivan.sleep.base;

/**
 * Marker for every Contract.View; the presenter keeps it as mView between attachView and
 * detachView.
 */
public interface BaseMvpCallback {
}
