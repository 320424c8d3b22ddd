/*
 * Shows a class's live-lesson catalog as a horizontal header strip of top-level entries above an
 * expandable list of the selected entry's sections, packages and videos. init wires both adapters
 * and their click handlers, then findLiveList sends the class id through the presenter. onSuccess
 * parses the reply, fills the header, builds the list for the first entry with getList, announces
 * a live package through getLiveId, and hands the lists and adapters to the callback. Tapping a
 * header item rebuilds the list from that entry. Tapping a video posts a sticky play event when
 * the static userBuyType or the video's free flag allows it.
 */
package com.syvovia.onlineschool.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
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
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogHeadAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Implements the presenter's view contract, so the network reply comes back through onSuccess or
 * onFail.
 */
public class KeChengLeCogFragment extends BaseLazyFragment implements BaseContract.View {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in init with this fragment as its view, so findLiveList can only run after init.
     */
    BasePresenter basePresenter;
    private KCLiveCatalogAdapter adapter;
    private KCLiveCatalogHeadAdapter adapter_head;
    /**
     * Class id sent as "classId"; it survives re-creation through onSaveInstanceState and
     * onCreate.
     */
    private String id;
    /**
     * Lives inside the header view of the main adapter, so the strip scrolls together with the
     * list.
     */
    private RecyclerView recycler_head;
    /**
     * Last parsed reply; its indexes match the header adapter's items.
     */
    List<KeChengLiveCatalogBean> listInfo;
    /**
     * Flat list of every video of the entry last passed to getList, in display order. getList
     * assigns a new list each time, so anyone holding the old reference keeps the old videos.
     */
    List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listCatalog = new ArrayList<>();
    /**
     * The fields stay null here. On a re-creation, onCreate restores id from the saved state and
     * takes css from the host activity.
     */
    public KeChengLeCogFragment() {

    }
    /**
     * Used by getInstance; the callback can be any object, not only the host activity.
     */
    public KeChengLeCogFragment(String id, CallBackLiveInterface css) {
        this.id = id;
        this.css = css;

    }

    /**
     * After re-creation the host activity must implement CallBackLiveInterface, or the cast
     * throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            css = (CallBackLiveInterface) getActivity();
        }
    }

    /**
     * Only the id is saved; the callback is taken from the activity again in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }


    public static KeChengLeCogFragment getInstance(String id, CallBackLiveInterface cc) {

        KeChengLeCogFragment betCatFragment = new KeChengLeCogFragment(id, cc);
        return betCatFragment;
    }

    /**
     * Called after each non-empty load with the first entry's flat video list, the whole reply and
     * both adapters, so the host can drive the catalog.
     */
    public interface CallBackLiveInterface {

        void setLiveValus(List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listBeans, List<KeChengLiveCatalogBean> classVideoInfoVO, KCLiveCatalogAdapter adapter, KCLiveCatalogHeadAdapter adapter_head);
    }

    /**
     * Null when the no-argument constructor created the fragment without saved state.
     */
    public CallBackLiveInterface css;

    /**
     * Left empty; loading starts from init instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * The index counts adapter positions, including the header at position 0 and any expanded
     * rows. The offset call puts the item's top at the top of the list, while scrollToPosition
     * only brings it into view. The cast relies on the LinearLayoutManager set in init.
     */
    public void scrollToPos(int cureIndex) {
        recyclerView.scrollToPosition(cureIndex);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(cureIndex, 0);
    }

    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // Inflated without a parent and added as the main adapter's header.
        View headview = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = headview.findViewById(R.id.recycler_head);
        adapter_head = new KCLiveCatalogHeadAdapter();
        recycler_head.setAdapter(adapter_head);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(layout);

