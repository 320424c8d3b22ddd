/*
 * Lists question entries fetched from the user-centre question-list endpoint and opens a web page
 * for an entry when its study button is tapped. init builds the list, adapter and click handling.
 * loadData then posts an empty parameter map through NovateUtils. The success callback swaps the
 * whole list in and sets an empty-state view, while an error only shows a toast. The
 * BaseContract.View callbacks stay empty because this fragment's response comes back through the
 * NovateUtils callback instead.
 */
package com.syvovia.onlineschool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainAnerWebActivity;
import com.syvovia.onlineschool.jwadapter.main.MainMyQuestionBankAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserQuestionList;
import com.syvovia.onlineschool.jwutils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

public class MainMyQuestionBankFragment extends BaseLazyFragment implements BaseContract.View {
    BasePresenter nqbFragmentPresenter;
    private RecyclerView recyclerView;
    private MainMyQuestionBankAdapter adapter;

    public static MainMyQuestionBankFragment getInstance() {
        return new MainMyQuestionBankFragment();
    }


    @Override
    protected void loadData() {
        // Each call issues a fresh request, and its response replaces the list in full rather than
        // adding to it.
        findUserQuestionList();
    }


    @Override
    protected void init() {
        nqbFragmentPresenter = new BasePresenter(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MainMyQuestionBankAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that ButtonUtils counts as a quick repeat, so a double tap opens the
                // web page only once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_study:
                        // Reads the row through the fragment's own adapter field at the clicked
                        // position, so the id belongs to the entry currently shown there.
                        MainFindUserQuestionList.DataBean be = (MainFindUserQuestionList.DataBean) MainMyQuestionBankFragment.this.adapter.getItem(position);
                        MainAnerWebActivity.startActivity(mContext, be.getId());
                        break;
                }
            }
        });
        // Draws the given drawable between rows.
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
    }

    /**
     * Left empty because the load in this fragment goes through NovateUtils, whose onError shows
     * the message instead.
     */
    @Override
    public void onFail(String error) {

    }

    private void findUserQuestionList() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/userCenter/findUserQuestionList", map, false, new NovateUtils.setRequestReturn<MainFindUserQuestionList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // Only a toast is shown on error; any rows already in the list stay as they were.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainFindUserQuestionList response) {
                // setNewData replaces rather than appends, so repeated loads never duplicate rows.
                // The empty view set next is what BaseQuickAdapter shows when that list has no
                // items.
                adapter.setNewData(response.getData());
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
            }
        });
    }

    public static void getBuddys(JSONObject resultData) {

    }

    @Override
    public void onSuccess(String api, Object data) {

    }

    /**
     * Sets any arguments on the fragment before the transaction commits, so the fragment can read
     * them when it is created.
     */
    public static void startFragmentAdd(FragmentActivity activity, Fragment fragment, int containerId, Bundle args) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        if (args != null) {
            fragment.setArguments(args);
        }

        // Records the transaction on the back stack under the fragment's class name, so Back
        // undoes the replace.
        transaction.addToBackStack(fragment.getClass().getName());

        // replace removes whatever fragment is in the container first. commitAllowingStateLoss
        // still commits after the activity has saved its state, at the cost that this change can
        // be lost if the activity is later restored.
        transaction.replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_question_bank;
    }
}
