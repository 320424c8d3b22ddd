/*
 * A popup that lets the user pick one of six fixed playback speeds and reports the choice as a
 * float. The constructor inflates the speed layout, colours the entry matching the current speed
 * string, routes every entry's clicks to this class and shows the popup at once, so creating an
 * instance is enough to display it. A click maps the tapped view's id to its speed, passes it to
 * the listener if one was given, and then dismisses the popup.
 */
package com.dueeeke.videocontroller.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.R;

public class SpeedDialog extends PopupWindow implements View.OnClickListener {


    private final View view;
    private TextView tv_2_0, tv_1_5, tv_1_25, tv_1_0, tv_0_75, tv_0_5;
    private OnDialogClickListener onDialogClickListener;
    private String content;

    /**
     * Context.getColor exists only from API 23; the annotation just silences the lint check for
     * it.
     */
    @SuppressLint("NewApi")
    public SpeedDialog(@NonNull Context context, String content, OnDialogClickListener onDialogClickListener) {
        super(context);
        this.content = content;
        this.onDialogClickListener = onDialogClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_speed, null);
        tv_2_0 = view.findViewById(R.id.tv_2_0);
        tv_1_5 = view.findViewById(R.id.tv_1_5);
        tv_1_25 = view.findViewById(R.id.tv_1_25);
        tv_1_0 = view.findViewById(R.id.tv_1_0);
        tv_0_75 = view.findViewById(R.id.tv_0_75);
        tv_0_5 = view.findViewById(R.id.tv_0_5);
        // Matching is exact and content must be non-null, since equals is called on it. "1.0"
        // colours tv_1_0, but "1" or "1.00" colours none, and every entry keeps its layout colour.
        if (content.equals("2.0")) {
            tv_2_0.setTextColor(context.getColor(R.color.mainColor));
        } else if (content.equals("1.5")) {
            tv_1_5.setTextColor(context.getColor(R.color.mainColor));
        } else if (content.equals("1.25")) {
            tv_1_25.setTextColor(context.getColor(R.color.mainColor));
        } else if (content.equals("1.0")) {
            tv_1_0.setTextColor(context.getColor(R.color.mainColor));
        } else if (content.equals("0.75")) {
            tv_0_75.setTextColor(context.getColor(R.color.mainColor));
        } else if (content.equals("0.5")) {
            tv_0_5.setTextColor(context.getColor(R.color.mainColor));
        }
        tv_2_0.setOnClickListener(this);
        tv_1_5.setOnClickListener(this);
        tv_1_25.setOnClickListener(this);
        tv_1_0.setOnClickListener(this);
        tv_0_75.setOnClickListener(this);
        tv_0_5.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        // The transparent drawable keeps the layout's own look while giving the popup the
        // background it needs to react to outside touches.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Shown right away, anchored to the right edge and as tall as its parent window.
        showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Each id maps to a fixed literal; for example tv_1_25 sends 1.25f. An unknown id sends
        // nothing.
        int i = v.getId();
        if (i == R.id.tv_2_0) {
            if (null != onDialogClickListener) {
                onDialogClickListener.clickListener(2.0f);
            }
        } else if (i == R.id.tv_1_5) {
            if (null != onDialogClickListener) {
                onDialogClickListener.clickListener(1.5f);
            }
        } else if (i == R.id.tv_1_25) {
            if (null != onDialogClickListener) {
                onDialogClickListener.clickListener(1.25f);
            }
        } else if (i == R.id.tv_1_0) {
            if (null != onDialogClickListener) {
                onDialogClickListener.clickListener(1.0f);
            }
        } else if (i == R.id.tv_0_75) {
            if (null != onDialogClickListener) {
                onDialogClickListener.clickListener(0.75f);
            }
        } else if (i == R.id.tv_0_5) {
            if (null != onDialogClickListener) {
                onDialogClickListener.clickListener(0.5f);
            }
        }
        // Runs for every click, so the popup closes even when no listener was supplied.
        dismiss();
    }

    public interface OnDialogClickListener {
        void clickListener(float content);
    }
}
