package com.syvovia.library.baseutils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a short toast; an empty text shows nothing.
     */
    public static void Toast(Context context, String text) {
        if (context != null && !Validate.isEmpty(text)) {
            android.widget.Toast.makeText(context.getApplicationContext(), text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
