/*
 * Binds a three-level list for a RecyclerView: classify groups, the video packages inside them,
 * and the videos inside each package. Each row's item type picks both its layout and the bean
 * class it is cast to. Group rows only expand or collapse. Package rows show one check mark worked
 * out from their videos and can set all of those videos at once. Video rows toggle a single video.
 * Selection lives in each bean's isSelect string. Every change redraws the whole list and posts an
 * UPDATE_DOWNNUM event with no payload on the default EventBus.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyClassScheduleOffineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private String classId;
    private String dictVideoInfoId;
    private String isAllSelect;
    /**
     * Package and video rows read this to show or hide their check mark, so marks stay hidden
     * until setEditState(true); it must not be null, because convert unboxes it.
     */
    Boolean editState = false;

    public String getDictVideoInfoId() {
        // An unset id comes back as an empty string, never null.
        if (dictVideoInfoId == null) {
            return "";
        }
        return dictVideoInfoId;
    }

    public void setEditState(Boolean editState) {
        this.editState = editState;
        // A full redraw is needed because every visible package and video row must re-check the
        // edit flag.
        notifyDataSetChanged();
    }

    public MyClassScheduleOffineAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        return this;
    }

    public MyClassScheduleOffineAdapter(String classId, List<MultiItemEntity> data) {
        super(data);

        this.classId = classId;

        // These numbers must match the items' own types: type 1 items are cast to the classify
        // bean, 2 to the package bean and 3 to the video bean, so a mismatch throws
        // ClassCastException in convert.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);


    }



    //设置全选
    public void setIsAllSelect(String isAllSelect){
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    public void onClear(){
        // Empties the adapter's data list in place, then redraws so no stale rows remain.
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case 1:

                final ImageView imageView = (ImageView) helper.getView(R.id.fanhui);
                final KeChengClassVideoList.DataBean.FourClassifyVOListBean classScheduleOne = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) item;
                // The arrow is set from the bean's stored expanded state on every bind, because a
                // recycled holder may still carry another row's rotation.
                if (classScheduleOne.isExpanded()){
                    imageView.setRotation(90);
                }else {
                    imageView.setRotation(0);
                }

                helper.setText(R.id.tv_name_1, classScheduleOne.getFourClassifyName());

                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time rather than at bind time, because
                        // expand and collapse insert or remove child rows and shift the positions
                        // below.
                        int pos = helper.getAdapterPosition();
                        if (classScheduleOne.isExpanded()) {
                            collapse(pos);
                            imageView.setRotation(0);
                        } else {

                            expand(pos);
                            imageView.setRotation(90);
                        }


                    }
                });


                break;
            case 2:

                final ImageView imageView_5 = (ImageView) helper.getView(R.id.fanhui_5);

                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());

                //二级目录
                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classScheduleFive = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (classScheduleFive.isExpanded()){
                    imageView_5.setRotation(90);
                }else {
                    imageView_5.setRotation(0);
                }

                //编辑状态
                if (editState){
                    helper.setVisible(R.id.img_selectstate, true);
                }else {
                    helper.setVisible(R.id.img_selectstate, false);
                }

                // Starts at "0" and stops at the first video marked "0". Videos marked "1","0","1"
                // give "0", videos marked "1","1" give "1", and a package with no videos keeps
                // "0".
                String isSelect = "0";

                for (int i = 0; i <classScheduleFive.getClassVideoInfoVOList().size();i++){
                    isSelect = classScheduleFive.getClassVideoInfoVOList().get(i).getIsSelect();
                    if ("0". equals(isSelect)){
                        break;
                    }
                }

                // A final copy for the click listener. It is the mark from bind time, which stays
                // current because every click redraws and so rebinds this row.
                final String packageIsSelect = isSelect;

                //二级目录选中状态
                if ("0".equals(isSelect)) {

                    // Only an exact "0" shows the unselected mark; any other value shows the
                    // selected one.
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);

                }else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }



                helper.setText(R.id.tv_name_5, classScheduleFive.getDictVideoPackageName());

                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (classScheduleFive.isExpanded()) {
                            collapse(pos);
                            imageView_5.setRotation(0);
                        } else {

                            expand(pos);
                            imageView_5.setRotation(90);
                        }

                    }
                });


                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The toggle follows the mark derived from the package's videos, and then
                        // sets every video to match.
                        if (!"0".equals(packageIsSelect)) {
                            // If the mark shown was "1", meaning every video was picked, the
                            // package and all its videos become "0"; if it was "0", they all
                            // become "1".
                            classScheduleFive.setIsSelect("0");

                            for (int i = 0; i <classScheduleFive.getClassVideoInfoVOList().size();i++){
                                classScheduleFive.getClassVideoInfoVOList().get(i).setIsSelect("0");
                            }

                        } else {
                            classScheduleFive.setIsSelect("1");

                            for (int i = 0; i <classScheduleFive.getClassVideoInfoVOList().size();i++){
                                classScheduleFive.getClassVideoInfoVOList().get(i).setIsSelect("1");
                            }
                        }

                        // The whole list is redrawn, not one row, because every child video row
                        // below this package changed as well.
                        notifyDataSetChanged();

                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));

                    }
                });



                break;

            case 3:

                final LinearLayout linearLayout_2 = (LinearLayout) helper.getView(R.id.lay_zhan);
                // Video rows use a layout that contains the expand area, so it is hidden here.
                linearLayout_2.setVisibility(View.GONE);

                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classScheduleFour = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;

                helper.setText(R.id.tv_name_4, classScheduleFour.getVideoName());

                // Parses the size string as an int and divides by 1048576, so "5242880" formats as
                // "5.00". A non-numeric string, or a value past the int range, throws
                // NumberFormatException.
                String size = new DecimalFormat("0.00").format(Integer.parseInt(classScheduleFour.getVideoSize()) / (1024 * 1024f));

                //编辑状态
                if (editState){
                    helper.setVisible(R.id.img_selectstate, true);
                }else {
                    helper.setVisible(R.id.img_selectstate, false);
                }

                // Here only an exact "1" counts as picked, while the package row treats anything
                // except "0" as picked.
                if ("1".equals(classScheduleFour.getIsSelect())) {

                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);

                }else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // Any value other than "1", null included, flips to "1".
                        if ("1".equals(classScheduleFour.getIsSelect())) {
                            classScheduleFour.setIsSelect("0");
                        } else {
                            classScheduleFour.setIsSelect("1");
                        }


                        // A full redraw lets the parent package row recompute its combined mark
                        // from the changed video.
                        notifyDataSetChanged();

                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));



                    }
                });




                break;

        }

    }


}
