/*
 * Shows the user's coupons in three tabs, each backed by a CouponsFragment in a ViewPager.
 * onCreate binds the views, creates a presenter, then builds the fragments, tabs and pager adapter
 * in setData, which needs ButterKnife to have filled tabLayout and viewpager first. The presenter
 * callbacks are empty, so this screen requests no data itself.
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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.fragment.CouponsFragment;

import java.util.ArrayList;

//我的-优惠券
public class MyCouponsActivity extends BaseActivity1 implements BaseContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * One fragment per title, added in setData; index i here must match index i in longTitles,
     * since the adapter reads both by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels; their count sets how many fragments and pages are created.
     */
    private String[] longTitles = new String[]{"未使用", "已使用", "已过期"};
    BasePresenter basePresenter;
    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect of the base class's hook before returning true.
        commonTitleView.setLeftString("优惠券列表");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        getTabData();
        setData();
    }


    public void getTabData() {
        basePresenter = new BasePresenter(this);
    }

    public void setData() {
        for (int i = 0; i < longTitles.length; i++) {
            // Fragment types are 1-based: loop index 0, 1 and 2 become 1, 2 and 3.
            fragments.add(CouponsFragment.newInstance(i + 1));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(longTitles[i]);
        }
        // setupWithViewPager removes the tabs added above and, once the adapter is set below,
        // rebuilds them from getPageTitle, so both label sources must agree; false means it does
        // not keep refreshing tabs on later adapter data changes.
        tabLayout.setupWithViewPager(viewpager, false);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // With this behavior only the visible page is moved to the resumed state; the other
        // fragments stop at started.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            @NonNull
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
                return longTitles[position];
            }

        });
    }


    /**
     * Presenter callbacks are required by BaseContract.View but carry no work here.
     */
    @Override
    public void onSuccess(final String tag, Object o) {
    }

    @Override
    public void onFail(String fail) {
    }

}
