/*
 * Shows an offline download catalog as an expandable three-level list of type 1 groups, type 2
 * packages and type 3 videos, with one layout tied to each type in the constructor. Expanding and
 * collapsing go through the base adapter's expand and collapse, driven by each item's isExpanded
 * state. In edit mode the package and video rows show a check image; toggling either one rewrites
 * the isSelect strings ("1" selected, "0" not), redraws the whole list and posts an
 * UPDATE_LIVEDOWNNUM event on EventBus. Outside edit mode, tapping a video whose local file exists
 * opens MyVideoActivity with the file path and class data, then finishes the catalog activity.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.my.activity.MyVideoActivity;
import com.syvovia.onlineschool.ui.my.activity.OfflineCourseCatalogActivity;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.FileUtils;
import com.syvovia.onlineschool.utils.QuestionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//itemType 1 直播的第四级目录  2直播第四级目录下的第五级目录 3直播第五级目录下的视频
public class LiveCatalogOffineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read when binding package and video rows and when a video row is tapped; setEditState
     * redraws all rows so every check image appears or disappears at once.
     */
    Boolean editState=false;
    private String classId;
    /**
     * Static, so a value set through setDictVideoInfoId is shared by every instance of this
     * adapter rather than held per list.
     */
    private static String dictVideoInfoId;
    String title;
    String ClassParentType;
    private String isAllSelect;

    TextView videosize;


    /**
     * Returns an empty string instead of null when nothing has been set, so callers can compare or
     * concatenate without a null check.
     */
    public String getDictVideoInfoId() {
        return dictVideoInfoId == null ? "" : dictVideoInfoId;
    }

    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }
    /**
     * Empties the backing list in place and redraws, so the adapter stays bound to the same list
     * object.
     */
    public void onClear() {
        getData().clear();
        notifyDataSetChanged();

    }

    public void setEditState(Boolean b){
        editState=b;
        notifyDataSetChanged();
    }
    public static void setDictVideoInfoId(String dictVideoInfoId) {
        LiveCatalogOffineAdapter.dictVideoInfoId = dictVideoInfoId;
    }

    /**
     * classId, title and ClassParentType are only passed on to the player screen when a downloaded
     * video is opened.
     */
    public LiveCatalogOffineAdapter(List<MultiItemEntity> data, String classId, String title, String ClassParentType) {
        super(data);
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_4);
        this.classId = classId;
        this.title = title;
        this.ClassParentType = ClassParentType;
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1://直播的第四级目录
                ImageView fanhui=helper.getView(R.id.fanhui);

                // The arrow is tagged with the position at bind time, but the click handler reads
                // getAdapterPosition when tapped, so it expands the row's current position even
                // after items above it were inserted or removed.
                fanhui.setTag(helper.getLayoutPosition());

                FindClassVideoList.DataBean.FourClassifyVOListBean oneClassify = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;

                // Rotation is set on every bind, not only on click, because a recycled view keeps
                // the rotation of the row it showed before.
                if (oneClassify.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }

                helper.setVisible(R.id.tv_sate,false);
                helper.setText(R.id.tv_name_1, oneClassify.getFourClassifyName());
                helper.getView(R.id.layout_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (oneClassify.isExpanded()) {
                            collapse(pos);
                            fanhui.setRotation(0);
                        } else {
                            expand(pos);
                            fanhui.setRotation(90);
                        }
                    }
                });

                break;


            case 2://直播的第五级目录
                ImageView fanhui5=helper.getView(R.id.fanhui_5);

                ImageView img_selectstate=helper.getView(R.id.img_selectstate);

                helper.setTag(R.id.img_selectstate, helper.getLayoutPosition());

                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean courseCatalogListBeans = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;


                if (courseCatalogListBeans.isExpanded()) {
                    fanhui5.setRotation(90);
                } else {
                    fanhui5.setRotation(0);
                }

                // Derives the package's check state from its videos: the loop stops at the first
                // "0", so allSelect ends as "1" only when the last child read is "1". For children
                // "1","1","0" it stops with "0"; for "1","1","1" it ends with "1"; an empty list
                // leaves the initial "0".
                String allSelect = "0";
                for(int i=0;i<courseCatalogListBeans.getClassVideoInfoVOList().size();i++) {
                    allSelect = courseCatalogListBeans.getClassVideoInfoVOList().get(i).getIsSelect();
                    if("0".equals(allSelect)) {
                        break;
                    }
                }
                // Writing the result back keeps the package's own isSelect in step with its
                // videos, and the lay_select click handler reads it to decide whether to select or
                // clear.
                courseCatalogListBeans.setIsSelect("1".equals(allSelect) ? "1" : "0");

                if("1".equals(allSelect)) {//判断是否被勾选
                    helper.setBackgroundRes(R.id.img_selectstate,R.drawable.xuanzhong);
                }else {
                    helper.setBackgroundRes(R.id.img_selectstate,R.drawable.weixuanzhong);
                }

                if(editState){//判断是否为编辑状态
                    helper.setVisible(R.id.img_selectstate,true);
                }else {
                    helper.setVisible(R.id.img_selectstate,false);
                }

                helper.setText(R.id.tv_name_5, courseCatalogListBeans.getDictVideoPackageName());
                // With no videos the arrow and check image are hidden but keep their space
                // (INVISIBLE), so the name stays in the same place as in rows that show them.
                if (Validate.isNotEmpty(courseCatalogListBeans.getClassVideoInfoVOList())) {
                    fanhui5.setVisibility(View.VISIBLE);
                } else {
                    fanhui5.setVisibility(View.INVISIBLE);

                    img_selectstate.setVisibility(View.INVISIBLE);
                }

                helper.getView(R.id.lay_zhan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ButtonUtils.isFastDoubleClick filters rapid repeated taps on this view
                        // id, so a double tap does not expand and then at once collapse the
                        // package.
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            int pos = helper.getAdapterPosition();
                            if (courseCatalogListBeans.isExpanded()) {
                                collapse(pos);
                                fanhui5.setRotation(0);
                            } else {
                                expand(pos);
                                fanhui5.setRotation(90);
                            }
                        }
                    }
                });

                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap flips the package and every one of its videos to the opposite of
                        // the package's current isSelect; an empty package changes nothing, but
                        // the list is still redrawn and the event still posted.
                        if (courseCatalogListBeans.getClassVideoInfoVOList().size() > 0) {
                            if ("1".equals(courseCatalogListBeans.getIsSelect())) {
                                courseCatalogListBeans.setIsSelect("0");
                                for (int i = 0; i < courseCatalogListBeans.getClassVideoInfoVOList().size(); i++) {
                                    courseCatalogListBeans.getClassVideoInfoVOList().get(i).setIsSelect("0");
                                }
                            } else {
                                courseCatalogListBeans.setIsSelect("1");
                                for (int i = 0; i < courseCatalogListBeans.getClassVideoInfoVOList().size(); i++) {
                                    courseCatalogListBeans.getClassVideoInfoVOList().get(i).setIsSelect("1");
                                }
                            }
                        }
                        // The full redraw is needed because the child video rows changed as well
                        // as this one; the event lets subscribers react to the new selection.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVEDOWNNUM, null));
                    }
                });

                break;
            case 3://直播的第五级目录下的视频
                // Video rows use a layout that contains lay_zhan, which is hidden here.
                LinearLayout lay_zhan=helper.getView(R.id.lay_zhan);
                lay_zhan.setVisibility(View.GONE);
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videosersBean = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                helper.setText(R.id.tv_name_4,videosersBean.getVideoName());

                TextView visize=helper.getView(R.id.tv_videosize);

                visize.setTag(helper.getLayoutPosition());

                if(editState){//判断是否被编辑
                    helper.setVisible(R.id.img_selectstate,true);
                }else {
                    helper.setVisible(R.id.img_selectstate,false);
                }

                if("1".equals(videosersBean.getIsSelect())) {//判断是否被勾选
                    helper.setBackgroundRes(R.id.img_selectstate,R.drawable.xuanzhong);
                }else {
                    helper.setBackgroundRes(R.id.img_selectstate,R.drawable.weixuanzhong);
                }

                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a tap only toggles this video's isSelect and returns, so no
                        // player opens; the redraw also refreshes the parent package's check
                        // image, which is recomputed from its videos on bind.
                        if (editState){
                            if ("1".equals(videosersBean.getIsSelect())) {
                                videosersBean.setIsSelect("0");
                            }else {
                                videosersBean.setIsSelect("1");
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVEDOWNNUM, null));

                            return;
                        }
                        //跳视频的详情
                        Bundle bundle =new Bundle();
                        // The expected local file is <files dir>/<user
                        // mobile>_<dictVideoInfoId>.mp4, so an id of 42 gives a name ending in
                        // _42.mp4. The same path is rebuilt below to label the row, so both must
                        // keep the same format.
                        String themep = mContext.getFilesDir()+"/"+ UserConfig.getUser().getMobile()+"_"+videosersBean.getDictVideoInfoId()+".mp4";
                        bundle.putString("filePath",themep);
                        bundle.putString("dictVideoInfoId",videosersBean.getDictVideoInfoId());
                        bundle.putString("videoLength",videosersBean.getVideoLength());
                        bundle.putString("classId",classId);
                        // If the file is missing the tap does nothing; the row already shows the
                        // missing-file label set during bind.
                        if (FileUtils.fileIsExists(themep)){
                            videosize=visize;
                            bundle.putString("title",title);
                            // ClassParentType is parsed here, so it must hold a decimal integer or
                            // this throws NumberFormatException.
                            bundle.putInt("type", Integer.parseInt(ClassParentType));
                            ActivityUtils.jump(mContext,MyVideoActivity.class,-1,bundle);
                            // The catalog screen is finished through its static getInstance after
                            // the player has been started.
                            OfflineCourseCatalogActivity.getInstance().finish();
                        }

                    }
                });

                String path=mContext.getFilesDir()+"/"+UserConfig.getUser().getMobile()+"_"+videosersBean.getDictVideoInfoId()+".mp4";
                if (FileUtils.fileIsExists(path)){
                    // Progress text appears only for a downloaded file whose viewing time is
                    // non-empty and not "0"; the value is parsed with Integer.parseInt and
                    // formatted by QuestionUtils.formatLongToTimeStr with its "2" argument.
                    if (!Validate.isEmpty(videosersBean.getViewingtime())){
                        if (!"0".equals(videosersBean.getViewingtime())){
                            helper.setText(R.id.tv_videosize,"已学到："+ QuestionUtils.formatLongToTimeStr(Integer.parseInt(videosersBean.getViewingtime()),"2"));
                        }else {
                            helper.setText(R.id.tv_videosize,"");
                        }

                    }else {
                        helper.setText(R.id.tv_videosize,"");
                    }

                    helper.setTextColor(R.id.tv_videosize,mContext.getResources().getColor(R.color.color_00B19));

                }else {
                    // A missing file replaces the progress text with a notice in a different
                    // colour.
                    helper.setText(R.id.tv_videosize, "文件不存在");
                    helper.setTextColor(R.id.tv_videosize,mContext.getResources().getColor(R.color.color_e65462));
                }
                break;

        }
    }

    /**
     * Runs on the main thread; it exists for the EventBus registration in the constructor and only
     * reads the message key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        //收到的事件目前不做处理
        message.getKeysEnum();
    }


}
