/*
 * Builds a centered dialog with a title, up to three text lines and one or two buttons, all taken
 * from a layout inflated in the constructor. Empty text lines and an empty second button are
 * hidden there, while the title and first button are always shown. onCreate, which runs on first
 * show, attaches the view and wires the buttons. Each button dismisses the dialog and then reports
 * its index, 0 or 1, to the listener. showDialog sizes the window to 80% of the screen width,
 * centers it and shows it. It is the call that gives this layout, unlike a bare show().
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;

public class TestPaperDialog extends Dialog {
    private TextView title;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView but1;
    private TextView but2;
    Context context;
    View customView;
    /**
     * May be null. A button tap then only dismisses the dialog.
     */
    private OnDialogClickListener onDialogClickListener;

    /**
     * position is 0 for the first button and 1 for the second. This class always passes an empty
     * threeString.
     */
    public interface OnDialogClickListener {
        void clickListener(String threeString, int position);
    }

    public TestPaperDialog(Context context, String titleString, String textString1, String textString2, String textString3, String butString1, String butString2, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onDialogClickListener = onDialogClickListener;
        // Inflated with no parent and set as content only in onCreate. The child views are found
        // here so the texts can be filled, and setText3 called, before the dialog is shown.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_testpaper, null);
        title = (TextView) customView.findViewById(R.id.tev_title);
        text1 = (TextView) customView.findViewById(R.id.tev_text1);
        text2 = (TextView) customView.findViewById(R.id.tev_text2);
        text3 = (TextView) customView.findViewById(R.id.tev_text3);
        but1 = (TextView) customView.findViewById(R.id.tev_but1);
        but2 = (TextView) customView.findViewById(R.id.tev_but2);
        title.setText(titleString);
        // An empty line is set to GONE rather than given empty text, so it takes no space in the
        // layout.
        if (Validate.isEmpty(textString1)) {
            text1.setVisibility(View.GONE);
        } else {
            text1.setText(textString1);
        }
        if (Validate.isEmpty(textString2)) {
            text2.setVisibility(View.GONE);
        } else {
            text2.setText(textString2);
        }


        if (Validate.isEmpty(textString3)) {
            text3.setVisibility(View.GONE);
        } else {
            text3.setText(textString3);
        }
        // The first button is always visible, even with an empty label. Only the second one can be
        // hidden.
        but1.setText(butString1);

        if (Validate.isEmpty(butString2)) {
            but2.setVisibility(View.GONE);
        } else {
            but2.setText(butString2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view inflated in the constructor becomes the dialog content here, so the
        // constructor's text and visibility choices carry over.
        setContentView(customView);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing and can open another dialog safely.
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.clickListener("", 0);
                }
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDialogClickListener != null) {
                    onDialogClickListener.clickListener("", 1);
                }
            }
        });
    }

    /**
     * Changes only the text. If textString3 was empty at construction, text3 stays GONE and the
     * new text is not seen.
     */
    public void setText3(String s) {
        text3.setText(s);
    }

    /**
     * Must be called after construction. The width set here replaces the style's window width; for
     * example, a 1080 px wide screen gives 864 px.
     */
    public void showDialog() {
        Window dialogWindow = getWindow();
        // Removing the decor padding lets the content fill the computed width exactly.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
        // Tapping outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        show();
    }
}
