/*
 * Shows exam-time categories as tabs, one page per category. onCreate binds the views and asks a
 * BasePresenter to POST to findTwoClassifyTree. The presenter reports back through onSuccess or
 * onFail. onSuccess parses the reply into the shared list, and setData turns it into fragments and
 * tabs. The pager adapter then reads the fragments and list fields by the same position.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.fragment.ExaminationTimeFragment;
import com.syvovia.onlineschool.ui.my.model.ExaminationTimeInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExaminationTimeActivity extends BaseActivity1 implements BaseContract.View {
    BasePresenter basePresenter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Filled in list order, so fragments.get(i) is always the page for list.get(i); the adapter
     * relies on that pairing.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<ExaminationTimeInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_examinationtime);
        ButterKnife.bind(this);
        getTabData();
    }


    /**
     * Runs once per successful reply. Each category adds one fragment and one tab labelled with
     * its name, so a two-item list gives two tabs and two pages.
     */
    public void setData() {
        for (int i = 0; i < list.size(); i++) {
            fragments.add(ExaminationTimeFragment.newInstance(list.get(i)));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(list.get(i).getName());
        }
        // Tab titles are also supplied by getPageTitle below, so both must read the same list
        // position.
        tabLayout.setupWithViewPager(viewpager, false);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the pages
        // beside it stay at most started.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int positon) {
                return fragments.get(positon);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int positon) {
                // Reads list rather than the fragment, so list must not be replaced with a shorter
                // one while this adapter is live.
                return list.get(positon).getName();
            }
        });


    }

    public void getTabData() {
        // Passing this as the view routes the presenter's results to onSuccess and onFail.
        basePresenter = new BasePresenter(this);
        findTwoClassifyList();

    }

    private void findTwoClassifyList() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; the category tree comes back through onSuccess.
        basePresenter.getPostData(mContext, BaseUrl.findTwoClassifyTree, map, false);
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect; returning true keeps the title bar visible.
        commonTitleView.setLeftString("考试时间");
        return true;
    }


    @Override
    public void onSuccess(String flag, Object data) {
        // The presenter hands over an untyped object. Writing it back to JSON and reading it with
        // the TypeToken yields real ExaminationTimeInfo objects.
        String s = new Gson().toJson(data);
        Type type = new TypeToken<List<ExaminationTimeInfo>>() {
        }.getType();
        list = (ArrayList<ExaminationTimeInfo>) new Gson().fromJson(s, type);
        // The flag is not checked, so any successful reply is treated as this category list.
        setData();


    }

    /**
     * On failure, list stays empty and the tabs and pager are never built.
     */
    @Override
    public void onFail(String flag) {

    }
}
