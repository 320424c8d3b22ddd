/*
 * Draws a full background ring and a progress arc with the same stroke, both sized in onDraw from
 * the view's smaller side. setProgress stores a percentage and triggers a redraw.
 */
package com.syvovia.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syvovia.library.R;

/**
 * A ring with an arc from the top, clockwise, for progress 0 to 100. Attributes: progWidth,
 * backColor, progColor, progress.
 */
public class CircularProgressView extends View {

    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG), prog = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        // The default stroke is 8 dp, turned into pixels by the screen density.
        float width = a.getDimension(R.styleable.CircularProgressView_progWidth, 8 * getResources().getDisplayMetrics().density);
        back.setColor(a.getColor(R.styleable.CircularProgressView_backColor, 0xFFEEEEEE));
        prog.setColor(a.getColor(R.styleable.CircularProgressView_progColor, 0xFF2E7DD7));
        progress = a.getInt(R.styleable.CircularProgressView_progress, 0);
        a.recycle();
        // Both paints share the stroke width and round caps, so the arc lies exactly on the ring.
        for (Paint p : new Paint[]{back, prog}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole line inside the view's bounds.
        float half = back.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // For a 200 by 100 view with an 8 px stroke: size is 100 and the rect runs from (54, 4) to
        // (146, 96), a square centred horizontally.
        rect.set(half + (getWidth() - size) / 2, half + (getHeight() - size) / 2, (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(rect, 0, 360, false, back);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 25 sweeps 90
        // degrees.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, prog);
    }
}
