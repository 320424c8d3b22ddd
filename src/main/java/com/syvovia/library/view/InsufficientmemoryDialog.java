/*
 * Shows a centered message dialog whose single button only dismisses it. The constructor inflates
 * the layout and looks up its views, onCreate attaches the layout and fills in the content, and
 * showDialog sizes the window before showing it.
 */
package com.syvovia.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvovia.library.R;
import com.syvovia.library.baseutils.Validate;

public class InsufficientmemoryDialog extends Dialog {

    private Context context;
    private View customView;
    private String title;
    private String content;
    private TextView tevtitle;
    private TextView tevcontent;
    private TextView tevnext;

    public InsufficientmemoryDialog(Context context, String title, String content) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.content = content;

         // The layout is inflated in the constructor, not in onCreate, so the TextView fields
         // exist as soon as the dialog is constructed.
         customView = LayoutInflater.from(context).inflate(R.layout.insufficientmemorydialog, null); //获取自定义布局

         tevtitle = (TextView) customView.findViewById(R.id.tev_title);
         tevcontent = (TextView) customView.findViewById(R.id.tev_content);
         tevnext = (TextView) customView.findViewById(R.id.tev_next);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(customView);
        // When Validate.isEmpty reports the content as empty, the text defined in the layout
        // stays.
        if (!Validate.isEmpty(content))
          tevcontent.setText(content);

        tevnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is 80% of the display width, so a 1080 px screen gives 864 px; the height
        // follows the content.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
        setCanceledOnTouchOutside(true);
        // show() runs onCreate on its first call, which attaches customView and the button
        // handler.
        show();
    }



}
