/*
 * Short or long toasts that do nothing when the context is null.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void shortShowStr(Context context, String str) {
        show(context, str, Toast.LENGTH_SHORT);
    }

    public static void longShowStr(Context context, String str) {
        show(context, str, Toast.LENGTH_LONG);
    }

    /** A detached screen passes a null context; nothing is shown then. */
    private static void show(Context context, String str, int duration) {
        if (context != null) {
            // Built on the application context, so a toast outliving its screen does not keep the
            // activity.
            Toast.makeText(context.getApplicationContext(), str, duration).show();
        }
    }
}
