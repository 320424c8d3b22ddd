/*
 * Phone-and-password login screen. On first display it shows a non-cancelable agreement dialog
 * until the user accepts, stored as UserAgreement = "1", or declines, which exits the app. Login
 * checks the input locally, posts mobile and pwd, stores the returned user data, then opens
 * ChoiceTypeActivity with type "1" if FirstLanding has never been written, or MainActivity
 * otherwise, and finishes either way. The register and agreement links open other screens.
 */
package com.syvovia.onlineschool.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.AppManager;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.LoadingDialog;
import com.evletor.library.widget.UserAgreementDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.MainActivity;
import com.syvovia.onlineschool.utils.ActivityUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneNum;
    private EditText password;
    private CheckBox checkbox;
    private TextView register;
    private UserAgreementDialog dialog;
    public LoadingDialog progress;

    public static LoginActivity instance;

    /**
     * Returns the shared static instance, creating one with the constructor on the first call; the
     * null check is repeated inside the synchronized block.
     */
    public static LoginActivity getInstance() {
        if (instance == null) {
            synchronized (NovateUtils.class) {
                if (instance == null) {
                    instance = new LoginActivity();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }


    @Override
    protected int setLayoutRes() {
        return R.layout.activity_login;
    }


    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The dialog appears only while UserAgreement is blank; once accepted it is not shown on
        // later launches.
        if (StringUtil.isBlank(UserConfig.getString("UserAgreement", ""))){
            dialog = new UserAgreementDialog(mContext, new UserAgreementDialog.OnDialogClickListener() {
                @Override
                public void clickListener(String selectedID, int isSelectYes) {
                    // 0 exits the whole app and 1 records acceptance; any other value does nothing
                    // here.
                    if (isSelectYes==0){

                        AppManager.getAppManager().AppExit(mContext);
                    }else if (isSelectYes==1) {

                        UserConfig.putString("UserAgreement","1");
                    }
                }

                @Override
                public void clickAgreementListener() {
                    // Opens the agreement page built from the shared base URL with type=2, the
                    // same page the userAgreement link opens.
                    HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "用户协议", NovateUtils.Url+"api/app_h5/registerAgreementH5?type=2"));
                }
            });
            dialog.showDialog();
            // With both flags off, the back key and touches outside cannot dismiss the dialog, so
            // the user must choose.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // One loading dialog is created per screen and reused for each login attempt.
        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        // Hiding view_head matches isShowTitleView returning false, leaving no header area.
        view_head.setVisibility(View.GONE);
        phoneNum = findViewById(R.id.phoneNum);
        password = findViewById(R.id.password);
        checkbox = findViewById(R.id.checkbox);
        register = findViewById(R.id.tev_register);
        findViewById(R.id.tev_register).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.userAgreement).setOnClickListener(this);
        // The register link is made visible regardless of its state in the layout.
        register.setVisibility(View.VISIBLE);
    }

    /**
     * All setup happens in findViews, so nothing runs here.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                mobile_login();
                break;
            case R.id.tev_register:
                //注册按钮
                ActivityUtils.jump(this, RegisterActivity.class, -1);
                break;
            case R.id.userAgreement:
                //注册协议
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "用户协议", NovateUtils.Url+"api/app_h5/registerAgreementH5?type=2"));
                break;
        }
    }

    private void mobile_login() {
        // Checks run in order and the first failure toasts and returns before any request; for
        // example "1380013800" (10 characters) passes the blank check and then fails the length
        // check, which counts characters, not digits.
        if (StringUtil.isBlank(phoneNum.getText().toString())) {
            ToastUtils.Toast(mContext, "手机号不能为空");
            return;
        } else if (phoneNum.getText().toString().length() != 11) {
            ToastUtils.Toast(mContext, "手机号不得少于11位");
            return;
        } else if (StringUtil.isBlank(password.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入密码");
            return;
        }
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("mobile", phoneNum.getText().toString());
        stringObjectHashMap.put("pwd", password.getText().toString());
        // The progress dialog is dismissed in both callbacks, so it never stays up after a reply.
        if (progress != null) {
            progress.show();
        }
        NovateUtils.getInstance().Post(mContext, "api/user/mobilePwdAppLogin", stringObjectHashMap, true, new NovateUtils.setRequestReturn<User>() {
            @Override
            public void onError(com.tamic.novate.Throwable ex) {
                if (progress != null) {
                    progress.dismiss();
                }
                ToastUtils.Toast(mContext, ex.getMessage());
            }

            @Override
            public void onSuccee(User user) {
                // The user is stored before routing, so ChoiceTypeActivity reading
                // UserConfig.getUser sees this account's classification ids.
                UserConfig.setUser(user.getData());
                if (progress != null) {
                    progress.dismiss();
                }
                // FirstLanding is written only by ChoiceTypeActivity, so a blank value sends the
                // user to pick an exam intention with type "1".
                if (StringUtil.isBlank(UserConfig.getString("FirstLanding", ""))){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    ActivityUtils.jump(mContext, ChoiceTypeActivity.class, -1,bundle);
                }else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }
                // Finishing removes the login screen, so back from the next screen does not return
                // here.
                finish();
            }
        });

    }

    /**
     * Only delegates to the base class; no login-specific cleanup runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
