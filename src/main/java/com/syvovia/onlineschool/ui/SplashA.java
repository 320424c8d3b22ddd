/*
 * Shows an app update dialog that either sends the user to an external store page or downloads a
 * new APK and hands it to the system installer. The "data" intent extra equal to "1" marks the
 * update as mandatory: the dismiss button is hidden, and leaving through the store button ends the
 * process. The in-app path runs from the btn_update click through the storage permission check
 * into downloadFile and the OkGo FileCallback. That callback's progress and error methods write
 * the shared static Const.loading_process and ping the handler, which redraws the progress bar or
 * restores the update button. When a download finishes without error, the installer is launched
 * and the process exits.
 */
package com.syvovia.onlineschool.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * 浮层窗体activity
 *
 */
public class SplashA extends Activity implements View.OnClickListener {
    private View layout, btn, btn1;
    /**
     * Held statically, so it can outlive the activity; onDestroy drops it only when it still
     * points into this activity, leaving a view set by another instance in place.
     */
    public static TextView content;
    /**
     * Raw "data" extra; only the exact string "1" changes behaviour, and a missing extra or any
     * other value is treated as an optional update.
     */
    private String info;

    @BindView(R.id.img_updateimg)
    ImageView imgUpdateimg;
    @BindView(R.id.tev_update)
    ImageView tevUpdate;
    @BindView(R.id.progressBarHorizontal)
    ProgressBar progressBarHorizontal;
    @BindView(R.id.lay_up)
    LinearLayout layUp;
    @BindView(R.id.tev_progressnum)
    TextView tevProgressnum;
    @BindView(R.id.lay_jindu)
    LinearLayout layJindu;
    private String versionPicUrl;

