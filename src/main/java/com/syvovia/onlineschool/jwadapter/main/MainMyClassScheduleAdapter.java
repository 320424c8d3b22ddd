/*
 * Drives a three-level expandable course schedule on the library's multi-item adapter: type 1 rows
 * are top-level groups, type 2 rows are video packages inside them, and type 3 rows are single
 * videos. Tapping a type 1 or type 2 row expands or collapses its children in place and turns its
 * arrow. A tap on a video row is only registered here, for the adapter's child click listener. The
 * video whose id equals dictVideoInfoId is drawn in the main color, and setting that id redraws
 * the list.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;

import java.util.List;

public class MainMyClassScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    Activity activity;
    private String dictVideoInfoId;

    /**
     * A null id becomes an empty string, so the equals call in the video row always has a non-null
     * receiver.
     */
    public String getDictVideoInfoId() {
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }

    public void setDictVideoInfoId(String dictVideoInfoId) {
        // Redraws every row, so the previously highlighted video loses its color and the new one
        // gains it.
        this.dictVideoInfoId = dictVideoInfoId;
        notifyDataSetChanged();
    }

    public MainMyClassScheduleAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts by view type, so a type 1 item must be a FourClassifyVOListBean, type 2 a
        // ClassVideoPackageListVOListBean and type 3 a ClassVideoInfoVOListBean, or the cast
        // throws.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_2);
        addItemType(3, R.layout.item_class_schedule_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView fanhui = helper.getView(R.id.fanhui);
                KeChengClassVideoList.DataBean.FourClassifyVOListBean myAddressBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) item;
                // The arrow is set from the current expanded state on every bind, because recycled
                // views keep their last rotation: 90 degrees when open, 0 when closed.
                if (myAddressBean.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, myAddressBean.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the row is clicked, not at bind time, because
                        // expanding or collapsing rows above it shifts it.
                        int pos = helper.getAdapterPosition();
                        if (myAddressBean.isExpanded()) {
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
                ImageView fanhui_2 = helper.getView(R.id.fanhui_2);
                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean myAddressBean_2 = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (myAddressBean_2.isExpanded()) {
                    fanhui_2.setRotation(90);
                } else {
                    fanhui_2.setRotation(0);
                }

                helper.setText(R.id.tv_name_2, myAddressBean_2.getDictVideoPackageName());
                helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = helper.getAdapterPosition();
                        if (myAddressBean_2.isExpanded()) {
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
                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_3, bean.getVideoName());
                helper.getView(R.id.tv_audition).setVisibility(View.GONE);

                //播放中的视频标蓝
                if (getDictVideoInfoId().equals(bean.getDictVideoInfoId())) {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.mainColor));
                } else {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.color_666666));

                }
                helper.addOnClickListener(R.id.layout_item_3);

                // Progress badges: 100 shows only tev_yxw, 0 hides both views, and any other value
                // shows the percentage, so 45 becomes "45%". Every branch sets both views because
                // recycled rows keep their old visibility.
                if (bean.getLearnRate() == 100) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else if (bean.getLearnRate() == 0) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else {

                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tev_jd, bean.getLearnRate() + "%");
                }
                break;
        }

    }
}
