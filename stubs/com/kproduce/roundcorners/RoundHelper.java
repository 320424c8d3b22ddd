// Part of the stand-in for the RoundCorners widgets (com.kproduce.roundcorners): clips a view to
// the corner radius of its rRadius attribute and draws the rStrokeWidth/rStrokeColor border.
package com.kproduce.roundcorners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

final class RoundHelper {
    private final View view;
    private final float radius, strokeWidth;
    private final int strokeColor;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RoundHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        radius = a.getDimension(R.styleable.RoundCorner_rRadius, 0);
        strokeWidth = a.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundCorner_rStrokeColor, Color.TRANSPARENT);
        a.recycle();
        view.setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
    }

    /** Clips what follows to the rounded outline; returns the save count to restore. */
    int clip(Canvas canvas) {
        int save = canvas.save();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        return save;
    }

    void stroke(Canvas canvas, int save) {
        canvas.restoreToCount(save);
        if (strokeWidth <= 0) return;
        float h = strokeWidth / 2;
        rect.set(h, h, view.getWidth() - h, view.getHeight() - h);
        canvas.drawRoundRect(rect, Math.max(0, radius - h), Math.max(0, radius - h), paint);
    }
}
