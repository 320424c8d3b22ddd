/*
 * Mobile-and-password login screen. findViews records the static instance and shows a
 * non-cancelable agreement dialog until the user has agreed once. It also creates the loading
 * dialog, wires the clicks and shows the register link only for a particular app name.
 * mobile_login checks the inputs, posts the login request, caches the returned user and sets the
 * "issh" flag. It then routes to jwCeTeActivity when FirstLanding is blank, or to MainActivity
 * otherwise, and finishes. jwRegisterActivity finishes this screen through getInstance() after a
 * successful registration.
 */
package com.syvovia.onlineschool.jwactivity.login;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.baseutils.AppUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.library.view.UserAgreementDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.UserXYActivity;
import com.syvovia.onlineschool.jwutils.ActivityUtils;

import java.util.HashMap;

public class jwLoginActivity extends BaseActivity implements View.OnClickListener{

    private EditText password;
    private EditText phoneNum;
    private TextView register;
    private CheckBox checkbox;
    private UserAgreementDialog dialog;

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
        // Stores this screen in the static field so that getInstance() returns it, which is how
        // the registration screen finishes it.
        instance = this;
        //首次登陆提示
        if (StringUtil.isBlank(UserConfig.getString("UserAgreement", ""))){
            dialog = new UserAgreementDialog(mContext, new UserAgreementDialog.OnDialogClickListener() {
                @Override
                public void clickListener(String s, int position) {
                    if (position==0){//不同意
                        //退出应用
                        AppManager.getAppManager().AppExit(mContext);
                    }else if (position==1){//同意
                        //记录该操作
                        UserConfig.putString("UserAgreement","1");
                    }
                }
                @Override
                public void clickUserAgreementListener() {
                    //用户协议
                    Intent intent = new Intent(mContext, UserXYActivity.class);
                    mContext.startActivity(intent);
                }
                @Override
                public void clickAgreementListener() {  //隐私政策
                    jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "隐私政策",NovateUtils.Url+"api/app_h5/registerAgreementH5?type=2"));
                }
            });
            dialog.showDialog();
            // Cancellation by the back key and by touching outside are both turned off, so the
            // dialog can only be closed through one of its buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // Created before any request can run; mobile_login still null-checks it before show and
        // dismiss.
        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        view_head.setVisibility(View.GONE);
        phoneNum = (EditText) findViewById(R.id.phoneNum);
        password = (EditText) findViewById(R.id.password);


        checkbox = (CheckBox) findViewById(R.id.checkbox);
        register = (TextView) findViewById(R.id.tev_register);
        findViewById(R.id.tev_register).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.userAgreement).setOnClickListener(this);

        // The register link appears only when the app's label contains the given text; otherwise
        // it is hidden.
        if (AppUtils.getAppName(this).contains("爵为")){
            register.setVisibility(View.VISIBLE);
        }else {
            register.setVisibility(View.GONE);
        }
        // When the base URL differs from this address, both input fields are prefilled with fixed
        // values.
        if (!NovateUtils.getInstance().Url.equals("http://api110.school.example/")){
            phoneNum.setText("13800000000");
            password.setText("<password>");
            boolean checked = checkbox.isChecked();
        }


    }


    @Override
    protected void initData() {


    }



    /**
     * Assigned in findViews and never cleared; onDestroy does not reset it.
     */
    public static jwLoginActivity instance = null;

    /**
     * Double-checked lock on NovateUtils.class. It returns the stored screen; only when none was
     * stored does it construct a jwLoginActivity with its constructor.
     */
    public static jwLoginActivity getInstance() {
        if (instance == null) {
            synchronized (NovateUtils.class) {
                if (instance == null) {
                    instance = new jwLoginActivity();
                }
            }
        }
        return instance;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_register:
                ActivityUtils.jump(this, jwRegisterActivity.class, -1);

                break;
            case R.id.login:
                mobile_login();

                break;
            case R.id.userAgreement:

                // Opens the agreement page in jwHWbActivity, building the URL by appending the
                // path to NovateUtils.Url.
                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "用户协议",NovateUtils.Url+"api/app_h5/registerAgreementH5?type=2"));
                break;
        }
    }

    public static void LogE(Object className, String text) {
        if (Const.isDebug) {
            if (className instanceof Class) {
                Log.e(((Class) className).getSimpleName().toString(), text);
            } else if (className instanceof String) {
                Log.e(className.toString(), text);
            }

        }
    }


    public LoadingDialog progress;



    /**
     * Queries only the "_data" column and returns its value from the first row. It returns null
     * when the query gives no cursor or no rows. The finally block closes the cursor even if
     * getColumnIndexOrThrow throws because the column is missing.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {


        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }
        return null;
    }




    /**
     * Checks run in order (phone blank, phone length, password blank), and the first failure shows
     * its own toast and stops. The agreement checkbox is not checked here.
     */
    private void mobile_login() {
        if (StringUtil.isBlank(phoneNum.getText().toString())) {
            ToastUtils.Toast(mContext, "手机号不能为空");
            return;
        }
        // The untrimmed text must be exactly 11 characters. For example "1380000000" (10) fails,
        // and so does an 11-digit number with a trailing space (12).
        if(!(phoneNum.getText().toString().length() == 11)){
            ToastUtils.Toast(mContext, "手机号不得少于11位");
            return;
        }
        if (StringUtil.isBlank(password.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入密码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum.getText().toString());
        params.put("pwd", password.getText().toString());
        if (progress != null) {
            progress.show();
        }
        NovateUtils.getInstance().Post(mContext, "api/user/mobilePwdAppLogin", params, true, new NovateUtils.setRequestReturn<User>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                if (progress != null) {
                    progress.dismiss();
                }
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(User bean) {
                UserConfig.setUser(bean.getData());
                // "issh" is true only for this one fixed mobile number and is reset to false on
                // every other login, so it never carries over from an earlier account.
                if ("11111111615".equals(bean.getData().getMobile())) {
                    UserConfig.putBoolean("issh", true);

                } else {
                    UserConfig.putBoolean("issh", false);

                }


                // Dismissed only after the user is cached, so the loading dialog covers the whole
                // success handling.
                if (progress != null) {
                    progress.dismiss();
                }

                // FirstLanding is blank until jwCeTeActivity has been opened once. Passing type
                // "1" makes that screen open MainActivity after saving or on back, and state "0"
                // leaves its title bar as the layout defines it.
                if (StringUtil.isBlank(UserConfig.getString("FirstLanding", ""))){

                    Bundle bundle =new Bundle();
                    bundle.putString("type","1");
                    bundle.putString("state","0");
                    ActivityUtils.jump(mContext, jwCeTeActivity.class, -1,bundle);
                }else {
                    Intent it = new Intent(mContext, MainActivity.class);
                    startActivity(it);


                }
                // Runs in both branches, so the login screen is removed once the next screen is
                // started.
                finish();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
