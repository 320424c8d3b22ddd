/*
 * Wraps one SharedPreferences file, opened in private mode, with typed getters and putters. open
 * must be called first. Until then every getter returns a fixed fallback (false, 0, null or -1)
 * instead of the given default, and every putter returns false without saving anything.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作类============
 */
public class SharedPreferenceUtil {
    /**
     * Null until open runs; each method checks this before touching preferences.
     */
    private SharedPreferences mInstance = null;

    /**
     * 实例化SharedPreferences对象
     */
    public void open(final Context context,
                     final String sharedpreferencesName) {
        final int mode = Context.MODE_PRIVATE;
        this.mInstance = context.getSharedPreferences(sharedpreferencesName,
                mode);
    }

    public boolean contains(final String key) {
        return mInstance != null ? mInstance.contains(key) : false;
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return mInstance != null ? mInstance.getBoolean(key, defValue) : false;
    }

    /**
     * Each put makes its own editor and commits it at once, so the write finishes before returning
     * and the result reports whether it was saved.
     */
    public boolean putBoolean(final String key, final boolean newValue) {
        boolean V = false;
        if (mInstance != null) {
            SharedPreferences.Editor edit = mInstance.edit();
            edit.putBoolean(key, newValue);
            V = edit.commit();
        }
        return V;
    }


    public int getInt(final String key, final int defValue) {
        return mInstance != null ? mInstance.getInt(key, defValue) : 0;
    }

    public boolean putInt(final String key, final int newValue) {
        boolean V = false;
        if (mInstance != null) {
            SharedPreferences.Editor edit = mInstance.edit();
            edit.putInt(key, newValue);
            V = edit.commit();
        }
        return V;
    }

    public String getString(final String key, final String defValue) {
        return mInstance != null ? mInstance.getString(key, defValue) : null;
    }

    public boolean putString(final String key, final String newValue) {
        boolean V = false;
        if (mInstance != null) {
            SharedPreferences.Editor edit = mInstance.edit();
            edit.putString(key, newValue);
            V = edit.commit();
        }
        return V;
    }

    /**
     * defValue is a boxed Long that is unboxed when passed on; the -1 fallback applies only when
     * open has not been called.
     */
    public long getLong(final String key, final Long defValue) {
        return mInstance != null ? mInstance.getLong(key, defValue) : -1;
    }

    public boolean putLong(final String key, final Long newValue) {
        boolean V = false;
        if (mInstance != null) {
            SharedPreferences.Editor edit = mInstance.edit();
            edit.putLong(key, newValue);
            V = edit.commit();
        }
        return V;
    }

}
