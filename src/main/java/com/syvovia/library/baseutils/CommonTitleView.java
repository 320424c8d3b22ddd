/*
 * Builds the title bar from the lib_common_title layout and binds its three text views once in the
 * constructor. The left one closes the hosting activity and the title is set by text. The right
 * one keeps the state the layout gives it until setRightString shows it and attaches the listener.
 */
package com.syvovia.library.baseutils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovia.library.R;

/**
 * Title bar: a back button with text on the left (it closes the screen), a title in the middle
 * and an optional clickable text on the right.
 */
public class CommonTitleView extends RelativeLayout {

    public TextView rightText;
    private TextView leftText, titleText;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.lib_common_title, this);
        leftText = findViewById(R.id.lib_title_left);
        titleText = findViewById(R.id.lib_title_center);
        rightText = findViewById(R.id.lib_title_right);
        leftText.setOnClickListener(v -> {
            // The screen is finished only when the view's context is itself an Activity; any other
            // context leaves the button doing nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public void setLeftString(String text) {
        leftText.setText(text);
    }

    public void setLeftString(int resId) {
        leftText.setText(resId);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    public void setRightString(String text, OnTitleClickListener listener) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        // Each call replaces the previous listener; a null listener keeps the text visible but
        // makes taps do nothing.
        rightText.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
        });
    }

    public interface OnTitleClickListener {
        void onClick(View view);
    }
}
