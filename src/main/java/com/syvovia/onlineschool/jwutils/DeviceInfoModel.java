/*
 * Lazily creates one shared instance whose two methods build display strings and log them under
 * the tag "tag" before returning them.
 */
package com.syvovia.onlineschool.jwutils;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * 设备信息：分辨率和系统参数，启动时由MainActivity记录
 */
public class DeviceInfoModel {
    private static DeviceInfoModel instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized DeviceInfoModel getInstance() {
        if (instance == null) {
            instance = new DeviceInfoModel();
        }
        return instance;
    }

    /** 获取分辨率，如"1080*1920" */
    public String getResolution(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Width comes first and follows the current orientation, so a 1080 by 1920 screen in
        // landscape gives "1920*1080".
        String resolution = dm.widthPixels + "*" + dm.heightPixels;
        Log.d("tag", "分辨率=" + resolution + " 密度=" + dm.density);
        return resolution;
    }

    /** 获取系统参数：品牌、型号、系统版本 */
    public String getMySystemParams(Activity activity) {
        String systemParams = Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " API " + Build.VERSION.SDK_INT;
        Log.d("tag", "系统参数=" + systemParams);
        return systemParams;
    }
}
