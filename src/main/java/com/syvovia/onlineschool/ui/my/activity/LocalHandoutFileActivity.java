/*
 * Lists the files of a handout archive after it has been unpacked, with path giving the unpack
 * directory and file the archive, both taken from the starting Intent. getData checks for the
 * directory; if it exists the files are listed at once, otherwise the archive is unzipped on a
 * worker thread and listed afterwards on the main thread. The loading dialog opened in onCreate is
 * closed at the end of whichever branch ran. Tapping a row opens ReadFileActivity with that file's
 * path and name.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.model.FileBean;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.FileUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：LocalHandoutFileActivity
 * 类描述：本地讲义列表详情
 */
public class LocalHandoutFileActivity extends BaseActivity1 {
    /**
     * These four views are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    /**
     * Unpack directory; must be non-null because getData splits it without a check.
     */
    String path;
    String file;
    /**
     * Rebuilt from the file listing each time getData finds files.
     */
    List<FileBean> fileBeans = new ArrayList<>();
    LocalHandoutFileAdapter mAdapter;
    public LoadingDialog progress;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("讲义列表");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        // Extras are read after bind and before getData, which depends on both.
        path = getIntent().getStringExtra("path");//文件解压目录
        file = getIntent().getStringExtra("file");//文件压缩包目录
        // The dialog is shown before loading starts and is dismissed once the files are listed.
        progress = new LoadingDialog.Builder(this) .setMessage("加载中...").create();
        progress.show();
        init();
        getData();
    }

    public void init() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));
        // Starts empty; rows appear only when getData replaces the data.
        mAdapter = new LocalHandoutFileAdapter(R.layout.item_textview, new ArrayList<>());
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's file path and display name are passed to the reader under the keys
                // "path" and "fileName".
                bundle.putString("path", mAdapter.getData().get(position).getPath());
                bundle.putString("fileName", mAdapter.getData().get(position).getName());
                ActivityUtils.jump(LocalHandoutFileActivity.this, ReadFileActivity.class, -1, bundle);
            }
        });

    }

    public void getData() {

        // Existence is checked on the text before the first dot, e.g. "/data/handout.unzip" is
        // checked as "/data/handout", while listing below uses the full path.
        Boolean isghas = FileUtils.fileIsExists(path.split("\\.")[0]);
        Log.d("tag", "文件夹是否存在==========" + isghas +"-------"+path.split("\\.")[0]);
        if (isghas) {
            // The list is replaced only when the listing is non-empty; an empty or null listing
            // leaves the adapter's current rows.
            if (!Validate.isEmpty(path) && FileUtils.getAllFiles(path, "") != null && FileUtils.getAllFiles(path, "").size() > 0) {
                fileBeans = new ArrayList<>();
                fileBeans.addAll(FileUtils.getAllFiles(path, ""));
                mAdapter.replaceData(fileBeans);
            }
        } else {
            SmartToast.show("正在解压文件请稍后...");
            // Unzipping runs on its own thread, so the screen, its dialog and the toast show
            // meanwhile. The listing and the dialog's dismissal follow on the main thread.
            new Thread(() -> {
                // Extraction reads the archive named by file into path on this worker thread.
                FileUtils.unZipFile(new File(file), path);
                runOnUiThread(() -> {
                    // The activity may have been closed while unzipping, so views and the dialog
                    // are left untouched then.
                    if (isDestroyed()) {
                        return;
                    }
                    if (!Validate.isEmpty(path) && FileUtils.getAllFiles(path, "") != null && FileUtils.getAllFiles(path, "").size() > 0) {
                        fileBeans = new ArrayList<>();
                        fileBeans.addAll(FileUtils.getAllFiles(path, ""));
                        mAdapter.replaceData(fileBeans);
                    }
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                });
            }).start();
            // Returning here keeps the dismissal below from closing the dialog before unzipping
            // finishes.
            return;
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public class LocalHandoutFileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
        public LocalHandoutFileAdapter(int layoutResId, @Nullable List<FileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileBean item) {
            // Each row shows only the file's name.
            helper.setText(R.id.tev_name, item.getName());
        }
    }

}
