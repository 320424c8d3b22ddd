/*
 * Registration screen: it checks a phone number, password and SMS code, asks the server to send
 * the code, and on a successful register-and-login call stores the returned user data and moves to
 * MainActivity. findViews creates the presenter and the loading dialog and wires four clickable
 * views to onClick, which dispatches by view id. The code request goes through BasePresenter.
 * Registration calls NovateUtils directly with an inline callback that dismisses the dialog on
 * both outcomes.
 */
package com.syvovia.onlineschool.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.MainActivity;
import com.syvovia.onlineschool.utils.CountDownTimerUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, BaseContract.View {
    /**
     * Created in findViews with this screen as its view; used only to request the SMS code.
     */
    BasePresenter basePresenter;
    private EditText phoneNum;
    private EditText password;
    private CheckBox checkbox;
    ImageView ivBack;
    EditText code;
    TextView tevGetcode;
    @Override
    protected boolean isShowTitleView() {
        return false;
    }
    @Override
    protected void initData() {
    }


    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        basePresenter = new BasePresenter(this);
        progress = new LoadingDialog.Builder(this).setMessage("加载中...").create();
        view_head.setVisibility(View.GONE);
        phoneNum = findViewById(R.id.phoneNum);
        password = findViewById(R.id.password);
        checkbox = findViewById(R.id.checkbox);
        ivBack = findViewById(R.id.iv_back);
        code = findViewById(R.id.code);
        tevGetcode = findViewById(R.id.tev_getcode);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tev_getcode).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.userAgreement).setOnClickListener(this);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login:
                mobile_login();
                break;
            case R.id.tev_getcode:
                // Both checks run before the countdown starts, so a rejected number never starts
                // the timer or sends a request.
                if (StringUtil.isBlank(phoneNum.getText().toString())) {
                    ToastUtils.Toast(mContext, "手机号不能为空");
                    return;
                }
                // Length is measured after trim, so an 11-digit number with a trailing space
                // passes, but the value put into the map below is the untrimmed text. Any length
                // other than 11 is rejected, longer numbers included.
                if (phoneNum.getText().toString().trim().length() != 11) {
                    ToastUtils.Toast(mContext,"手机号不得少于11位");
                    return;
                }
                // Starts before the request is sent, with 60000 ms in total and 1000 ms per tick
                // (60 ticks), whether or not the request later succeeds.
                new CountDownTimerUtils(tevGetcode, mContext,60000,1000).start();
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("mobile",phoneNum.getText().toString());
                basePresenter.getPostData(this, "api/user/register/sms/code", maps,false);
                break;
            case R.id.userAgreement:
                // The URL is NovateUtils.Url followed by the agreement path, with type=2 appended
                // by string concatenation.
                HomeWebActivity.startActivity(mContext,new HomeWebActivity.WebBean("1","用户协议",NovateUtils.Url+"api/app_h5/registerAgreementH5?type="+2));
                break;
            default:
                break;
        }
    }

    /**
     * Set in findViews, shown before the register request and dismissed in both of its callbacks;
     * every use is null-checked.
     */
    public LoadingDialog progress;

    /**
     * The checks run in a fixed order: phone empty, phone length, password, code. The first
     * failure shows a toast and returns without a request. When all pass, the three field values
     * go to the register-and-login endpoint as mobile, pwd and code.
     */
    private void mobile_login() {
        if (StringUtil.isBlank(phoneNum.getText().toString())) {
            ToastUtils.Toast(mContext, "手机号不能为空");
            return;
        }
        if (phoneNum.getText().toString().trim().length() != 11) {
            ToastUtils.Toast(mContext,"手机号不得少于11位");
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
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("mobile", phoneNum.getText().toString());
        maps.put("pwd", password.getText().toString());
        maps.put("code", code.getText().toString());
        // Shown only after every check has passed, so a validation toast never leaves the dialog
        // open.
        if (progress != null) {
            progress.show();
        }
        NovateUtils.getInstance().Post(mContext, "api/user/registerAndLogin/mobileCode", maps, true, new NovateUtils.setRequestReturn<User>() {

            @Override
            public void onError(com.tamic.novate.Throwable errorbean) {
                if (progress != null) {
                    progress.dismiss();
                }
                ToastUtils.Toast(mContext,errorbean.getMessage());
            }

            @Override
            public void onSuccee(User bean) {
                // The host name is set on the data object before UserConfig.setUser stores it, so
                // the stored user carries that value.
                User.DataBean data = bean.getData();
                data.setHostName("www.campus.example");
                UserConfig.setUser(data);
                if (progress != null) {
                    progress.dismiss();
                }
                // Clears the task, so neither the login screen nor this one stays on the back stack
                // under MainActivity.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Required by BaseContract.View; the empty body means the SMS code request's result changes
     * nothing on this screen.
     */
    @Override
    public void onSuccess(String type, Object data) {
    }

    @Override
    public void onFail(String message) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