    /** Called when the activity is first created. */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh);
        ButterKnife.bind(this);
        // Together with the empty onBackPressed, this keeps the dialog open until one of its
        // buttons is used.
        setFinishOnTouchOutside(false);
        init();
    }

    private void init() {
        layout = (View) this.findViewById(R.id.layout);
        btn = (View) this.findViewById(R.id.btn);
        btn1 = (View) this.findViewById(R.id.btn1);
        content = (TextView) this.findViewById(R.id.content);
        btn.setOnClickListener(this);
        btn1.setOnClickListener(this);


        info = this.getIntent().getStringExtra("data");
        versionPicUrl = this.getIntent().getStringExtra("versionPicUrl");

        // Calling equals on the literal keeps a missing extra (null info) from throwing.
        if (("1").equals(info)) {
            btn1.setVisibility(View.GONE);
        }

        // With no picture URL, both the image and the tev_update image are shown with whatever the
        // layout gives them; otherwise the URL is loaded into the image through GlideUtils, and
        // tev_update keeps its layout visibility.
        if (Validate.isEmpty(versionPicUrl)) {
            imgUpdateimg.setVisibility(View.VISIBLE);
            tevUpdate.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadRoundIMG(SplashA.this, imgUpdateimg, versionPicUrl, 0);
            imgUpdateimg.setVisibility(View.VISIBLE);
        }

        data();
    }

    /**
     * Entry point of the in-app download, re-entered from onRequestPermissionsResult once the
     * grant arrives. With permission it swaps the button row for the progress row before starting,
     * so the progress UI is already showing when the first handler message lands.
     */
    private void checkSelfPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            layUp.setVisibility(View.GONE);
            layJindu.setVisibility(View.VISIBLE);
            RLog.d("tag", "下载地址是=========https://app.onlineschool.example/index_files/轻学在线课堂.apk");
            downloadFile();
        } else {
            requestContactsPermission();
        }
    }

    /**
     * Creates the target folder on external storage and removes any earlier APK of the same name,
     * so the callback writes a fresh file, then starts the download tagged with this activity. The
     * referer header is built from UserConfig.getUser(), so a null user here would throw.
     */
    public void downloadFile() {

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/JueWOnlineSchool/",
                Const.APK_NAME);
        File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/JueWOnlineSchool/");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        OkGo.<File>get("https://app.onlineschool.example/index_files/轻学在线课堂.apk").tag(this)
                .headers("referer", "http://" + UserConfig.getUser().getHostName())
                .execute(new FileCallback(
                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/JueWOnlineSchool/",
                        Const.APK_NAME) {
                    // Set by onError so that onFinish, which OkGo calls after both success and
                    // error, skips installing an incomplete file.
                    private boolean failed;

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.d("tag", "开始下载文件DDDDD");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.d("tag", "下载文件成功DDDDD" + response.body().length());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (failed) {
                            return;
                        }
                        Log.d("tag", "下载文件完成,开始安装APKDDDDD");

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        File file = new File(
                                Environment.getExternalStorageDirectory().getAbsolutePath() + "/JueWOnlineSchool/"
                                        + Const.APK_NAME);
                        File file1 = new File(
                                Environment.getExternalStorageDirectory().getAbsolutePath() + "/JueWOnlineSchool/");

                        if (Build.VERSION.SDK_INT >= 24) {// 判读版本是否在7.0以上
                            File apkFile = new File(file1, Const.APK_NAME);
                            Uri apkUri = FileProvider.getUriForFile(SplashA.this,
                                    "com.syvovia.onlineschool.fileProvider", apkFile);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            startActivity(install);
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            startActivity(intent);
                        }
                        // 此方法返回此Java虚拟机当前正在运行的当前进程的pid。 再使用android.os.Process.killProcess(pid);
                        // 结束进程
                        // 强制关闭此虚拟机
                        android.os.Process.killProcess(android.os.Process.myPid());
                        // Both exits run right after startActivity, so the installer has already
                        // been asked to start when this process ends.
                        System.exit(0);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.d("tag", "下载文件出错DDDDD" + response.message());
                        failed = true;
                        // -1 is the failure sentinel the handler checks; it travels through the
                        // shared static field, not the message.
                        Const.loading_process = -1;
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        float f = progress.fraction;
                        Log.d("tag", "文件下载的进度DDDDD===========" + f);
                        // Truncates the percentage by cutting the float's text at the dot. For
                        // example, fraction 0.25f gives 25.0, then "25.0", then 25, and a complete
                        // download gives "100.0" and 100.
                        Const.loading_process = Integer.parseInt(String.valueOf(f * 100).split("\\.")[0]);
                        handler.sendEmptyMessage(2);
                    }

                });

    }

    /**
     * Asks for storage write access under request code 146, the code onRequestPermissionsResult
     * matches.
     */
    private void requestContactsPermission() {
        // 请求权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                146);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 146) {
            // An empty result array, which the platform returns when the request is interrupted,
            // counts as a denial. A denial opens this app's system settings page so the user can
            // grant storage by hand.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkSelfPermission();
            } else {
                Toast.makeText(this, "请授予存储权限！", Toast.LENGTH_SHORT).show();
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                SplashA.this.startActivity(localIntent);
            }
        }
    }

    /**
     * Handles the two plain buttons wired in init; btn_update is wired separately through
     * ButterKnife to onViewClicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                data1();
                break;
            case R.id.btn1:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 更新失败的UI
     */
    public void updateFail() {

        // Brings the update button back and hides the progress row, so the user can retry from
        // btn_update.
        layUp.setVisibility(View.VISIBLE);
        layJindu.setVisibility(View.GONE);
    }

    private void data() {
        layout.setVisibility(View.VISIBLE);
    }

    private void data1() {
        // The action passed to the constructor is replaced by setAction on the next line, so only
        // ACTION_VIEW with the store page URI is sent.
        Intent intent = new Intent("andoid.intent.action.View");
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.yrj.onlineschool"));
        startActivity(intent);
        this.finish();
        // For a mandatory update the whole process is also ended, so no other screen of the app
        // stays running after the store page opens.
        if (("1").equals(info)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }

    // 定义一个负责更新文件下载进程的handler对象
    private Handler handler = new Handler() {
        // Runs on the main thread, since the handler is created during activity construction
        // there. It ignores msg.what and reads Const.loading_process instead, showing -1 as the
        // failure UI and any other value as a percent.
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (Const.loading_process != -1) {
                progressBarHorizontal.setProgress(Const.loading_process);
                tevProgressnum.setText(Const.loading_process + "%");
            } else {
                updateFail();
            }

        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (content != null && content.getContext() == this) {
            content = null;
        }
    }

    /**
     * Left empty so the back key cannot dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Reached through the debounced listener that ButterKnife.bind installs in onCreate; starts
     * the permission check and, from there, the download.
     */
    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                checkSelfPermission();
                break;
        }
    }
}
