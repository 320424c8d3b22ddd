// Stand-in for the RoundCorners RoundImageView (com.kproduce.roundcorners): a ImageView with rounded corners
// (rRadius) and an optional border (rStrokeWidth, rStrokeColor).
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private final RoundHelper helper;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundHelper(this, context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = helper.clip(canvas);
        super.draw(canvas);
        helper.stroke(canvas, save);
    }
}
