/*
 * Changes a material TabLayout so every tab takes an equal share of the width with set side
 * margins, which also narrows the indicator under each tab.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabtUtils {

    /**
     * Reaches the tab container through reflection on the private field "slidingTabIndicator",
     * clears the ripple, then rewrites every child's layout params. Call it after the tabs are
     * added, because only the children present now are changed.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        tabs.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        Class<?> tabLayout = TabLayout.class;
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // If the field name does not exist in the TabLayout version in use, the method stops
            // before changing any tab.
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts with the system display metrics and truncates; for example 10 dip at density 3
        // gives 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives each tab the same share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
