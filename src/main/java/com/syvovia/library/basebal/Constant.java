package com.syvovia.library.basebal;

import android.app.Activity;

import com.syvovia.library.baseutils.AppManager;

/**
 * Download helpers.
 */
public class Constant {

    /**
     * Deletes a downloaded file by its name in the app's files folder.
     */
    public static boolean deleteFile(String fileName) {
        Activity activity = AppManager.currentActivity();
        return activity != null && activity.deleteFile(fileName);
    }
}
