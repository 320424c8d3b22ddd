/*
 * Shows an overdue-courses list with a RecyclerView and an empty-content view bound by
 * ButterKnife. onCreate inflates the layout, binds the views and then calls init, which attaches
 * an adapter holding an empty list. The inner adapter hides one row section, shows another and
 * writes fixed placeholder text into each row. The static initImageLoader sets up the Universal
 * Image Loader singleton with a 50 MB LRU disk cache, and createDiskCache supplies that cache.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * 已过期课程
 */
public class MyOveCouActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    BasePresenter basePresenter;
    OverdueCoursesAdapter adapter;

    /**
     * Sets the title text as a side effect, then returns true so the title bar is shown.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("已过期课程");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before ButterKnife.bind, because the binding looks up required views by
        // id and fails if they are not inflated yet.
        baseSetContentView(R.layout.recyclerview);
        ButterKnife.bind(this);

        init();
    }

    public void init() {
        tevNocontent.setText("暂无内容");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with an empty list and nothing in the shown code adds items, so the
        // list renders no rows.
        adapter = new OverdueCoursesAdapter(R.layout.item_my_course, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String url, Object s) {
    }

    @Override
    public void onFail(String error) {

    }

    /**
     * Rows are plain Strings, but convert ignores the item value and fills every row the same way.
     */
    public class OverdueCoursesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OverdueCoursesAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // In the shared item_my_course row, hides rel_ssss and shows lay_ygq, giving the row
            // its overdue form.
            helper.getView(R.id.rel_ssss).setVisibility(View.GONE);
            helper.getView(R.id.lay_ygq).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_name, "班型名称");
            TextView textView = helper.getView(R.id.tv_time);

        }
    }


    /**
     * Must run before any ImageLoader.getInstance() use, since it configures the global singleton.
     * An empty path, as judged by Validate.isEmpty, uses the app cache directory; any other path
     * uses StorageUtils' own-cache directory for that path.
     */
    public static void initImageLoader(Context context, String videoCachePath) {
        //缓存文件的目录
        File cacheDir = Validate.isEmpty(videoCachePath) ? StorageUtils.getCacheDirectory(context) : StorageUtils.getOwnCacheDirectory(context, videoCachePath.replace("", ""));
        // Thread priority is NORM_PRIORITY - 2, which is 5 - 2 = 3. Three threads take tasks in
        // FIFO order. Only one decoded size per image is kept in memory, and WeakMemoryCache lets
        // the garbage collector reclaim cached bitmaps.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .discCache(createDiskCache(cacheDir))
                .writeDebugLogs()
                .threadPoolSize(3)//线程池内线程的数量
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb sd卡(本地)缓存的最大值
                .memoryCache(new WeakMemoryCache())
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, with MD5 file names. If LruDiskCache throws IOException
     * while opening cacheDir, the same directory is used as an UnlimitedDiskCache with no size
     * cap.
     */
    private static DiskCache createDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024);
        } catch (IOException e) {
            return new UnlimitedDiskCache(cacheDir);
        }
    }
}
