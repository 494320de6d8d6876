/*
 * Observer base that sends both stream errors and exceptions thrown by onSuccess to onFailure,
 * together with a message built by RxExceptionUtil.
 */
package com.jalvivan.sleep.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {



    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {


    }

    /**
     * Final so that subclasses cannot bypass the catch; an exception thrown by onSuccess is
     * reported through onFailure instead of reaching the upstream.
     */
    @Override
    public final void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            onFailure(e, RxExceptionUtil.exceptionHandler(e));
        }


    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }
}
