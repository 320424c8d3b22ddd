/*
 * Shows a two-level, expandable learning report for live replays. Level-1 rows are
 * ZhiboRateListBean groups and level-2 rows are their FourClassifyVOListBean children, each with a
 * name, a progress bar and a percentage. The constructor maps view types 1 and 2 to their layouts,
 * and convert switches on the holder's view type and casts the entity to the matching bean.
 * Tapping a group row calls the base adapter's expand or collapse, which inserts or removes its
 * child rows, and rotates the arrow to match.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyUsnRortInfo;

import java.util.List;

/**
 * 学习报告直播回放
 */

public class MyStudyReportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must equal the item types the beans report, because the base adapter picks each
     * row's layout by that type.
     */
    private static final int ITEM_LEVEL_CONTENT = 1;
    private static final int ITEM_LEVEL_CONTENT2 = 2;

    public MyStudyReportAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_LEVEL_CONTENT, R.layout.item_studyreport);
        addItemType(ITEM_LEVEL_CONTENT2, R.layout.item_studyreport2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity data) {
        switch (helper.getItemViewType()) {
            case ITEM_LEVEL_CONTENT:
                // The top spacer is hidden only on the first row, so the list starts without a
                // gap.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.view_h15).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view_h15).setVisibility(View.VISIBLE);
                }
                final MyUsnRortInfo.ZhiboRateListBean item = (MyUsnRortInfo.ZhiboRateListBean) data;
                final ImageView fanhui = (ImageView) helper.getView(R.id.fanhui_2);
                // The rotation is restored from the bean on every bind because the arrow view is
                // recycled; 90 degrees means expanded.
                if (item.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                final ProgressBar mProgressBar_1 = (ProgressBar) helper.getView(R.id.progressBarHorizontal);
                try {
                    // The same rate feeds both the bar and the text, so a rate of 45 sets progress
                    // 45 and shows "45%".
                    mProgressBar_1.setProgress(item.getThreeClassifyLearnRate());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tev_item_mlname, item.getThreeClassifyName());
                helper.setText(R.id.tev_item_junum, item.getThreeClassifyLearnRate() + "%");

                helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at click time rather than bind time,
                        // because expanding or collapsing earlier groups shifts this row's
                        // position.
                        int position2 = helper.getAdapterPosition();
                        if (item.isExpanded()) {
                            collapse(position2);
                            fanhui.setRotation(0);
                        } else {
                            expand(position2);
                            fanhui.setRotation(90);
                        }
                    }
                });
                break;
            case ITEM_LEVEL_CONTENT2:
                // Child rows get no click handler, so only group rows expand or collapse.
                MyUsnRortInfo.ZhiboRateListBean.FourClassifyVOListBean item2 = (MyUsnRortInfo.ZhiboRateListBean.FourClassifyVOListBean) data;
                ProgressBar mProgressBar_2 = (ProgressBar) helper.getView(R.id.progressBarHorizontal);
                try {
                    mProgressBar_2.setProgress(item2.getFourClassifyLearnRate());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tev_item_mlname, item2.getFourClassifyName());
                helper.setText(R.id.tev_item_junum, item2.getFourClassifyLearnRate() + "%");
                break;
        }
    }
}
