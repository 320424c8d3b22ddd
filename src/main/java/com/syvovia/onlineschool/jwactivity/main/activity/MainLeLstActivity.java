/*
 * Shows a paged list of live courses filtered by a first-level and an optional second-level
 * category. At start it takes the user's stored category ids and fetches the category tree. It
 * then picks the matching first-level category, or falls back to the first one, sets the two
 * filter labels and requests page 1. Pull-to-refresh and load-more reuse the same list request,
 * and the page counter moves forward from each successful response. A new filter choice arrives as
 * an UPDATE_LIVE_DATA event on the main thread. A row's watch button either subscribes to a live
 * once calendar permission is granted, or fetches a play URL.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSearchActivity;
import com.syvovia.onlineschool.jwadapter.main.MainLiveListAdapter;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.LiveListBean;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more and click listener and as the presenter's view, so subscribe
 * results come back through onSuccess and onFail keyed by request path.
 */
public class MainLeLstActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseContract.View {

    /**
     * Created in findViews with this activity as its view; its request results are delivered to
     * onSuccess or onFail with the request path as the tag.
     */
    BasePresenter basePresenter;
    /**
     * Page number for the next list request, starting at 1. It is reset to 1 before every fresh
     * load and replaced by the value returned from changeRefreshState after each successful
     * response.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private MainLiveListAdapter adapter;
    private SwipeRefreshLayout swipe_view;
    private TextView tv_type_one, tv_type_two;
    private LinearLayout layout_type;
    /**
     * The ids start from the stored user profile and can be replaced by the first-category
     * fallback or by an UPDATE_LIVE_DATA event; a blank twoClassifyId means no second-level filter
     * is sent.
     */
    private String oneClassifyId, twoClassifyId;
    private String oneClassifyName, twoClassifyName;

