/*
 * Shows a class's live-course catalog as a horizontal strip of top-level entries above an
 * expandable list of groups, packages and videos. init builds both lists and wires their taps,
 * then findLiveList posts the class id to api/live/findClassLiveCatalogList. onSuccess parses the
 * reply, fills the strip, flattens the first entry through getList, looks for a live package
 * through getLiveId and hands the flattened videos, the raw entries and both adapters to the
 * callback. Tapping a strip entry rebuilds the list from that entry, and tapping a video either
 * posts a sticky event or shows a toast.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogHeadAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * userBuyType is static, so every instance shares it; seteUserBuyType sets it, and a video tap
 * reads whatever value it holds at that moment.
 */
public class LiveCatalogFragment extends BaseLazyLoadFragment implements BaseContract.View {
    /**
     * 用户购买类型 1 购买整个课程
     */
    static int userBuyType;
    /**
     * Last parsed reply, replaced on each successful load and passed to the callback.
     */
    List<LiveCatalogBean> listInfo;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;
    private LiveCatalogAdapter adapter;
    private LiveCatalogHeadAdapter headAdapter;
    private RecyclerView recycler_head;
    /**
     * Class id sent as classId; it survives re-creation through the "id" key of the saved state.
     */
    private String id;
    BasePresenter basePresenter;
    /**
     * Null when the no-arg constructor is used outside a re-creation; onSuccess checks for this
     * before calling it.
     */
    public CallBackLiveInterface css;
    /**
     * Flat list of every video in the entry most recently built by getList. getList assigns a new
     * list rather than clearing this one, so a reference handed to the callback earlier keeps the
     * older contents.
     */
    List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listCatalog =new ArrayList<>();

    /**
     * Called once after each non-empty load, with the flattened videos, the parsed entries and
     * both adapters.
     */
    public interface CallBackLiveInterface {
        void setLiveValus(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listCatalog,
                          List<LiveCatalogBean> listInfo, LiveCatalogAdapter adapter
                , LiveCatalogHeadAdapter headAdapter);
    }

    /**
     * Android recreates fragments through this constructor; onCreate then restores id from the
     * saved state and takes css from the host activity.
     */
    public LiveCatalogFragment() {
    }

    public LiveCatalogFragment(String id, CallBackLiveInterface css) {
        this.id = id;
        this.css = css;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on re-creation; the cast throws ClassCastException if the host activity does
        // not implement the callback.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            css = (CallBackLiveInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
    }

    public static LiveCatalogFragment getInstance(String id, CallBackLiveInterface css) {
        return new LiveCatalogFragment(id, css);
    }

    public static void seteUserBuyType(int eUserBuyType) {
        userBuyType = eUserBuyType;
    }

