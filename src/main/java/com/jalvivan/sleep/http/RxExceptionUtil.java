/*
 * Turns a failure thrown by a network call into one short Chinese message for the user, so callers
 * can show text without inspecting exception types.
 */
package com.jalvivan.sleep.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    /** A short message for the user, chosen by the kind of failure. */
    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常，请检查网络";
        } else if (e instanceof HttpException) {
            // Appends the HTTP status; for example, a 500 reply gives the server-error text
            // followed by (500).
            return "服务器异常（" + ((HttpException) e).code() + "）";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        // Reached by any throwable that matches none of the cases above, including null.
        return "未知错误";
    }
}
