/*
 * Loads a classification list from the server and shows each entry as a tab with its own
 * MyExkleFragment page in a ViewPager. Control runs onCreate → getTabData → findTwoClassifyList,
 * and the presenter answers through onSuccess, which parses the list and calls setData to build
 * tabs and pages. The fragments list and list are filled in matching order, so the adapter takes a
 * page's fragment and its title from the same index.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.MyExkleFragment;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyExghfgInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考试时间
 */
public class MyExamimeActivity extends BaseActivity1 implements BaseContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    BasePresenter basePresenter;
    /**
     * One fragment per entry of list, at the same index; getItem and getPageTitle depend on that
     * one-to-one order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<MyExghfgInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_examinationtime);
        ButterKnife.bind(this);
        getTabData();
    }

    public void setData() {

        // Each entry adds a fragment and a tab titled with its name, so tab i, page i and
        // list.get(i) refer to the same entry.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(MyExkleFragment.newInstance(list.get(i)));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(list.get(i).getName());
        }

        tabLayout.setupWithViewPager(viewpager, false);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the others stay at most started.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).getName();
            }
        });

    }


    public void getTabData() {
        // The presenter reports back to this activity through onSuccess or onFail, so it must be
        // built before any request is sent.
        basePresenter = new BasePresenter(this);
        findTwoClassifyList();
    }

    private void findTwoClassifyList() {
        HashMap<String, Object> params = new HashMap<>();
        // The request is posted with an empty parameter map; the reply arrives asynchronously in
        // onSuccess.
        basePresenter.getPostData(mContext, Interface.findTwoClassifyTree, params, false);
    }


    @Override
    public void onSuccess(String methed, Object data) {
        // The data arrives as a plain Object, so it is written back to JSON and read again with a
        // TypeToken; that gives real MyExghfgInfo elements, which a cast of the generic list could
        // not do.
        String gsonStr = new Gson().toJson(data);
        Type type = new TypeToken<List<MyExghfgInfo>>() {
        }.getType();
        // The parsed result replaces list instead of adding to it, and setData then builds the
        // tabs from it.
        list = new Gson().fromJson(gsonStr, type);
        setData();

    }

    @Override
    public void onFail(String methed) {

    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title bar's left text as a side effect; returning true keeps the title bar
        // shown.
        commonTitleView.setLeftString("考试时间");
        return true;
    }


}
