/*
 * Lists the courses contained in one live item as a lazily loaded list. loadData posts id and
 * dictVideoParent to api/live/containLiveCourse through BasePresenter. onSuccess turns the untyped
 * response into course beans for CurriculumAdapter, or shows an empty-state message when there are
 * none. Tapping a course saves its purchase state and opens the course detail screen. Both request
 * values are kept across recreation through the saved-instance bundle.
 */
package com.syvovia.onlineschool.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.activity.CurriculumDetailsActivity;
import com.syvovia.onlineschool.ui.curriculum.adapter.CurriculumAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindOfficeClassPage;
import com.syvovia.onlineschool.utils.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class LiveDetailsFragment2 extends BaseLazyLoadFragment implements BaseContract.View {
    /**
     * These are the request parameters, set by the two-argument constructor. onCreate restores
     * them when the framework recreates the fragment through the no-argument constructor.
     */
    String id;
    String dictVideoParent;

    public LiveDetailsFragment2(String id, String dictVideoParent) {
        this.id = id;
        this.dictVideoParent = dictVideoParent;

    }

    public LiveDetailsFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            dictVideoParent = savedInstanceState.getString("dictVideoParent");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putString("id", id);
        outState.putString("dictVideoParent", dictVideoParent);
    }

    public static LiveDetailsFragment2 getInstance(String id, String dictVideoParent) {
        LiveDetailsFragment2 f = new LiveDetailsFragment2(id, dictVideoParent);
        return f;
    }

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    BasePresenter basePresenter;
    private CurriculumAdapter adapter;

    @Override
    protected void init() {
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CurriculumAdapter();
        myRecyclerView.setAdapter(adapter);
        // Rows are separated by a divider drawn from the search_history_solid_15 drawable.
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // The listener's parameter named adapter hides the field, so the field is reached
                // through LiveDetailsFragment2.this instead.
                FindOfficeClassPage.DataBean.ListBean listBean = (FindOfficeClassPage.DataBean.ListBean) LiveDetailsFragment2.this.adapter.getItem(position);
                //课程购买状态
                SharedPreferencesUtil.saveData(mContext, "userBuyType", listBean.getUserBuyType());
                // The purchase state was just saved under the userBuyType key. The detail screen
                // is then started with "0", the course id and liveAndRecord, and the remaining
                // extras are null or empty.
                CurriculumDetailsActivity.startActivity(mContext, "0",
                        listBean.getId(), listBean.getLiveAndRecord(), null, "", "", "");
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("dictVideoParent", dictVideoParent);
        basePresenter.getPostData(mContext, "api/live/containLiveCourse", hashMap, false);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onSuccess(String path, Object o) {
        if ("api/live/containLiveCourse".equals(path)) {
            Gson gson = new Gson();
            // The response object is untyped, so it is round-tripped through JSON with a TypeToken
            // to get typed course beans.
            String data = new Gson().toJson(o);
            Type type = new TypeToken<List<FindOfficeClassPage.DataBean.ListBean>>() {
            }.getType();
            List<FindOfficeClassPage.DataBean.ListBean> array = gson.fromJson(data, type);
            // A non-empty list hides the empty-state layout and replaces the adapter data.
            // Otherwise the empty-state layout shows a "no related courses" message.
            if (Validate.isNotEmpty(array)) {
                layNoorder.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
                adapter.replaceData(array);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);
                tevNocontent.setText("暂无相关课程");
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
