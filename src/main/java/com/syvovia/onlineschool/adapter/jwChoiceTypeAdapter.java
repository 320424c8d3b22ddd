/*
 * Shows second-level classification groups, each with its name and a nested flow-layout list of
 * its children, and keeps one selected group id and child id across all groups. Each bind builds a
 * fresh jwChoiceListAdapter seeded with the current child id. Clicking a child stores both ids and
 * refreshes this outer adapter, which rebuilds every nested list so the highlight moves.
 */
package com.syvovia.onlineschool.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.library.flowlayout.FlowLayoutManager;

public class jwChoiceTypeAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean, BaseViewHolder> {


    private String oneClassifyId;
    private String twoClassifyId;

    public String getOneClassifyId() {
        return oneClassifyId == null ? "" : oneClassifyId;
    }

    public String getTwoClassifyId() {
        return twoClassifyId == null ? "" : twoClassifyId;
    }

    public jwChoiceTypeAdapter setOneClassifyId(String oneClassifyId) {
        this.oneClassifyId = oneClassifyId;
        return this;
    }

    public jwChoiceTypeAdapter setTwoClassifyId(String twoClassifyId) {
        this.twoClassifyId = twoClassifyId;
        return this;
    }

    public jwChoiceTypeAdapter() {
        super(R.layout.item_choice_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean item) {

        helper.setText(R.id.item_name, item.getName());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        jwChoiceListAdapter adapter = new jwChoiceListAdapter();
        // Passes the raw field, which may be null; the child adapter's getId maps that to an empty
        // string. Matching is by child id alone, so equal child ids in two groups would both be
        // highlighted.
        adapter.setId(twoClassifyId);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getChildren());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                oneClassifyId = item.getId();
                twoClassifyId = adapter.getItem(position).getId();

                notifyDataSetChanged();
            }
        });
    }
}
