/*
 * Stateless static helpers over a passed Context. They read login state and a device id from
 * MySharedPreferences files, and ask system services and the PackageManager about the window, the
 * network, installed app stores and this app's version.
 */
package com.jalvivan.sleep.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.jalvivan.sleep.bean.MarketPkgsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommUtils {

    /** Whether the user logged in with an account (prefs "Shared", key "isLogin"). */
    public static boolean isLogin(Context context) {
        // The cast holds because a Boolean default makes getValue call getBoolean. Nothing stored
        // means false.
        return (Boolean) new MySharedPreferences(context, "Shared").getValue("isLogin", false);
    }

    /**
     * The device's ANDROID_ID; without one, a random UUID kept in prefs "device" (key "deviceId"),
     * a file of its own so that clearing "Shared" keeps it.
     */
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        MySharedPreferences sp = new MySharedPreferences(context, "device");
        id = (String) sp.getValue("deviceId", "");
        if (TextUtils.isEmpty(id)) {
            // Generated once and then saved, so later calls return the same value until the
            // "device" file is cleared.
            id = UUID.randomUUID().toString();
            sp.putValue("deviceId", id);
        }
        return id;
    }

    /** Lets the layout run under a translucent status bar and pads the view below it. */
    public static void setImmerseLayout(View view, Activity activity) {
        // Below KitKat, or with a null argument, neither the window nor the view changes.
        if (view == null || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height comes from the platform dimension. If that resource is missing,
        // the height is 0 and the view simply has no top padding.
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // The top padding is replaced, not added to, so calling this twice does not stack. The
        // left, right and bottom padding are kept.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The installed app stores: the apps that can open this app's market page. */
    public static ArrayList<MarketPkgsBean> getInstalledMarketPkgs(Context context) {
        ArrayList<MarketPkgsBean> pkgs = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // With no app store installed, the query is empty and so is the returned list.
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            MarketPkgsBean bean = new MarketPkgsBean();
            bean.setPackageName(info.activityInfo.packageName);
            bean.setAppName(String.valueOf(info.loadLabel(pm)));
            pkgs.add(bean);
        }
        return pkgs;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager or no active network gives false rather than throwing.
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the package cannot be found.
            return "";
        }
    }
}
