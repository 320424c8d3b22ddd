/*
 * Draws one dot per page centered in the view and redraws when the bound ViewPager selects a page;
 * no dots appear until setUpWidthViewPager is called, since count starts at 0.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.R;

/**
 * Row of dots under a ViewPager; the dot of the current page is drawn in the main color.
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, gap;
    private int count, current;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius 4 dp and gap 12 dp, converted to pixels by the screen density.
        float d = getResources().getDisplayMetrics().density;
        radius = 4 * d;
        gap = 12 * d;
    }

    /**
     * 绑定ViewPager, count为页数
     */
    public void setUpWidthViewPager(ViewPager viewPager, int count) {
        this.count = count;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // The width depends on count, so a new measure is requested, not just a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: three dots at density 2 give radius 8 and gap 24, so 48 + 48 = 96 px plus
        // horizontal padding.
        int w = (int) (count <= 0 ? 0 : 2 * radius * count + gap * (count - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count <= 0 ? 0 : 2 * radius * count + gap * (count - 1);
        // The row is centered in the full width, and x starts at the first dot's center.
        float x = (getWidth() - total) / 2 + radius, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.mainColor : R.color.color_cccccc));
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, paint);
        }
    }
}
