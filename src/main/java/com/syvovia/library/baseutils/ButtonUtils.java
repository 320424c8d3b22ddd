package com.syvovia.library.baseutils;

/**
 * Drops a second click on the same view within a second.
 */
public class ButtonUtils {

    private static long lastClickTime;
    private static int lastId = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    public static boolean isFastDoubleClick(int id) {
        long time = System.currentTimeMillis();
        boolean fast = id == lastId && time - lastClickTime < 1000;
        lastId = id;
        lastClickTime = time;
        return fast;
    }
}
