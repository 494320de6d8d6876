/*
 * Shared constants: string type codes compared against catalogue data, the no-network message, and
 * the cache directory that Util copies assets into.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;

import java.io.File;

public class Constants {

    /** Catalogue item types; they match constant/TypeConst and the server's data. */
    public static final String Type_Audio_Classical = "11";
    public static final String Type_Audio_Modern = "12";
    public static final String Type_Sleep_Knowledge = "21";
    public static final String Type_Article = "22";

    public static final String NET_ERROR = "网络不可用，请检查网络设置";

    /** The app's cache directory (external when available). */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is unavailable, and the internal
        // cache is used instead, so the result is never null.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
