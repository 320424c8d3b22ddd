/*
 * Drives a three-level expandable offline course catalogue: classify rows (type 1) expand into
 * video packages (type 2), which expand into video rows (type 3). The edit flag switches rows
 * between two modes. In selection mode, package and video clicks flip "0"/"1" isSelect strings and
 * post UPDATE_LIVEDOWNNUM on the default EventBus. In playback mode, a video click opens
 * MyVideoActivity for a locally stored mp4. A package's tick is worked out from its children on
 * every bind, so each change is followed by a full refresh to keep icons in step. Each video row
 * also shows whether its file exists in the app files directory, named from the user's mobile and
 * the video id.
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
import com.syvovia.library.baseutils.ButtonUtils;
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

public class LiveCatalogOffineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Read by convert for package and video rows; it must stay non-null because the if statements
     * unbox it, and it is changed through setEditState so every row is redrawn.
     */
    Boolean editState = false;
    private String isAllSelect;
    String title;
    String ClassParentType;


    private String classId;
    /**
     * Static, so one value is shared by every instance of the adapter; the getter maps null to an
     * empty string.
     */
    private static String dictVideoInfoId;

    public String getDictVideoInfoId() {
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }


    /**
     * 是否全选中
     * @param isAllSelect
     */

    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    public void onClear() {

        // Empties the list the adapter draws from and redraws, leaving no rows on screen.
        getData().clear();
        notifyDataSetChanged();
    }

    public void setEditState(Boolean editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    public static void setDictVideoInfoId(String dictVideoInfoId) {
        LiveCatalogOffineAdapter.dictVideoInfoId = dictVideoInfoId;
    }

    // item types: 1 = classify, 2 = video package, 3 = video
    public LiveCatalogOffineAdapter(List<MultiItemEntity>  data, String classId, String title, String ClassParentType) {
        super(data);
        // These type numbers must match each entity's item type, since convert switches on the
        // same numbers to choose the bean class it casts to.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
        this.classId = classId;
        this.title = title;
        this.ClassParentType = ClassParentType;
        // EventBus throws if one subscriber registers twice, so the guard keeps a repeated
        // registration from failing; registering needs the @Subscribe method below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    TextView videosize;

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case 1:

                final ImageView fanhui = helper.getView(R.id.fanhui);
                fanhui.setTag(helper.getLayoutPosition());

                final KeChengClassVideoList.DataBean.FourClassifyVOListBean classifyBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) multiItemEntity;
                // An arrow at 90 degrees marks an expanded group and 0 a collapsed one; it is set
                // on every bind because a recycled view keeps its old rotation.
                if (classifyBean.isExpanded()) {
                    fanhui.setRotation(90);

                } else {
                    fanhui.setRotation(0);
                }

                helper.setVisible(R.id.tv_sate, false);
                helper.setText(R.id.tv_name_1, classifyBean.getFourClassifyName());


                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                    // The position is read at click time, not bind time, because expanding or
                    // collapsing a group above inserts or removes rows and shifts this one.
                    int pos = helper.getAdapterPosition();

                    if (classifyBean.isExpanded()) {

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
                final ImageView fanhui_5 = helper.getView(R.id.fanhui_5);
                final ImageView img_selectstate = helper.getView(R.id.img_selectstate);

                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());
                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) multiItemEntity;
                if (classVideoPackageBean.isExpanded()) {
                    fanhui_5.setRotation(90);

                } else {
                    fanhui_5.setRotation(0);
                }

                // The package state comes from its children: the loop stops at the first "0", so
                // the result is "1" only when every child is "1". Example: children "1","0","1"
                // stop at index 1 with "0" (unticked), all "1" give "1", and an empty list keeps
                // the initial "0".
                String isselect = "0";
                for (int i = 0; i < classVideoPackageBean.getClassVideoInfoVOList().size(); i++) {
                    isselect = classVideoPackageBean.getClassVideoInfoVOList().get(i).getIsSelect();
                    if ("0".equals(isselect)){
                        break;
                    }
                }
                // Captured for the select listener; each refresh rebinds the row and captures it
                // again, so it matches what the icon shows.
                final String packageSelect = isselect;

                if ("1".equals(isselect)) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                if (editState) {
                    helper.setVisible(R.id.img_selectstate, true);
                } else
                    helper.setVisible(R.id.img_selectstate, false);

                helper.setText(R.id.tv_name_5, classVideoPackageBean.getDictVideoPackageName());


                if (Validate.isNotEmpty(classVideoPackageBean.getClassVideoInfoVOList())) {
                    fanhui_5.setVisibility(View.VISIBLE);
                }else{
                    // Runs after the edit-mode visibility above, so a package with no videos keeps
                    // its tick hidden even while editing.
                    fanhui_5.setVisibility(View.INVISIBLE);
                    img_selectstate.setVisibility(View.INVISIBLE);
                }
                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {

                        // A quick repeat click on the same view id is dropped, so expand or
                        // collapse does not run twice.
                        if (ButtonUtils.isFastDoubleClick(view.getId()))
                            return;

                    int pos = helper.getAdapterPosition();

                    if (classVideoPackageBean.isExpanded()) {

                        collapse(pos);
                        fanhui_5.setRotation(0);
                    } else {
                        expand(pos);
                        fanhui_5.setRotation(90);
                    }
                    }
                });
                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {

                        // The toggle follows the selection shown for the package and copies the new
                        // value to every child. An empty package changes nothing but still
                        // refreshes and posts the count update.
                        if (classVideoPackageBean.getClassVideoInfoVOList().size() > 0) {
                            if ("1".equals(packageSelect)) {

                                classVideoPackageBean.setIsSelect("0");
                                for (int i = 0; i < classVideoPackageBean.getClassVideoInfoVOList().size(); i++) {
                                    classVideoPackageBean.getClassVideoInfoVOList().get(i).setIsSelect("0");
                                }

                            } else {
                                classVideoPackageBean.setIsSelect("1");
                                for (int i = 0; i < classVideoPackageBean.getClassVideoInfoVOList().size(); i++) {
                                    classVideoPackageBean.getClassVideoInfoVOList().get(i).setIsSelect("1");
                                }
                            }
                        }
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage<Object>(EventKeys.UPDATE_LIVEDOWNNUM, null));
                    }
                });
                break;
            case 3:

                LinearLayout lay_zhan = helper.getView(R.id.lay_zhan);
                // Video rows use a layout that also holds the package expand area, which is hidden
                // here.
                lay_zhan.setVisibility(View.GONE);


                final KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) multiItemEntity;
                helper.setText(R.id.tv_name_4, classVideoInfoBean.getVideoName());
                final TextView visize = helper.getView(R.id.tv_videosize);
                visize.setTag(helper.getLayoutPosition());

                if (editState) {
                    helper.setVisible(R.id.img_selectstate, true);
                } else
                    helper.setVisible(R.id.img_selectstate, false);


                // Each video's tick comes straight from its own isSelect; any value but "1", null
                // included, draws it unticked.
                if ("1".equals(classVideoInfoBean.getIsSelect())) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (editState) {

                            // Selection mode flips only this video; the refresh then rebinds its
                            // package, whose tick is worked out again from the children.
                            if ("1".equals(classVideoInfoBean.getIsSelect())) {
                                classVideoInfoBean.setIsSelect("0");
                            } else {
                                classVideoInfoBean.setIsSelect("1");
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventMessage<Object>(EventKeys.UPDATE_LIVEDOWNNUM, null));
                        } else {
                            Bundle bundle = new Bundle();
                            // The file name is the logged-in user's mobile, an underscore and the
                            // video id plus .mp4 inside the app files directory; for mobile M and
                            // id 42 it is <filesDir>/M_42.mp4, the same rule used below for the
                            // label.
                            String path = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classVideoInfoBean.getDictVideoInfoId() + ".mp4";
                            bundle.putString("filePath", path);
                            bundle.putString("dictVideoInfoId", classVideoInfoBean.getDictVideoInfoId());
                            bundle.putString("videoLength", classVideoInfoBean.getVideoLength());
                            bundle.putString("classId", classId);
                            boolean isEeists = FileUtils.fileIsExists(path);
                            // When the file is missing the click does nothing.
                            if (isEeists) {
                                videosize = visize;
                                bundle.putString("title", title);
                                // ClassParentType must hold a decimal integer; null or other text
                                // makes parseInt throw before the activity opens.
                                bundle.putInt("type", Integer.parseInt(ClassParentType));
                                ActivityUtils.jump(mContext,MyVideoActivity.class,-1,bundle);
                                // The catalogue screen is closed through its static instance after
                                // the player is started.
                                OfflineCourseCatalogActivity.getInstance().finish();
                            }
                        }

                    }
                });

                // Checked again on every bind, so the label reflects whether the file exists at
                // that moment.
                String mFilePath = mContext.getFilesDir() + "/" + UserConfig.getUser().getMobile() + "_" + classVideoInfoBean.getDictVideoInfoId() + ".mp4";
                boolean Eexist = FileUtils.fileIsExists(mFilePath);
                if (Eexist) {
                    // Progress is shown only for a non-empty viewing time other than "0",
                    // formatted by QuestionUtils with mode "2"; a non-numeric value makes parseInt
                    // throw during binding.
                    if (!Validate.isEmpty(classVideoInfoBean.getViewingtime())) {
                        if (!"0".equals(classVideoInfoBean.getViewingtime())) {
                            helper.setText(R.id.tv_videosize, "已学到：" + QuestionUtils.formatLongToTimeStr(Integer.parseInt(classVideoInfoBean.getViewingtime()), "2"));
                        } else {
                            helper.setText(R.id.tv_videosize, "");
                        }
                    } else {
                        helper.setText(R.id.tv_videosize, "");
                    }
                    helper.setTextColor(R.id.tv_videosize, mContext.getResources().getColor(R.color.color_00B19));
                } else {
                    // A missing file shows 文件不存在 in the color_e65462 colour instead of progress.
                    helper.setText(R.id.tv_videosize, "文件不存在");
                    helper.setTextColor(R.id.tv_videosize, mContext.getResources().getColor(R.color.color_e65462));
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage mess) {
        EventKeys keysEnum = mess.getKeysEnum();
        switch (keysEnum) {
            case UPDATE_VIDEOSIZE:
               break;
        }
    }
}
