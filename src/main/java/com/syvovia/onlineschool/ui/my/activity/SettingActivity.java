/*
 * Settings screen that shows the app's version name and routes three taps: one opens
 * InformationActivity, one opens ChangePasswordActivity, and the log-out row asks for confirmation
 * before it clears the stored user and returns to LoginActivity. Views are bound through
 * ButterKnife. The mContext from the base class is used for every navigation and for the dialog.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.AppManager;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.LoginActivity;

public class SettingActivity extends BaseActivity1  {


    static SettingActivity instance;


    public static SettingActivity getInstance() {
        if (instance == null) {
            instance = new SettingActivity();
        }
        return instance;
    }

    @BindView(R.id.tev_persenter)
    TextView tevPersenter;
    @BindView(R.id.tev_changepassword)
    TextView tevChangepassword;
    @BindView(R.id.tev_log_out)
    TextView tevLogOut;
    @BindView(R.id.tev_versionname)
    TextView tevVersionname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each view up and
        // throws if a required one is absent. The version text can only be set after binding, once
        // tevVersionname is no longer null.
        baseSetContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tevVersionname.setText(AppManager.getVersionName(SettingActivity.this));
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString(R.string.my_setting);
        return true;
    }


    /**
     * One handler serves the three clickable rows; the version TextView is bound but has no click
     * action.
     */
    @OnClick({R.id.tev_persenter, R.id.tev_changepassword, R.id.tev_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_persenter:
                InformationActivity.startActivity(mContext);
                break;
            case R.id.tev_changepassword:
                ChangePasswordActivity.startActivity(mContext);
                break;
            case R.id.tev_log_out:
                showExitDialog();
                break;
        }
    }


    private void showExitDialog() {
        // The prompt asks the user to confirm logging out.
        PromptDialog dialog = new PromptDialog(mContext, "确定要退出登录吗？", new PromptDialog
                .OnDialogClickListener() {
            @Override
            public void clickListener(String str, int flag) {
                // Only flag 1 logs out, and any other flag leaves everything unchanged. The stored
                // user is cleared first, then the activities tracked by AppManager are finished,
                // and only then is LoginActivity started.
                if (flag == 1) {
                    UserConfig.clearUser(mContext);
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.showDialog();
    }


}
