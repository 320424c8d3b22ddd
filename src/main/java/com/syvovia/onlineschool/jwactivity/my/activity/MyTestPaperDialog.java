/*
 * Builds a centered dialog with a title, up to three text lines and up to two buttons from a
 * custom layout. The constructor inflates and fills the views, hiding any text or second button
 * whose string is empty. onCreate sets the content and wires the clicks, and each button dismisses
 * the dialog before reporting 0 or 1 to the listener. Use showDialog rather than show to get the
 * width, gravity and animation settings.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class MyTestPaperDialog extends Dialog {

    Context context;
    private TextView title, text1, text2, text3, but1, but2;
    private ImageView close;
    View customView;
    /**
     * May be null; both button handlers check for null before calling it.
     */
    private OnDialogClickListener onDialogClickListener;

    /**
     * The view is inflated here, not in onCreate, so setText3 and the visibility settings work
     * before the dialog is shown. The but1 and but2 parameters shadow the fields, so this.but1 and
     * this.but2 refer to the views.
     */
    public MyTestPaperDialog(Context context, String type, String waitForm, String correctForm, String questionTitle,
                         String but1, String but2, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onDialogClickListener = onDialogClickListener;
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_testpaper, null);
        title = customView.findViewById(R.id.tev_title);
        text1 = customView.findViewById(R.id.tev_text1);
        text2 = customView.findViewById(R.id.tev_text2);
        text3 = customView.findViewById(R.id.tev_text3);
        this.but1 = customView.findViewById(R.id.tev_but1);
        this.but2 = customView.findViewById(R.id.tev_but2);
        close = customView.findViewById(R.id.img_close);
        title.setText(type);
        // Validate.isEmpty decides hiding; a hidden line keeps no text.
        if (Validate.isEmpty(waitForm)) {
            text1.setVisibility(View.GONE);
        } else {
            text1.setText(waitForm);
        }
        if (Validate.isEmpty(correctForm)) {
            text2.setVisibility(View.GONE);
        } else {
            text2.setText(correctForm);
        }
        if (Validate.isEmpty(questionTitle)) {
            text3.setVisibility(View.GONE);
        } else {
            text3.setText(questionTitle);
        }
        // The first button is always shown with whatever text is passed; only the second button
        // can be hidden.
        this.but1.setText(but1);
        if (Validate.isEmpty(but2)) {
            this.but2.setVisibility(View.GONE);
        } else {
            this.but2.setText(but2);
        }
        // The close icon appears only when the first button's text is exactly this literal;
        // otherwise it is GONE.
        if ("不保存".equals(but1)) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the view inflated in the constructor; the listeners are attached here because
        // they rely on dismiss() and the dialog's lifecycle.
        setContentView(customView);
        // The close icon only dismisses the dialog and never reaches the listener.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onDialogClickListener != null) {
                    // The first button always reports type 0 with an empty string, after the
                    // dialog is dismissed.
                    onDialogClickListener.clickListener("", 0);
                }
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onDialogClickListener != null) {
                    // The second button reports type 1, also with an empty string.
                    onDialogClickListener.clickListener("", 1);
                }
            }
        });
    }

    /**
     * Changes only the text; a line hidden in the constructor stays GONE.
     */
    public void setText3(String s) {
        text3.setText(s);
    }

    /**
     * Sets the width to 80% of the display width, so a 1080-pixel-wide display gives 864 pixels,
     * with content height. It centers the window, applies the enter and exit animation, lets an
     * outside touch cancel the dialog, then shows it. The attributes are applied before show() so
     * the first layout already uses them.
     */
    public void showDialog() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //窗体弹框居中设置
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.CustomListAlertDialog);//加载视图动画
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Runs only when external storage is mounted. Writes to a file named by str2 plus the current
     * yyyy-MM-dd date and ".txt", opened in append mode. Each entry is a full timestamp, then "--"
     * and the class's simple name when clazz is non-null, then str between line breaks. Any
     * exception is printed and swallowed.
     */
    private static void saveInfo(Class clazz, String str, String str2) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File path = new File("");
                if (!path.exists()) {
                    path.mkdirs();
                }
                str2 = str2 + DateFormat.format("yyyy-MM-dd", new Date()) + ".txt";
                FileOutputStream fout = new FileOutputStream(str2, true);

                byte[] bytes = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString().getBytes();
                fout.write(bytes);
                if (clazz != null) {
                    bytes = ("--" + clazz.getSimpleName()).getBytes();
                    fout.write(bytes);
                }
                bytes = ("\n" + str + "\n\n").getBytes();
                fout.write(bytes);
                fout.flush();
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The str argument is always empty from this dialog; type is 0 for the first button and 1 for
     * the second.
     */
    public interface OnDialogClickListener {
        void clickListener(String str, int type);
    }
}
