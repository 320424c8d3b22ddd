/*
 * Shows a paged news list filtered by one or two category ids, with pull-to-refresh and load-more.
 * loadData and onRefresh reset page to 0 before requesting. onLoadMoreRequested reuses the page
 * value left by the last successful response. Each response goes through
 * EmptyViewUtils.changeRefreshState, which updates the adapter and spinner and returns the page to
 * request next. Tapping a row opens that article's detail page in jwHWbActivity.
 */
package com.syvovia.onlineschool.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCExaminationInformationAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengHomeLatestNewsPage;
import com.syvovia.onlineschool.jwutils.Utils;

import java.util.HashMap;

public class KeChengExaminationInformationFragment  extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * A single static toast is shared by every caller, so a new message replaces the text of the
     * one already showing.
     */
    private static Toast sToast;
    private RecyclerView recyclerView;
    private KCExaminationInformationAdapter adapter;
    private SwipeRefreshLayout swipe_view;
    /**
     * Next page number to request; 0 is the first page.
     */
    private int page = 0;
    private String oneClassifyId;
    private String twoClassifyId;

    /**
     * Arguments passed here are written to the saved Bundle and read back in onCreate, because a
     * recreated fragment is built with the no-argument constructor.
     */
    public KeChengExaminationInformationFragment(String oneClassifyId, String twoClassifyId) {
        this.oneClassifyId = oneClassifyId;
        this.twoClassifyId = twoClassifyId;
    }

    public KeChengExaminationInformationFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            oneClassifyId = savedInstanceState.getString("oneClassifyId");
            twoClassifyId = savedInstanceState.getString("twoClassifyId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("oneClassifyId", oneClassifyId);
        outState.putString("twoClassifyId", twoClassifyId);
    }

    public static KeChengExaminationInformationFragment getInstance(String oneClassifyId, String twoClassifyId) {
        return new KeChengExaminationInformationFragment(oneClassifyId, twoClassifyId);
    }

    @Override
    protected void init() {
        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);
        // This fragment is itself the refresh listener and, through setOnLoadMoreListener below,
        // the load-more listener.
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new KCExaminationInformationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that comes too soon after the previous one, so the detail page is
                // not opened twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    KeChengHomeLatestNewsPage.DataBean.DatasBean bean = (KeChengHomeLatestNewsPage.DataBean.DatasBean) KeChengExaminationInformationFragment.this.adapter.getItem(position);
                    // The detail URL is the base URL plus the news id as latestNewsId.
                    jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "资讯详情", NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=" + bean.getId()));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 0;
        findHomeLatestNewsPage();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_examination_information;
    }

    public static void showToast(Context context, String msg) {
        if (context == null) return;
        // The toast is created with the first context that arrives and then reused for later
        // messages.
        if (sToast == null) {
            sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        sToast.setText(msg);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.show();
    }

    @Override
    public void onRefresh() {
        page = 0;
        findHomeLatestNewsPage();
    }

    @Override
    public void onLoadMoreRequested() {
        findHomeLatestNewsPage();
    }

    private void findHomeLatestNewsPage() {
        HashMap<String, Object> paMap = new HashMap<>();
        paMap.put("pageNo", Integer.toString(page));
        paMap.put("oneClassifyId", oneClassifyId);
        // The second category filter is sent only when it is not blank; the first is always sent,
        // even when null.
        if (!StringUtil.isBlank(twoClassifyId))
            paMap.put("twoClassifyId", twoClassifyId);
        NovateUtils.getInstance().
                get(mContext, "api/homeIndex/findHomeLatestNewsPage"
                        , paMap,false, new NovateUtils.setRequestReturn<KeChengHomeLatestNewsPage>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                        // A failed refresh stops the spinner. The load-more footer is marked
                        // failed in either case, so the user can retry.
                        if (swipe_view.isRefreshing()) {
                            swipe_view.setRefreshing(false);
                        }
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccee(KeChengHomeLatestNewsPage bean) {
                        // Given the page size 10 and first page 0, it decides whether this was a
                        // refresh or an append, and returns the page to request next.
                        page = EmptyViewUtils.changeRefreshState(adapter, swipe_view,
                                page, bean.getData().getDatas(), 10, 0);
                        // The empty view is set after the data, so it shows only when the list has
                        // no rows.
                        adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
                    }
                });
    }

    /**
     * Logs only in debug mode. The tag is the class's simple name, the string itself, or "TAG" for
     * null; any other object type logs nothing.
     */
    public static void LogI(Object object, String msg) {
        if (!Const.isDebug)
            return;
        if (object instanceof Class<?>) {//用户在Debug模式下打印信息
            Class<?> clas = (Class<?>) object;
            android.util.Log.i(clas.getSimpleName().toString(), msg);
        } else if (object instanceof String) {
            android.util.Log.i(object.toString(), msg);
        } else if (object == null) {
            android.util.Log.i("TAG", msg);
        }

    }

}
