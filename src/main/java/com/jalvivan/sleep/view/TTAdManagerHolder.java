/*
 * Starts the ad SDK with the app's name the first time init runs, and hands out the SDK's manager.
 * sInit is a plain static flag, not synchronized, and lasts for the life of the process.
 */
package com.jalvivan.sleep.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.jalvivan.sleep.R;

/** Sets up the ad SDK once per process and hands out its manager. */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_TT_APP_ID")
                    .appName(context.getString(R.string.app_name))
                    .build());
            sInit = true;
        }
    }

    /**
     * Reads the manager straight from TTAdSdk without checking sInit.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