    /**
     * Category tree from findTwoClassifyList. It stays null until that request succeeds, and
     * onClick uses this to keep the filter screen closed until then.
     */
    private ArrayList<jwFindTwoClassifyList.DataBean.ListBean> list;
    private jwFindTwoClassifyList.DataBean.ListBean oneBean;
    private jwFindTwoClassifyList.DataBean dataBean;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("直播课程");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; while registered, onEvent
        // receives filter changes made on the search screen.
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
        adapter = new MainLiveListAdapter();
        recyclerView.setAdapter(adapter);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the end of the list is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);

        // These stored ids are only a starting point; findTwoClassifyList checks the first-level
        // id against the server's tree before any list request is sent.
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();

        layout_type.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast repeat tap is ignored; otherwise the detail screen is opened with the
                // item's id and dictVideoParentId.
                if (ButtonUtils.isFastDoubleClick()) {
                } else {
                    LiveListBean.DataBean.DatasBean info = (LiveListBean.DataBean.DatasBean) MainLeLstActivity.this.adapter.getItem(position);
                    MainLivilsHActivity.setTartActivity(mContext, info.getId(), info.getDictVideoParentId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    // The tapped row and its position are kept in fields because the permission
                    // callback and the presenter's onSuccess act on them later.
                    info = (LiveListBean.DataBean.DatasBean) adapter.getData().get(position);
                    livePostion = position;
                    // liveStatus is compared as a string. For example, status 0 with
                    // subscribeStatus 1 calls setReminders, status 1 or 3 calls getLiveUrl, and
                    // status 0 with any other subscribeStatus, or any other status, does nothing.
                    final String status = String.valueOf(info.getLiveStatus());
                    switch (view.getId()) {
                        case R.id.tev_look://看直播
                            if ("0".equals(status)) {
                                if (info.getSubscribeStatus() == 1) {
                                    setReminders(info.getId(), info.getTimeStart(), info.getTimeEnd(), info.getLiveName());
                                }
                            } else if ("1".equals(status) || "3".equals(status)) {
                                getLiveUrl(info.getId());
                            }
                            break;
                    }
                }
            }
        });
    }

    private static Rect scale5(Drawable drawable) {
        int w = drawable.getIntrinsicWidth() * 5;
        int h = drawable.getIntrinsicHeight() * 5;
        Rect rect = new Rect(0, 0, w, h);
        return rect;
    }

    /**
     * Posts the live id and, on success, passes the returned LiveInfoBean together with the user's
     * mobile and nickname to PolyvLoginUtils.requestLiveStatus; a failure only shows the error
     * message as a toast.
     */
    private void getLiveUrl(String liveId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", params, true, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainGetLiveUrl data) {
                LiveInfoBean bean = data.getData();
                PolyvLoginUtils.requestLiveStatus(MainLeLstActivity.this, UserConfig.getUser().getMobile()
                        , UserConfig.getUser().getNickName(), bean);
            }
        });
    }

    /**
     * Row last tapped on its watch button; onRequestPermissionsResult and onSuccess both read it,
     * so they rely on such a tap having happened first.
     */
    LiveListBean.DataBean.DatasBean info;

    /**
     * Without READ_CALENDAR permission, this only requests it with code 123, and
     * onRequestPermissionsResult calls back in with the stored row. With permission, it posts the
     * subscribe request through the presenter, whose result arrives in onSuccess under the same
     * path, and writes a calendar entry through Utils.setReminders.
     */
    public void setReminders(final String liveId, final String timeStart, final String timeEnd, final String liveName) {
        if (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            //申请日历权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR}, 123);
        } else {
            //已有权限：调用预约接口并写入日历
            HashMap<String, Object> params = new HashMap<>();
            params.put("liveId", liveId);
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", params, false);
            //添加到系统日历
            Utils.setReminders(this, timeStart, timeEnd, liveName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 123 matches the request in setReminders. Only the first grant result is checked,
        // and a denial just shows a toast.
        if (requestCode == 123) {
            //判断权限是否已授予
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setReminders(info.getId(), info.getTimeStart(), info.getTimeEnd(), info.getLiveName());
            } else {
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initData() {
        // Only the category tree is requested here; the first list request is made from its
        // success callback.
        findTwoClassifyList();
    }

    private void findTwoClassifyList() {
        HashMap<String, Object> params = new HashMap<>();
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", params, false, new NovateUtils.setRequestReturn<jwFindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(jwFindTwoClassifyList data) {
                dataBean = data.getData();
                // The cast assumes the parsed list is an ArrayList.
                list = (ArrayList<jwFindTwoClassifyList.DataBean.ListBean>) data.getData().getList();
                // If several categories share the id, the last match is kept.
                for (jwFindTwoClassifyList.DataBean.ListBean bean : list) {
                    if (oneClassifyId.equals(bean.getId())) {
                        oneBean = bean;

                    }
                }

                if (oneBean == null) {
                    if (list.isEmpty()) {
                        return;
                    }
                    // Falls back to the first category; an empty list returns above.
                    oneBean = list.get(0);
                    oneClassifyId = oneBean.getId();
                    // The second-level id is cleared because it came from the stored category, not
                    // the fallback one, so no second-level filter is sent.
                    twoClassifyId = "";
                }

                tv_type_one.setText(oneBean.getName());

                // The second-level label is set only when the stored twoClassifyId is among this
                // category's children. Otherwise the label keeps its previous text and any
                // remaining id is still sent.
                for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenX : oneBean.getChildren()) {
                    if (twoClassifyId.equals(childrenX.getId())) {
                        tv_type_two.setText(childrenX.getName());
                    }
                }
                // Resetting the page makes this first list query start at page 1.
                page = 1;
                LiveListBean();
            }
        });
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setAntiAlias(true);
    }

    /**
     * No request is made while oneClassifyId is blank. For example, page 2, one id "A" and a blank
     * second id send pageNo "2" and oneClassifyId "A", with no twoClassifyId.
     */
    private void LiveListBean() {
        if (StringUtil.isBlank(oneClassifyId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", Integer.toString(page));
        params.put("oneClassifyId", oneClassifyId);
        if (!StringUtil.isBlank(twoClassifyId)) {
            params.put("twoClassifyId", twoClassifyId);
        }
        NovateUtils.getInstance().Post(mContext, "api/live/findOfficeLivePageList", params, false, new NovateUtils.setRequestReturn<LiveListBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                // On failure the refresh spinner is stopped and load-more is marked failed, so the
                // adapter's footer shows the failed state and no new load starts.
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccee(LiveListBean data) {
                // The returned value becomes the page for the next load-more, so paging continues
                // from the response just received.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, data.getData().getDatas(), 10, 1);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "您暂时还没有直播哦", -1));
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.layout_type://筛选
                // The filter screen opens only after the category tree has loaded. It receives the
                // tree, the current ids, the label texts and type "3"; the choice comes back
                // through onEvent.
                if (this.list != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putString("oneClassifyId", oneClassifyId);
                    bundle.putString("twoClassifyId", twoClassifyId);
                    bundle.putString("oneClassifyName", tv_type_one.getText().toString().trim());
                    bundle.putString("twoClassifyName", tv_type_two.getText().toString().trim());
                    bundle.putString("type", "3");
                    ActivityUtils.jump(mContext, TKSearchActivity.class, -1, bundle);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the list from the first page.
        page = 1;
        LiveListBean();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more requests whatever page the last successful response left in page.
        LiveListBean();
    }

    /**
     * No extras are passed; the screen gets its ids from the stored user.
     */
    public static void setTartActivity(Context context) {
        Intent intent = new Intent(context, MainLeLstActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in findViews, so no events reach this activity
        // after it is destroyed.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only UPDATE_LIVE_DATA is handled. Each field must be "id,name" with a comma; for
        // example, "12,Math" gives the id "12" and the label "Math". The list then reloads from
        // page 1.
        if (event.getKeysEnum() == EventKeys.UPDATE_LIVE_DATA) {
            RangerEvent.RefreshCulumData bean = (RangerEvent.RefreshCulumData) event.getMessage();
            oneClassifyId = bean.oneClassifyId.split(",")[0];
            twoClassifyId = bean.twoClassifyId.split(",")[0];
            oneClassifyName = bean.oneClassifyId.split(",")[1];
            twoClassifyName = bean.twoClassifyId.split(",")[1];
            tv_type_one.setText(oneClassifyName);
            tv_type_two.setText(twoClassifyName);
            page = 1;
            LiveListBean();
        }
    }

    private static Rect scale3(Drawable drawable) {
        int w = drawable.getIntrinsicWidth() * 3;
        int h = drawable.getIntrinsicHeight() * 3;
        Rect rect = new Rect(0, 0, w, h);
        return rect;
    }

    /**
     * Adapter position of the row last tapped on its watch button; onSuccess redraws only that
     * row.
     */
    private int livePostion;

    @Override
    public void onSuccess(String tag, Object object) {
        // Only the subscribe response is handled. It sets subscribeStatus to 0, and with that
        // status the watch button of a status-0 row no longer subscribes.
        if ("/api/live/userLiveSubscribe".equals(tag)) {
            info.setSubscribeStatus(0);
            adapter.notifyItemChanged(livePostion);
        }
    }

    /**
     * Logs only when Const.isDebug is true. The tag is a Class's simple name or the String itself,
     * and any other object type logs nothing.
     */
    public static void LogE(Object obj, String msg) {
        if (Const.isDebug) {
            if (obj instanceof Class) {
                Log.e(((Class) obj).getSimpleName().toString(), msg);
            } else if (obj instanceof String) {
                Log.e(obj.toString(), msg);
            }
        }
    }

    @Override
    public void onFail(String tag) {
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_real_time_info_list1;
    }
}
