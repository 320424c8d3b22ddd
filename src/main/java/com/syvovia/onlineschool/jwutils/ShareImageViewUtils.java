/*
 * Checks for the QQ and WeChat apps by asking PackageManager for each package's info; isInstalled
 * does the lookup for both.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 分享和客服前检查QQ、微信客户端
 */
public class ShareImageViewUtils {

    /** 是否安装了QQ */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /** 是否安装了微信 */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
