/*
 * Lists the files in a folder named by the "path" intent extra and opens MyReWleActivity for the
 * file that is tapped. onCreate reads the "path" and "file" extras, shows a loading dialog, builds
 * the list in init and then calls getData. If the folder exists, its listing is shown right away.
 * If it does not, the archive named by "file" is unzipped into path on a worker thread, and the
 * listing follows on the main thread. In both cases the rows come from FileUtils.fileList after a
 * call to FileUtils.getAllFiles.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.info.FileBean;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyLoutFileActivity extends BaseActivity1 {

    LocalHandoutFileAdapter mAdapter;

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    /**
     * Replaced by a new copy of FileUtils.fileList on each successful listing and then handed to
     * the adapter.
     */
    List<FileBean> fileBeans = new ArrayList<>();
    /**
     * This is the folder whose files are listed and also where the archive is unzipped.
     */
    String path;
    /**
     * Path of the zip archive, read only when the folder does not exist yet.
     */
    String file;
    public LoadingDialog progress;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview);
        ButterKnife.bind(this);

        path = getIntent().getStringExtra("path");
        file = getIntent().getStringExtra("file");
        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        // The dialog is shown before getData() and dismissed once the files are listed, whichever
        // branch runs.
        progress.show();
        // init must run before getData, because getData calls mAdapter.replaceData and mAdapter is
        // created only in init.
        init();
        getData();
    }

    public void init() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Draws the search_history_solid drawable between rows as a divider.
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));

        //添加Adapter
        mAdapter = new LocalHandoutFileAdapter(R.layout.item_textview, new ArrayList<>());
        myRecyclerView.setAdapter(mAdapter);
        //添加点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundl = new Bundle();
                // Each row's own path and name are passed on as "path" and "fileName", read from
                // the adapter's data at the tapped position.
                bundl.putString("path", mAdapter.getData().get(position).getPath());
                bundl.putString("fileName", mAdapter.getData().get(position).getName());
                ActivityUtils.jump(MyLoutFileActivity.this, MyReWleActivity.class, -1, bundl);
            }
        });

    }

    public void getData() {
        // split on a literal dot keeps the text before the first dot. For example "/sd/lesson.zip"
        // is checked as "/sd/lesson", and a path with no dot is checked whole.
        Boolean isjar = FileUtils.fileIsExists(path.split("\\.")[0]);
        Log.d("tag", "文件夹是否存在==========" + isjar + "-------" + path.split("\\.")[0]);
        if (isjar) {
            if (!Validate.isEmpty(path)) {
                // The list is replaced only when getAllFiles returns non-null and fileList has at
                // least one entry; otherwise the adapter keeps the data it had.
                if(FileUtils.getAllFiles(path, "")!=null&&FileUtils.fileList.size()>0){
                    fileBeans = new ArrayList<>();
                    fileBeans.addAll(FileUtils.fileList);
                    mAdapter.replaceData(fileBeans);
                }

            }
        } else {
            SmartToast.show("正在解压文件请稍后...");
            // Extraction runs on its own thread, so the screen, its dialog and the toast show
            // meanwhile. The listing and the dialog's dismissal follow on the main thread.
            new Thread(() -> {
                // This blocks the worker thread until the archive is unzipped into path, so the
                // listing below sees the extracted files.
                FileUtils.unZipFile(new File(file), path);
                runOnUiThread(() -> {
                    // The user may leave the screen during extraction, so this skips the views and
                    // the dialog of an activity that is already destroyed.
                    if (isDestroyed()) {
                        return;
                    }
                    if (!Validate.isEmpty(path)) {
                        if(FileUtils.getAllFiles(path, "")!=null&&FileUtils.fileList.size()>0){
                            fileBeans = new ArrayList<>();
                            fileBeans.addAll(FileUtils.fileList);
                            mAdapter.replaceData(fileBeans);
                        }
                    }
                    if(progress!=null&&progress.isShowing()){
                        progress.dismiss();
                    }
                });
            }).start();
            // The dismissal below belongs to the existing-folder branch; here the UI callback
            // above dismisses the dialog instead.
            return;
        }
        if(progress!=null&&progress.isShowing()){
            progress.dismiss();
        }

    }

    /**
     * 课程资料adapter
     */
    public class LocalHandoutFileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

        /**
         * init passes item_textview and an empty list, which replaceData fills later.
         */
        public LocalHandoutFileAdapter(int layoutResId, @Nullable List<FileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileBean item) {
            // A row shows only the file name; the path is read from the adapter data when the row
            // is tapped.
            helper.setText(R.id.tev_name, item.getName());

        }

    }

    @Override
    protected boolean isShowTitleView() {
        // The title text is set while the base class asks whether to show the title bar; returning
        // true keeps that bar visible.
        commonTitleView.setLeftString("讲义列表");
        return true;
    }
}
