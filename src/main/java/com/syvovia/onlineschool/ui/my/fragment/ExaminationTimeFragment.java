/*
 * Lists exam times taken from the object passed in the arguments, with no network request.
 * newInstance stores a serializable ExaminationTimeInfo under "label". init reads it back and
 * checks its children: if the check passes, it builds the adapter over that list, and otherwise it
 * shows the empty view and hides the list. Each row shows a child's name and its test time text.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.ExaminationTimeInfo;

import java.util.List;

public class ExaminationTimeFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    ExaminationTimeAdapter adapter;

    /**
     * The whole info object is put into the bundle as a Serializable under the key "label", which
     * init uses to read it back.
     */
    public static ExaminationTimeFragment newInstance(ExaminationTimeInfo s) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("label", s);
        ExaminationTimeFragment fragment = new ExaminationTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every screen state is decided here from the argument; nothing later reloads or changes the
     * list.
     */
    protected void init() {
        ExaminationTimeInfo couponType = (ExaminationTimeInfo) getArguments().getSerializable("label");
        tevNocontent.setText("暂无内容");
        // Only this branch creates the adapter, so when the check fails, adapter stays null and
        // the RecyclerView is hidden.
        if (Validate.isNotEmpty(couponType.getChildren())) {
            layNoorder.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The children list itself is handed to the adapter as its data.
            adapter = new ExaminationTimeAdapter(R.layout.item_examinationtime, couponType.getChildren());
            myRecyclerView.setAdapter(adapter);
        } else {
            layNoorder.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void loadData() {
    }

    public class ExaminationTimeAdapter extends BaseQuickAdapter<ExaminationTimeInfo.ChildrenBean, BaseViewHolder> {

        public ExaminationTimeAdapter(int layoutResId, @Nullable List<ExaminationTimeInfo.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExaminationTimeInfo.ChildrenBean item) {
            helper.setText(R.id.tev_name, item.getName());
            helper.setText(R.id.tev_time, item.getTestTimeStr());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onRefresh() {

    }
}
