/*
 * Static helpers for starting screens and reading screen facts from a Context. The three-argument
 * jump passes a null bundle to the four-argument one, which picks a start for result, a plain
 * start or a new-task start from the context type and requestCode.
 */
package com.syvovia.onlineschool.jwutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 页面跳转和屏幕信息
 */
public class ActivityUtils {

    /** 跳转页面，requestCode为-1时不需要返回结果 */
    public static void jump(Context context, Class<?> cls, int requestCode) {
        jump(context, cls, requestCode, null);
    }

    /** 带参数跳转页面，requestCode不为-1且context是Activity时用startActivityForResult */
    public static void jump(Context context, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            // Any code other than -1, including 0, asks for a result.
            if (requestCode != -1) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // A non-Activity context has no task to join, so the flag is needed for the start to
            // succeed; requestCode is not used on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** 是否平板（屏幕尺寸large及以上） */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 页面为空、正在关闭或已销毁 */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（px） */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
