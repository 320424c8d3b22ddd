package com.syvovia.library.baseutils;

import android.content.Context;
import android.view.View;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the view's content below the status bar, for a screen drawn under it.
     */
    public static void setStatus(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }
}
