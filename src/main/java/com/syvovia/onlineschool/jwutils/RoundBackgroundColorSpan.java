/*
 * A text span that draws its characters on a rounded, filled rectangle with its own text color.
 * getSize reserves the measured text width plus 16 pixels, and draw uses that same width for the
 * box, placing the text 8 pixels in. For example, text 40 px wide takes 56 px, with the text at
 * x+8.
 */
package com.syvovia.onlineschool.jwutils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 自定义span
 * 可改变背景和字体颜色
 * android 默认的BackgroundColorSpan只能设置背景,并且是矩形背景
 */


public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The extra 16 px is 8 px of padding on each side. fm is not changed, so the line height
        // stays the same.
        return (int) (paint.measureText(text, start, end)) + 16;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        // 绘制背景
        paint.setColor(bgColor);
        // The box is inset 3 px from the line top and 1 px from the bottom, and its width matches
        // getSize so the next text starts right after it.
        RectF rect = new RectF(x, top + 3, x +
                (int) (paint.measureText(text, start, end)) + 16, bottom - 1);
        // Corner radius 8 on both axes.
        canvas.drawRoundRect(rect, 8, 8, paint);

        //绘制文字
        paint.setColor(textColor);
        // 文字左起右移8个单位起绘
        canvas.drawText(text, start, end, x + 8, y, paint);

        // Restoring the color keeps the text after the span from taking on textColor.
        paint.setColor(color);
    }
}
