/*
 * Screen for changing the password. Three fields hold the old password, the new one and its
 * repeat, and tapping submit checks them before posting oldPwd and newPwd to
 * api/userCenter/updatePwd. After a successful change the cached user is cleared and LoginActivity
 * opens, while this screen, SettingActivity and MainActivity are closed.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.MainActivity;
import com.syvovia.onlineschool.ui.login.LoginActivity;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * et_1 holds the old password, et_2 the new one and et_3 its repeat; tv_search starts the
     * checks in onClick.
     */
    private EditText et_1, et_2, et_3;
    private TextView tv_search;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("修改密码");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        et_1 = (EditText) findViewById(R.id.et_1);
        et_2 = (EditText) findViewById(R.id.et_2);
        et_3 = (EditText) findViewById(R.id.et_3);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // The checks run in order and the old-equals-new check comes first. Two empty fields
            // are therefore stopped here with this message and never reach the match check.
            if (et_1.getText().toString().equals(et_2.getText().toString())) {
                ToastUtils.Toast(mContext, "新旧密码不能相同");
                return;
            }
            // The request is sent only when the new password and its repeat match exactly.
            // Otherwise a mismatch toast is shown and nothing is posted.
            if (et_2.getText().toString().equals(et_3.getText().toString())) {
                updatePwd();
            } else {
                ToastUtils.Toast(mContext, "两次新密码不一致");
            }

        }
    }

    /**
     * 修改密码
     */
    private void updatePwd() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("oldPwd", et_1.getText().toString().trim());
        hashMap.put("newPwd", et_2.getText().toString().trim());
        // The response body is not read, so Object is used as the result type.
        NovateUtils.getInstance().Post(mContext, "api/userCenter/updatePwd", hashMap, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object t) {
                // The stored session is cleared before LoginActivity starts. The finish calls
                // below use the instances that SettingActivity and MainActivity expose through
                // getInstance.
                UserConfig.clearUser(ChangePasswordActivity.this);
                ToastUtils.Toast(mContext, "保存成功");
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                SettingActivity.getInstance().finish();
                MainActivity.getInstance().finish();
            }
        });
    }
}
