/*
 * Shows coupons split across three tabs, each backed by its own MyCoyuFragment in a ViewPager.
 * onCreate binds views and creates the presenter; setData then builds one fragment and one tab per
 * title and joins the TabLayout to the pager. No request is sent from this class, so both
 * presenter callbacks are empty.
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
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.MyCoyuFragment;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class MyCouponsActivity extends BaseActivity1 implements BaseContract.View {

    /**
     * Tab titles in page order. Position i gets a fragment created with i + 1, so the three tabs
     * map to 1, 2 and 3.
     */
    private String[] longTitles = {"未使用", "已使用", "已过期"};
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    BasePresenter basePresenter;
    @Override
    protected boolean isShowTitleView() {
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
            fragments.add(MyCoyuFragment.newInstance(i + 1));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(longTitles[i]);
        }
        // After this link the pager's adapter supplies the tabs, with labels from getPageTitle,
        // which reads the same title array, so the order stays the same. Passing false means the
        // tabs are not rebuilt when the adapter's data changes.
        tabLayout.setupWithViewPager(viewpager, false);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);  //当前的 Tab 可以全部显示出来,不能滚动
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // With this behaviour only the visible fragment is resumed; the others stop at started.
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
                // Must stay in step with fragments, since both are filled from longTitles in the
                // same loop.
                return longTitles[position];
            }
        });
    }


    @Override
    public void onFail(String paths) {

    }

    @Override
    public void onSuccess(String path, Object t) {

    }


}
