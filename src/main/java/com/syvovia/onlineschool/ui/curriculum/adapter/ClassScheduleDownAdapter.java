/*
 * Binds a three-level expandable list of video catalog entries (classify groups, video packages
 * and single videos) where the user picks videos to download. Group and package rows open and
 * close through the base adapter's expand and collapse. Package and video rows carry a string
 * isSelect flag of "1" or "0". Clicks change that flag, then the whole list is rebound and an
 * UPDATE_DOWNNUM event is posted on the default EventBus. A package's shown state is recomputed
 * from its children on every bind. A video row can be selected only when no local file exists at
 * filesDir/<user mobile>_<dictVideoInfoId>.mp4 and the stored CatalogListBean2 record has
 * downState "1".
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.utils.FileUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassScheduleDownAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private String isAllSelect;
    private String dictVideoInfoId;
    String classId;
    /**
     * Store of download records that video rows query to decide whether they can be selected;
     * taken from the application's DaoSession once per adapter.
     */
    CatalogListBean2Dao catalogDao;

    /**
     * Never returns null: an unset id comes back as an empty string.
     */
    public String getDictVideoInfoId() {
        if (dictVideoInfoId == null) {
            return "";
        }
        return dictVideoInfoId;
    }

    /**
     * Returns this adapter so the setter can be chained.
     */
    public ClassScheduleDownAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        return this;
    }

    /**
     * Stores the flag and rebinds every row with notifyDataSetChanged.
     */
    public void setIsAllSelect(String Is) {
        isAllSelect = Is;
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list in place and redraws all rows.
     */
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public ClassScheduleDownAdapter(List<MultiItemEntity> data, String classId) {
        super(data);
        this.classId = classId;
        // Row view types are 1 for classify groups, 2 for video packages and 3 for single videos,
        // and convert casts each item to the bean class matching its type.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
        catalogDao = MyApplication.getDaoSession().getCatalogListBean2Dao();

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts item to the bean type for that view type, so an item whose type and
        // class disagree throws ClassCastException here.
        switch (helper.getItemViewType()) {
            case 1: {
                ImageView imageView = helper.getView(R.id.fanhui);
                FindClassVideoList.DataBean.FourClassifyVOListBean sampleBean = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;
                // The arrow is rotated 90 degrees when expanded and 0 when collapsed, and this is
                // reapplied on every bind because holders are recycled.
                if (sampleBean.isExpanded()) {
                    imageView.setRotation(90);
                } else {
                    imageView.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, sampleBean.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing rows above shifts positions after this row was
                        // bound.
                        int pos = helper.getAdapterPosition();
                        if (sampleBean.isExpanded()) {
                            collapse(pos);
                            imageView.setRotation(0);
                        } else {
                            expand(pos);
                            imageView.setRotation(90);
                        }
                    }
                });
                break;
            }
            case 2: {
                ImageView imageView = helper.getView(R.id.fanhui_5);
                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean sampleBean = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                if (sampleBean.isExpanded()) {
                    imageView.setRotation(90);
                } else {
                    imageView.setRotation(0);
                }
                // ifDown ends true when every child video has isHave "1"; an empty child list also
                // leaves it true.
                Boolean ifDown = true;
                for (int i = 0; i < sampleBean.getClassVideoInfoVOList().size(); i++) {
                    if (!"1".equals(sampleBean.getClassVideoInfoVOList().get(i).getIsHave())) {
                        ifDown = false;
                        break;
                    }
                }
                // The first child with isSelect "0" and isHave not "1" makes the result "0" and
                // stops the scan. Otherwise the result is the last child's isSelect, with "0" read
                // as "1" when that child has isHave "1". Example: children (isSelect "1", isHave
                // "0") then (isSelect "0", isHave "1") give "1".
                String select = "1";
                if (!ifDown) {
                    for (int i = 0; i < sampleBean.getClassVideoInfoVOList().size(); i++) {
                        select = sampleBean.getClassVideoInfoVOList().get(i).getIsSelect();
                        String isHave = sampleBean.getClassVideoInfoVOList().get(i).getIsHave();
                        if ("0".equals(select)) {
                            if ("1".equals(isHave)) {
                                select = "1";
                            } else {
                                select = "0";
                                break;
                            }
                        }
                    }
                } else {
                    // When every child is already present, the package always shows as unselected.
                    select = "0";
                }
                // The derived value is written back to the bean so the select click below toggles
                // from what is displayed.
                if ("1".equals(select)) {
                    sampleBean.setIsSelect("1");
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    sampleBean.setIsSelect("0");
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                helper.setText(R.id.tv_name_5, sampleBean.getDictVideoPackageName());
                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (sampleBean.isExpanded()) {
                            collapse(pos);
                            imageView.setRotation(0);
                        } else {
                            expand(pos);
                            imageView.setRotation(90);
                        }
                    }
                });
                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting clears every child. Selecting marks every child except those
                        // whose .mp4 already exists in the app files directory, which are kept at
                        // "0".
                        if ("1".equals(sampleBean.getIsSelect())) {
                            sampleBean.setIsSelect("0");
                            for (int i = 0; i < sampleBean.getClassVideoInfoVOList().size(); i++) {
                                sampleBean.getClassVideoInfoVOList().get(i).setIsSelect("0");
                            }
                        } else {
                            sampleBean.setIsSelect("1");
                            for (int i = 0; i < sampleBean.getClassVideoInfoVOList().size(); i++) {
                                // This is the same path pattern the video rows check:
                                // filesDir/<mobile>_<dictVideoInfoId>.mp4.
                                String oldSourceVideosPath = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + sampleBean.getClassVideoInfoVOList().get(i).getDictVideoInfoId() + ".mp4";
                                if (FileUtils.fileIsExists(oldSourceVideosPath)) {
                                    Log.d("tag", "本地有的视频是==========" + oldSourceVideosPath);
                                    sampleBean.getClassVideoInfoVOList().get(i).setIsSelect("0");
                                } else {
                                    sampleBean.getClassVideoInfoVOList().get(i).setIsSelect("1");
                                }
                            }
                        }

                        // The full rebind recomputes this package's state from the updated
                        // children before UPDATE_DOWNNUM is posted with no payload.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));

                    }
                });
                break;
            }
            case 3: {
                ((LinearLayout) helper.getView(R.id.lay_zhan)).setVisibility(View.GONE);
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean sampleBean = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_4, sampleBean.getVideoName());
                // videoSize is parsed as a whole byte count and divided by 1024*1024, so "5242880"
                // shows as 5.00MB; a non-numeric size throws NumberFormatException.
                helper.setText(R.id.tv_videosize, new DecimalFormat("0.00").format(((Integer.parseInt(sampleBean.getVideoSize())) / (1024 * 1024f))) + "MB");
                String olderSourceVideosPath = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + sampleBean.getDictVideoInfoId() + ".mp4";
                // The bean is stored as the row's tag and read back in the click handler, so the
                // handler acts on whichever video this recycled row currently shows.
                helper.setTag(R.id.layout_item_4, sampleBean);
                // Finds the single stored record matching the current user's mobile, this
                // adapter's classId and the video id; unique() expects at most one match.
                CatalogListBean2 unique = catalogDao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(sampleBean.getDictVideoInfoId())).unique();
                // The row is selectable only when the file is not on disk and the record's
                // downState is "1"; such rows use the darker text colour.
                if (!FileUtils.fileIsExists(olderSourceVideosPath) && "1".equals(unique.getDownState())) {
                    helper.setTextColor(R.id.tv_name_4, mContext.getResources().getColor(R.color.color_666666));
                    if ("1".equals(sampleBean.getIsSelect())) {
                        helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                    } else {
                        Log.d("tag", "==============" + sampleBean.getDictVideoInfoId() + "++++++++++++" + sampleBean.getVideoName());
                        helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    }
                    helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("tag", "++++++++++++" + sampleBean.getDictVideoInfoId());
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean zwu = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) v.getTag();
                            // Toggles between "1" and "0"; any other value becomes "1".
                            if ("1".equals(zwu.getIsSelect())) {
                                zwu.setIsSelect("0");
                            } else {
                                zwu.setIsSelect("1");
                            }
                            // Rebinding also refreshes the parent package row, whose state is
                            // derived from its children.
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));
                        }
                    });
                } else {
                    // The row is greyed and unselectable here. Clearing the listener matters
                    // because a recycled view may still hold one from an earlier selectable video.
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                    helper.setTextColor(R.id.tv_name_4, mContext.getResources().getColor(R.color.color_cccccc));
                    helper.getView(R.id.layout_item_4).setOnClickListener(null);
                }
                break;
            }
            default:
                break;
        }
    }
}
