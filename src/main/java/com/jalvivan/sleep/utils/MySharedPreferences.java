/*
 * Type-driven wrapper over one private prefs file. The Java type of the value, or of the default,
 * picks the typed getter or putter, and every write is applied asynchronously.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. getValue returns a value of the default's type (String, Integer,
 * Boolean, Long or Float).
 */
public class MySharedPreferences {

    private final SharedPreferences mSp;

    public MySharedPreferences(Context context, String fileName) {
        mSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Any other default, such as a Double, is read as a String through its toString. A null
     * default returns null when the key is absent. Callers cast the result to the default's type.
     */
    public Object getValue(String key, Object defValue) {
        if (defValue instanceof Integer) {
            return mSp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return mSp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return mSp.getFloat(key, (Float) defValue);
        }
        // Reading a key that was stored with a different type throws ClassCastException from
        // SharedPreferences.
        return mSp.getString(key, defValue == null ? null : defValue.toString());
    }

    /** Stores the value by its type; null removes the key. */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk later, so reads that follow
        // already see the new value.
        editor.apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    public void clear() {
        mSp.edit().clear().apply();
    }
}
