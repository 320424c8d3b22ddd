/*
 * Feedback landing screen: it fetches a feedback category tree and an unread flag, builds one tab
 * and page per category, and links to the record list and the feedback form. getTabData sends both
 * requests, and onSuccess routes each result by tag: the tree either shows the empty-state layout
 * or goes to setData, and the flag toggles the unread badge.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.fragment.QuestionFeedbackActivity1Fragment;
import com.syvovia.onlineschool.ui.my.model.findFeedbackTreeInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionFeedbackActivity1 extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tev_num)
    RoundTextView tevNum;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tev_edit)
    RoundTextView tevEdit;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_questionfeedback1);
        ButterKnife.bind(this);
        tevNocontent.setText("暂无内容");
        getTabData();
    }

    /**
     * Appends one fragment and one tab per category. Page titles come from the same treeInfos, so
     * labels and pages match by index.
     */
    public void setData(List<findFeedbackTreeInfo> treeInfos) {
        ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.white));
        tabLayout.setTabRippleColor(colorStateList);
        for (int i = 0; i < treeInfos.size(); i++) {
            fragments.add(QuestionFeedbackActivity1Fragment.newInstance(treeInfos.get(i)));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(treeInfos.get(i).getName());
        }
        tabLayout.setupWithViewPager(viewpager, false);
        // With this behavior only the visible page's fragment reaches the resumed state.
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
                return treeInfos.get(position).getName();
            }
        });
    }

    public void getTabData() {
        // Both requests share the same empty parameter map; their results come back separately
        // through onSuccess.
        basePresenter = new BasePresenter<>(this);
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(this, BaseUrl.findFeedbackTree, map, false);
        basePresenter.getPostData(this, BaseUrl.findFeedbackRead, map, false);

    }

    List<findFeedbackTreeInfo> treeInfos;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("意见反馈");
        // Returning false hides the base title bar, and the layout's own back button closes the
        // screen.
        return false;
    }

    BasePresenter basePresenter;

    @Override
    public void onSuccess(String tag, Object t) {
        Gson gson = new Gson();
        // Converts the presenter's untyped result to JSON so it can be parsed into the typed list
        // below.
        String jsonString = gson.toJson(t);  // 返回json字符串
        if (BaseUrl.findFeedbackTree.equals(tag)) {
            Type type = new TypeToken<List<findFeedbackTreeInfo>>() {
            }.getType();
            treeInfos = gson.fromJson(jsonString, type);
            // An empty tree shows the "no content" layout and builds no tabs.
            if (treeInfos.size() > 0) {
                layNoorder.setVisibility(View.GONE);
                setData(treeInfos);

            } else {
                layNoorder.setVisibility(View.VISIBLE);
            }
        } else if (BaseUrl.findFeedbackRead.equals(tag)) {
            //是否有未读内容，read 则已阅读，unread 则未阅读
            if ("unread".equals(t.toString())) {
                // Any value other than "read" or "unread" leaves the badge as it is.
                tevNum.setVisibility(View.VISIBLE);
            } else if ("read".equals(t.toString())) {
                tevNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(String tag) {

    }

    @OnClick({R.id.fay_list, R.id.iv_back, R.id.tev_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fay_list:
                //反馈记录列表
                ActivityUtils.jump(this, FeedbackRecordActivity.class, -1);
                // The badge is hidden locally as soon as the record list is opened.
                tevNum.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tev_edit:
                // Opens the feedback form.
                ActivityUtils.jump(this, QuestionFeedbackActivity.class, -1);
                break;
        }
    }

    /**
     * Tapping the tab layout does nothing.
     */
    @OnClick(R.id.tab_layout)
    public void onViewClicked() {
    }

}
