/*
 * Password-change screen with three fields: old password, new password and confirmation. Tapping
 * tv_search checks that the new password differs from the old one and matches the confirmation,
 * then posts the old and new passwords to the updatePwd endpoint. On success it clears the stored
 * user, opens the login screen and finishes this screen, the settings screen and the main screen.
 * A static launcher and an image-loader setup helper are also provided.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 修改密码界面
 */
public class MyChangePasrdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setLayoutRes() {

        return R.layout.activity_change_password;
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect and returns true so the base class shows the title
        // bar.
        commonTitleView.setLeftString("修改密码");
        return true;
    }

    @Override
    protected void initData() {

    }

    private TextView tv_search;
    private EditText et_1;
    private EditText et_2;
    private EditText et_3;

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {

        // et_1 holds the old password, et_2 the new one and et_3 the confirmation, matching how
        // onClick and updatePwd use them.
        et_1 = (EditText) findViewById(R.id.et_1);
        et_2 = (EditText) findViewById(R.id.et_2);
        et_3 = (EditText) findViewById(R.id.et_3);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);


    }


    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MyChangePasrdActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Configures the ImageLoader singleton. This must happen before anything uses
     * ImageLoader.getInstance().
     */
    public static void initImageLoader(Context context, String UniqueName) {
        // An empty UniqueName uses the app's default cache directory; otherwise a cache directory
        // with that name is used.
        File cacheDir = Validate.isEmpty(UniqueName) ? StorageUtils.getCacheDirectory(context)
                : StorageUtils.getOwnCacheDirectory(context, UniqueName.replace(
                "", ""));

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .discCache(new UnlimitedDiskCache(cacheDir)).writeDebugLogs()
                .threadPoolSize(3).diskCacheSize(50 * 1024 * 1024)
                .memoryCache(new WeakMemoryCache()).build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // Ignores a tap that follows the previous one too quickly.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Compares the fields as typed. For example, with old "abc" and new "abc" it shows a
            // toast and stops; all-empty fields are equal too, so they are rejected here.
            if (et_1.getText().toString().equals(et_2.getText().toString())) {
                ToastUtils.Toast(mContext, "新旧密码不能相同");
                return;
            }
            // Only a new password that matches its confirmation reaches the request.
            if (et_2.getText().toString().equals(et_3.getText().toString())) {
                updatePwd();
            } else {
                ToastUtils.Toast(mContext, "两次新密码不一致");
            }

        }
    }


    /*修改密码*/

    private void updatePwd() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("oldPwd", et_1.getText().toString().trim());
        map.put("newPwd", et_2.getText().toString().trim());

        // Success and failure are handled by the callback below.
        NovateUtils.getInstance().Post(mContext, "api/userCenter/updatePwd", map, false, new NovateUtils.setRequestReturn<Object>() {

            //请求成功时
            @Override
            public void onSuccee(Object t) {


                // The saved user is cleared before the login screen opens, so the old session is
                // not kept.
                UserConfig.clearUser(MyChangePasrdActivity.this);
                ToastUtils.Toast(mContext, "保存成功");
                Intent intent = new Intent(mContext, jwLoginActivity.class);
                startActivity(intent);
                finish();
                // Closing the settings and main screens leaves the login screen as the only screen
                // on the back stack.
                MySettingActivity.getInstance().finish();
                if (MainActivity.getInstance() != null) MainActivity.getInstance().finish();


            }

            //请求失败时
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                // Shows the error message; the fields keep their text so the user can retry.
                ToastUtils.Toast(mContext, throwable.getMessage());
            }
        });
    }
}
