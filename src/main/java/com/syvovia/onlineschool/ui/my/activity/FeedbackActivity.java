/*
 * Feedback form where the user picks one of three types and writes text. Tapping tv_1, tv_2 or
 * tv_3 calls setType, which stores the choice and highlights only that option. The submit button
 * runs add_feedback, but only when the tap is not a fast repeat. add_feedback requires a chosen
 * type and non-blank content, showing a toast and stopping when either is missing. When both are
 * present, it collects the content and type into a parameter map.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText edit_content;
    private RTextView tv_1;
    private RTextView tv_2;
    private RTextView tv_3;
    /**
     * Null until a type is tapped; afterwards it holds "1", "2" or "3".
     */
    public String type;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("意见反馈");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        edit_content = (EditText) findViewById(R.id.edit_content);
        tv_1 = (RTextView) findViewById(R.id.tv_1);
        tv_2 = (RTextView) findViewById(R.id.tv_2);
        tv_3 = (RTextView) findViewById(R.id.tv_3);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The double-click guard is keyed by view id, so rapid repeat taps on submit are
                // ignored.
                if (!ButtonUtils.isFastDoubleClick(v.getId()))
                add_feedback();
                break;
            case R.id.tv_1:
                setType(1);
                break;
            case R.id.tv_2:
                setType(2);
                break;
            case R.id.tv_3:
                setType(3);
                break;
            default:
                break;
        }

    }

    /**
     * Stores the number as a string, for example 2 becomes "2". All three views are recoloured so
     * the chosen one gets mainColor and the others color_666666.
     */
    public void setType(int type) {
        this.type = type + "";

        setTextColor(tv_1, type == 1 ? R.color.mainColor : R.color.color_666666);
        setTextColor(tv_2, type == 2 ? R.color.mainColor : R.color.color_666666);
        setTextColor(tv_3, type == 3 ? R.color.mainColor : R.color.color_666666);
    }

    /**
     * Starts this screen from any Context without extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    /**
     * color is a resource id; it is resolved to a colour value before being applied to both the
     * border and the text.
     */
    private void setTextColor(RTextView view, int color) {
        view.getHelper().setBorderColorNormal(getResources().getColor(color));
        view.setTextColor(getResources().getColor(color));
    }

    private void add_feedback() {

        // Also catches the null type, before any tap has happened.
        if (StringUtil.isBlank(type)) {
            ToastUtils.Toast(mContext, "选择反馈类型");
            return;
        }
        // Trimming makes whitespace-only input count as blank.
        String content = edit_content.getText().toString().trim();
        if (StringUtil.isBlank(content)) {
            ToastUtils.Toast(mContext, "请输入反馈内容");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
    }



    @Override
    protected int setLayoutRes() {
        return R.layout.activity_feedback;
    }
}
