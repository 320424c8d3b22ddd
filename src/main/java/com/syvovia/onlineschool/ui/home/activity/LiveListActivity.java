/*
 * Shows a paged list of live courses filtered by a first-level classification and an optional
 * second-level classification. On start it loads the classification tree, resolves the user's
 * saved classification (falling back to the first entry), and then requests page 1.
 * Pull-to-refresh, load-more and an UPDATE_LIVE_DATA event all lead into LiveListBean with the
 * current page and ids. A row's action button either subscribes to a reminder after a calendar
 * permission check, or fetches a playback URL for live and replay sessions. The tapped item and
 * its position are kept in fields, so the permission callback and the presenter's onSuccess can
 * act on the same row later.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.adapter.LiveListAdapter;
import com.syvovia.onlineschool.ui.home.model.GetLiveUrl;
import com.syvovia.onlineschool.ui.home.model.LiveInfoBean;
import com.syvovia.onlineschool.ui.home.model.LiveListBean;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.ui.newquestionbank.activity.SearchActivity;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.PolyvLoginUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播列表
 */
public class LiveListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,
        BaseContract.View {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_view;
    private LiveListAdapter adapter;
    /**
     * Next page to request. It is reset to 1 whenever the filter changes or the list is refreshed,
     * and after each successful load it is replaced by the value changeRefreshState returns.
     */
    private int page = 1;
    private LinearLayout layout_type;
    private TextView tv_type_one;
    private TextView tv_type_two;

    /**
     * First-level classifications from findTwoClassifyList. It stays null until that request
     * succeeds, and onClick uses that to ignore filter taps before then.
     */
    private ArrayList<FindTwoClassifyList.DataBean.ListBean> list;

    /**
     * Whole classification tree, passed on as the "data" extra when the filter screen opens.
     */
    private FindTwoClassifyList.DataBean dataBean;

    private String oneClassifyId;
    private String twoClassifyId;
    private String oneClassifyName;
    private String twoClassifyName;
    /**
     * First-level entry that matches oneClassifyId, or the first entry when none matches; its
     * children supply the second-level label.
     */
    private FindTwoClassifyList.DataBean.ListBean oneBean;

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect and returns true so the base class shows the title
        // bar.
        commonTitleView.setLeftString("直播课程");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_real_time_info_list1;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The check keeps a repeated findViews call from registering twice; onDestroy undoes the
        // registration with the same check.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        basePresenter = new BasePresenter(this);
        layout_type = findViewById(R.id.layout_type);
        tv_type_one = findViewById(R.id.tv_type_one);
        tv_type_two = findViewById(R.id.tv_type_two);
        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);

        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LiveListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Starts from the classification saved on the user; findTwoClassifyList may replace both
        // ids if the first-level id is not in the server's list.
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        layout_type.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                LiveListBean.DataBean.DatasBean item = (LiveListBean.DataBean.DatasBean) LiveListActivity.this.adapter.getItem(position);
                LiveDetailsActivity.setTartActivity(mContext, item.getId(), item.getDictVideoParentId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                // Kept in fields because setReminders may have to wait for the permission
                // callback, and onSuccess must update this same row once the subscribe request
                // returns.
                info = (LiveListBean.DataBean.DatasBean) adapter.getData().get(position);
                livePostion = position;
                String status = String.valueOf(info.getLiveStatus());
//0：未开始 1：直播中 2：已结束，3：有回放
                switch (view.getId()) {
                    case R.id.tev_look:
                        if ("0".equals(status)) {//提醒
                            // Only an item with subscribe status 1 can be subscribed; onSuccess
                            // then sets it to 0, so later taps on that row do nothing.
                            if (info.getSubscribeStatus() == 1) {
                                setReminders(info.getId(), info.getTimeStart(), info.getTimeEnd(), info.getLiveName());
                            }
                        } else if ("1".equals(status)) {//观看直播
                            // Live and replay (status 1 and 3) both go through getLiveUrl, while a
                            // tap on an ended session (2) does nothing.
                            getLiveUrl(info.getId());
                        } else if ("2".equals(status)) {//已结束

                        } else if ("3".equals(status)) {//回放
                            getLiveUrl(info.getId());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Posts the live id to api/live/getLiveUrl. On success it hands the returned live info, with
     * the user's mobile and nickname, to PolyvLoginUtils.requestLiveStatus; on error it only shows
     * a toast.
     */
    private void getLiveUrl(String id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("liveId", id);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", hashMap, true, new NovateUtils.setRequestReturn<GetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(GetLiveUrl bean) {
                LiveInfoBean data = bean.getData();
                PolyvLoginUtils.requestLiveStatus(LiveListActivity.this, UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), data);
            }
        });
    }

    LiveListBean.DataBean.DatasBean info;
    private int livePostion;

    /**
     * 设置提醒
     *
     * @param id
     */
    public void setReminders(String id, String startTime, String endTime, String
            liveName) {
        // Without READ_CALENDAR the method only asks for it and sends nothing. The answer arrives
        // in onRequestPermissionsResult under request code 123, which calls this method again for
        // the stored info item.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR}, 123);
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("liveId", id);
            // The subscribe request goes through the presenter, and its reply reaches onSuccess
            // with this same path string, so the two literals must stay equal.
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", hashMap, false);
            // The calendar entry is written right after the request is sent, without waiting for
            // the server's reply.
            Utils.setReminders(LiveListActivity.this, startTime, endTime, liveName);
        }
    }

    /**
     * 权限返回结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 123 matches the code passed in setReminders. On grant the reminder is retried for info,
        // the item last tapped; otherwise a toast asks for the permission.
        if (requestCode == 123) {
            // 如果请求被拒绝，那么通常grantResults数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请成功，进行相应操作
                setReminders(info.getId(), info.getTimeStart(), info.getTimeEnd(), info.getLiveName());
            } else {
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void initData() {
        findTwoClassifyList();
    }

    /**
     * Loads the classification tree, then picks oneBean by comparing oneClassifyId with each
     * first-level id; when several match, the last one wins.
     */
    private void findTwoClassifyList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", hashMap, false, new NovateUtils.setRequestReturn<FindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindTwoClassifyList bean) {
                 dataBean = bean.getData();
                list = (ArrayList<FindTwoClassifyList.DataBean.ListBean>) bean.getData().getList();
                for (FindTwoClassifyList.DataBean.ListBean bean1 : list) {
                    if(oneClassifyId.equals(bean1.getId())){
                        oneBean = bean1;
                    }
                }
                // Fallback when the saved id is absent: take the first entry and clear the
                // second-level id so the whole first level is listed. For example, a saved id "7"
                // with server ids "1" and "2" gives oneClassifyId "1" and twoClassifyId "".
                if(oneBean==null){
                    oneBean = list.get(0);
                    oneClassifyId = oneBean.getId();
                    twoClassifyId = "";
                }
                tv_type_one.setText(oneBean.getName());
                // The second-level label is set only when some child id equals twoClassifyId; with
                // "" the label keeps its current text.
                for (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX children : oneBean.getChildren()) {
                    if(twoClassifyId.equals(children.getId())){
                        tv_type_two.setText(children.getName());
                    }
                }
                page = 1;
                LiveListBean();
            }
        });
    }

    /**
     * Requests one page of live courses for the current page and classification ids. Nothing is
     * requested while oneClassifyId is blank, and a blank twoClassifyId leaves that parameter out
     * so the whole first level is listed.
     */
    private void LiveListBean() {
        if(StringUtil.isBlank(oneClassifyId)){
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNo", Integer.toString(page));
        hashMap.put("oneClassifyId", oneClassifyId);
        if( !StringUtil.isBlank(twoClassifyId)){
            hashMap.put("twoClassifyId", twoClassifyId);
        }
        NovateUtils.getInstance().Post(mContext, "api/live/findOfficeLivePageList", hashMap, false, new NovateUtils.setRequestReturn<LiveListBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                // Stops the refresh spinner and marks load-more as failed, so a later pull or
                // scroll can try again.
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(LiveListBean bean) {
                // changeRefreshState fills the adapter from the returned page, and its return
                // value becomes the next page to request.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, bean.getData().getDatas(), 10, 1);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "您暂时还没有直播哦", R.drawable.zanwuzhibo));
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        switch (v.getId()) {
            case R.id.layout_type:
                if(list==null){
                    return;
                }
                // The current ids and the visible labels go along so the next screen can open with
                // the present selection marked.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataBean);
                bundle.putString("oneClassifyId",oneClassifyId);
                bundle.putString("twoClassifyId",twoClassifyId);
                bundle.putString("oneClassifyName", tv_type_one.getText().toString().trim());
                bundle.putString("twoClassifyName", tv_type_two.getText().toString().trim());
                bundle.putString("type", "3");
                ActivityUtils.jump(mContext, SearchActivity.class, -1, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, while load-more below reuses the page already
        // advanced by the last successful load.
        page = 1;
        LiveListBean();
    }

    @Override
    public void onLoadMoreRequested() {
        LiveListBean();
    }

    public static void setTartActivity(Context context) {
        context.startActivity(new Intent(context, LiveListActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // The filter screen sends each level as "id,name": element 0 is the id and element 1 the
        // label. For example, ",全部" gives the id "" and the label "全部", so the next request omits
        // twoClassifyId.
        if (message.getKeysEnum() == EventKeys.UPDATE_LIVE_DATA) {
            RangerEvent.RefreshCulumData refreshCulumData = (RangerEvent.RefreshCulumData) message.getMessage();
            oneClassifyId = refreshCulumData.oneClassifyId.split(",")[0];
            twoClassifyId = refreshCulumData.twoClassifyId.split(",")[0];
            oneClassifyName = refreshCulumData.oneClassifyId.split(",")[1];
            twoClassifyName = refreshCulumData.twoClassifyId.split(",")[1];
            tv_type_one.setText(oneClassifyName);
            tv_type_two.setText(twoClassifyName);
            page = 1;
            LiveListBean();
        }
    }

    BasePresenter basePresenter;

    @Override
    public void onSuccess(String apiPath, Object object) {
        // Only the subscribe reply is handled: the stored item is marked with status 0, and only
        // its row at livePostion is redrawn.
        if ("/api/live/userLiveSubscribe".equals(apiPath)) {
            info.setSubscribeStatus(0);
            adapter.notifyItemChanged(livePostion);

        }
    }

    @Override
    public void onFail(String msg) {

    }
}
