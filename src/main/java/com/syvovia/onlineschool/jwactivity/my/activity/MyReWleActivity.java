/*
 * Shows a local document inside a Tencent TBS TbsReaderView that is added to the tbsView
 * container; the document's path arrives as the "path" intent extra. onCreate binds views with
 * ButterKnife, reads the path and calls init, which builds the reader view, attaches it and hands
 * the path to displayFile. displayFile makes sure a temp directory exists under external storage,
 * derives the file type from the extension, and opens the file only if preOpen accepts that type.
 * onDestroy stops the reader, and the back icon finishes the activity.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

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

import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class MyReWleActivity extends BaseActivity1 implements TbsReaderView.ReaderCallback {


    @BindView(R.id.tbsView)
    RelativeLayout tbsView;
    /**
     * Working directory handed to the reader as tempPath, built once from the external storage
     * root.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
    private TbsReaderView mTbsReaderView;

    String path, fileName;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_readfile);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        commonTitleView.setTitle(fileName);
        Log.d("tag", "文件路径是======" + path);
        init();
    }

    public void init() {
        //创建对象
        mTbsReaderView = new TbsReaderView(this, this);
        //设置需要显示的View
        tbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        //最后调用displayFile（）方法打开文档
        displayFile(path);
    }

    private void displayFile(String str) {
        Log.d("tag", "tbs打开文件");
        // The reader is given this directory; if mkdir fails, the failure is only logged and
        // opening still goes ahead.
        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            Log.d("tag", "准备创建/TbsReaderTemp！！");
            if (!file.mkdir())
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
        }
        Bundle localBundle = new Bundle();

		/* 加载本地文件   */
        localBundle.putString("filePath", str);
        localBundle.putString("tempPath", tbsReaderTemp);
        // Guards against displayFile being called before any reader has been created.
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(this, this);
        }
        // preOpen receives the bare extension, without the dot; when it returns false, openFile is
        // skipped and nothing is shown.
        boolean result = mTbsReaderView.preOpen(getFileType(str), false);
        if (result) {
            mTbsReaderView.openFile(localBundle);

        }
    }

    /**
     * Returns the text after the last dot, so "/sdcard/a/report.v2.docx" gives "docx"; null, empty
     * or dotless input gives "", and so does a path ending in a dot.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');
        // lastIndexOf returns -1 only when there is no dot, so this test catches exactly that
        // case.
        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * Stops the reader after the base class's teardown; this is skipped when no reader was ever
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
       finish();
    }
}
