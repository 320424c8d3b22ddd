// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget): a TextView whose background is the
// rounded, coloured, bordered shape of its attributes, changed through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    private final RHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RHelper(this, context, attrs);
    }

    public RHelper getHelper() {
        return helper;
    }
}
