/*
 * Binds each handout to a row that shows its name and one of two sets of actions. The choice
 * depends on whether a file with the handout's file name exists in the "self" folder under the
 * shared base path: if it does, the row offers delete and view, otherwise download. All three
 * action views are tagged with the row's layout position and registered as child click targets, so
 * the host's child-click handler can tell which handout was tapped.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengUserClassHandoutBean;

import java.util.List;

public class KCHandoutAdapter extends BaseQuickAdapter<KeChengUserClassHandoutBean, BaseViewHolder> {
    public KCHandoutAdapter(int layoutResId, @Nullable List<KeChengUserClassHandoutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengUserClassHandoutBean item) {
        helper.setText(R.id.tev_itemname,item.getName());
        // The existence check runs on every bind, so rebinding a row after a download or delete
        // switches its buttons. For example, if base/self/a.pdf exists, the row shows delete and
        // view and hides download.
        if (FileUtils.fileIsExists(FileUtils.fileBasePath + "/self/" + item.getFileName())){
            helper.getView(R.id.tev_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_tolook).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_download).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tev_tolook).setVisibility(View.GONE);
            helper.getView(R.id.tev_download).setVisibility(View.VISIBLE);
            helper.getView(R.id.tev_del).setVisibility(View.GONE);
        }
        // Tags are rewritten on each bind because recycled views would otherwise keep an earlier
        // row's position.
        helper.setTag(R.id.tev_download,helper.getLayoutPosition());
        helper.setTag(R.id.tev_tolook,helper.getLayoutPosition());
        helper.setTag(R.id.tev_del,helper.getLayoutPosition());
        helper.addOnClickListener(R.id.tev_del);
        helper.addOnClickListener(R.id.tev_tolook);
        helper.addOnClickListener(R.id.tev_download);
    }
}
