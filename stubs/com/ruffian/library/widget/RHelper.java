// Part of the stand-in for the RWidgetHelper views (com.ruffian.library.widget): the background of
// an RTextView/REditText, a rounded shape (corner_radius) filled with background_normal and edged
// with border_width_normal/border_color_normal; the setters repaint it.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RHelper {
    private final View view;
    private final GradientDrawable shape = new GradientDrawable();
    private int borderWidth, borderColor;

    /**
     * Only the normal-state background, border and corner radius are read here, while
     * RWidgetHelper also draws pressed, disabled and other states from their own attributes.
     */
    RHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RView);
        boolean given = a.getIndexCount() > 0;
        shape.setCornerRadius(a.getDimension(R.styleable.RView_corner_radius, 0));
        shape.setColor(a.getColor(R.styleable.RView_background_normal, Color.TRANSPARENT));
        borderWidth = a.getDimensionPixelSize(R.styleable.RView_border_width_normal, 0);
        borderColor = a.getColor(R.styleable.RView_border_color_normal, Color.TRANSPARENT);
        a.recycle();
        shape.setStroke(borderWidth, borderColor);
        if (given) view.setBackground(shape);
    }

    public RHelper setBackgroundColorNormal(int color) {
        shape.setColor(color);
        view.setBackground(shape);
        return this;
    }

    public RHelper setBorderColorNormal(int color) {
        borderColor = color;
        if (borderWidth == 0) borderWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        shape.setStroke(borderWidth, borderColor);
        view.setBackground(shape);
        return this;
    }
}
