// Stand-in for RWidgetHelper's REditText (com.ruffian.library.widget): a EditText whose background is the
// rounded, coloured, bordered shape of its attributes, changed through getHelper().
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class REditText extends EditText {
    private final RHelper helper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RHelper(this, context, attrs);
    }

    public RHelper getHelper() {
        return helper;
    }
}
