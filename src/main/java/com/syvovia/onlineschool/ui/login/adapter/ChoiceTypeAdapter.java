/*
 * Shows each top-level category with its name and a flow-laid-out nested list of its children, and
 * keeps a single selection across all groups as a pair of ids. A click on a child stores its
 * parent's id and its own id, then rebinds every row. Each nested adapter is then rebuilt with the
 * new child id, and only the matching chip is highlighted.
 */
package com.syvovia.onlineschool.ui.login.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.library.flowlayout.FlowLayoutManager;

public class ChoiceTypeAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean, BaseViewHolder> {
    private String oneClassifyId;
    private String twoClassifyId;

    /**
     * Returns "" instead of null until a child has been clicked; the same holds for
     * getTwoClassifyId.
     */
    public String getOneClassifyId() {
        return oneClassifyId == null ? "" : oneClassifyId;
    }

    public String getTwoClassifyId() {
        return twoClassifyId == null ? "" : twoClassifyId;
    }

    public ChoiceTypeAdapter setOneClassifyId(String oneClassifyId) {
        this.oneClassifyId = oneClassifyId;
        return this;
    }

    public ChoiceTypeAdapter setTwoClassifyId(String twoClassifyId) {
        this.twoClassifyId = twoClassifyId;
        return this;
    }

    public ChoiceTypeAdapter() {
        super(R.layout.item_choice_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTwoClassifyList.DataBean.ListBean item) {
        helper.setText(R.id.item_name, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        // A fresh layout manager and inner adapter are made on every bind, so each group's
        // highlight comes from twoClassifyId at bind time and is not kept on the recycled view.
        ChoiceListAdapter adapter = new ChoiceListAdapter();
        adapter.setId(twoClassifyId);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getChildren());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                oneClassifyId = item.getId();
                FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item1 = (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX) adapter.getItem(position);
                twoClassifyId = item1.getId();
                // Refreshes the whole outer list, which rebinds every group; this clears the
                // highlight in the group that held the previous selection.
                notifyDataSetChanged();
            }
        });
    }

}
