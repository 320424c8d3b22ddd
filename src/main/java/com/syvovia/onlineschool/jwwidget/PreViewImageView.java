/*
 * Shows one picture under an image matrix owned by the view. setImageDrawable and onSizeChanged
 * refit it through fitCenter, which records baseScale; the pinch limits and the double-tap test
 * are measured against baseScale. Touches go to a scale detector first, and to a gesture detector
 * for drags and double taps only while no pinch is under way. Each change is a post-operation on
 * the one matrix followed by fixBounds, which shifts the matrix so the picture stays centred or
 * covers the view.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片预览: the picture starts fitted to the view; pinch zooms (up to MAX_SCALE times the fitted
 * size), a drag moves it, a double tap zooms in twice or back to the fitted size.
 */
public class PreViewImageView extends AppCompatImageView {
    /**
     * Relative to baseScale, not absolute: a picture fitted at 0.5 can reach 2.0.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for getScale, reused so no call allocates.
     */
    private final float[] values = new float[9];
    private float baseScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PreViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ImageView applies setImageMatrix only with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale(), factor = detector.getScaleFactor();
                // Clamps the step so the resulting scale stays between baseScale and
                // baseScale*MAX_SCALE. At scale 2*base, a factor of 3 is cut to 2, giving 4*base.
                factor = Math.max(baseScale / scale, Math.min(factor, baseScale * MAX_SCALE / scale));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error after fitting. Near the fitted size the
                // picture doubles (to at most about 2.02*base, under MAX_SCALE); otherwise it
                // refits.
                if (getScale() > baseScale * 1.01f) {
                    fitCenter();
                } else {
                    matrix.postScale(2, 2, e.getX(), e.getY());
                    fixBounds();
                }
                return true;
            }
        });
    }

    private float getScale() {
        matrix.getValues(values);
        // The matrix only ever gets uniform scales and translations, so the x scale is the scale.
        return values[Matrix.MSCALE_X];
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        // 构造中(字段尚未初始化)或图片无固有尺寸(如占位色)时不处理
        if (values == null || d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // The smaller ratio fits the whole picture: a 1000x500 picture in a 500x500 view gets 0.5,
        // then is centred with 125 px above and below.
        baseScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate((w - d.getIntrinsicWidth() * baseScale) / 2, (h - d.getIntrinsicHeight() * baseScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Centres the picture on an axis where it is smaller than the view, else keeps its edges
     * from moving inside the view.
     */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the intrinsic rectangle through the current matrix to get the picture's on-screen
        // edges.
        matrix.mapRect(r);
        matrix.postTranslate(offset(r.left, r.right, getWidth()), offset(r.top, r.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float offset(float start, float end, int size) {
        // A 200-wide picture at left 10 in a 300 view moves 40, to left 50. A 400-wide one at left
        // 20 moves -20. One spanning -100 to 250 moves 50, so its right edge meets 300.
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        // Claiming every event keeps the rest of the same gesture coming to this view.
        return true;
    }
}
