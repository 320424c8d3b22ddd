/*
 * Lists the entries returned by api/userCenter/findUserQuestionList, and tapping the tv_study view
 * inside a row opens AnswerWebActivity with that entry's id. init creates a BasePresenter with
 * this fragment as its view, then sets up the RecyclerView, the adapter, a child-click handler and
 * a divider. loadData posts the request; on success the callback replaces the adapter's data and
 * sets the empty-state view, and on error it shows the failure message in a toast. The adapter
 * field is shared by init, the click handler and the callback, so init has to run before any
 * response arrives.
 */
package com.syvovia.onlineschool.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.activity.AnswerWebActivity;
import com.syvovia.onlineschool.ui.home.adapter.MyQuestionBankAdapter;
import com.syvovia.onlineschool.ui.home.model.FindUserQuestionList;
import com.syvovia.onlineschool.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MyQuestionBankFragment extends BaseLazyLoadFragment implements BaseContract.View {
    private MyQuestionBankAdapter adapter;
    BasePresenter nqbFragmentPresenter;

    /**
     * Factory that returns a new instance on each call; no arguments are set.
     */
    public static MyQuestionBankFragment getInstance() {
        return new MyQuestionBankFragment();
    }

    private RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_question_bank;
    }

    @Override
    protected void init() {
        nqbFragmentPresenter = new BasePresenter(this);
        // The layout from setLayoutId must contain a view with id recyclerView, or the setup below
        // fails with a null reference.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyQuestionBankAdapter();
        recyclerView.setAdapter(adapter);
        // This is a child-click listener, so taps elsewhere on the row do nothing here. Only views
        // that the adapter marks as clickable children reach this method, and the id check below
        // keeps only tv_study.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {
                // A repeat tap reported by ButtonUtils.isFastDoubleClick() is ignored, so the
                // answer screen is not opened twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (v.getId() == R.id.tv_study) {
                    // The cast holds only while the success callback fills the adapter with
                    // FindUserQuestionList.DataBean items; any other item type throws
                    // ClassCastException here.
                    FindUserQuestionList.DataBean bean = (FindUserQuestionList.DataBean) adapter.getItem(i);
                    AnswerWebActivity.startActivity(mContext, bean.getId());
                }
            }
        });
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
    }

    @Override
    protected void loadData() {
        findUserQuestionList();
    }

    private void findUserQuestionList() {
        Map<String, Object> map = new HashMap<>();
        // The request sends an empty parameter map, the same as the course list.
        NovateUtils.getInstance().Post(mContext, "api/userCenter/findUserQuestionList", map, false, new NovateUtils.setRequestReturn<FindUserQuestionList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindUserQuestionList bean) {
                // setNewData replaces the whole list. The empty view is set afterwards and appears
                // only when the returned list is empty.
                adapter.setNewData(bean.getData());
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));//没有数据时展示
            }
        });
    }

    @Override
    public void onSuccess(String url, Object o) {

    }

    @Override
    public void onFail(String url) {

    }
}
