/*
 * Builds the recorded-course study report as an expandable two-level list. Type 1 rows are
 * LuboRateListBean groups showing a progress bar, a percentage and a rotating arrow. Type 2 rows
 * are their FourClassifyVOListBeanX children. A tap on a group's layout_item calls the library's
 * expand or collapse at that group's current position, which inserts or removes the children
 * beneath it, and sets the arrow to 90 or 0 degrees. Items whose class does not match their item
 * type make the casts in convert fail.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.UserLearnReportInfo;

import java.util.List;

public class StudyReportLBAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public StudyReportLBAdapter(List<MultiItemEntity> data) {
        super(data);
        // Item types 1 and 2 must match the case labels in convert; an item of any other type
        // binds nothing.
        addItemType(1, R.layout.item_studyreport);
        addItemType(2, R.layout.item_studyreport2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Only the first row hides view_h15, so every later group gets a gap above it.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.view_h15).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view_h15).setVisibility(View.VISIBLE);
                }
                final ImageView fanhui = helper.getView(R.id.fanhui_2);
                //判断是展开还是关闭了，根据action设置箭头图标的方向，注意判断放在设置点击事件的前面，因为初始化的时候也会设置图标方向，这样的话就会出现图标方向错乱
                final UserLearnReportInfo.LuboRateListBean rateBean = (UserLearnReportInfo.LuboRateListBean) item;
                if (rateBean.isExpanded()) {
                    fanhui.setRotation(90f);
                } else {

                    fanhui.setRotation(0f);
                }
                //设置进度条和文字
                final ProgressBar progressBar = helper.getView(R.id.progressBarHorizontal);
                // A NumberFormatException while reading the rate is printed, and the bar then
                // shows whatever progress the recycled view held.
                try {
                    progressBar.setProgress(rateBean.getThreeClassifyLearnRate());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tev_item_mlname, rateBean.getThreeClassifyName());
                // For example, a rate of 40 is shown as "40%" next to the name.
                helper.setText(R.id.tev_item_junum, rateBean.getThreeClassifyLearnRate() + "%");

                helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read inside the click because expanding or
                        // collapsing other groups shifts this group's row.
                        int pos = helper.getAdapterPosition();
                        if (rateBean.isExpanded()) {
                            collapse(pos);
                            fanhui.setRotation(0F);
                        } else {
                            expand(pos);
                            fanhui.setRotation(90f);
                        }
                    }
                });
                break;
            case 2:

                final UserLearnReportInfo.LuboRateListBean.FourClassifyVOListBeanX mResultBean = (UserLearnReportInfo.LuboRateListBean.FourClassifyVOListBeanX) item;
                final ProgressBar progressBar2 = helper.getView(R.id.progressBarHorizontal);
                try {
                    progressBar2.setProgress(mResultBean.getFourClassifyLearnRate());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Each child row sets its view_h1 divider visible on every bind.
                helper.getView(R.id.view_h1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tev_item_mlname, mResultBean.getFourClassifyName());
                helper.setText(R.id.tev_item_junum, mResultBean.getFourClassifyLearnRate() + "%");
                break;
        }
    }

}
