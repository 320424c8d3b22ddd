/*
 * Renders a three-level expandable list: view type 1 rows are FourClassifyVOListBean groups, type
 * 2 are ClassVideoPackageListVOListBean packages, and type 3 are ClassVideoInfoVOListBean videos.
 * Group and package rows show or hide their children through the base adapter's expand and
 * collapse. Each also rotates its fanhui image 90 degrees when open. Video rows read userBuyType
 * and currentLearningVideoId from shared preferences to set their label. They colour the row
 * matching dictVideoInfoId and, on click, select it and post a sticky CurriculumDetails event, or
 * show a toast.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.List;

/**
 * 课程详情 目录
 */
public class ClassScheduleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's type must match the bean class cast for it in convert, or binding throws
     * ClassCastException.
     */
    public ClassScheduleAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_2);
        addItemType(3, R.layout.item_class_schedule_3);
    }

    /**
     * Id of the video row drawn in mainColor; it is changed by a click on an allowed video.
     */
    private String dictVideoInfoId;

    public String getDictVideoInfoId() {
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }

    public ClassScheduleAdapter setDictVideoInfoId(String dictVideoInfoId) {
        // Refreshes every row so the previous highlight is cleared and the new one drawn.
        this.dictVideoInfoId = dictVideoInfoId;
        notifyDataSetChanged();
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView fanhui = (ImageView) helper.getView(R.id.fanhui);

                FindClassVideoList.DataBean.FourClassifyVOListBean fourClassifyVOListBean = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;
                // Rotation is reset on every bind because recycled views may carry another row's
                // angle.
                if (fourClassifyVOListBean.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, fourClassifyVOListBean.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time, not at bind time, because expanding or
                        // collapsing rows above this one shifts it.
                        int pos = helper.getAdapterPosition();
                        if (fourClassifyVOListBean.isExpanded()) {
                            // Collapse removes this row's children below pos and expand inserts
                            // them; the image is turned to match right away, without waiting for a
                            // rebind.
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

                ImageView fanhui_2 = (ImageView) helper.getView(R.id.fanhui_2);

                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (classVideoPackageListVOListBean.isExpanded()) {
                    fanhui_2.setRotation(90);
                } else {
                    fanhui_2.setRotation(0);
                }
                helper.setText(R.id.tv_name_2, classVideoPackageListVOListBean.getDictVideoPackageName());

                helper.getView(R.id.layout_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (classVideoPackageListVOListBean.isExpanded()) {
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

                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVO = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_3, classVideoInfoVO.getVideoName());

                // The stored value must be an Integer for this cast; -1 means nothing has been
                // stored.
                int userBuyType = (int) SharedPreferencesUtil.getData(mContext, "userBuyType", -1);

                // With userBuyType 1 the label shows only on the current video, reading "继续学习".
                // For example, with currentLearningVideoId "v7", row v7 shows it and all others
                // hide it. Any other userBuyType shows the label only for videos whose isFree is
                // "0".
                if (userBuyType == 1) {
                    // An empty stored id hides the label on every video row.
                    if ("".equals(SharedPreferencesUtil.getData(mContext, "currentLearningVideoId", ""))) {
                        helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                        helper.setText(R.id.tv_audition, "");
                    } else {
                        if (classVideoInfoVO.getDictVideoInfoId().equals(SharedPreferencesUtil.getData(mContext, "currentLearningVideoId", ""))) {
                            helper.getView(R.id.tv_audition).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_audition, "继续学习");
                        } else {
                            helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                            helper.setText(R.id.tv_audition, "");
                        }
                    }
                } else {
                    if (classVideoInfoVO.getIsFree().equals("0")) {
                        helper.getView(R.id.tv_audition).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_audition).setVisibility(View.GONE);
                    }
                }

                // getDictVideoInfoId() never returns null, so with no selection no row whose id is
                // non-empty is highlighted.
                if (getDictVideoInfoId().equals(classVideoInfoVO.getDictVideoInfoId())) {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.mainColor));
                } else {
                    helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(R.color.color_666666));
                }
                helper.getView(R.id.layout_item_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read again at click time so a purchase state saved after binding is
                        // honoured.
                        int userBuyType = (int) SharedPreferencesUtil.getData(mContext, "userBuyType", -1);
                        if (classVideoInfoVO.getIsFree().equals("0") || userBuyType == 1) {
                            setDictVideoInfoId(classVideoInfoVO.getDictVideoInfoId());
                            notifyDataSetChanged();

                            // Clearing the stored id means the label is hidden on every row at the
                            // next rebind.
                            SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", "");
                            // Posting it as sticky lets a subscriber that registers later still
                            // receive the selected video.
                            RangerEvent.getInstance().getEventBus()
                                    .postSticky(RangerEvent.CurriculumDetails
                                            .obtain("1", classVideoInfoVO.getDictVideoInfoId(), classVideoInfoVO));
                        } else {
                            ToastUtils.Toast(mContext, "收费课程，请先报名");
                        }
                    }
                });

                // For example, learnRate 100 shows tev_yxw, 0 hides both views, and 45 shows
                // tev_jd reading "45%"; any value that is not 0 or 100 takes the last branch.
                if (classVideoInfoVO.getLearnRate() == 100) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else if (classVideoInfoVO.getLearnRate() == 0) {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tev_yxw).setVisibility(View.GONE);
                    helper.getView(R.id.tev_jd).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tev_jd, classVideoInfoVO.getLearnRate() + "%");
                }
                break;
        }


    }
}
