/*
 * Registration screen: mobile number, password and SMS code. The get-code button checks the
 * number, starts a 60-second countdown on itself and posts the SMS request through a
 * BasePresenter. The register button checks every field and the agreement checkbox, then posts a
 * register-and-login request. On success it caches the user, finishes the login screen through
 * jwLoginActivity.getInstance(), opens MainActivity and finishes itself. The presenter callbacks
 * onSuccess and onFail have empty bodies, so the SMS response has no visible effect beyond the
 * countdown.
 */
package com.syvovia.onlineschool.jwactivity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwutils.CountDownTimerUtils;

import java.util.HashMap;

public class jwRegisterActivity extends BaseActivity implements View.OnClickListener, BaseContract.View {


    private EditText password;

    private EditText phoneNum;
    BasePresenter basePresenter;
    private CheckBox checkbox;
    EditText code;
    TextView tevGetcode;
    ImageView ivBack;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_register;

    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The presenter receives this screen as its BaseContract.View, and its results come back
        // through onSuccess and onFail.
        basePresenter = new BasePresenter<>(this);

        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        view_head.setVisibility(View.GONE);
        phoneNum = (EditText) findViewById(R.id.phoneNum);
        password = (EditText) findViewById(R.id.password);
        checkbox = (CheckBox) findViewById(R.id.checkbox);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        code = (EditText) findViewById(R.id.code);
        tevGetcode = (TextView) findViewById(R.id.tev_getcode);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tev_getcode).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.userAgreement).setOnClickListener(this);


    }


    @Override
    protected void initData() {


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.login:
                mobile_register();


                break;

            case R.id.userAgreement:

                jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "用户协议",NovateUtils.Url+"api/app_h5/registerAgreementH5?type=2"));
                break;

            case R.id.tev_getcode:
                if (StringUtil.isBlank(phoneNum.getText().toString())) {
                    ToastUtils.Toast(mContext, "手机号不能为空");
                    return;
                }
                // Here the trimmed text must be exactly 11 characters, but the untrimmed text is
                // what goes into the request parameters.
                if (!(phoneNum.getText().toString().trim().length() == 11)) {
                    ToastUtils.Toast(mContext, "手机号不得少于11位");
                    return;
                }
                // Counts down from 60 * 1000 ms in 1000 ms ticks (60 ticks) on the get-code text
                // view. It starts before the request is sent, so it runs whether or not the
                // request succeeds.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils( tevGetcode, mContext, 60 * 1000, 1000);
                mCountDownTimerUtils.start();
                HashMap<String, Object> params = new HashMap<>();
                params.put("mobile", phoneNum.getText().toString());

                // The fourth argument is false here, while the login and register requests pass
                // true.
                basePresenter.getPostData(this, "api/user/register/sms/code", params, false);
                break;

        }
    }


    /**
     * Checks run in order (phone, trimmed length of 11, password, code, agreement checkbox), and
     * the first failure shows its toast and stops. The checkbox requirement exists only on this
     * screen.
     */
    private void mobile_register() {
        if (StringUtil.isBlank(phoneNum.getText().toString())) {
            ToastUtils.Toast(mContext, "手机号不能为空");
            return;
        }
        if (!(phoneNum.getText().toString().trim().length() == 11)) {
            ToastUtils.Toast(mContext, "手机号不得少于11位");
            return;
        }
        if (StringUtil.isBlank(password.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入密码");
            return;
        }
        if (StringUtil.isBlank(code.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入验证码");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtils.Toast(mContext, "请阅读并同意用户协议");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum.getText().toString());
        params.put("pwd", password.getText().toString());
        params.put("code", code.getText().toString());

        if (progress != null) {
            progress.show();
        }

        // Unlike login, a successful registration never routes to jwCeTeActivity and sets no
        // "issh" flag.
        NovateUtils.getInstance().Post(mContext, "api/user/registerAndLogin/mobileCode", params, true, new NovateUtils.setRequestReturn<User>() {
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

                if (progress != null) {
                    progress.dismiss();
                }
                // Finishes the login screen left on the stack, using the instance jwLoginActivity
                // stored in findViews.
                jwLoginActivity.getInstance().finish();
                Intent it = new Intent(mContext, MainActivity.class);
                startActivity(it);
                finish();
            }

        });
    }

    /**
     * The SMS-code response is ignored.
     */
    @Override
    public void onSuccess(String tag, Object result) {

    }

    /**
     * Presenter failures are not shown to the user.
     */
    @Override
    public void onFail(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Logs only in debug builds. The tag is the simple name for a Class or the string itself for a
     * String; other types log nothing.
     */
    public static void LogE(Object className, String text) {
        if (Const.isDebug) {
            if (className instanceof Class) {
                Log.e(((Class) className).getSimpleName().toString(), text);
            } else if (className instanceof String) {
                Log.e(className.toString(), text);
            }

        }
    }

    /**
     * Created in findViews. mobile_register null-checks it before show and dismiss.
     */
    public LoadingDialog progress;


}
