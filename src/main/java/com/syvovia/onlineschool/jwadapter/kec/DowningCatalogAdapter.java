/*
 * Binds a course's download list as a three-level tree of item types 1 (group), 2 (package) and 3
 * (video) on BaseMultiItemQuickAdapter, and keeps each video's selection in a per-account,
 * per-class CatalogListBean2 record read and written through greenDAO. The constructor registers a
 * broadcast receiver for action "com.scott.sayhi" whose extras drive updateProgress, which either
 * removes a video row and sets its stored downState to "2" or sets the row's downState to "4".
 * convert reads the shared fields editState, isAllSelect and classId, and every database query
 * filters on classId, so setClassId must run before rows bind. Selection taps update both the row
 * objects and the database, refresh the list and post EventKeys.UPDATE_DOWNING on the default
 * EventBus.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DowningCatalogAdapter  extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private String dictVideoInfoId;//当前选中视频的ID
    /**
     * Boxed flag read with a plain if in convert, so it must not be set to null or the next bind
     * fails on unboxing.
     */
    Boolean editState = false;
    /**
     * Used as a filter in every CatalogListBean2 query below; it stays null until setClassId is
     * called.
     */
    String classId;
    /**
     * Never returns null: an unset id reads as the empty string, so callers can call equals on the
     * result directly.
     */
    public String getDictVideoInfoId() {
        if (dictVideoInfoId == null) {
            return "";
        }
        return dictVideoInfoId;
    }

    /**
     * Holds the list given to the constructor; the methods below reach the rows through getData()
     * instead.
     */
    List<MultiItemEntity>datas;
    /**
     * Edit mode shows the select icon on package and video rows and hides lay_zhan on video rows;
     * the full refresh rebinds every visible row so all of them switch at once.
     */
    public void setEditState(Boolean editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    /**
     * Forwards the "type" and "dictVideoInfoId" extras to updateProgress; a receiver registered
     * without a handler runs onReceive on the main thread, where the adapter's notify calls
     * belong.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent filter admits only this action, so the check repeats it.
            if (intent.getAction().equals("com.scott.sayhi")) {
                String type = intent.getStringExtra("type");
                String dictVideoInfoId = intent.getStringExtra("dictVideoInfoId");
                updateProgress(dictVideoInfoId,type);
            }
        }
    };

    /**
     * Returns this for chaining; unlike setEditState it does not refresh any rows.
     */
    public DowningCatalogAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        return this;
    }

    public DowningCatalogAdapter(List<MultiItemEntity> data) {
        super(data);
        datas=data;
        // Registration is on the application context, so the receiver stays live until
        // onDetachedFromRecyclerView unregisters it, and each adapter instance registers exactly
        // once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.scott.sayhi");
        MyApplication.getApplication().registerReceiver(mBroadcastReceiver,intentFilter);
        // Each entity's getItemType must return 1, 2 or 3 to pick one of these layouts; convert
        // switches on the same numbers.
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_6);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * A row's new adapter replaces this one, or the screen closes: it stops listening.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        MyApplication.getApplication().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Scans the flat list for the first video row whose id equals the broadcast id. Type "1"
     * removes that row, refreshes everything and sets the stored record's downState to "2"; type
     * "2" sets the row's downState to "4" and rebinds only that row, which then shows
     * R.drawable.zt; any other type changes nothing. Example: rows [group, package, video A, video
     * B] with (B, "1") remove index 3, leaving three rows.
     */
    public void updateProgress(String dictVideoInfoId,String type) {
        Log.d("tag", "dictVideoInfoId==================" + dictVideoInfoId);
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity multiItemEntity=getData().get(i);
            if (multiItemEntity.getItemType()==3) {
                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean chapterBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean)multiItemEntity;
                // A broadcast without the id extra passes null here, and equals(null) is false, so
                // no row matches.
                if (chapterBean.getDictVideoInfoId().equals(dictVideoInfoId)) {
                    if ("1".equals(type)) {
                        Log.d("tag", "这个下载完成了需要删除");
                        // Only this row leaves the flat list; the package's own child list is not
                        // changed here.
                        getData().remove(i);
                        notifyDataSetChanged();
                        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        // The record is keyed by the user's mobile number, classId and video id,
                        // and unique() expects at most one match.
                        CatalogListBean2 catalogList = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(dictVideoInfoId)).unique();
                        catalogList.setDownState("2");
                        catalogListBean2Dao.update(catalogList);
                    } else {
                        if ("2".equals(type)) {
                            chapterBean.setDownState("4");
                            notifyItemChanged(i);
                        }
                    }
                    // Stopping at the first match keeps the loop from reading indexes shifted by
                    // the removal above.
                    break;
                }
            }
        }
    }
    /**
     * "1" paints the select icon of package and video rows with R.drawable.xuanzhong before each
     * row's own state repaints it; any other value, null included, paints R.drawable.weixuanzhong
     * first.
     */
    private String isAllSelect;
    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Empties the adapter's list in place; the stored CatalogListBean2 records are left as they
     * are.
     */
    public void onClear(){
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case 1://标题
                ImageView fanhui = helper.getView(R.id.fanhui);
                KeChengClassVideoList.DataBean.FourClassifyVOListBean chapter = (KeChengClassVideoList.DataBean.FourClassifyVOListBean) item;
                // A group with no packages hides its lay_item1 layout, so it takes no visible
                // space.
                if (chapter.getClassVideoPackageListVOList().size()==0){
                    helper.getView(R.id.lay_item1).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.lay_item1).setVisibility(View.VISIBLE);
                }
                if(chapter.isExpanded()){
                    fanhui.setRotation(90);
                }else{
                    fanhui.setRotation(0);
                }
                helper.setText(R.id.tv_name_1, chapter.getFourClassifyName());
                break;
            case 2://章
                ImageView fanhui_5 = helper.getView(R.id.fanhui_5);
                // Tags the select icon with the row's layout position at bind time.
                helper.setTag(R.id.img_selectstate,helper.getLayoutPosition());
                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean packageBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                // The package arrow is always drawn rotated, whatever its expansion state.
                fanhui_5.setRotation(90);
                if (editState){
                    helper.setVisible(R.id.img_selectstate,true);
                }else{
                    helper.setVisible(R.id.img_selectstate,false);
                }
                // Derives the package state from its videos' stored records: the loop stops at the
                // first "0", so the result is "0" if any video is unselected and otherwise the
                // last video's value. Example: stored "1", "0", "1" stops at the second video with
                // "0". With no videos it stays "0".
                String isSelect = "0";
                CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                for (int i = 0; i < packageBean.getClassVideoInfoVOList().size(); i++) {
                    KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) packageBean.getClassVideoInfoVOList().get(i);
                    isSelect = classVideoInfoVOListBean.getIsSelect();
                    CatalogListBean2 catalogListBean2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBean.getDictVideoInfoId())).unique();
                    // The stored value replaces the row object's value read just above, so only
                    // the database decides.
                    isSelect=catalogListBean2.getIsSelect();
                    if ("0".equals(isSelect)) {
                        break;
                    }
                }
                // The two lines after this block repaint the same view, so the package's derived
                // state is what finally shows.
                if ("1".equals(isAllSelect)) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                if ("0".equals(isSelect)) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                } else {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }
                helper.setText(R.id.tv_name_5, packageBean.getDictVideoPackageName());
                // Captured at bind time; the click toggles from the state that was drawn, not from
                // a fresh query.
                final String packageSelect = isSelect;
                helper.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        // A package shown as selected clears itself and every child video, in
                        // memory and in the database; otherwise all are set to "1". The full
                        // refresh then lets each video row re-read its stored value.
                        if (!"0".equals(packageSelect)) {
                            packageBean.setIsSelect("0");
                            for (int i = 0; i < packageBean.getClassVideoInfoVOList().size(); i++) {
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) packageBean.getClassVideoInfoVOList().get(i);
                                classVideoInfoBean.setIsSelect("0");
                                CatalogListBean2 catalogList = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoBean.getDictVideoInfoId())).unique();
                                catalogList.setIsSelect("0");
                                catalogListBean2Dao.update(catalogList);
                            }
                        } else {
                            packageBean.setIsSelect("1");
                            for (int i = 0; i < packageBean.getClassVideoInfoVOList().size(); i++) {
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) packageBean.getClassVideoInfoVOList().get(i);
                                classVideoInfoBean.setIsSelect("1");
                                CatalogListBean2 catalogList = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoBean.getDictVideoInfoId())).unique();
                                catalogList.setIsSelect("1");
                                catalogListBean2Dao.update(catalogList);
                            }
                        }
                        notifyDataSetChanged();
                        // The null payload marks a package-wide change; a single-video tap posts
                        // that video's id instead.
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNING,null));
                    }
                });
                break;
            case 3://表

                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean chapterBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                Log.d("tag","---------------是否是选中的-------------"+chapterBean.getIsSelect());
                TextView tv_name = helper.getView(R.id.tv_videosize);
                ImageView download = helper.getView(R.id.fanhui_2);
                // Both views carry "threeClassifyId,dictVideoInfoId" as their tag, and the size
                // text is cleared so a recycled view does not keep another video's text.
                tv_name.setTag(chapterBean.getThreeClassifyId()+","+chapterBean.getDictVideoInfoId());
                tv_name.setText("");
                download.setTag(chapterBean.getThreeClassifyId()+","+chapterBean.getDictVideoInfoId());
                // Static maps keyed by video id; each bind overwrites the entry, so they always
                // hold the most recently bound views for that id.
                Const.dowmLoadMap.put(chapterBean.getDictVideoInfoId(),tv_name);
                Const.dowmLoadMapImg.put(chapterBean.getDictVideoInfoId(),download);
                helper.setText(R.id.tv_name_4, chapterBean.getVideoName());
                helper.setTag(R.id.tv_videosize,chapterBean.getDictVideoInfoId());
                // Video size is parsed as an int of bytes and shown in MB with two decimals:
                // "5242880" / (1024F * 1024) = 5.0, shown as "5.00MB". Text that is not an int, or
                // a value above Integer.MAX_VALUE, throws NumberFormatException.
                int i1 = Integer.parseInt(chapterBean.getVideoSize());
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String s = df.format(i1 / (1024F * 1024));
                helper.setText(R.id.tv_videosizetotal,s+ "MB");
                if (editState){
                    helper.setVisible(R.id.img_selectstate,true);
                }else{
                    helper.setVisible(R.id.img_selectstate,false);
                }
                // Down state "3" shows R.drawable.xzz, "4" R.drawable.zt and "5" R.drawable.dd;
                // any other value sets no background, so the icon keeps whatever this view last
                // showed.
                if ("3".equals(chapterBean.getDownState())) {
                    download.setBackgroundResource(R.drawable.xzz);
                } else {
                    if ("4".equals(chapterBean.getDownState())) {
                        download.setBackgroundResource(R.drawable.zt);
                    } else {
                        if ("5".equals(chapterBean.getDownState())) {
                            download.setBackgroundResource(R.drawable.dd);
                        }
                    }
                }

                if ("1".equals(isAllSelect)) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }else{
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                // The row reads as selected when either its in-memory value or its stored record
                // is "1"; this overrides the isAllSelect paint above.
                CatalogListBean2 catalogListBean2 = MyApplication.getDaoSession().getCatalogListBean2Dao().queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(chapterBean.getDictVideoInfoId())).unique();
                if ("1".equals(chapterBean.getIsSelect())||"1".equals(catalogListBean2.getIsSelect())) {
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }else{
                    helper.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                helper.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatalogListBean2Dao catalogListBean2Dao= MyApplication.getDaoSession().getCatalogListBean2Dao();
                        CatalogListBean2 catalogList = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(chapterBean.getDictVideoInfoId())).unique();
                        // Toggles using the same either-one rule, so a row with in-memory "0" but
                        // stored "1" becomes "0" in both places.
                        if("1".equals(chapterBean.getIsSelect())||"1".equals(catalogList.getIsSelect())){
                            chapterBean.setIsSelect("0");
                            catalogList.setIsSelect("0");
                        }else{
                            chapterBean.setIsSelect("1");
                            catalogList.setIsSelect("1");
                        }
                        // Stores the size view's resource id on the record along with the new
                        // selection.
                        catalogList.setViewId(R.id.tv_videosize);
                        catalogListBean2Dao.update(catalogList);
                        notifyDataSetChanged();
                        // Posts the video id so the selection change can be tied to one video.
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNING,chapterBean.getDictVideoInfoId()));
                    }
                });

                // In edit mode lay_zhan is hidden; its taps go to the item-child click listener
                // the owner sets on the adapter.
                if (editState) {
                    helper.setVisible(R.id.lay_zhan,false);
                }else{
                    helper.setVisible(R.id.lay_zhan,true);
                }
                helper.addOnClickListener(R.id.lay_zhan);
                break;
        }
    }
}
