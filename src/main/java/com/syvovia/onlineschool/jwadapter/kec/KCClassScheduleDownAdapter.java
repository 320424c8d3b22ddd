/*
 * Builds a three-level expandable download picker. Type 1 rows are classification groups, type 2
 * rows are video packages with a select-all box, and type 3 rows are single videos with their own
 * box. Selection lives in the beans' isSelect strings. Because a package recomputes its flag from
 * its videos on each bind, every toggle ends with notifyDataSetChanged and an UPDATE_DOWNNUM event
 * on the default EventBus. A video can be picked only when no local mp4 exists for it and its
 * greenDAO row for this account and classId has downState "1".
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.library.baseutils.FileUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KCClassScheduleDownAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Video id held for callers. The getter turns null into "", and the setter returns this so
     * calls can be chained.
     */
    private String dictVideoInfoId;

    public String getDictVideoInfoId() {

        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }

    public KCClassScheduleDownAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;


        return this;
    }

    /**
     * Setting this through setIsAllSelect rebinds every row.
     */
    private String isAllSelect;
    /**
     * Course id that, together with the user's mobile and a video id, finds each video's greenDAO
     * row while type 3 rows bind.
     */
    String classId;

    /**
     * DAO taken once from the application's DaoSession and queried again on each type 3 bind.
     */
    CatalogListBean2Dao beanDao2;

    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Empties the list the adapter already holds and redraws, so the adapter keeps an empty list
     * rather than a new one.
     */
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Registers item types 1, 2 and 3 with their layouts. convert switches on the same numbers, so
     * a new type needs both an addItemType call and a matching case.
     */
    public KCClassScheduleDownAdapter(List<MultiItemEntity> data, String classId) {
        super(data);
        this.classId = classId;
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);


        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {


        switch (helper.getItemViewType()) {
            case 1:

                final KeChengClassVideoList.DataBean.FourClassifyVOListBean classifyItem = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) item;

                final ImageView expandIcon = helper.getView(R.id.fanhui);



                // The arrow is set from the bean on every bind, so a recycled holder shows this
                // group's state and not the previous one: 90 degrees when expanded, 0 when
                // collapsed.
                if (classifyItem.isExpanded()) {
                    expandIcon.setRotation(90);
                } else {
                    expandIcon.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, classifyItem.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing an earlier group shifts the rows below it.
                        int position = helper.getAdapterPosition();
                        if (classifyItem.isExpanded()) {
                            KCClassScheduleDownAdapter.this.collapse(position);
                            expandIcon.setRotation(0);
                        } else {
                            KCClassScheduleDownAdapter.this.expand(position);
                            expandIcon.setRotation(90);
                        }

                    }
                });

                break;
            case 2:


                final ImageView expandIcon5 = helper.getView(R.id.fanhui_5);

                // Tags the select icon with this row's layout position as of this bind.
                helper.setTag(R.id.img_selectstate,
                        helper.getLayoutPosition());
                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classifyItem5 = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;

                if (classifyItem5.isExpanded()) {
                    expandIcon5.setRotation(90);
                } else {
                    expandIcon5.setRotation(0);
                }
                // aBoolean stays true only when every video in the package has isHave "1". An
                // empty video list also leaves it true.
                Boolean aBoolean = true;

                for (int i = 0; i < classifyItem5.getClassVideoInfoVOList().size(); i++) {

                    if (! "1".equals(classifyItem5.getClassVideoInfoVOList().get(i).getIsHave())) {
                        aBoolean = false;
                        break;
                    }

                }
                // If every video is owned, the package shows as unselected. Otherwise allSelect
                // takes each video's isSelect in turn. An unselected video that is not owned stops
                // the loop with "0", while an unselected owned video counts as "1". For example,
                // [isSelect "1", isHave "0"] followed by [isSelect "0", isHave "1"] gives "1", but
                // [isSelect "0", isHave "0"] first gives "0" at once. When nothing stops the loop,
                // the last video decides the result.
                String allSelect = "0";
                if (aBoolean) {
                    allSelect = "0";
                } else {
                    //当前分类下的视频是否被选中
                    for (int i = 0; i < classifyItem5.getClassVideoInfoVOList().size(); i++) {
                        allSelect = classifyItem5.getClassVideoInfoVOList().get(i).getIsSelect();
                        if ("0".equals(allSelect)) {
                            if (! "1".equals(classifyItem5.getClassVideoInfoVOList().get(i).getIsHave())) {
                                break;
                            } else {
                                allSelect = "1";
                            }

                        }

                    }
                }




                // Writes the computed flag back into the package bean so the lay_select handler
                // below acts on this bind's result.
                if ("1".equals(allSelect)) {
                    classifyItem5.setIsSelect("1");
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    classifyItem5.setIsSelect("0");
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                // Package name shown on the row.
                helper.setText(R.id.tv_name_5, classifyItem5.getDictVideoPackageName());

                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        if (classifyItem5.isExpanded()) {
                            KCClassScheduleDownAdapter.this.collapse(position);
                            expandIcon5.setRotation(0);
                        } else {
                            KCClassScheduleDownAdapter.this.expand(position);
                            expandIcon5.setRotation(90);
                        }

                    }
                });

                // Toggles the whole package. Deselecting clears every video. Selecting marks every
                // video except those whose file already exists in the app files dir as
                // <mobile>_<dictVideoInfoId>.mp4, which is the same name the type 3 rows check.
                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        if ("1".equals(classifyItem5.getIsSelect())) {
                            classifyItem5.setIsSelect("0");

                            for (int i = 0; i < classifyItem5.getClassVideoInfoVOList().size(); i++) {
                                classifyItem5.getClassVideoInfoVOList().get(i).setIsSelect("0");
                            }

                        } else {
                            //判断本地是否已经有准备下载的视频
                            classifyItem5.setIsSelect("1");

                            for (int i = 0; i < classifyItem5.getClassVideoInfoVOList().size(); i++) {


                                // Path is built per video from the logged-in user's mobile and the
                                // video id.
                                String path = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classifyItem5.getClassVideoInfoVOList().get(i).getDictVideoInfoId() + ".mp4";

                                if (FileUtils.fileIsExists(path)) {
                                    Log.d("tag", "本地有的视频是==========" + path);
                                    classifyItem5.getClassVideoInfoVOList().get(i).setIsSelect("0");
                                } else {
                                    classifyItem5.getClassVideoInfoVOList().get(i).setIsSelect("1");
                                }
                            }


                        }

                        // A full redraw rebinds the package and its video rows against the new
                        // flags. The event then lets listeners recount the selection.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));
                    }
                });


                break;
            case 3:


                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoItem = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;





                // Video rows hide the lay_zhan block that package rows use for expanding.
                LinearLayout lase = helper.getView(R.id.lay_zhan);
                lase.setVisibility(View.GONE);

                helper.setText(R.id.tv_name_4, videoItem.getVideoName());

                // A new formatter is made per bind and always shows two decimals.
                DecimalFormat df = new DecimalFormat("0.00");

                // videoSize is parsed as an integer and divided by 1024*1024. For example,
                // "1572864" shows "1.50MB". Integer.parseInt throws NumberFormatException on a
                // non-numeric value.
                helper.setText(R.id.tv_videosize, df.format(Integer.parseInt(videoItem.getVideoSize()) / (1024f * 1024f)) + "MB");


                // The bean is stored as the row's tag, and the click handler reads it back from
                // the view. The toggle therefore acts on whatever video the recycled holder is
                // bound to when clicked.
                helper.setTag(R.id.layout_item_4, videoItem);


                // Same local file name that the package handler checks, so both agree on which
                // videos are already downloaded.
                String video = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + videoItem.getDictVideoInfoId() + ".mp4";


