/*
 * Tracks open activities in one static stack that every AppManager call shares, whichever instance
 * is used. Screens push themselves with addActivity and pop with removeActivity, so
 * currentActivity returns the one added last. finishAllActivity and AppExit close them all, and
 * the version helpers read the app's own package info.
 */
package com.syvovia.library.baseutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Stack;

/**
 * Keeps the open activities (the base activities add and remove themselves) and the app's version.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity opened last, or null when none is open.
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishAllActivity() {
        // Iterates over a copy, since a finishing activity may call removeActivity and change the
        // stack during the loop.
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            activity.finish();
        }
        // finish only schedules each close, so clearing here drops entries whose removal has not
        // happened yet.
        activityStack.clear();
    }

    public void AppExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // Any lookup failure gives null, which the getters below turn into "" and 0.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }
}
