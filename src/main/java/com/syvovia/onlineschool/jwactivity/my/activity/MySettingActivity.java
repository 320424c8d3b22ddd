/*
 * Settings screen of the personal center. It shows the app version name and the size of the cache
 * folder at FileUtils.fileBasePath + "/self", and it sends clicks on its rows to the profile,
 * password, policy and agreement screens or to confirmation dialogs. onCreate sets the layout and
 * runs ButterKnife.bind before it reads any view field, because the bound TextView fields stay
 * null until bind runs. Clearing the cache waits two seconds on a Timer thread, then deletes the
 * folder on the UI thread and blanks the size label. Logging out clears the stored user, calls
 * AppManager.finishAllActivity and opens the login screen.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvovia.library.baseutils.AppManager;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.UserXYActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.library.baseutils.FileUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 个人中心——设置
 */
public class MySettingActivity extends BaseActivity1 {
    @BindView(R.id.tev_persenter)
    TextView tevPersenter;
    @BindView(R.id.tev_changepassword)
    TextView tevChangepassword;
    @BindView(R.id.tev_log_out)
    TextView tevLogOut;
    @BindView(R.id.tev_versionname)
    TextView tevVersionname;
    @BindView(R.id.tev_ver)
    TextView tevVer;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so a
     * newer instance stored in the meantime is not wiped out.
     */
    static MySettingActivity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The layout must be in place before ButterKnife.bind so the bound ids exist in the view
        // tree, and bind must run before the next two lines read tevVersionname and tevVer.
        baseSetContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tevVersionname.setText(AppManager.getVersionName(this));
        getFileSize();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    /**
     * Any exception while measuring or formatting the folder leaves the label empty, so a missing
     * folder or a read error cannot fail onCreate.
     */
    public void getFileSize(){
        String contacts = "";
        try {
            File file = new File(FileUtils.fileBasePath+"/self");
            contacts = FileUtils.FormetFileSize(FileUtils.getFileSize(file));
        } catch (Exception e) {
            contacts = "";
        }
            tevVer.setText(contacts);
    }
    public static MySettingActivity getInstance(){//创建方法，目的：返回一个实例
        if (instance==null){ //如果instace的值为null,
            instance=new MySettingActivity();
        }return instance;//如果instance不为null,直接将instance返回给函数本身。
    }
    /**
     * Returning true keeps the base class title bar, and the left title text is set here as a side
     * effect before the bar is shown.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString(R.string.my_setting);
        return true;
    }

    /**
     * One handler serves all six clickable rows, and the switch on the view id picks the action.
     */
    @OnClick({R.id.tev_persenter, R.id.tev_changepassword, R.id.tev_log_out,R.id.my_clear,R.id.tev_privacypolicy,R.id.tev_useragreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_persenter:
                MyInftionActivity.startActivity(mContext);
                break;
            case R.id.tev_changepassword:
                MyChangePasrdActivity.startActivity(mContext);
                break;
            case R.id.tev_log_out:
                showExitDialog();
                break;
            case R.id.my_clear:
                showClearDialog();
                break;
            case R.id.tev_privacypolicy:
                // Opens the in-app web page with the base API URL plus the agreement path and the
                // type=2 query.
                jwHWbActivity.startActivity(mContext, new  jwHWbActivity.WebBean("1", "用户协议和隐私政策", NovateUtils.Url + "api/app_h5/registerAgreementH5?type=2"));
                break;
            case R.id.tev_useragreement:
                Intent intent=new Intent(mContext, UserXYActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    private void showClearDialog() {
        PromptDialog dialog = new PromptDialog(mContext, "是否确定清除缓存？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String dble, int flag) {
                // Only flag 1 starts the clearing, and any other flag leaves the cache untouched.
                if (flag==1){
                    final Timer timer = new Timer();
                    // The TimerTask runs on the Timer's own background thread after 2000 ms, so
                    // the delete and the label update are posted back with runOnUiThread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // The toast appears and the label is blanked only when
                                    // delAllFile reports success; on failure the old size stays
                                    // shown.
                                    if(Boolean.valueOf(FileUtils.delAllFile(FileUtils.fileBasePath+"/self"))){
                                        ToastUtils.Toast(MySettingActivity.this, "缓存清理完成！");
                                        tevVer.setText("");
                                    }


                                }
                            });
                            // Cancels the Timer once this task has run, ending its thread.
                            timer.cancel();
                        }
                    }, 2000);


                }
            }
        });
        dialog.setTitleText("");
        dialog.setTextSureBtn("确定");

        dialog.showDialog();
    }

    private void showExitDialog() {
        PromptDialog dialog = new PromptDialog(mContext, "确定要退出登录吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String dble, int flag) {
                if (flag == 1) {
                    // The stored user is cleared first, then earlier screens are closed and the
                    // login screen is started from this activity's context.
                    UserConfig.clearUser(mContext);
                    AppManager.getAppManager()//关闭之前界面
                            .finishAllActivity();
                    Intent intent = new Intent(mContext, jwLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.setTitleText("");

        dialog.showDialog();
    }
}