//判断课程的信息是否存在

                CatalogListBean2 catabean = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(videoItem.getDictVideoInfoId())).unique();

                if (!FileUtils.fileIsExists(video) && "1".equals(catabean.getDownState())) {//说明之前已经添加进去  数据库中选中按钮状态是1 本地没有视频 可以使用
                    helper.setTextColor(R.id.tv_name_4, mContext.getResources().getColor(R.color.color_666666));
                    if ("1".equals(videoItem.getIsSelect())) {
                        helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                    } else {
                        Log.d("tag", "==============" + videoItem.getDictVideoInfoId() + "++++++++++++" + videoItem.getVideoName());
                        helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    }

                    // Flips the tagged bean's isSelect between "1" and "0" and redraws, so the
                    // parent package row recomputes its own flag when it rebinds.
                    helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Log.d("tag", "++++++++++++" + videoItem.getDictVideoInfoId());
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean listBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) v.getTag();
                            if ("1".equals(listBean.getIsSelect())) {//被选中的话
                                listBean.setIsSelect("0");
                            } else {
                                listBean.setIsSelect("1");

                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));
                        }
                    });


                } else {
                    // Unavailable rows get grey text and an unselected icon. The listener is set
                    // to null because a recycled holder may still carry the listener of a
                    // selectable row.
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    helper.setTextColor(R.id.tv_name_4, mContext.getResources().getColor(R.color.color_cccccc));

                    helper.getView(R.id.layout_item_4).setOnClickListener(null);


                }


                break;
        }
    }

}
