/*
 * Shows a local document inside the screen, taking its path from the intent extra "path". onCreate
 * sets the layout, binds views and then calls init. init places a TbsReaderView so that it fills
 * the tbsView container and hands it the path. displayFile prepares a temporary folder, asks the
 * reader whether it can open the file's extension and opens the file only if it can. onDestroy
 * stops the reader.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletor.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 打开本地文档
 */

public class ReadFileActivity extends BaseActivity1 implements TbsReaderView.ReaderCallback  {

    private TbsReaderView mTbsReaderView;
    /**
     * Temporary folder for the reader, placed directly under the external storage root.
     */
    private String tbsReaderTemp=Environment.getExternalStorageDirectory()+ "/TbsReaderTemp";
    String fileName;
    String path;
    @BindView(R.id.tbsView)
    RelativeLayout tbsView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseSetContentView(R.layout.activity_readfile);
        ButterKnife.bind(this);
        // Null if the caller gave no "path" extra; getFileType then returns an empty string.
        path=getIntent().getStringExtra("path");
        commonTitleView.setTitle(fileName);

        Log.d("tag","文件路径是======"+path);



        init();
    }


    public void init() {
        // The activity is both the reader's context and its callback, so reader events arrive in
        // onCallBackAction.
        mTbsReaderView = new TbsReaderView(this, this);
        tbsView.addView(mTbsReaderView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayFile(path);
    }

    //调用第三方去加载，
    private void displayFile(String path) {
        Log.d("tag","tbs打开文件");
        String temp = tbsReaderTemp;
        File tempF = new File(temp);

        // mkdir creates only the last folder level; if that fails the failure is logged and
        // opening still goes on.
        if (!tempF.exists()) {
            Log.d("tag", "准备创建/TbsReaderTemp！！");
            if (!tempF.mkdir())
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path); //传入要打开的文件路径
        bundle.putString("tempPath", temp); //传入TBS临时目录
        if(mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(this, this);
        }
        //加载文件
        boolean b = mTbsReaderView.preOpen(getFileType(path), false);
        if (b) {
            mTbsReaderView.openFile(bundle);
        }
    }

    // 取文件扩展名，没有则返回空串
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        // For "/docs/report.docx" pos points at the last dot and the result is "docx"; for
        // "notes." the result is the empty text after the dot.
        int pos = path.lastIndexOf('.');
        if (pos <= -1)
            return "";
        return path.substring(pos + 1);
    }



    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            // Stops the reader when the activity goes away, so it does not keep running after the
            // screen is closed.
            mTbsReaderView.onStop();
        }
    }

    @Override
    protected boolean isShowTitleView() {
        // Hides the base class title bar; the layout's own img_back view closes the screen
        // instead.
        return false;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
