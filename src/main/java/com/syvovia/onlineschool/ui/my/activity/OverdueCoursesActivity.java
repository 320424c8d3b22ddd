/*
 * Shows a screen of expired courses as a vertical RecyclerView whose rows reuse the my-course item
 * layout. onCreate sets the content layout, lets ButterKnife fill the @BindView fields, and only
 * then calls init, which needs those fields to set the empty-state text and attach the adapter.
 * The adapter starts with an empty list, and onSuccess and onFail have empty bodies.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;

import java.util.ArrayList;
import java.util.List;

public class OverdueCoursesActivity extends BaseActivity1 implements BaseContract.View {
    BasePresenter basePresenter;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    OverdueCoursesAdapter adapter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("已过期课程");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview);
        // Binding has to run after baseSetContentView so that the ids exist, and before init,
        // which dereferences tevNocontent and myRecyclerView.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        tevNocontent.setText("暂无内容");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OverdueCoursesAdapter(R.layout.item_my_course, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String tag, Object model) {
    }

    @Override
    public void onFail(String error) {
    }


    /**
     * Each row reuses item_my_course but switches it to the expired look: rel_ssss is hidden,
     * lay_ygq is shown, and the name is set to fixed text rather than to the String item.
     */
    public class OverdueCoursesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OverdueCoursesAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.rel_ssss).setVisibility(View.GONE);
            helper.getView(R.id.lay_ygq).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, "版型名称");
            TextView textView = (TextView) helper.getView(R.id.tv_time);
        }
    }
}
