/*
 * A centered dialog with a prompt, an editable text field and two buttons. Each button dismisses
 * the dialog, then passes the field's current text to the listener with 0 for cancel or 1 for
 * confirm. Views are looked up in the constructor, so the extension setters can adjust them before
 * showDialog sizes the window and shows it, running onCreate to attach the layout and click
 * handlers.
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
import android.widget.EditText;
import android.widget.TextView;

import com.syvovia.library.R;

public class SetTimeDialog extends Dialog {

    private Context context;
    private View customView;
    private final TextView text;
    private final EditText text_content;
    private final TextView sure_btn;
    private TextView cancleBtn;
    private String prompt;
    private OnDialogClickListener onDialogClickListener;


    public SetTimeDialog(Context context, String prompt, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.prompt = prompt;
        this.onDialogClickListener = onDialogClickListener;

        // The layout is inflated in the constructor so the final view fields can be assigned and
        // the setters below work before the dialog is shown.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_settime, null); //获取自定义布局

        text = (TextView) customView.findViewById(R.id.text);
        text_content = (EditText) customView.findViewById(R.id.text_content);
        sure_btn = (TextView) customView.findViewById(R.id.sure_btn);
        cancleBtn = (TextView) customView.findViewById(R.id.cancle_btn);
        text.setText(prompt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(customView);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; cancel still reports the typed text, tagged 0.
                if (onDialogClickListener != null)
                    onDialogClickListener.clickListener(text_content.getText().toString(), 0);
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs with it already closing;
                // this button is tagged 1.
                dismiss();
                if (onDialogClickListener != null)
                    onDialogClickListener.clickListener(text_content.getText().toString(), 1);
            }
        });
    }

    public void showDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is 80% of the display width, so 720 px gives 576 px.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
        setCanceledOnTouchOutside(true);
        show();
    }


    /**
     * typeid is 0 from the cancel button and 1 from the confirm button; content is the field's
     * text in both cases.
     */
    public interface OnDialogClickListener {
        void clickListener(String content, int typeid);
    }

    //=================================extension
    public void HiddenCancel(){
        // GONE also removes the button's space from the layout.
        cancleBtn.setVisibility(View.GONE);
    }

    public void setTextSureBtn(String hintText){
        sure_btn.setText(hintText);
    }

    public void setTextCancleBtn(String hintText){
        cancleBtn.setText(hintText);
    }

    public void seContent(String contentText){
        // The field is made visible before it is filled, so it shows even if it was hidden.
        text_content.setVisibility(View.VISIBLE);
        text_content.setText(contentText);
    }

    public void setTitleText(String titleText){
        text.setText(titleText);
    }

}
