/*
 * Shows a feedback form in a dialog: four option labels act as a single-choice group, an edit
 * field takes free text, and two buttons close the dialog and report the result. The constructor
 * inflates the layout and wires the option clicks, each of which stores the chosen label in
 * feedbackType and restyles all four labels. onCreate, run when the dialog is first shown,
 * installs the view and the button handlers. showDialog sizes and centres the window before
 * showing it, and OnDialogClickListener receives the text, the chosen type and a status of 0 for
 * cancel or 1 for confirm.
 */
package com.syvovia.onlineschool.jwwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;

public class ErrorCorrectionDialog extends Dialog {
    private Context context;
    private View customView;
    private final EditText text_content;
    private final TextView sure_btn;
    private TextView type1, type2, type3, type4;
    private TextView cancleBtn;
    private String id;
    /**
     * Holds the visible text of the chosen option rather than an index; it starts as the first
     * option's label.
     */
    String feedbackType;
    /**
     * May be null; both button handlers check it before calling.
     */
    private OnDialogClickListener onDialogClickListener;

    public ErrorCorrectionDialog(Context context, String id, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.id = id;
        this.onDialogClickListener = onDialogClickListener;
        // The view is inflated without a parent and only attached as the dialog content in
        // onCreate.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_errorcorrection, null);

        type1 = (TextView) customView.findViewById(R.id.text);

        text_content = (EditText) customView.findViewById(R.id.text_content);
        sure_btn = (TextView) customView.findViewById(R.id.sure_btn);
        cancleBtn = (TextView) customView.findViewById(R.id.cancle_btn);
        type1 = (TextView) customView.findViewById(R.id.tev_type1);
        type2 = (TextView) customView.findViewById(R.id.tev_type2);
        type3 = (TextView) customView.findViewById(R.id.tev_type3);
        type4 = (TextView) customView.findViewById(R.id.tev_type4);
        // Each option handler follows one pattern: the tapped label gets the errortype_bag
        // background and colour color_00B19, and the other three get editnote_bag and
        // color_606775, so exactly one looks selected.
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = type1.getText().toString();
                type1.setBackgroundResource(R.drawable.errortype_bag);
                type2.setBackgroundResource(R.drawable.editnote_bag);
                type3.setBackgroundResource(R.drawable.editnote_bag);
                type4.setBackgroundResource(R.drawable.editnote_bag);
                type1.setTextColor(context.getResources().getColor(R.color.color_00B19));
                type2.setTextColor(context.getResources().getColor(R.color.color_606775));
                type3.setTextColor(context.getResources().getColor(R.color.color_606775));
                type4.setTextColor(context.getResources().getColor(R.color.color_606775));
            }
        });
        // Same restyling as the first option, with the second label highlighted.
        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = type2.getText().toString();
                type1.setBackgroundResource(R.drawable.editnote_bag);
                type2.setBackgroundResource(R.drawable.errortype_bag);
                type3.setBackgroundResource(R.drawable.editnote_bag);
                type4.setBackgroundResource(R.drawable.editnote_bag);
                type1.setTextColor(context.getResources().getColor(R.color.color_606775));
                type2.setTextColor(context.getResources().getColor(R.color.color_00B19));
                type3.setTextColor(context.getResources().getColor(R.color.color_606775));
                type4.setTextColor(context.getResources().getColor(R.color.color_606775));
            }
        });
        // Same restyling, with the third label highlighted.
        type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = type3.getText().toString();
                type1.setBackgroundResource(R.drawable.editnote_bag);
                type2.setBackgroundResource(R.drawable.editnote_bag);
                type3.setBackgroundResource(R.drawable.errortype_bag);
                type4.setBackgroundResource(R.drawable.editnote_bag);
                type1.setTextColor(context.getResources().getColor(R.color.color_606775));
                type2.setTextColor(context.getResources().getColor(R.color.color_606775));
                type3.setTextColor(context.getResources().getColor(R.color.color_00B19));
                type4.setTextColor(context.getResources().getColor(R.color.color_606775));
            }
        });
        // Same restyling, with the fourth label highlighted.
        type4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = type4.getText().toString();
                type1.setBackgroundResource(R.drawable.editnote_bag);
                type2.setBackgroundResource(R.drawable.editnote_bag);
                type3.setBackgroundResource(R.drawable.editnote_bag);
                type4.setBackgroundResource(R.drawable.errortype_bag);
                type1.setTextColor(context.getResources().getColor(R.color.color_606775));
                type2.setTextColor(context.getResources().getColor(R.color.color_606775));
                type3.setTextColor(context.getResources().getColor(R.color.color_606775));
                type4.setTextColor(context.getResources().getColor(R.color.color_00B19));
            }
        });
        // Sets a default so confirming without tapping an option still reports the first option's
        // label.
        feedbackType=type1.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Button handlers are attached here instead of in the constructor, so they exist only once
        // the dialog has been created by the first show.
        setContentView(customView);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs, and cancel reports whatever text was
                // typed, even empty text, with status 0.
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.clickListener(text_content.getText().toString(), feedbackType, 0);
                }
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the text is judged empty, a toast asks for feedback content and the dialog
                // stays open with no callback.
                if (Validate.isEmpty(text_content.getText().toString())) {
                    SmartToast.show("请填写反馈内容");
                } else {
                    // Only non-empty content reaches this path, and it is reported with status 1.
                    dismiss();
                    if (onDialogClickListener != null) {
                        onDialogClickListener.clickListener(text_content.getText().toString(), feedbackType, 1);
                    }
                }
            }
        });
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // 获取Dialog的窗口对象及参数
        Window dialogWindow = this.getWindow();
        // 设置窗口左右内边距
        dialogWindow.getDecorView().setPadding(10, 0, 10, 0);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The metrics are read from the window's default display, so the width follows the current
        // screen in pixels.
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The dialog is 80% of the screen width. A 1080 px wide screen gives 864 px; the cast
        // drops any fraction.
        p.width = (int) (d.widthPixels * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are applied before show so the first layout already uses the new width
        // and wrap-content height.
        dialogWindow.setAttributes(p);
        // 设置Dialog的显示位置，此处为居中
        dialogWindow.setGravity(Gravity.CENTER);
        // 设置Dialog弹出和退出时的动画效果
        dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
        // Setting this lets a tap outside the dialog close it.
        this.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // A close from an outside tap or dismiss call skips both button handlers, so the listener
        // is not called.
        this.show();
    }

    /**
     * Receives the typed content, the selected option label and a status that is 0 from the cancel
     * button or 1 from a confirm with non-empty content.
     */
    public interface OnDialogClickListener {
        void clickListener(String content,String feedbackType, int status);
    }
}
