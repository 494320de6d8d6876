// Stand-in for MobSDK (com.mob.MobSDK), the vendor SDK under ShareSDK, which no registry serves.
// It only keeps the application context for the ShareSDK stand-in.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context sContext;

    private MobSDK() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("MobSDK.init(Context) was not called");
        }
        return sContext;
    }
}
