/*
 * Shows a course's video schedule as a three-level expandable tree built on the multi-type
 * adapter. Levels 1 and 2 are collapsible group headers, and level 3 rows are single videos. Each
 * entity's item type selects both the layout registered in the constructor and the bean class the
 * row is cast to in convert, so every type must come with its matching bean class. A selected
 * video id kept in the adapter highlights the matching video row, and each video row shows its
 * learning progress.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;

import java.util.List;

public class MyClassScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    Activity activity;
    //选中id
    private String dictVideoInfoId;

    public String getDictVideoInfoId() {
        // Returning an empty string for null lets convert call equals on it without a null check.
        if (dictVideoInfoId == null) {
            return "";
        }
        return dictVideoInfoId;
    }

    public void setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        // A full redraw is needed so the old selection loses its highlight and the new one gains
        // it.
        this.notifyDataSetChanged();
    }

    public MyClassScheduleAdapter(List<MultiItemEntity> data) {
        super(data);
        //一级目录
        addItemType(1, R.layout.item_class_schedule_1);
        //二级目录
        addItemType(2, R.layout.item_class_schedule_2);
        //三级目录
        addItemType(3, R.layout.item_class_schedule_3);


    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                final ImageView fanhui = helper.getView(R.id.fanhui);
                final FindClassVideoList.DataBean.FourClassifyVOListBean item1 = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;
                // The arrow is rotated 90 degrees for an expanded group and 0 for a collapsed one,
                // which restores the right angle when a row is reused.
                if (item1.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, item1.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than at bind time, since
                        // expanding or collapsing groups above shifts this row's position.
                        int pos = helper.getAdapterPosition();
                        if (item1.isExpanded()) {
                            collapse(pos);
                            fanhui.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui.setRotation(90);
                        }
                    }
                });
                break;
            case 2:
                final ImageView fanhui_2 = helper.getView(R.id.fanhui_2);
                final FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean item2 = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (item2.isExpanded()) {
                    fanhui_2.setRotation(90);
                } else {
                    fanhui_2.setRotation(0);
                }
                helper.setText(R.id.tv_name_2, item2.getDictVideoPackageName());
                helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = helper.getAdapterPosition();
                        // This is the same toggle as for level 1, applied to the second-level
                        // group and its own arrow.
                        if (item2.isExpanded()) {
                            collapse(pos);
                            fanhui_2.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui_2.setRotation(90);
                        }
                    }
                });
                break;
            case 3:
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean item3 = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_3, item3.getVideoName());
                helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                // Only the video whose id equals the selected one is drawn in the main colour, and
                // all others use grey, so a reused row never keeps a stale highlight.
                if (getDictVideoInfoId().equals(item3.getDictVideoInfoId())) {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.mainColor));
                } else {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.color_666666));
                }
                helper.addOnClickListener(R.id.layout_item_3);
                // Progress 100 shows the finished tag, 0 shows neither tag, and any other value
                // shows the percentage, so 45 displays 45%.
                if (item3.getLearnRate() == 100) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else if (item3.getLearnRate() == 0) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tev_jd, item3.getLearnRate() + "%");
                }
                break;
        }


    }

}
