/*
 * Feedback form in which the user picks one of three types, enters text and submits. Tapping tv_1,
 * tv_2 or tv_3 records the type as "1", "2" or "3" and highlights only that option. Submit is
 * guarded against fast double clicks; add_feedback then requires a chosen type and non-blank
 * trimmed content, showing a toast for whichever check fails first, and places both values in a
 * parameter map.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;

public class MyFeedbackActivity extends BaseActivity implements View.OnClickListener{
    private EditText edit_content;
    private RTextView tv_1;
    private RTextView tv_2;
    private RTextView tv_3;
    /**
     * Null until an option is tapped, which add_feedback treats as blank.
     */
    public String type;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("意见反馈");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        edit_content = (EditText)findViewById(R.id.edit_content);
        tv_1 = (RTextView)findViewById(R.id.tv_1);
        tv_2 = (RTextView)findViewById(R.id.tv_2);
        tv_3 = (RTextView)findViewById(R.id.tv_3);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_1:
                setType(1);
                break;
            case R.id.tv_2:
                setType(2);
                break;
            case R.id.tv_3:
                setType(3);
                break;
            case R.id.submit:
                // The double-click check is keyed by the view id, so only repeated taps on submit
                // are filtered.
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    add_feedback();
                }
                break;
        }
    }

    /**
     * Each option compares i with its own number, so exactly one gets mainColor: setType(2) stores
     * "2", colors tv_2 with mainColor and turns tv_1 and tv_3 color_666666.
     */
    public  void setType(int i){
        type=""+i;
        int read = i==1?R.color.mainColor:R.color.color_666666;
        int read2 = i==2?R.color.mainColor:R.color.color_666666;
        int read3 = i==3?R.color.mainColor:R.color.color_666666;
        setTextColor(tv_1,read);
        setTextColor(tv_2,read2);
        setTextColor(tv_3,read3);
    }

    /**
     * Launches this screen from any Context without the caller building the Intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyFeedbackActivity.class));
    }
    /**
     * Border and text are set to the same color so the selected option stands out in both outline
     * and label.
     */
    private void setTextColor(RTextView tv ,int tcolor){
        tv.getHelper().setBorderColorNormal(getResources().getColor(tcolor));
        tv.setTextColor(getResources().getColor(tcolor));
    }
    private static void saveInfo(Class c,String info,String fileName){
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)){
            return;
        }
        FileOutputStream fos = null;
        try {
            File file = new File("");
            if (!file.exists()){
                file.mkdirs();
            }
            String time = (String) DateFormat.format("yyyy-MM-dd", new Date());
            String name = fileName+time+".txt";
            fos = new FileOutputStream(name,true);
            time = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
            fos.write(time.getBytes());
            if (c != null) {
                String className = c.getSimpleName();
                fos.write(("--" + className).getBytes());
            }
            fos.write(("\n" + info +"\n\n").getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void add_feedback() {
        // Type is checked first, so with both type and text missing only the type toast is shown.
        if  (StringUtil.isBlank(type)) {
            ToastUtils.Toast(mContext,"选择反馈类型");
            return;
        }
        // Trimming makes whitespace-only input count as blank and keeps padding out of the
        // submitted text.
        String content = edit_content.getText().toString().trim();
        if  (StringUtil.isBlank(content)) {
            ToastUtils.Toast(mContext,"请输入反馈内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("type", type+"");
    }
}
