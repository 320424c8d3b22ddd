/*
 * Lists class handouts and sets each row's buttons by whether the handout's file exists at
 * FileUtils.fileBasePath + "/self/" + fileName. A file that is present shows the view and delete
 * buttons, and a missing file shows only download. Clicks on all three buttons go to the adapter's
 * child-click listener.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.FileUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.UserClassHandoutBean;

import java.util.List;

public class HandoutAdapter extends BaseQuickAdapter<UserClassHandoutBean, BaseViewHolder> {
    /**
     * The caller chooses the row layout, which must contain tev_itemname, tev_del, tev_tolook and
     * tev_download.
     */
    public HandoutAdapter(int layoutResId, @Nullable List<UserClassHandoutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserClassHandoutBean item) {
        helper.setText(R.id.tev_itemname, item.getName());
        //文件是否存在
        if (FileUtils.fileIsExists(FileUtils.fileBasePath + "/self/" + item.getFileName())) {
            helper.getView(R.id.tev_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_tolook).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_download).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tev_tolook).setVisibility(View.GONE);
            helper.getView(R.id.tev_download).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_del).setVisibility(View.GONE);
        }
        // Each button's tag holds the row's layout position, so a click handler can find the
        // handout through the tag alone.
        helper.setTag(R.id.tev_download, helper.getLayoutPosition());
        helper.setTag(R.id.tev_tolook, helper.getLayoutPosition());
        helper.setTag(R.id.tev_del, helper.getLayoutPosition());
        helper.addOnClickListener(R.id.tev_del);
        helper.addOnClickListener(R.id.tev_tolook);
        helper.addOnClickListener(R.id.tev_download);
    }
}
