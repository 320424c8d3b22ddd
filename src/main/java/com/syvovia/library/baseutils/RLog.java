package com.syvovia.library.baseutils;

import android.util.Log;

/**
 * Log that only writes at or above the set level; 0 writes everything, 100 nothing.
 */
public class RLog {

    private static int level = 0;

    public static void setLevel(int l) {
        level = l;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg);
    }
}
