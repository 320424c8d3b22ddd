/*
 * Shows a three-level list of downloading videos: groups are type 1, packages are type 2 and
 * videos are type 3, and each type has its own layout. Selection is kept in two places, the item
 * beans and the local GreenDao table CatalogListBean2, where a row is found by the user's mobile,
 * classId and dictVideoInfoId, so setClassId must be called before rows bind. A broadcast receiver
 * is registered in the constructor and unregistered on detach, and it passes each download result
 * to updateProgress, which removes finished videos or marks paused ones. Click handlers on package
 * and video rows write the selection to the database, redraw the list and post UPDATE_DOWNING
 * through EventBus.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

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
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.global.Const;
import com.evletor.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DowningCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * When true, package and video rows show the img_selectstate box and video rows hide lay_zhan;
     * setEditState redraws every row so the change shows at once.
     */
    Boolean editState=false;
    /**
     * Part of every database lookup key together with the user's mobile and dictVideoInfoId; set
     * it through setClassId before the list binds.
     */
    String classId;

    /**
     * Keeps the list passed to the constructor; the rest of the adapter reads and changes rows
     * through getData().
     */
    List<MultiItemEntity> datas;
    /**
     * Returns an empty string, never null, when no id has been set.
     */
    public String getDictVideoInfoId() {
        return dictVideoInfoId==null?"":dictVideoInfoId;
    }

    public void setEditState(Boolean editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    private String dictVideoInfoId;

    /**
     * The receiver is registered on the application context, so it stays live until
     * onDetachedFromRecyclerView unregisters it. Item types 1, 2 and 3 map to the group, package
     * and video layouts that convert casts against.
     */
    public DowningCatalogAdapter(List<MultiItemEntity> data) {
        super(data);
        this.datas=data;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.scott.sayhi");
        MyApplication.getApplication().registerReceiver(mBroadcastReceiver, filter);
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_class_schedule_5);
        addItemType(3, R.layout.item_class_schedule_6);
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public DowningCatalogAdapter setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;

        return this;
    }

    public void setClassId(String classId) {
        this.classId=classId;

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
     * Reads the "type" and "dictVideoInfoId" extras from the broadcast and hands them to
     * updateProgress on the main thread.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.scott.sayhi")) {
                String type=intent.getStringExtra("type");
               String key=intent.getStringExtra("dictVideoInfoId");

                updateProgress(key,type);

            }
        }

    };

    /**
     * 更新下载状态
     * @param dictVideoInfoId 要更新的ID
     * @param type 状态（1下载完成,2暂停）
     */
    public void updateProgress(String dictVideoInfoId,String type){
        Log.d("tag", "dictVideoInfoId==================" + dictVideoInfoId);
        // Scans every row but compares only type-3 video rows, and stops at the first id match.
        // Example: rows [group, package, videoA, videoB] with videoB's id and type "1" remove
        // index 3.
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity multiItemEntity=getData().get(i);
            if(multiItemEntity.getItemType()==3)
            {
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean downloadBean =(FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) multiItemEntity;
                if(downloadBean.getDictVideoInfoId().equals(dictVideoInfoId))
                {
                    if("1".equals(type)){

                        Log.d("tag","这个下载完成了需要删除");
                        // The return below ends the loop right after the removal, so the index
                        // shift from remove(i) never skips a row.
                        getData().remove(i);
                        notifyDataSetChanged();
                        // Marks the matching database row with downState "2". The bean has just
                        // left the list, so only the table keeps the new state.
                        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        CatalogListBean2 catalogListBean=  catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.ClassId.eq(classId),CatalogListBean2Dao.Properties.DictVideoInfoId.eq(dictVideoInfoId)).unique();
                        catalogListBean.setDownState("2");
                        catalogListBean2Dao.update(catalogListBean);

                    }else if("2".equals(type)){
                        // The paused state is set only on the bean and is not written to the
                        // database; convert shows downState "4" with the zt drawable, and only
                        // this row is redrawn.
                        downloadBean.setDownState("4");
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }
    /**
     * "1" makes package and video rows start with the checked drawable; each row's own selection
     * state then sets the final drawable.
     */
    private String isAllSelect;//是否是全选
    public void setIsAllSelect(String isAllSelect) {
        this.isAllSelect=isAllSelect;
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list in place and redraws, leaving no rows.
     */
    public void onClear(){
        getData().clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case 1:  //一级
            {
                ImageView fanhui = (ImageView) holder.getView(R.id.fanhui);
                FindClassVideoList.DataBean.FourClassifyVOListBean groupBean = (FindClassVideoList.DataBean.FourClassifyVOListBean) item;
                // A group with no packages hides its lay_item1 content.
                if (groupBean.getClassVideoPackageListVOList().size() == 0) {
                    holder.getView(R.id.lay_item1).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.lay_item1).setVisibility(View.VISIBLE);
                }

                // The arrow turns 90 degrees while the group is expanded and stays at 0 while it
                // is collapsed.
                if (groupBean.isExpanded()) {
                    fanhui.setRotation(90);
                } else {
                    fanhui.setRotation(0);
                }

                holder.setText(R.id.tv_name_1, groupBean.getFourClassifyName());

                break;
            }
            case 2:   //二级
            {
                ImageView fanhui = (ImageView) holder.getView(R.id.fanhui_5);
                // The checkbox's tag holds the row's layout position at bind time.
                holder.setTag(R.id.img_selectstate, holder.getLayoutPosition());
                final FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean  groupBean1= (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean) item;
                // Package arrows are always drawn turned, with no expanded state of their own.
                fanhui.setRotation(90);
                if (editState) {

                    holder.setVisible(R.id.img_selectstate,true);

                } else {

                    holder.setVisible(R.id.img_selectstate,false);

                }

                CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                String isSelect ="0";

                // isSelect ends as "0" as soon as any video's database row holds "0"; otherwise it
                // takes the last row's value, and an empty video list leaves it at "0". Example:
                // rows "1","0","1" stop at the second, so the package shows unchecked.
                for (int i2 = 0; i2 < groupBean1.getClassVideoInfoVOList().size(); i2++) {
                    groupBean1.getClassVideoInfoVOList().get(i2).getIsSelect();
                    isSelect=catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.ClassId.eq(classId),CatalogListBean2Dao.Properties.DictVideoInfoId.eq(groupBean1.getClassVideoInfoVOList().get(i2).getDictVideoInfoId())).unique().getIsSelect();
                    if("0".equals(isSelect))
                        break;

                }
                //设置选中状态（ 用户是否点击全选）
                if ("1".equals(isAllSelect)) {
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                } else {
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                //如果有视频不在选中状态就去掉全选
                if("0".equals(isSelect)){
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }else {
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }
                holder.setText(R.id.tv_name_5, groupBean1.getDictVideoPackageName());
                // Copied into a final local because isSelect is reassigned in the loop and an
                // anonymous class may only capture effectively final variables; the click toggles
                // against what the row showed at bind time.
                final String shownSelect = isSelect;

                // A package that showed as selected clears every one of its videos, in the beans
                // and in the database; otherwise it selects them all. Then the list redraws.
                holder.getView(R.id.lay_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();

                        if (!"0".equals(shownSelect)) {
                            groupBean1.setIsSelect("0");
                            for (int i2 = 0; i2 < groupBean1.getClassVideoInfoVOList().size(); i2++) {
                                groupBean1.getClassVideoInfoVOList().get(i2).setIsSelect("0");
                                CatalogListBean2 catalogListBean2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(groupBean1.getClassVideoInfoVOList().get(i2).getDictVideoInfoId())).unique();
                                catalogListBean2.setIsSelect("0");
                                catalogListBean2Dao.update(catalogListBean2);
                            }
                        } else {
                            groupBean1.setIsSelect("1");
                            for (int i2 = 0; i2 < groupBean1.getClassVideoInfoVOList().size(); i2++) {
                                groupBean1.getClassVideoInfoVOList().get(i2).setIsSelect("1");
                                CatalogListBean2 catalogListBean2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(groupBean1.getClassVideoInfoVOList().get(i2).getDictVideoInfoId())).unique();
                                catalogListBean2.setIsSelect("1");
                                catalogListBean2Dao.update(catalogListBean2);
                            }
                        }

                        notifyDataSetChanged();
                        // A null payload marks a package-wide change, unlike the video click,
                        // which posts its video id.
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNING, null));

                    }
                });


                break;
            }
            case 3 ://三级
            {
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean  groupBean2= (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) item;
                Log.d("tag","---------------是否是选中的-------------" + groupBean2.getIsSelect());

                TextView tv_videosize = (TextView) holder.getView(R.id.tv_videosize);
                // The size text and the arrow are tagged "threeClassifyId,dictVideoInfoId" and
                // stored in the shared Const maps under dictVideoInfoId; put replaces any view
                // stored earlier for that id.
                tv_videosize.setTag(groupBean2.getThreeClassifyId()+","+groupBean2.getDictVideoInfoId());
                tv_videosize.setText("");
                ImageView fanhui = (ImageView) holder.getView(R.id.fanhui_2);
                fanhui.setTag(groupBean2.getThreeClassifyId()+","+groupBean2.getDictVideoInfoId());
                Const.dowmLoadMap.put (groupBean2.getDictVideoInfoId() , tv_videosize);
                Const.dowmLoadMapImg.put (groupBean2.getDictVideoInfoId() , fanhui);

                holder.setText(R.id.tv_name_4, groupBean2.getVideoName());
                // BaseViewHolder.setTag sets the view's tag, so tv_videosize ends up holding just
                // the dictVideoInfoId; the arrow keeps the combined tag.
                holder.setTag(R.id.tv_videosize, groupBean2.getDictVideoInfoId());
                // The byte count is parsed as an int and divided by 1048576 (bytes per MiB), then
                // shown with two decimals. Example: "5242880" gives "5.00MB". A value that is not
                // a number throws NumberFormatException.
                holder.setText(R.id.tv_videosizetotal,new DecimalFormat("0.00").format(Integer.parseInt(groupBean2.getVideoSize())/1048576f)+"MB");
                if (editState) {

                    holder.setVisible(R.id.img_selectstate,true);

                } else {

                    holder.setVisible(R.id.img_selectstate,false);

                }
                // downState values "3", "4" and "5" each pick a drawable. Any other value leaves
                // the arrow's background unchanged, so a recycled view keeps what it showed
                // before.
                if ("3".equals(groupBean2.getDownState())) {
                    fanhui.setBackgroundResource(R.drawable.xzz);
                } else if ("4".equals(groupBean2.getDownState())) {
                    fanhui.setBackgroundResource(R.drawable.zt);
                } else if ("5".equals(groupBean2.getDownState())){
                    fanhui.setBackgroundResource(R.drawable.dd);
                }

                //设置选中状态（ 用户是否点击全选）
                if("1".equals(isAllSelect)){
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);
                }else {
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }
                //设置选中状态（本地数据库中该视频是否选中）
                CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                // The box shows checked when either the bean or the database row holds "1".
                CatalogListBean2 catalogListBean2 = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(groupBean2.getDictVideoInfoId())).unique();
                if ("1".equals(groupBean2.getIsSelect()) || "1".equals(catalogListBean2.getIsSelect()) ) {
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.xuanzhong);

                } else {
                    holder.setBackgroundRes(R.id.img_selectstate, R.drawable.weixuanzhong);
                }

                // The same either-or test decides the toggle. If either source is "1", both become
                // "0"; otherwise both become "1". Only the database row is saved, and the video's
                // id is posted.
                holder.getView(R.id.layout_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CatalogListBean2Dao catalogListBean2Dao = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        CatalogListBean2 catalogListBean = catalogListBean2Dao.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(groupBean2.getDictVideoInfoId())).unique();

                        if ("1".equals(groupBean2.getIsSelect()) || "1".equals(catalogListBean.getIsSelect())) {
                            groupBean2.setIsSelect("0");
                            catalogListBean.setIsSelect("0");

                        } else {
                            groupBean2.setIsSelect("1");
                            catalogListBean.setIsSelect("1");
                        }
                        // Stores the resource id of the size view on the database row before it is
                        // saved.
                        catalogListBean.setViewId(R.id.tv_videosize);
                        catalogListBean2Dao.update(catalogListBean);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_DOWNING, groupBean2.getDictVideoInfoId()));
                    }
                });

                // Hidden in edit mode; its clicks go to the adapter's child-click listener
                // registered below.
                if (editState) {

                    holder.setVisible(R.id.lay_zhan,false);

                } else {

                    holder.setVisible(R.id.lay_zhan,true);
                }

                holder.addOnClickListener(R.id.lay_zhan);


                break;
            }
        }

    }





}
