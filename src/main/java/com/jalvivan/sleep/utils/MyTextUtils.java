/*
 * Clipboard helper bound to one Context.
 */
package com.jalvivan.sleep.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class MyTextUtils {

    private final Context mContext;

    public MyTextUtils(Context context) {
        mContext = context;
    }

    /** Puts the text on the clipboard and says so. */
    public void copy(String text) {
        // Copies the text as plain text with the label "text", replacing the current clip, then
        // confirms with a toast.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.shortShowStr(mContext, "已复制");
    }
}
