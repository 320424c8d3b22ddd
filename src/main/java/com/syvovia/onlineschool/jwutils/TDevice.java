/*
 * Converts between sp, dip and pixels using the display metrics of the given resources.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 设置单位
 *
 */
public class TDevice {

	/** sp转换成px */
    public static float spToPx(Resources resources, float sp) {
        // Scales by the metrics' font scaling as well as density, so the result follows the user's
        // font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    /** dip转换px */
    public static float dipToPx(Resources resources, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
    }

    /** px转换dip */
    public static float pxTodip(Resources resources, float px) {
        // Inverse of dipToPx; for example 300 px at density 3 gives 100.
        return px / resources.getDisplayMetrics().density;
    }

}
