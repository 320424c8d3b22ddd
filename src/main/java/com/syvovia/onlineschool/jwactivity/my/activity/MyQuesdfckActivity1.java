/*
 * Shows the user's feedback categories as tabs over a pager of per-category fragments, plus a
 * badge for unread replies. onCreate binds the views and starts two POST requests. onSuccess tells
 * the replies apart by request path. The category tree either builds the tabs through setData or
 * shows the empty layout. The read-status reply shows or hides the badge. Click handlers open the
 * compose screen or the records screen, or close the activity.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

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
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.QuestionFeedbackActivity1Fragment;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.MyKFekTreeInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈
 */
public class MyQuesdfckActivity1 extends BaseActivity1 implements BaseContract.View {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tev_edit)
    RoundTextView tevEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tev_num)
    RoundTextView tevNum;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    /**
     * One fragment per category, in the same order as the tabs and the category list. setData
     * appends to it and nothing shown here clears it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    BasePresenter basePresenter;
    List<MyKFekTreeInfo> treeInfos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_questionfeedback1);
        // Binding has to follow baseSetContentView, because the views are looked up in the layout
        // that call inflates; until then every @BindView field is null.
        ButterKnife.bind(this);
        tevNocontent.setText("暂无内容");
        // Sends both requests. The screen is filled later, from onSuccess, not here.
        getTabData();
    }

    /**
     * For each info at index i, adds fragment i and tab i titled with its name, so tab and page
     * positions line up; for example, three infos give tabs 0 to 2 and three pages.
     */
    public void setData(List<MyKFekTreeInfo> infos) {

        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        for (int i = 0; i < infos.size(); i++) {
            fragments.add(QuestionFeedbackActivity1Fragment.newInstance(infos.get(i)));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(infos.get(i).getName());
        }
        // The pager adapter's getPageTitle returns the same names as the tabs, so either source
        // yields the same labels.
        tabLayout.setupWithViewPager(viewpager, false);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED; the others stay at most STARTED.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }


            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the infos passed to this call, so it must have as many entries as the
                // fragments list.
                return infos.get(position).getName();
            }
        });

    }

    /**
     * Both requests share one empty params map. Their replies may arrive in either order, and
     * onSuccess handles each on its own.
     */
    public void getTabData() {
        basePresenter = new BasePresenter<>(this);
        HashMap<String, Object> params = new HashMap<>();
        basePresenter.getPostData(this, Interface.findFeedbackTree, params, false);
        basePresenter.getPostData(this, Interface.findFeedbackRead, params, false);
    }

    /**
     * The fay_list view is bound only for this click, with no field. Each case ends in break, so
     * one click triggers one action.
     */
    @OnClick({R.id.tev_edit, R.id.iv_back,R.id.fay_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tev_edit: {
                ActivityUtils.jump(this, MyQucvxbackActivity.class, -1);
            }
            break;
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.fay_list: {
                ActivityUtils.jump(this, MyFeackRerdActivity.class, -1);
                // Hides the unread badge locally when the records screen opens, without sending a
                // new read-status request.
                tevNum.setVisibility(View.GONE);
            }
            break;
        }
    }


    @OnClick(R.id.tev_nocontent)
    public void onViewClicked() {

    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the common title text but returns false.
        commonTitleView.setLeftString("意见反馈");
        return false;
    }

    @Override
    public void onSuccess(String path, Object args) {
        // args arrives as an untyped object, so it is turned back into JSON and parsed with a
        // TypeToken to get a typed List<MyKFekTreeInfo>.
        String json = new Gson().toJson(args);
        if (Interface.findFeedbackTree.equals(path)) {
            Type type = new TypeToken<List<MyKFekTreeInfo>>() {
            }.getType();
            treeInfos = new Gson().fromJson(json, type);
            // An empty list leaves the tabs unbuilt and shows the no-content layout instead.
            if (treeInfos.size() > 0) {
                layNoorder.setVisibility(View.GONE);
                setData(treeInfos);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
            }
        } else if (Interface.findFeedbackRead.equals(path)) {
            // Only the exact strings "unread" and "read" change the badge; any other value leaves
            // its visibility as it was.
            if ("unread".equals(args.toString())) {
                tevNum.setVisibility(View.VISIBLE);
            } else if ("read".equals(args.toString())) {
                tevNum.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onFail(String message) {

    }
}
