package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 九宫格图片, four pictures a row (tablets and answer lists).
 */
public class NineGridTestLayout4 extends NineGridTestLayout {
    public NineGridTestLayout4(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
