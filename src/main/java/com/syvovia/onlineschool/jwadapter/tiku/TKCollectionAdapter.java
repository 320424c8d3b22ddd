/*
 * Binds each MyQonTNameBean to one list row through BaseQuickAdapter, showing its type name, its
 * total question count and a fixed analysis label, with no state beyond the base list.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyQonTNameBean;

import java.util.List;

/**
 * 我的题库
 */
public class TKCollectionAdapter extends BaseQuickAdapter<MyQonTNameBean, BaseViewHolder> {

    public TKCollectionAdapter(int layoutResId, @Nullable List<MyQonTNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQonTNameBean item) {
        helper.setText(R.id.tev_questionname, item.getQuestionTypeName());
        helper.setText(R.id.tev_item_name1, "总题数：" + item.getQuestionNum());
        helper.setText(R.id.tev_lookworing, "查看解析");
        // Visibility is set on every bind because RecyclerView reuses row views, and a reused view
        // keeps whatever visibility it last had.
        helper.getView(R.id.tev_lookworing).setVisibility(View.VISIBLE);

        helper.getView(R.id.tev_item_name2).setVisibility(View.GONE);
        helper.getView(R.id.tev_item_name3).setVisibility(View.GONE);
    }

}
