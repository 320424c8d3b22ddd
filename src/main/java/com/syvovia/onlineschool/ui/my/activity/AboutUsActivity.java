/*
 * Shows a list of About Us topics fetched from api/homeIndex/findAboutUsTitleList and opens each
 * topic as a web page. The request's success callback replaces the adapter data, so the adapter
 * created in findViews must exist before initData runs.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;
import com.syvovia.onlineschool.ui.my.adaper.AboutUsAdapter;
import com.syvovia.onlineschool.ui.my.model.FindAboutUsTitleList;
import com.syvovia.onlineschool.utils.Utils;

import java.util.HashMap;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private AboutUsAdapter adapter;

    /**
     * Sets the title text as a side effect and returns true so that the shared title bar is shown.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("关于我们");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AboutUsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
        // Taps are filtered by ButtonUtils, keyed on position. The tapped item's id is appended to
        // NovateUtils.Url plus the findAboutUsH5 path, so an item with id 7 opens
        // findAboutUsH5?aboutUsId=7 in HomeWebActivity, titled with the item's title.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                // The outer field is used because the callback's adapter parameter is the raw
                // BaseQuickAdapter type, while the field's getItem returns the typed DataBean.
                FindAboutUsTitleList.DataBean item = AboutUsActivity.this.adapter.getItem(position);
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", item.getTitle(), NovateUtils.Url + "api/app_h5/findAboutUsH5?aboutUsId=" + item.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        findAboutUsTitleList();
    }

    /**
     * 查询关于我们的主题列表
     */
    private void findAboutUsTitleList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findAboutUsTitleList", hashMap, false, new NovateUtils.setRequestReturn<FindAboutUsTitleList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // On error the list stays as it was and only the message is toasted.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindAboutUsTitleList t) {
                // setNewData replaces any earlier list rather than appending to it, so a repeated
                // call does not duplicate topics.
                adapter.setNewData(t.getData());
            }
        });
    }

    /**
     * Static entry point used by other screens; it starts the activity with no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }
}
