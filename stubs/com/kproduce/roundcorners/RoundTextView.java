// Stand-in for the RoundCorners RoundTextView (com.kproduce.roundcorners): a TextView with rounded corners
// (rRadius) and an optional border (rStrokeWidth, rStrokeColor).
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundHelper helper;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
