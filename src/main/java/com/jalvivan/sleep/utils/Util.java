/*
 * Static helpers for checking whether the WeChat and QQ clients are installed, copying an asset
 * into the cache directory as a file, and counting days left until a time stamp.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Util {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static boolean isWeixinAvilible(Context context) {
        // Installation is judged by package name only. A missing package throws
        // NameNotFoundException, which becomes false.
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies the asset into the cache directory and returns the file's path. If the asset cannot
     * be read, the drawable resource fallbackRes is written there instead; null if both fail.
     */
    public static String getAssetsResource(Context context, String assetName, int fallbackRes) {
        // The file takes the asset's name, so each call overwrites the previous copy.
        File file = new File(Constants.getCachePath(context), assetName);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Reached when the asset is missing or the copy fails. decodeResource gives null when
            // the resource is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), fallbackRes);
            if (bitmap == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return file.getAbsolutePath();
            } catch (IOException e1) {
                return null;
            }
        }
    }

    /**
     * Whole days from now until dueTime ("yyyy-MM-dd HH:mm:ss"); a part day counts as one. 0 or
     * less when the time has passed, is empty or cannot be read.
     */
    public static long timeCompare(String dueTime) {
        if (dueTime == null || dueTime.isEmpty()) {
            return 0;
        }
        try {
            // Parsed in the device's default time zone. A string such as "2020-1-5 8:00:00" is
            // also accepted, because SimpleDateFormat parses leniently.
            long due = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dueTime).getTime();
            long left = due - System.currentTimeMillis();
            // Future times round up and past times truncate toward zero. For example, 1.5 days
            // left gives 2, exactly 1 day gives 1, 0.5 days ago gives 0, and 1.5 days ago gives
            // -1.
            return left <= 0 ? left / DAY_MS : (left + DAY_MS - 1) / DAY_MS;
        } catch (ParseException e) {
            return 0;
        }
    }
}
