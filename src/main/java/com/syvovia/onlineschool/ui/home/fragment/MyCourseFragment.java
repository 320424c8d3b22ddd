/*
 * Shows the classes returned by api/userCenter/findUserClassList in a vertical list and opens a
 * class detail screen when a row is tapped. init finds the RecyclerView, attaches the adapter, the
 * row click handler and a divider, and loadData then posts the request. On success the callback
 * replaces the adapter's data and sets the empty-state view; on error it shows the failure message
 * in a toast. The adapter field is shared by init, the click listener and the callback, so init
 * has to run before any response arrives.
 */
package com.syvovia.onlineschool.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwadapter.main.MainMyCourseAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserClassList;
import com.syvovia.onlineschool.jwutils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MyCourseFragment extends BaseLazyFragment {
    private MainMyCourseAdapter adapter;
    /**
     * Factory that returns a new instance on each call; no arguments are set.
     */
    public static MyCourseFragment getInstance(){
        return new MyCourseFragment();
    }

    private RecyclerView recyclerView;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void init() {
        // The view comes from the layout given by setLayoutId, so that layout must contain a view
        // with id recyclerView, or the calls below fail with a null reference.
        recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MainMyCourseAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // When ButtonUtils.isFastDoubleClick reports a repeat for this position, the tap
                // is dropped, so one fast double tap does not start the detail screen twice.
                if (ButtonUtils.isFastDoubleClick(i)) {
                    return;
                }
                // The adapter is raw-typed, so the item is cast. It only works while onSuccee
                // fills the adapter with MainFindUserClassList.DataBean entries.
                MainFindUserClassList.DataBean bean = (MainFindUserClassList.DataBean) adapter.getItem(i);
                // Only the entry's classParentId is passed; the other arguments are null or empty
                // strings.
                MainMCseDilsActivity1.startActivity(mContext,bean.getClassParentId(),null,"","","");
            }
        });
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_120));
    }

    @Override
    protected void loadData() {
        // Each call sends a new request; the fragment caches nothing between loads.
        findUserClassList();
    }

    private void findUserClassList() {
        Map<String,Object> map = new HashMap<>();
        // The request sends an empty parameter map.
        NovateUtils.getInstance().Post(mContext, "api/userCenter/findUserClassList", map, false, new NovateUtils.setRequestReturn<MainFindUserClassList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(MainFindUserClassList bean) {
                // setNewData replaces the list rather than appending, so a repeated load shows
                // only the latest result. The empty view is set afterwards and appears only when
                // that list is empty.
                adapter.setNewData(bean.getData());
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext,"暂无相关信息",-1));//没有数据时展示
            }
        });
    }
}
