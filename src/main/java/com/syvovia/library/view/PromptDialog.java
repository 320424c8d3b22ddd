/*
 * Inflates the prompt layout in the constructor and wires cancel and confirm to dismiss and then
 * call the listener with the prompt and 0 or 1. Setters change the title and the confirm text, and
 * showDialog sizes the window before showing it.
 */
package com.syvovia.library.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvovia.library.R;

/**
 * Dialog with a prompt and cancel and confirm buttons; the listener gets the prompt and 0 for
 * cancel or 1 for confirm.
 */
public class PromptDialog extends Dialog {

    private final TextView title;
    private final TextView sureBtn;

    /**
     * onDialogClickListener may be null; the buttons then only dismiss the dialog.
     */
    public PromptDialog(Context context, final String prompt, final OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        View view = View.inflate(context, R.layout.lib_dialog_prompt, null);
        setContentView(view);
        title = view.findViewById(R.id.lib_prompt_title);
        sureBtn = view.findViewById(R.id.lib_prompt_sure);
        ((TextView) view.findViewById(R.id.lib_prompt_content)).setText(prompt);
        view.findViewById(R.id.lib_prompt_cancel).setOnClickListener(v -> {
            // dismiss runs before the listener, so the listener always finds this dialog already
            // closed.
            dismiss();
            if (onDialogClickListener != null) onDialogClickListener.clickListener(prompt, 0);
        });
        sureBtn.setOnClickListener(v -> {
            dismiss();
            if (onDialogClickListener != null) onDialogClickListener.clickListener(prompt, 1);
        });
    }

    /**
     * Shows the dialog centred at 80% of the screen's width.
     */
    public void showDialog() {
        Window window = getWindow();
        // The window attributes are changed before show, so the dialog appears at the set width
        // from its first frame.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // On a 1080 px wide screen this gives 864 px; the int cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        show();
    }

    public void setTextSureBtn(String text) {
        sureBtn.setText(text);
    }

    /**
     * An empty title hides the title line.
     */
    public void setTitleText(String text) {
        title.setText(text);
        // Null or empty text hides the title; any other text, even spaces, shows it.
        title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public interface OnDialogClickListener {
        void clickListener(String content, int which);
    }
}
