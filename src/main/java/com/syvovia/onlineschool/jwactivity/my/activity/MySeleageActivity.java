/*
 * Lets the user pick device pictures in a four-column grid, one folder at a time. onCreate reads
 * the limit and the caller's held paths, wires the grid and folder panel, then starts loadImages,
 * whose background query fills the panel and first folder on the UI thread. Taps go through
 * select, which edits mSelectImages and refreshes the grid and count; tv_ok hands mSelectImages
 * back.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.PreViewImageViewActivity;
import com.syvovia.onlineschool.jwmodel.my.Image;
import com.syvovia.onlineschool.jwmodel.my.ImageFolder;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwwidget.ImageFolderView;
import com.syvovia.onlineschool.jwwidget.recyclerview.CommonRecycleAdapter;
import com.syvovia.onlineschool.jwwidget.recyclerview.CommonViewHolder;
import com.syvovia.onlineschool.jwwidget.recyclerview.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Picks local pictures folder by folder. The caller passes the pictures it already holds in
 * "selected_images" and the limit in "MAX_SIZE"; only the newly picked ones go back in
 * "EXTRA_RESULT", so the caller appends them.
 */
public class MySeleageActivity extends BaseActivity1 {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_ok)
    TextView mTvSelectCount;
    @BindView(R.id.rv)
    RecyclerView mRvImage;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.image_folder_view)
    ImageFolderView mImageFolderView;
    /**
     * Limit on held plus new pictures together; 9 when the caller passes none.
     */
    private int mMaxSize;
    /**
     * Paths the caller already holds; they count towards the limit and cannot be unpicked here.
     */
    private final ArrayList<String> mOldPaths = new ArrayList<>();
    /**
     * Pictures of the folder on screen, the same list given to the adapter, so grid positions
     * index into it.
     */
    private final ArrayList<Image> mImages = new ArrayList<>();
    /**
     * New picks in the order made; only these are returned.
     */
    private final ArrayList<Image> mSelectImages = new ArrayList<>();
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_select_image);
        ButterKnife.bind(this);
        mMaxSize = getIntent().getIntExtra("MAX_SIZE", 9);
        ArrayList<Image> old = getIntent().getParcelableArrayListExtra("selected_images");
        if (old != null) {
            // The "add" tile has an empty path and is not a picture.
            for (Image image : old) {
                if (image.getPath() != null && !"".equals(image.getPath())) mOldPaths.add(image.getPath());
            }
        }
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter();
        mRvImage.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is a grid index into mImages, which showFolder refills on a folder
                // change.
                select(mImages.get(position));
            }
        });
        mImageFolderView.setOnImageFolderChangeListener(new ImageFolderView.OnImageFolderChangeListener() {
            @Override
            public void onImageFolderChange(ImageFolder folder) {
                showFolder(folder);
            }
        });
        // Shows the count before any picture loads, e.g. 2 held and a limit of 9 gives 完成(2/9).
        setSelectCount();
        loadImages();
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    /**
     * Reads the pictures of the device off the main thread, newest first, into one folder per
     * directory after a first folder "全部图片" that holds them all.
     */
    private void loadImages() {
        // The query runs on a plain thread; all view updates are posted back through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Image> all = new ArrayList<>();
                LinkedHashMap<String, ImageFolder> folders = new LinkedHashMap<>();
                // Column 0 is _ID and column 1 is DATA, matching the projection order read below.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(1);
                        // Rows without a file path are dropped, so every Image built here has a
                        // non-null path, which indexOf relies on.
                        if (path == null) continue;
                        Image image = new Image();
                        image.setId(cursor.getLong(0));
                        image.setPath(path);
                        // The callers upload the pictures whose file name is still "".
                        image.setFileName("");
                        all.add(image);
                        File dir = new File(path).getParentFile();
                        // Folders are keyed by full parent path, so two directories with the same
                        // name stay apart.
                        String key = dir == null ? "" : dir.getAbsolutePath();
                        ImageFolder folder = folders.get(key);
                        // The LinkedHashMap keeps first-seen order and rows come newest first, so
                        // folders are ordered by their newest picture, which also becomes the
                        // folder's cover.
                        if (folder == null) {
                            folder = new ImageFolder(dir == null ? "" : dir.getName(), path);
                            folders.put(key, folder);
                        }
                        folder.getImages().add(image);
                    }
                    cursor.close();
                }
                final ArrayList<ImageFolder> list = new ArrayList<>();
                // This folder is built even when nothing was found, so list.get(0) below always
                // exists; its cover is then empty.
                ImageFolder allFolder = new ImageFolder("全部图片", all.isEmpty() ? "" : all.get(0).getPath());
                allFolder.getImages().addAll(all);
                list.add(allFolder);
                list.addAll(folders.values());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have finished while the query ran; its views are then
                        // left alone.
                        if (isFinishing()) return;
                        mImageFolderView.setImageFolders(list);
                        showFolder(list.get(0));
                    }
                });
            }
        }).start();
    }

    private void showFolder(ImageFolder folder) {
        // Refills mImages in place rather than assigning a new list, so the adapter and click
        // listener keep seeing the same list.
        mTvPhoto.setText(folder.getName());
        mImages.clear();
        mImages.addAll(folder.getImages());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pictures the caller already holds stay chosen; others toggle, up to MAX_SIZE in all.
     */
    private void select(Image image) {
        // Taps on held pictures do nothing.
        if (mOldPaths.contains(image.getPath())) return;
        int index = indexOf(image.getPath());
        // Unpicking is checked first, so it works even at the limit.
        if (index >= 0) {
            mSelectImages.remove(index);
        } else if (mOldPaths.size() + mSelectImages.size() >= mMaxSize) {
            ToastUtils.Toast(mContext, "最多只能选择" + mMaxSize + "张图片");
            return;
        } else {
            mSelectImages.add(image);
        }
        // The whole grid is redrawn because the mark of any cell may have changed.
        mAdapter.notifyDataSetChanged();
        setSelectCount();
    }

    private int indexOf(String path) {
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (mSelectImages.get(i).getPath().equals(path)) return i;
        }
        return -1;
    }

    private void setSelectCount() {
        mTvSelectCount.setText("完成(" + (mOldPaths.size() + mSelectImages.size()) + "/" + mMaxSize + ")");
    }

    @OnClick({R.id.tv_back, R.id.tv_ok, R.id.tv_photo, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Finishing without setResult leaves the result as RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                // Only new picks go back, and RESULT_OK is sent even when none were made.
                intent.putParcelableArrayListExtra("EXTRA_RESULT", mSelectImages);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_photo:
                // The same label opens and closes the folder panel.
                if (mImageFolderView.isShowing()) {
                    mImageFolderView.hide();
                } else {
                    mImageFolderView.show();
                }
                break;
            case R.id.tv_preview:
                // Shows the last picture picked here.
                if (!mSelectImages.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mSelectImages.get(mSelectImages.size() - 1).getPath());
                    ActivityUtils.jump(mContext, PreViewImageViewActivity.class, -1, bundle);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder panel before it leaves the screen.
        if (mImageFolderView.isShowing()) {
            mImageFolderView.hide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Grid cell: the picture, with the "已选" mark while it is chosen.
     */
    class ImageAdapter extends CommonRecycleAdapter<Image> {
        ImageAdapter() {
            super(MySeleageActivity.this, mImages, R.layout.item_select_image);
        }

        @Override
        protected void convert(CommonViewHolder holder, Image image, int position) {
            ImageView imageView = holder.getView(R.id.iv_image);
            // Glide loads the picture from its file path with a center crop to fill the cell.
            Glide.with(MySeleageActivity.this).load(image.getPath()).centerCrop().into(imageView);
            // A cell is marked when the caller holds its picture or it was picked here; indexOf
            // makes this a scan of mSelectImages per bound cell.
            boolean chosen = mOldPaths.contains(image.getPath()) || indexOf(image.getPath()) >= 0;
            holder.getView(R.id.tv_select).setVisibility(chosen ? View.VISIBLE : View.GONE);
        }
    }
}
