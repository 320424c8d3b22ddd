/*
 * Shows a three-level expandable list for choosing videos: view type 1 for groups, type 2 for
 * packages and type 3 for single videos. Expanding and collapsing come from
 * BaseMultiItemQuickAdapter. Selection lives on each bean's isSelect string ("1" chosen, "0" not),
 * not in the adapter, and boxes are visible only while editState is true. A package's box is drawn
 * from its videos, and tapping it sets all of them. Every box tap redraws the whole list and posts
 * UPDATE_DOWNNUM on the default EventBus so listeners can recount the selection.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassScheduleOffineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read by unboxing in convert, so it must not be set to null.
     */
    Boolean editState = false;
    private String dictVideoInfoId;
    private String isAllSelect;
    private String classId;

    /**
     * Each entity's item type must be 1, 2 or 3 to get one of these layouts. The type numbers are
     * also the switch cases in convert.
     */
    public ClassScheduleOffineAdapter(String classId,List<MultiItemEntity> data) {
        super(data);
        this.classId = classId;
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
    }

    //点击编辑按钮后设置状态监听反馈
    public void setEditState(Boolean editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    /**
     * Gives "" in place of null, so callers need no null check.
     */
    public String getDictVideoInfoId() {
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }


    /**
     * Returns the adapter so calls can be chained after construction.
     */
    public ClassScheduleOffineAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        return this;
    }

    //是否全选
    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    //清除所有数据
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Dispatches on the view type set by addItemType. Any other type draws nothing.
        switch (helper.getItemViewType()) {
            case 1:

                final ImageView fanhui_1 = helper.getView(R.id.fanhui);
                final FindClassVideoList.DataBean.FourClassifyVOListBean twoitem = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;
                // The arrow is turned 90 degrees when open and 0 when closed. It is set on every
                // bind because rows are reused.
                if (twoitem.isExpanded()) {
                    fanhui_1.setRotation(90);
                } else {
                    fanhui_1.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, twoitem.getFourClassifyName());

                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, because expanding or
                        // collapsing other rows shifts the positions below them.
                        int pos = helper.getAdapterPosition();
                        if (twoitem.isExpanded()) {
                            collapse(pos);
                            fanhui_1.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui_1.setRotation(90);
                        }
                    }
                });
                break;
            case 2:
                final ImageView fanhui_5 = helper.getView(R.id.fanhui_5);

                // The row's layout position is stored as a tag on the select box. It is not read
                // in this class.
                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());

              final  FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean threeitem = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (threeitem.isExpanded()) {
                    fanhui_5.setRotation(90);
                } else {
                    fanhui_5.setRotation(0);
                }
                if (editState) {
                    helper.setVisible(R.id.img_selectstate, true);
                } else {
                    helper.setVisible(R.id.img_selectstate, false);
                }

                // Leaves isSelect as the first "0" found, or else the last video's value. For
                // example, videos "1","0","1" give "0" (unchecked) and "1","1" give "1" (checked).
                // An empty video list leaves "0", so the box shows unchecked.
                String isSelect = "0";
                //第三层判断第二层的全选
                for (int i = 0; i < threeitem.getClassVideoInfoVOList().size(); i++) {
                    isSelect = threeitem.getClassVideoInfoVOList().get(i).getIsSelect();
                    if ("0".equals(isSelect)) {
                        break;
                    }
                }
                // Captured as final so the package's click handler toggles from the state that was
                // drawn.
                final String drawnSelect = isSelect;
                if ("0".equals(isSelect)) {//未全选
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }


                helper.setText(R.id.tv_name_5, threeitem.getDictVideoPackageName());
                // Only lay_zhan toggles expanding. lay_select handles choosing, so the two taps do
                // not interfere.
                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (threeitem.isExpanded()) {
                            collapse(pos);
                            fanhui_5.setRotation(0);
                        } else {//展开
                            expand(pos);
                            fanhui_5.setRotation(90);
                        }
                    }
                });

                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles on the state drawn from its videos, not the package's own
                        // isSelect, and copies the new value to every video. Example: one video
                        // at "0" sets all to "1".
                        if (!"0".equals(drawnSelect)){
                            threeitem.setIsSelect("0");
                            for (int i = 0; i < threeitem.getClassVideoInfoVOList().size(); i++) {
                                threeitem.getClassVideoInfoVOList().get(i).setIsSelect("0");
                            }
                        }else {//选中
                            threeitem.setIsSelect("1");
                            for (int i = 0; i < threeitem.getClassVideoInfoVOList().size(); i++) {
                                threeitem.getClassVideoInfoVOList().get(i).setIsSelect("1");
                            }
                        }

                        // Redraws everything so the video rows under this package show their new
                        // state too.
                        notifyDataSetChanged();
                        // Posted with a null payload; listeners only learn that the selection
                        // changed and must count it themselves.
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM,null));
                    }
                });

                break;
            case 3:
                // Video rows have no children, so the expand area is hidden.
                LinearLayout laysc = helper.getView(R.id.lay_zhan);
                laysc.setVisibility(View.GONE);

                final FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean foueqitem = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_4, foueqitem.getVideoName());
                DecimalFormat df = new DecimalFormat("0.00");
                // Parses getVideoSize as a whole byte count and divides by 1,048,576 to show
                // megabytes to two decimals, e.g. "5242880" gives "5.00". A non-numeric or
                // larger-than-int size throws NumberFormatException.
                String filesize = df.format(Integer.parseInt(foueqitem.getVideoSize()) / (1024 * 1024f));

                if (editState) {//如果是编辑状态
                    helper.setVisible(R.id.img_selectstate, true);
                } else { //非编辑状态
                    helper.setVisible(R.id.img_selectstate, false);
                }

                // Only "1" shows as chosen. Any other value, including null, shows unchecked.
                if ("1".equals(foueqitem.getIsSelect())) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }


                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the video flag changes. The package's own isSelect is left as is,
                        // and its drawn box follows the videos on refresh, which the next
                        // package tap toggles from.
                        if ("1".equals(foueqitem.getIsSelect())) {
                            foueqitem.setIsSelect("0");
                        } else {
                            foueqitem.setIsSelect("1");
                        }
                        // The whole list is redrawn so the package row above recomputes its box
                        // from the changed video.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM,null));
                    }
                });

                break;
        }
    }
}
