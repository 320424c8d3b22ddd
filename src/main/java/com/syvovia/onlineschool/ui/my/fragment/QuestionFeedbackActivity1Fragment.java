/*
 * Shows the questions of one feedback category, passed in as a serialized findFeedbackTreeInfo, as
 * a tappable list, and opens a detail screen for the tapped question. newInstance stores the
 * category in the fragment arguments, and init reads it back, so init needs an instance made by
 * newInstance. When the category has no questions, the empty-state layout is shown instead of the
 * list. No request is made, because all data comes from the arguments.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.activity.QuestionDetailsActivity;
import com.syvovia.onlineschool.ui.my.model.findFeedbackTreeInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;

import java.util.List;

public class QuestionFeedbackActivity1Fragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    QAdapter adapter;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    findFeedbackTreeInfo label;

    /**
     * Uses the "label" key, the same key init reads, so the two must stay in sync.
     */
    public static QuestionFeedbackActivity1Fragment newInstance(findFeedbackTreeInfo label) {
        Bundle args = new Bundle();
        args.putSerializable("label", label);
        QuestionFeedbackActivity1Fragment fragment = new QuestionFeedbackActivity1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // getArguments() is null on a fragment built without newInstance, which would throw here.
        label = (findFeedbackTreeInfo) getArguments().getSerializable("label");
        tevNocontent.setText("暂无内容");
        // The adapter and click listener are created only in this branch, so adapter stays null
        // when there are no questions.
        if (Validate.isNotEmpty(label.getFeedbackQuestions())) {
            layNoorder.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new QAdapter(R.layout.item_text, label.getFeedbackQuestions());
            myRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QuestionFeedbackActivity1Fragment.this.adapter.getData().get(position).getDetail();
                    // The detail screen gets three strings: "typename" with the category name, and
                    // "name" and "detail" of the question at the clicked position.
                    Bundle extras = new Bundle();
                    extras.putString("typename", label.getName());
                    extras.putString("name", ((findFeedbackTreeInfo.FeedbackQuestionsBean) adapter.getData().get(position)).getName());
                    extras.putString("detail", ((findFeedbackTreeInfo.FeedbackQuestionsBean) adapter.getData().get(position)).getDetail());
                    ActivityUtils.jump(mContext, QuestionDetailsActivity.class, -1, extras);
                }
            });
        } else {
            layNoorder.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Left empty because the list is fully built from the arguments in init.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    public class QAdapter extends BaseQuickAdapter<findFeedbackTreeInfo.FeedbackQuestionsBean, BaseViewHolder> {
        public QAdapter(int layoutResId, @Nullable List<findFeedbackTreeInfo.FeedbackQuestionsBean> data) {
            super(layoutResId, data);
        }

        /**
         * A row shows only the question name; the detail text is used only when the row is tapped.
         */
        @Override
        protected void convert(BaseViewHolder helper, findFeedbackTreeInfo.FeedbackQuestionsBean item) {
            helper.setText(R.id.tev_name, item.getName());

        }
    }


    @Override
    public void onRefresh() {

    }
}
