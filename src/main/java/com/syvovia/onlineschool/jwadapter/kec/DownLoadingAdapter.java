/*
 * Binds each offline course row of the downloads list: a class name, one or two tabs, a horizontal
 * chapter strip and a nested catalog of videos whose download state can be toggled. Every bind
 * builds a new DowningCatalogAdapter and a header holding a MyHeDsSvgeOffineAdapter, fills the
 * strip from GetData.getSQLData and the catalog from GetData.getCataData for the selected chapter,
 * keyed by a type string "1" or "2". For two-tab rows the selected tab lives in the static
 * Const.downLoadCatype, and the static maps Const.dowmLoadMap and Const.dowmLoadMapImg are emptied
 * each time a catalog is replaced. Video clicks move CatalogListBean2 records between states "3",
 * "4" and "5" and start or pause work through DownloadLimitManager.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwadapter.my.MyHeDsSvgeOffineAdapter;
import com.syvovia.onlineschool.jwdownload.limit.DownloadLimitManager;
import com.syvovia.onlineschool.jwmodel.kecheng.GetData;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;
import com.tamic.novate.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingAdapter extends BaseQuickAdapter<OfflineCourseBean, BaseViewHolder> {
    FragmentManager fragmentManager;
    /**
     * DAO for the CatalogListBean2 download records, taken from the application's session when the
     * adapter is created; the click handlers below fetch their own DAO from the same session
     * instead of using this field.
     */
    public CatalogListBean2Dao mModelDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
    /**
     * Edit flag copied into each nested catalog adapter at bind time, together with the all-select
     * string below, whose default is "0".
     */
    Boolean editstate = false;
    String isAllSelec = "0";
    /**
     * Overwritten by every convert call with the row's parent class id just before it is handed to
     * that row's nested adapter, so after a full pass it only holds the id of the last bound row.
     */
    String classId;



    public DownLoadingAdapter(int layoutResId, @Nullable List<OfflineCourseBean> data, FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.fragmentManager = fragmentManager;

    }

    /**
     * Rebinding all rows is how the new value arrives: convert builds fresh nested adapters and
     * passes the flag to them, while nested adapters created earlier are never updated directly.
     */
    public void setEditState(Boolean state) {
        this.editstate = state;
        notifyDataSetChanged();
    }

    /**
     * Same route as setEditState: the string only reaches the catalogs through the rebind started
     * by notifyDataSetChanged.
     */
    public void setIsAllSelect(String state) {
        this.isAllSelec = state;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseBean item) {
        classId = item.getClassParentId();

        TextView tev_tab1 = helper.getView(R.id.tev_tab1);
        TextView tev_tab2 = helper.getView(R.id.tev_tab2);
        // Both tab views carry the row's layout position as their tag.
        tev_tab1.setTag(helper.getLayoutPosition());
        tev_tab2.setTag(helper.getLayoutPosition());
        helper.setText(R.id.tev_classname, item.getClassName());
        ViewPager viewPager = helper.getView(R.id.viewPager);
        RecyclerView downingRecyclerView = helper.getView(R.id.recyclerView);

        // The header and its chapter strip are inflated anew on every bind, so nothing from an
        // earlier binding of this holder carries over.
        View head = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        RecyclerView headRecyclerView = head.findViewById(R.id.recycler_head);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(manager);
        MyHeDsSvgeOffineAdapter headAdapter = new MyHeDsSvgeOffineAdapter();
        headRecyclerView.setAdapter(headAdapter);
        // Change animations are turned off so that notifyItemChanged, used below when a video's
        // state flips, redraws the row in place without a cross-fade.
        downingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) downingRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // The catalog starts empty and stays empty when no branch below fills it, for example when
        // classType is 2 and Const.downLoadCatype is neither "1" nor "2", or when classType is
        // outside 1 to 3.
        DowningCatalogAdapter adapter = new DowningCatalogAdapter(new ArrayList());
        adapter.setClassId(classId);
        adapter.setEditState(editstate);
        adapter.setIsAllSelect(isAllSelec);
        downingRecyclerView.setAdapter(adapter);

        final int classType = item.getClassParentType();

        // Choosing a chapter in the strip marks it selected and reloads the catalog for that
        // chapter of this row's class.
        headAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                headAdapter.setPosition(position);
                headAdapter.notifyDataSetChanged();

                CatalogListBean1 cld = (CatalogListBean1) adapter1.getData().get(position);
                // The shared maps are emptied before each catalog swap so that entries registered
                // for the previous list do not remain.
                Const.dowmLoadMap.clear();
                Const.dowmLoadMapImg.clear();
                // Type mapping: classType 1 loads "1", classType 3 and any other value load "2",
                // and classType 2 loads "1" or "2" depending on whether tab1 currently has the
                // selected text colour.
                if (classType == 1) {
                    adapter.setNewData(GetData.getCataData(cld, item.getClassParentId(), "1"));
                } else if (classType == 2) {
                    // tab1 is the selected tab when it shows the highlight colour
                    if (tev_tab1.getCurrentTextColor() == -16731753) {
                        Log.d("tag", "11111111111111111111111111111");
                        adapter.setNewData(GetData.getCataData(cld, item.getClassParentId(), "1"));
                    } else {
                        adapter.setNewData(GetData.getCataData(cld, item.getClassParentId(), "2"));
                    }
                } else {
                    adapter.setNewData(GetData.getCataData(cld, item.getClassParentId(), "2"));
                }

                // Expanding after every setNewData shows each chapter's videos without a further
                // tap.
                adapter.expandAll();
            }
        });
        // The header is added after its listener is set and becomes position 0 of the nested
        // adapter, which is why item positions are shifted by the header count further down.
        adapter.addHeaderView(head);


        // Single-tab "1" layout: only tab1 is shown, highlighted and unclickable, and the first
        // chapter (if any) is loaded.
        if (classType == 1) {
            tev_tab1.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
            tev_tab1.setVisibility(View.VISIBLE);
            tev_tab2.setVisibility(View.GONE);
            tev_tab1.setOnClickListener(null);
            List<CatalogListBean1> headDataList = GetData.getSQLData(item.getClassParentId() + "", "1");
            headAdapter.setNewData(headDataList);
            if (Validate.isNotEmpty(headDataList)) {
                adapter.setNewData(GetData.getCataData(headDataList.get(0), item.getClassParentId() + "", "1"));
            } else {
                adapter.setNewData(new ArrayList());
            }

        } else if (classType == 2) {
            // Two-tab layout: tab1 is highlighted by default, then the stored tab in
            // Const.downLoadCatype decides which data set is restored on this bind.
            tev_tab1.setVisibility(View.VISIBLE);
            tev_tab2.setVisibility(View.VISIBLE);
            tev_tab1.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
            tev_tab2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            Log.d("tag", "xxxxxxxxxxxxxxxxxxxxx==================" + Const.downLoadCatype);
            if ("1".equals(Const.downLoadCatype)) {
                Const.downLoadCatype = "1";
                Const.dowmLoadMap.clear();
                Const.dowmLoadMapImg.clear();
                // The strip selection is reset to the first chapter because the catalog below is
                // always loaded from headDataList.get(0).
                headAdapter.setPosition(0);
                headAdapter.notifyDataSetChanged();

                tev_tab1.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
                tev_tab2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                List<CatalogListBean1> headDataList = GetData.getSQLData(item.getClassParentId() + "", "1");
                headAdapter.setNewData(headDataList);
                if (Validate.isNotEmpty(headDataList)) {
                    adapter.setNewData(GetData.getCataData(headDataList.get(0), item.getClassParentId() + "", "1"));
                } else {
                    adapter.setNewData(new ArrayList());
                }

                adapter.expandAll();
            } else if ("2".equals(Const.downLoadCatype)) {
                Const.downLoadCatype = "2";

                Const.dowmLoadMap.clear();
                Const.dowmLoadMapImg.clear();
                headAdapter.setPosition(0);
                headAdapter.notifyDataSetChanged();

                tev_tab2.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
                tev_tab1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                Log.d("tag", "当前操作的班型Ids是==================" + item.getClassParentId());
                List<CatalogListBean1> headDataList = GetData.getSQLData(item.getClassParentId() + "", "2");
                headAdapter.setNewData(headDataList);
                if (Validate.isNotEmpty(headDataList)) {
                    adapter.setNewData(GetData.getCataData(headDataList.get(0), item.getClassParentId() + "", "2"));
                } else {
                    adapter.setNewData(new ArrayList());
                }
                adapter.expandAll();
            }
            // Switching to tab1 stores "1" globally, so rows bound later restore the same tab,
            // then reloads the strip and the first chapter's catalog.
            tev_tab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Const.downLoadCatype = "1";
                    Const.dowmLoadMap.clear();
                    Const.dowmLoadMapImg.clear();
                    headAdapter.setPosition(0);
                    headAdapter.notifyDataSetChanged();

                    tev_tab1.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
                    tev_tab2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    List<CatalogListBean1> headDataList = GetData.getSQLData(item.getClassParentId() + "", "1");
                    headAdapter.setNewData(headDataList);
                    if (Validate.isNotEmpty(headDataList)) {
                        adapter.setNewData(GetData.getCataData(headDataList.get(0), item.getClassParentId() + "", "1"));
                    } else {
                        adapter.setNewData(new ArrayList());

                    }
                    adapter.expandAll();
                    // Queue kick: if this user has no record in state "3", the first state "5"
                    // record returned by the query is started. Example: zero downloading and two
                    // waiting records give one download call with the first waiting video's id and
                    // class id.
                    CatalogListBean2Dao downDfd2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    if (downDfd2.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list().size() == 0) {
                        List<CatalogListBean2> list = downDfd2.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();

                        if (list.size() > 0) {
                            DownloadLimitManager.getInstance().download(mContext, list.get(0).getDictVideoInfoId(), list.get(0).getClassId());
                        }
                    }
                }
            });

            // Mirror of the tab1 handler for type "2", including the same queue kick.
            tev_tab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Const.downLoadCatype = "2";

                    Const.dowmLoadMap.clear();
                    Const.dowmLoadMapImg.clear();
                    headAdapter.setPosition(0);
                    headAdapter.notifyDataSetChanged();

                    tev_tab2.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
                    tev_tab1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    Log.d("tag", "当前操作的班型Ids是==================" + item.getClassParentId());
                    List<CatalogListBean1> headDataList = GetData.getSQLData(item.getClassParentId() + "", "2");
                    headAdapter.setNewData(headDataList);
                    if (Validate.isNotEmpty(headDataList)) {
                        adapter.setNewData(GetData.getCataData(headDataList.get(0), item.getClassParentId() + "", "2"));
                    } else {
                        adapter.setNewData(new ArrayList());
                    }
                    CatalogListBean2Dao downDfd2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                    if (downDfd2.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("3"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list().size() == 0) {
                        List<CatalogListBean2> list = downDfd2.queryBuilder().where(CatalogListBean2Dao.Properties.DownState.eq("5"), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())).list();

                        if (list.size() > 0) {
                            DownloadLimitManager.getInstance().download(mContext, list.get(0).getDictVideoInfoId(), list.get(0).getClassId());
                        }
                    }

                    adapter.expandAll();
                }
            });

        } else if (classType == 3) {
            // Single-tab "2" layout: only tab2 is shown, highlighted and unclickable.
            tev_tab2.setTextColor(mContext.getResources().getColor(R.color.color_00B19));
            tev_tab1.setVisibility(View.GONE);
            tev_tab2.setVisibility(View.VISIBLE);
            tev_tab2.setOnClickListener(null);
            List<CatalogListBean1> headDataList = GetData.getSQLData(item.getClassParentId() + "", "2");
            headAdapter.setNewData(headDataList);
            if (Validate.isNotEmpty(headDataList)) {
                adapter.setNewData(GetData.getCataData(headDataList.get(0), item.getClassParentId() + "", "2"));
            } else {
                adapter.setNewData(new ArrayList());
            }
        }
        adapter.expandAll();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat clicks on the same view id are rejected with a toast instead of
                // changing any state.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    if (view.getId() == R.id.lay_zhan) {
                        // Catalog items are the network model beans, so the row's displayed state
                        // is kept on the bean while the stored state lives in the matching
                        // database record.
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean =
                                (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) adapter.getItem(position);
                        CatalogListBean2Dao downDfd2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
                        // Number of this user's records currently in state "3"; it decides below
                        // whether a resumed video starts at once or waits.
                        int downList = downDfd2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.DownState.eq("3")).list().size();

                        // The record is matched on user, this row's parent class and the clicked
                        // video id, and is expected to be unique.
                        CatalogListBean2 videoBean = downDfd2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.ClassId.eq(item.getClassParentId()), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(bean.getDictVideoInfoId())).unique();

                        // The state is read once, so the two checks are separate: a video paused
                        // by the first block does not fall into the resume block during the same
                        // click.
                        String db_states = videoBean.getDownState();
                        if ("3".equals(db_states)) {//正在下载
                            videoBean.setDownState("4");
                            downDfd2.update(videoBean);
                            DownloadLimitManager.getInstance().pauseDownload(bean.getDictVideoInfoId());

                            bean.setDownState("4");
                            // The header occupies layout slot 0, so the data position is shifted
                            // by the header count; with one header, item 2 is notified as row 3.
                            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                        }
                        if ("4".equals(db_states)) {
                            // On Wi-Fi the resume happens directly; otherwise the user must
                            // confirm mobile data first.
                            if (NetworkUtil.isWifi(mContext)) {
                                // Another download in progress means this video is queued as "5";
                                // with none, it is set to "3" and started immediately.
                                if (downList != 0) {
                                    videoBean.setDownState("5");//添加到等待下载
                                    downDfd2.update(videoBean);
                                    bean.setDownState("5");
                                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());

                                    // The video's icon, if registered in the shared image map, is
                                    // switched to the waiting drawable straight away.
                                    ImageView imageView = Const.dowmLoadMapImg.get(bean.getDictVideoInfoId());

                                    if (imageView != null) {
                                        imageView.setBackgroundResource(R.drawable.dd);
                                    }
                                } else {
                                    videoBean.setDownState("3");
                                    downDfd2.update(videoBean);
                                    bean.setDownState("3");
                                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                                    DownloadLimitManager.getInstance().download(mContext, bean.getDictVideoInfoId(), videoBean.getClassId());
                                }
                            } else {
                                // On mobile data the same queue-or-start choice is only made
                                // inside the dialog callback.
                                PromptDialog promptDialog = new PromptDialog(mContext, "当前为非WIFI网络，是否使用流量\n下载", new PromptDialog.OnDialogClickListener() {
                                    @Override
                                    public void clickListener(String clickBtn, int witchAlert) {
                                        // Only a witchAlert value of 1 counts as confirmation; any
                                        // other value leaves the record in state "4".
                                        if (witchAlert == 1) {
                                            if (downList != 0) {
                                                videoBean.setDownState("5");//添加到等待下载
                                                downDfd2.update(videoBean);
                                                bean.setDownState("5");
                                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                                            } else {
                                                videoBean.setDownState("3");
                                                downDfd2.update(videoBean);
                                                DownloadLimitManager.getInstance().download(mContext, bean.getDictVideoInfoId(), videoBean.getClassId());
                                                bean.setDownState("3");
                                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                                            }
                                        }

                                    }
                                });
                                promptDialog.setTitleText("下载提醒");
                                promptDialog.setTextSureBtn("使用流量下载");
                                promptDialog.showDialog();
                            }
                        }
                    }
                } else {
                    ToastUtils.Toast(mContext, "请勿频繁点击");
                }


            }
        });
    }

}
