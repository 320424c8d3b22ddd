/*
 * Builds an expandable three-level catalog of downloaded course videos: classify headers (type 1),
 * video packages (type 2) and single videos (type 3). Header and package rows open or close their
 * children on tap through the base adapter's expand and collapse. In edit mode, packages and
 * videos carry a selection flag of "0" or "1". Each change redraws the list and posts
 * UPDATE_DOWNNUM on the default EventBus. Outside edit mode, tapping a video whose local file
 * exists opens the player with the class id, title and parent type given to the constructor. A
 * package's icon is derived from its children, so a toggle on one video changes the package row on
 * the next redraw.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.my.activity.MyVideoActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.OfflineCourseCatalogActivity;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.onlineschool.jwutils.QuestionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCuleOxfineAdapter1 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Decides whether the selection icons are shown and whether tapping a video toggles its
     * selection or plays it. It is changed through setEditState, which redraws the list.
     */
    Boolean editState = false;

    private String classId;

    /**
     * Set through the chained setter and read back through the getter.
     */
    private String dictVideoInfoId;
    String title;
    String ClassParentType;
    private  String isAllSelect;

    public String getDictVideoInfoId() {
        // A null id comes back as an empty string, so callers can compare it without a null check.
        return dictVideoInfoId == null ? "" :dictVideoInfoId;
    }

    public void setEditState(Boolean editState) {
        this.editState = editState;
        // A full redraw is needed because every bound package and video row reads editState in
        // convert to show or hide its selection icon.
        notifyDataSetChanged();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public MyCuleOxfineAdapter1 setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        return this;
    }

    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * The item type numbers must match getItemType of the entities in datas: 1 is a header, 2 a
     * package and 3 a video. convert casts by these numbers, so a mismatch throws
     * ClassCastException.
     */
    public MyCuleOxfineAdapter1(String classId,String title, String ClassParentType,List<MultiItemEntity> datas) {
        super(datas);
        this.classId = classId;
        this.title = title;
        this.ClassParentType = ClassParentType;
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
        // The guard matters because EventBus throws if the same subscriber is registered a second
        // time.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//注册EventBus
    }

    /**
     * Empties the backing list in place and redraws, leaving no rows.
     */
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();
    }

    TextView videosize;
    @Override
    protected void convert(BaseViewHolder helpers, MultiItemEntity testBean) {
        final BaseViewHolder helper = helpers;
        final MultiItemEntity homeWorkItemClassIdBean = testBean;
        switch (helper.getItemViewType()) {
            case 1:
                final ImageView expandIcon = helper.getView(R.id.fanhui);
                final KeChengClassVideoList.DataBean.FourClassifyVOListBean isVideo = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) homeWorkItemClassIdBean;
                // Views are recycled, so the arrow rotation is reset from the item's expanded
                // state on every bind; 90 degrees means open.
                if (isVideo.isExpanded()) {
                    expandIcon.setRotation(90);
                } else {
                    expandIcon.setRotation(0);
                }

                helper.setText(R.id.tv_name_1, isVideo.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time and not captured at bind time,
                        // because expanding or collapsing rows above this one shifts positions.
                        int position = helper.getAdapterPosition();
                        if (isVideo.isExpanded()) {
                            collapse(position);
                            expandIcon.setRotation(0);
                        } else {
                            expand(position);
                            expandIcon.setRotation(90);
                        }
                    }
                });
                break;
            case 2:
                final ImageView expandIcon1 = helper.getView(R.id.fanhui_5);
                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());
                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) homeWorkItemClassIdBean;
                if (classVideoPackageListVOListBean.isExpanded()) {
                    expandIcon1.setRotation(90);
                } else {
                    expandIcon1.setRotation(0);
                }
                if (editState) {
                    helper.setVisible(R.id.img_selectstate, true);
                } else {

                    helper.setVisible(R.id.img_selectstate, false);
                }
                // A package counts as selected only when every child is "1", because the loop
                // stops at the first "0". For children "1","0","1" the result is "0" and the icon
                // is unselected. With no children the value stays "0", so the icon is also
                // unselected.
                String isSelest = "0";
                for(int i=0; i<classVideoPackageListVOListBean.getClassVideoInfoVOList().size(); i++){
                    isSelest = classVideoPackageListVOListBean.getClassVideoInfoVOList().get(i).getIsSelect();
                    if("0".equals(isSelest)){
                        break;
                    }
                }
                if("0".equals(isSelest)){
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }else{
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }


                helper.setText(R.id.tv_name_5, classVideoPackageListVOListBean.getDictVideoPackageName());
                // lay_zhan and lay_select are separate touch targets: the first opens or closes
                // the package, the second toggles its selection.
                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = helper.getAdapterPosition();
                        if (classVideoPackageListVOListBean.isExpanded()) {
                            collapse(position);
                            expandIcon1.setRotation(0);
                        } else {
                            expand(position);
                            expandIcon1.setRotation(90);
                        }
                    }
                });
                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle reads the same child-derived state the icon is drawn from, and
                        // all children are forced to the new value to keep the two in step.
                        String packageSelect = "0";
                        for (int i = 0; i < classVideoPackageListVOListBean.getClassVideoInfoVOList().size(); i++) {
                            packageSelect = classVideoPackageListVOListBean.getClassVideoInfoVOList().get(i).getIsSelect();
                            if ("0".equals(packageSelect)) {
                                break;
                            }
                        }
                        // When all children are already selected, the package and every child are
                        // cleared. Otherwise, with any child at "0" or with no children, all are
                        // set to "1". For children "1","0" the result is "1","1".
                        if(!"0".equals(packageSelect)){
                            classVideoPackageListVOListBean.setIsSelect("0");
                            for (int i = 0; i < classVideoPackageListVOListBean.getClassVideoInfoVOList().size(); i++) {
                                classVideoPackageListVOListBean.getClassVideoInfoVOList().get(i).setIsSelect("0");
                            }
                        }else{
                            classVideoPackageListVOListBean.setIsSelect("1");
                            for (int i = 0; i < classVideoPackageListVOListBean.getClassVideoInfoVOList().size(); i++) {
                                classVideoPackageListVOListBean.getClassVideoInfoVOList().get(i).setIsSelect("1");
                            }
                        }
                        // The whole list is redrawn so that expanded child rows of this package
                        // also repaint their icons. The event tells UPDATE_DOWNNUM subscribers
                        // that the selection changed.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));
                    }
                });
                break;
            case 3:
                LinearLayout layZhan = helper.getView(R.id.lay_zhan);
                // Video rows hide the lay_zhan section because a video has no children to expand.
                layZhan.setVisibility(View.GONE);

                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) homeWorkItemClassIdBean;
                helper.setText(R.id.tv_name_4, classVideoInfoVOListBean.getVideoName());

                final TextView videoSizeView = helper.getView(R.id.tv_videosize);
                // The tag has the form "<threeClassifyId>,<layoutPosition>", for example "12,5".
                videoSizeView.setTag(classVideoInfoVOListBean.getThreeClassifyId() + "," +helper.getLayoutPosition());
                if (editState) {
                    helper.setVisible(R.id.img_selectstate, true);
                } else {

                    helper.setVisible(R.id.img_selectstate, false);
                }
                // Any value other than "1", null included, draws the unselected icon.
                if ("1".equals(classVideoInfoVOListBean.getIsSelect())) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                videosize = null;
                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode, a tap flips this one video's flag. The redraw then lets
                        // the parent package recompute its icon from its children.
                        if (editState) {
                            if ("1".equals(classVideoInfoVOListBean.getIsSelect())) {
                                classVideoInfoVOListBean.setIsSelect("0");
                            } else {
                                classVideoInfoVOListBean.setIsSelect("1");
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNNUM, null));
                        } else {
                            // The local file is "<mobile>_<dictVideoInfoId>.mp4" in the app's
                            // files directory. For example, mobile m and id 42 give
                            // "<filesDir>/m_42.mp4". The same path is built again below to pick
                            // the status text, so both must change together.
                            String filepath = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile()+"_"+classVideoInfoVOListBean.getDictVideoInfoId() + ".mp4";
                            Bundle bundle = new Bundle();
                            bundle.putString("filePath", filepath);
                            bundle.putString("dictVideoInfoId", classVideoInfoVOListBean.getDictVideoInfoId());
                            bundle.putString("videoLength", classVideoInfoVOListBean.getVideoLength());
                            bundle.putString("classId", classId);
                            // Only an existing file launches the player; otherwise the tap does
                            // nothing. ClassParentType must be a numeric string for parseInt.
                            // After the jump, the catalog activity is finished through its static
                            // instance.
                            if (FileUtils.fileIsExists(filepath)) {
                                videosize = videoSizeView;
                                bundle.putString("title", title);
                                bundle.putInt("type", Integer.parseInt(ClassParentType));
                                ActivityUtils.jump(mContext, MyVideoActivity.class, -1, bundle);
                                OfflineCourseCatalogActivity.getInstance().finish();
                            }
                        }
                    }
                });
                // A missing file shows "文件不存在" in red. An existing file shows the watch progress
                // in green.
                if (!FileUtils.fileIsExists(mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile()+"_"+classVideoInfoVOListBean.getDictVideoInfoId() + ".mp4")) {
                    helper.setText(R.id.tv_videosize, "文件不存在");
                    helper.setTextColor(R.id.tv_videosize, mContext.getResources().getColor(R.color.color_e65462));
                } else {
                    // An empty or "0" viewing time shows no text. Any other value is parsed as an
                    // int and formatted with mode "2" after the "已学到：" label.
                    if (Validate.isEmpty(classVideoInfoVOListBean.getViewingtime())) {
                        helper.setText(R.id.tv_videosize, "");
                    } else {
                        if("0".equals(classVideoInfoVOListBean.getViewingtime())){
                            helper.setText(R.id.tv_videosize, "");
                        }else{
                            helper.setText(R.id.tv_videosize, "已学到：" + QuestionUtils.formatLongToTimeStr(Integer.parseInt(classVideoInfoVOListBean.getViewingtime()), "2"));
                        }
                    }
                    helper.setTextColor(R.id.tv_videosize, mContext.getResources().getColor(R.color.color_00B19));
                }
                break;
        }
    }

    /**
     * Called on the main thread for every EventMessage posted to the default bus; only
     * UPDATE_VIDEOSIZE is matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getKeysEnum() == EventKeys.UPDATE_VIDEOSIZE) {
            TextView videosize1 = this.videosize;
        }
    }
}