        // Starts empty; onSuccess fills it.
        adapter = new KCLiveCatalogAdapter(new ArrayList<MultiItemEntity>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headview);
        adapter_head.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps are filtered through ButtonUtils, keyed on the tapped position.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        // Stores the selected index in the header adapter, then redraws every
                        // header item.
                        adapter_head.setPosition(position);
                        adapter_head.notifyDataSetChanged();
                        KeChengLiveCatalogBean kechengstDictResultBean1 = (KeChengLiveCatalogBean) adapter_head.getItem(position);
                        // getList also resets listCatalog and may post live-package events. The
                        // callback is not called again here, so the host keeps the earlier
                        // listCatalog reference.
                        KeChengLeCogFragment.this.adapter.replaceData(getList(kechengstDictResultBean1.getThreeClassifyName(),kechengstDictResultBean1.getFourClassifyVOList()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter is keyed on the view id, so quick taps on different video rows count
                // as one.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    switch (view.getId()) {
                        // Only the video row's layout_item_3 child reacts, and the cast expects a
                        // video entry at that position.
                        case R.id.layout_item_3:
                            KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean item = (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) KeChengLeCogFragment.this.adapter.getItem(position);
                            // A fresh bean carrying just the id, name and learn rate travels with
                            // the event.
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            classVideoInfoVOListBean.setDictVideoInfoId(item.getDictVideoInfoId());
                            classVideoInfoVOListBean.setVideoName(item.getVideoName());
                            classVideoInfoVOListBean.setLearnRate(item.getLearnRate());
                            // userBuyType 1 lets every video play. Otherwise only videos whose
                            // isFree prints as "0" play, and the rest show a toast.
                            if (userBuyType == 1) {
                                // The static setter marks the current video for every adapter
                                // instance, and the redraw shows the mark.
                                KCLiveCatalogAdapter.setDictVideoInfoId(item.getDictVideoInfoId());
                                KeChengLeCogFragment.this.adapter.notifyDataSetChanged();
                                // Event type "4" carries the video id; a sticky post also reaches
                                // subscribers that register later.
                                RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", item.getDictVideoInfoId(), classVideoInfoVOListBean));
                            } else {
                                if ("0".equals(String.valueOf(item.getIsFree()))) {
                                    KCLiveCatalogAdapter.setDictVideoInfoId(item.getDictVideoInfoId());
                                    KeChengLeCogFragment.this.adapter.notifyDataSetChanged();
                                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", item.getDictVideoInfoId(), classVideoInfoVOListBean));
                                } else {
                                    ToastUtils.Toast(mContext, "收费课程，请先报名");
                                }
                            }
                            break;
                    }
                }
            }
        });
        // Runs last because onSuccess writes into the adapters built above.
        findLiveList();
    }

    //内部保存
    private static void saveInfook(String type, String info, String name) {
        //判断储存卡是否可以用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Nothing is written unless external storage is mounted.
            return;
        }
        try {

            String sPATH = "sPATH";
            File file = new File(sPATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            CharSequence sysTimeStr2 = DateFormat.format("yyyy-MM-dd", new Date());
            // One file per day: the prefix "log-" gives "log-" plus yyyy-MM-dd plus ".txt".
            String pathName = name + (String) sysTimeStr2 + ".txt";
            // Opened in append mode, so records pile up in the day's file.
            FileOutputStream fos = new FileOutputStream(pathName, true);
            // Each record is the timestamp, then "--type" when type is non-empty, then a newline,
            // info and a blank line. Type "net" with info "ok" gives "yyyy-MM-dd
            // HH:mm:ss--net\nok\n\n".
            CharSequence sysTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
            fos.write(((String) sysTimeStr).getBytes());
            String ss = type;
            if (!TextUtils.isEmpty(ss)) {
                ss = "--" + ss;
                fos.write(ss.getBytes());
            }
            ss = "\n" + info + "\n\n";
            fos.write(ss.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it is shared by every instance. It is 0 until seteUserBuyType is called, and
     * while it is 0 only free videos play.
     */
    static int userBuyType;

    public static void seteUserBuyType(int userType) {
        userBuyType = userType;
    }

    /**
     * Builds the three-level tree for one header entry and returns only the top-level beans; the
     * deeper rows appear when a row is expanded. The beans are reused across calls, so their
     * sub-items are cleared first. Without that, choosing an entry again would append duplicate
     * children.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyName, List<KeChengLiveCatalogBean.TwoLiveCatalogListBean> list) {
        listCatalog=new ArrayList<>();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (KeChengLiveCatalogBean.TwoLiveCatalogListBean bean : list) {
            if(bean.hasSubItem()){
                bean.getSubItems().clear();
            }
            String fourclassname = bean.getFourClassifyName();
            List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean> list2 = bean.getClassVideoPackageListVOList();
            for (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean mcbean : list2) {
                String videoname = mcbean.getDictVideoPackageName();
                if(mcbean.hasSubItem()){
                    mcbean.getSubItems().clear();
                }
                // Every package with live status 1 or 3 posts event "3" with its package id and an
                // empty video bean, not just the first one.
                if("1".equals(String.valueOf(mcbean.getLiveStatus())) ||
                        "3".equals(String.valueOf(mcbean.getLiveStatus()))) {
                    KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("3",mcbean.getVideoPackageId(),classVideoInfoVOListBean));
                }
                List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> dicturls = mcbean.getClassVideoInfoVOList();
                for (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean kecbean : dicturls) {
                    // Label joins four names with "-", e.g. entry A, section B, package C and
                    // video D give "A-B-C-D".
                    kecbean.setVideoCatalog(threeClassifyName+"-"+fourclassname + "-" + videoname + "-" + kecbean.getVideoName());
                    mcbean.addSubItem(kecbean);
                    listCatalog.add(kecbean);
                }
                bean.addSubItem(mcbean);
            }
            res.add(bean);
        }
        return res;
    }

    /**
     * Walks the entries in order and posts event "3" only for the first package with live status 1
     * or 3, then stops; if no package matches, nothing is posted.
     */
    public void getLiveId(List<KeChengLiveCatalogBean> list) {
        for (KeChengLiveCatalogBean bean : list) {
            List<KeChengLiveCatalogBean.TwoLiveCatalogListBean> list2 = bean.getFourClassifyVOList();
            for (KeChengLiveCatalogBean.TwoLiveCatalogListBean mcbean : list2) {
                List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean> dicturls = mcbean.getClassVideoPackageListVOList();
                for (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean kecbean : dicturls) {
                    if ("1".equals(String.valueOf(kecbean.getLiveStatus())) ||
                            "3".equals(String.valueOf(kecbean.getLiveStatus()))) {
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("3",kecbean.getVideoPackageId(),classVideoInfoVOListBean));
                        return;
                    }
                }
            }
        }

    }

    /**
     * Appends to the day's "log-" file.
     */
    public static void saveLog(String type, String info) {
        String SDCARD_LOG_FILE_ROOTPATH_log = "log-";
        saveInfook(type, info, SDCARD_LOG_FILE_ROOTPATH_log);
    }

    /**
     * Appends to the day's "uploadfile-" file.
     */
    public static void saveUpload(String type, String info) {
        String SDCARD_LOG_FILE_ROOTPATH_upload = "uploadfile-";
        saveInfook(type, info, SDCARD_LOG_FILE_ROOTPATH_upload);
    }

    /**
     * The reply arrives in onSuccess under the same url string.
     */
    public void findLiveList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", id);
        basePresenter.getPostData(mContext, "api/live/findClassLiveCatalogList", map, true);

    }


    @Override
    public void onSuccess(String url, Object data) {
        // The presenter delivers an untyped object, so it is turned back into JSON and parsed into
        // typed beans. Replies for other urls are ignored.
        String toJson = new Gson().toJson(data);
        if ("api/live/findClassLiveCatalogList".equals(url)) {
            Type type = new TypeToken<List<KeChengLiveCatalogBean>>() {
            }.getType();
            listInfo = new Gson().fromJson(toJson, type);
            // A null or empty list shows the empty-state view instead.
            if (Validate.isNotEmpty(listInfo)) {
                adapter_head.replaceData(listInfo);
                try {
                    // The first entry is shown by default; the header's selected index is not set
                    // here.
                    adapter.setNewData(getList(listInfo.get(0).getThreeClassifyName(),listInfo.get(0).getFourClassifyVOList()));
                    getLiveId(listInfo);
                    // css is null when the no-argument constructor was used outside a re-creation.
                    if(css!=null){
                        css.setLiveValus(listCatalog,listInfo,adapter,adapter_head);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                GlideUtils.loadIMG(getContext(), imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("暂无目录");
            }

        }
    }

    /**
     * Failures are ignored: the list stays empty and the empty-state view stays hidden.
     */
    @Override
    public void onFail(String msg) {

    }
}
