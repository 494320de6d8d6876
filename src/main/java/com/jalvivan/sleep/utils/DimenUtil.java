/*
 * Converts sp to pixels with the system's scaledDensity, rounding to nearest: 14 sp at 3.0 gives
 * 42.
 */
package com.jalvivan.sleep.utils;

import android.content.res.Resources;

public class DimenUtil {

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
