package com.syvovia.onlineschool.jwutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * viewpager 滑动缩放
 */


public class ScalePagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 && position > 1) {
            return;
        }
        float pageHeight = page.getHeight();
        float pageWidth  = page.getWidth();
        // [-1,1]
        // Modify the default slide transition to shrink the page as well
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // At position 0 the scale is 1 and both margins are 0. From |position| 0.15 on, the scale
        // stays at 0.85, so each margin is 7.5% of the page size.
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;//更改默认幻灯片过渡以缩小页面
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;

        page.setPivotY(0.5f * pageHeight);
        page.setPivotX(0.5f * pageWidth);

        // Pages left of center shift right and pages right of center shift left, which pulls the
        // neighbors toward the current page.
        if (position < 0) {//左滑动
            page.setTranslationX(horzMargin - vertMargin / 2);
        } else {//右滑动
            page.setTranslationX(-horzMargin + vertMargin / 2);
        }

        // Scale the page down (between MIN_SCALE and 1)
        page.setScaleX(scaleFactor);
        // Pages held at scale 0.85 get alpha 0.5 below, and the centered page gets alpha 1.
        page.setScaleY(scaleFactor);

        // Fade the page relative to its size.
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
