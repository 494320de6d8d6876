/*
 * Builds one shared Retrofit the first time it is asked for and returns the same instance after
 * that. Every request made through it passes an OkHttp interceptor that reads the login token from
 * preferences at send time. A token saved after the client was built is therefore still sent.
 * Replies are parsed with Gson and returned as RxJava 2 types, which callers then run through the
 * scheduler transformer in this package.
 */
package com.jalvivan.sleep.http;

import android.text.TextUtils;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.utils.MySharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the string resource api_base_url; each request
 * carries the stored login token (prefs "Shared", key "token") in the "token" header.
 */
public class RetrofitUtils {

    /**
     * volatile, so a thread that sees a non-null value at the unlocked first check also sees a
     * fully built Retrofit.
     */
    private static volatile Retrofit sRetrofit;

    public static Retrofit getInstance() {
        if (sRetrofit == null) {
            synchronized (RetrofitUtils.class) {
                // Second check inside the lock: two threads that both saw null at the first check
                // still build only once.
                if (sRetrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();
                                    // Read on every request rather than once, so logging in or out
                                    // takes effect without rebuilding the client.
                                    String token = (String) new MySharedPreferences(MyApplication.getApp(), "Shared").getValue("token", "");
                                    // A missing or empty token leaves the request as it is, so
                                    // calls made before login go out with no token header.
                                    if (!TextUtils.isEmpty(token)) {
                                        // header() replaces any "token" header the caller already
                                        // set instead of adding a second one.
                                        request = request.newBuilder().header("token", token).build();
                                    }
                                    return chain.proceed(request);
                                }
                            })
                            .build();
                    sRetrofit = new Retrofit.Builder()
                            .baseUrl(MyApplication.getApp().getString(R.string.api_base_url))
                            .client(client)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return sRetrofit;
    }
}