    /**
     * The cast assumes the LinearLayoutManager set in init, so init must have run first. An offset
     * of 0 puts the item at the top edge, which scrollToPosition alone does not guarantee.
     */
    public void scrollToPos(int id) {
        recyclerView.scrollToPosition(id);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(id, 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void init() {
        // The presenter must exist before findLiveList, at the end of init, uses it.
        basePresenter = new BasePresenter(LiveCatalogFragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Inflated with no parent and added as the main list's header, so the horizontal strip
        // scrolls with the catalog.
        View header = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);

        recycler_head = ((RecyclerView) header.findViewById(R.id.recycler_head));
        headAdapter = new LiveCatalogHeadAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);

        // Starts empty; onSuccess fills it.
        adapter = new LiveCatalogAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(header);

        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                try {
                    // Marks the tapped entry and redraws the whole strip so the old selection is
                    // refreshed too. The list below is then rebuilt through getList, which also
                    // replaces listCatalog and may post live events again. Any exception, such as
                    // one from a null nested list, is only printed.
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    LiveCatalogBean catalogBean = (LiveCatalogBean) headAdapter.getItem(position);
                    LiveCatalogFragment.this.adapter.replaceData(getList(catalogBean.getThreeClassifyName(),catalogBean.getFourClassifyVOList()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    // Only this child view is handled; the item is cast to a video bean, so a tap
                    // on a row holding any other type throws ClassCastException.
                    case R.id.layout_item_3: {
                        LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean baseDataBean = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) LiveCatalogFragment.this.adapter.getItem(position);

                        // Copies the id, name and learn rate into the bean type that the event
                        // carries.
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean infoVOListBean = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                        infoVOListBean.setDictVideoInfoId(baseDataBean.getDictVideoInfoId());
                        infoVOListBean.setVideoName(baseDataBean.getVideoName());
                        infoVOListBean.setLearnRate(baseDataBean.getLearnRate());

                        // When userBuyType is 1 the free check is skipped. Otherwise only a video
                        // whose isFree renders as "0" plays; String.valueOf makes the comparison
                        // work for any return type, and a null boxed value becomes "null", which
                        // falls through to the toast.
                        if (userBuyType == 1) {
                            // Sets the adapter's static selected video id and redraws every row,
                            // then posts a sticky event with code "4", the video id and the copied
                            // bean.
                            LiveCatalogAdapter.setDictVideoInfoId(baseDataBean.getDictVideoInfoId());
                            LiveCatalogFragment.this.adapter.notifyDataSetChanged();
                            RangerEvent.CurriculumDetails event = RangerEvent.CurriculumDetails.obtain("4", baseDataBean.getDictVideoInfoId(), infoVOListBean);
                            RangerEvent.getInstance().getEventBus().postSticky(event);
                        } else {
                            if ("0".equals(String.valueOf(baseDataBean.getIsFree()))) {
                                LiveCatalogAdapter.setDictVideoInfoId(baseDataBean.getDictVideoInfoId());
                                LiveCatalogFragment.this.adapter.notifyDataSetChanged();
                                RangerEvent.CurriculumDetails event = RangerEvent.CurriculumDetails.obtain("4", baseDataBean.getDictVideoInfoId(), infoVOListBean);
                                RangerEvent.getInstance().getEventBus().postSticky(event);
                            } else {
                                ToastUtils.Toast(mContext, "收费课程，请先报名");
                            }
                        }
                    }
                    break;
                }
            }
        });
        findLiveList();
    }

    /**
     * Flattens one top-level entry: each group gets its packages as sub-items, each package gets
     * its videos, and every video is also appended to a fresh listCatalog. Sub-item lists are
     * cleared first because the same beans are reused across taps; without that, reselecting an
     * entry would add duplicates. Each video's catalog label joins four names with "-", so entry
     * "Math", group "Algebra", package "Week1" and video "Intro" give "Math-Algebra-Week1-Intro".
     * Only the groups are returned, and an empty baseData gives an empty list.
     */
    public ArrayList<MultiItemEntity> getList(String className,List<LiveCatalogBean.TwoLiveCatalogListBean> baseData) {
        listCatalog=new ArrayList<>();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (LiveCatalogBean.TwoLiveCatalogListBean lv0 : baseData) {
            if (lv0.hasSubItem()){
                lv0.getSubItems().clear();
            }
            String classlName = lv0.getFourClassifyName();
            for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean lv1 : lv0.getClassVideoPackageListVOList()) {
                String dictVideoPackageName = lv1.getDictVideoPackageName();
                if (lv1.hasSubItem()){
                    lv1.getSubItems().clear();
                }
                // Every package whose liveStatus renders as "1" or "3" posts a sticky event with
                // code "3" and its package id, so several packages can post in one call.
                if ("1".equals(String.valueOf(lv1.getLiveStatus()))) {
                    RangerEvent.CurriculumDetails event = RangerEvent.CurriculumDetails.obtain("3", lv1.getVideoPackageId(), new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean());
                    RangerEvent.getInstance().getEventBus().postSticky(event);
                }else if ("3".equals(String.valueOf(lv1.getLiveStatus()))) {
                    RangerEvent.CurriculumDetails event = RangerEvent.CurriculumDetails.obtain("3", lv1.getVideoPackageId(), new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean());
                    RangerEvent.getInstance().getEventBus().postSticky(event);
                }
                for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean lv2 : lv1.getClassVideoInfoVOList()) {
                    lv2.setVideoCatalog(className+"-"+classlName + "-" + dictVideoPackageName + "-" + lv2.getVideoName());
                    lv1.addSubItem(lv2);
                    listCatalog.add(lv2);
                }
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }

    /**
     * Walks entries, groups and packages in order and posts the code "3" event only for the first
     * package whose liveStatus renders as "1" or "3", then returns; if no package matches, nothing
     * is posted. In onSuccess this runs after getList on the first entry, which may already have
     * posted for packages in that entry.
     */
    public void getLiveId(List<LiveCatalogBean> list) {
        for (LiveCatalogBean liveCatalogBean : list) {
            List<LiveCatalogBean.TwoLiveCatalogListBean> baseData=liveCatalogBean.getFourClassifyVOList();
            for (LiveCatalogBean.TwoLiveCatalogListBean lv0 : baseData) {
                for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean lv1 : lv0.getClassVideoPackageListVOList()) {
                    if ("1".equals(String.valueOf(lv1.getLiveStatus()))) {
                        RangerEvent.CurriculumDetails event = RangerEvent.CurriculumDetails.obtain("3", lv1.getVideoPackageId(), new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean());
                        RangerEvent.getInstance().getEventBus().postSticky(event);
                        return;
                    }else if ("3".equals(String.valueOf(lv1.getLiveStatus()))) {
                        RangerEvent.CurriculumDetails event = RangerEvent.CurriculumDetails.obtain("3", lv1.getVideoPackageId(), new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean());
                        RangerEvent.getInstance().getEventBus().postSticky(event);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Loading starts from init, so this lazy-load hook does nothing.
     */
    @Override
    protected void loadData() {
    }

    public void findLiveList() {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", id);
        basePresenter.getPostData(mContext, "api/live/findClassLiveCatalogList", map, true);
    }

    @Override
    public void onSuccess(String apiPath, Object data) {
        // Converts the parsed data back to JSON and reads it again with a TypeToken, because Gson
        // needs the full generic type to build LiveCatalogBean elements rather than maps.
        String json = new Gson().toJson(data);
        if ("api/live/findClassLiveCatalogList".equals(apiPath)) {
            Type type = new TypeToken<List<LiveCatalogBean>>() {
            }.getType();
            listInfo = new Gson().fromJson(json, type);
            // For a non-empty reply the strip gets all entries and the list shows the first. The
            // callback is reached only if getList and getLiveId finish, because any exception ends
            // the block and is only printed.
            if (Validate.isNotEmpty(listInfo)) {
                headAdapter.replaceData(listInfo);
                try {
                    adapter.setNewData(getList(listInfo.get(0).getThreeClassifyName(),listInfo.get(0).getFourClassifyVOList()));
                    getLiveId(listInfo);
                    if (null != css) {
                        css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // For an empty or null reply, shows the no-content layout with its image and text;
                // the list keeps only its header.
                layNoorder.setVisibility(View.VISIBLE);
                GlideUtils.loadIMG(getContext(), imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("暂无目录");
            }
        }
    }

    /**
     * Failures leave the views as they are.
     */
    @Override
    public void onFail(String value) {
    }
}
