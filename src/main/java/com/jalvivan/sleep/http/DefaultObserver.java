/*
 * Wraps a network request in a loading dialog: onSubscribe may show it, and onComplete or onError
 * dismiss it. The dialog is skipped when the context is the login or splash activity. It is shown
 * only when the two-argument constructor asked for it.
 */
package com.jalvivan.sleep.http;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.SplashActivity;

import io.reactivex.disposables.Disposable;

/**
 * Description:网络请求结果处理
 */

public abstract class DefaultObserver<T> extends BaseObserver<T>{

    /**
     * Defaults to false, so observers built from a Fragment never show the dialog.
     */
    private boolean mIsShowDialog;
    private Context mContext;

    public AlertDialog alertDialog;
    public DefaultObserver(Context context, boolean isShowDialog) {
        mIsShowDialog = isShowDialog;
        mContext = context;
    }

    /**
     * Call this while the fragment is attached, because getActivity() supplies the context that
     * dialogShow later uses.
     */
    public DefaultObserver(Fragment fragment) {
        this.mContext = fragment.getActivity();
    }

    /**显示Dialog*/
    public void  dialogShow(){
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.dialog_common, null);
        alertDialog = new AlertDialog.Builder(mContext,R.style.loading_dialog_style).setView(inflate).create();
        alertDialog.show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Show the loading dialog unless already disposed or on login/splash screens
        if (!d.isDisposed()) {
            if (!(mContext instanceof LoginActivity)&&!(mContext instanceof SplashActivity)) {
                if (mIsShowDialog){
                    dialogShow();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // alertDialog stays null when no dialog was shown, so the null check covers observers
        // created without one.
        if (!(mContext instanceof LoginActivity)&&!(mContext instanceof SplashActivity)) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class runs onFailure first, and only then is the dialog dismissed.
        super.onError(e);
        if (!(mContext instanceof LoginActivity)&&!(mContext instanceof SplashActivity)) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }
}
