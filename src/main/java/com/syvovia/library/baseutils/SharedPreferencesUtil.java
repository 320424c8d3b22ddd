/*
 * Writes and reads one private preference file through the application context, picking the typed
 * put or get from the runtime class of the value or the default. A value saved as one type must be
 * read with a default of the same type, or the typed read fails on the mismatch.
 */
package com.syvovia.library.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores values by their type in the SharedPreferences "share_data"; getData reads a key with the
 * type of its default.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (data instanceof Integer) editor.putInt(key, (Integer) data);
        else if (data instanceof Boolean) editor.putBoolean(key, (Boolean) data);
        else if (data instanceof Long) editor.putLong(key, (Long) data);
        else if (data instanceof Float) editor.putFloat(key, (Float) data);
        else editor.putString(key, String.valueOf(data));
        // apply writes to disk in the background, while the in-memory value is visible to getData
        // at once.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof Integer) return sp.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Long) return sp.getLong(key, (Long) defValue);
        if (defValue instanceof Float) return sp.getFloat(key, (Float) defValue);
        // Any default outside the four types above must be a String or null, or this cast fails.
        return sp.getString(key, (String) defValue);
    }
}
