/*
 * The Builder collects an optional message, and create inflates the spinner layout into a new
 * LoadingDialog with the CustomDialog style. Showing the dialog is left to the caller.
 */
package com.syvovia.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvovia.library.R;

/**
 * A spinner with a message, built with LoadingDialog.Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            View view = View.inflate(context, R.layout.lib_dialog_loading, null);
            TextView text = view.findViewById(R.id.lib_loading_msg);
            text.setText(message);
            // A null message hides the text view; an empty string leaves it visible.
            text.setVisibility(message == null ? View.GONE : View.VISIBLE);
            dialog.setContentView(view);
            // Touches outside the dialog do not close it; setCancelable is left as Dialog sets it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
