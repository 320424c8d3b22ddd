/*
 * Shows a class's questions in a pull-to-refresh list whose header holds an input box for asking a
 * new one, and lets each listed question be deleted. The class id arrives in the Intent extra
 * "classParentId", which setTartActivity sets, and goes with every list and add request. Adding
 * and deleting each ask for confirmation in a dialog, post to the server, and on success reload
 * the whole list through findUserClassQuestion. That same method also does the first load and
 * every swipe refresh. Its callbacks use the adapter and swipe_view, so findViews has to create
 * them before any request goes out.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.adapter.AnswerQuestionsAdapter;
import com.syvovia.onlineschool.ui.home.model.FindUserClassQuestion;
import com.syvovia.onlineschool.utils.Utils;
import com.ruffian.library.widget.REditText;

import java.util.HashMap;

/**
 * ------疑问解答 activity
 */

public class AnswerQuestionsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView  recyclerView;
    private SwipeRefreshLayout  swipe_view;
    private AnswerQuestionsAdapter  adapter;
    /**
     * Parent class id taken from the launching Intent; it is null when the extra was not supplied.
     */
    private String  classParentId;
    private TextView tv_questions;
    private REditText et_content;
    /**
     * Character counter inside the header view, rewritten after every edit of et_content.
     */
    private TextView tev_num;
    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect while the base class asks whether to show the title
        // bar.
        commonTitleView.setLeftString("提问");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_answer_questions;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The header is inflated with no parent so it can be attached through
        // adapter.addHeaderView. The counter, input box and submit button are looked up from this
        // header, not from the activity layout.
        View headerView = View.inflate(mContext, R.layout.view_answer_questions_activity, null);
        classParentId  = getIntent().getStringExtra("classParentId");
        recyclerView   = findViewById(R.id.recyclerView);
        swipe_view     = findViewById(R.id.swipe_view);
        tev_num        = headerView.findViewById(R.id.tev_num);
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));
        adapter = new AnswerQuestionsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position-keyed double-click guard, so rapid repeat taps on the same row are
                // ignored.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    // The item is captured before the dialog opens, so confirming deletes this
                    // question even if the list has been reloaded in the meantime.
                    FindUserClassQuestion.DataBean item = (FindUserClassQuestion.DataBean) AnswerQuestionsActivity.this.adapter.getItem(position);
                    if (view.getId() == R.id.tv_delete) {
                        new PromptDialog(mContext, "请确认删除该问题？", (dialog, choice) -> {
                            // A request is sent only when the dialog reports choice 1; any other
                            // choice just closes the dialog.
                            if (choice == 1) {
                                delQuestion(item.getId());
                            }
                        }).showDialog();
                    }
                }
            }
        });
        tv_questions  = headerView.findViewById(R.id.tv_questions);
        et_content    = headerView.findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Shows the raw length, spaces included, so "abc " shows 4/60 while submission
                 // checks the trimmed text. Nothing here stops typing past 60.
                 tev_num.setText(s.length()+"/60 字");
            }
        });
        tv_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Validation uses the trimmed text: blank gets a prompt to type, and fewer
                    // than 10 characters is rejected. For example, "  hello  " trims to 5
                    // characters and is refused.
                    if (StringUtil.isBlank(et_content.getText().toString().trim())) {
                        ToastUtils.Toast(mContext, "请输入您的问题");
                    } else if (et_content.getText().toString().trim().length() < 10) {
                        ToastUtils.Toast(mContext, "您的问题不能少于十个字");
                    } else {
                        new PromptDialog(mContext, "请确认提交该问题？", (dialog, choice) -> {
                            if (choice == 1) {
                                // The text is read again when the user confirms, so edits made
                                // while the dialog was open are submitted without being
                                // re-validated.
                                addQuestion(et_content.getText().toString().trim());
                            }
                        }).showDialog();
                    }
                }
            }
        });
        // Keeps the header visible when the list is empty, so the input box stays usable before
        // any question exists.
        adapter.setHeaderFooterEmpty(true, true);
    }

    /**
     * Deletes one question by id. On success the full list is fetched again rather than removing
     * the row locally.
     */
    private void delQuestion(String questionId ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionId",questionId);
        NovateUtils.getInstance().Post(mContext, "api/class/delQuestion", map, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object data) {
                ToastUtils.Toast(mContext, "删除成功");
                findUserClassQuestion();
            }
        });
    }
    /**
     * Posts the question for the current class. On success the input is cleared, which resets the
     * counter to 0/60 through the TextWatcher, and then the list reloads.
     */
    private void addQuestion(String  questionContent ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId",classParentId);
        map.put("questionContent",questionContent);
        NovateUtils.getInstance().Post(mContext, "api/class/addQuestion", map, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object data) {
                ToastUtils.Toast(mContext, "提交成功");
                et_content.setText("");
                findUserClassQuestion();
            }
        });
    }
    @Override
    protected void initData() {
        findUserClassQuestion();
    }

    /**
     * Single loader used for the first load, for swipe refresh and after each add or delete. Both
     * callbacks stop the refresh spinner so it cannot keep spinning after a reply. On error the
     * previously shown list is left as it was.
     */
    private void findUserClassQuestion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId",classParentId);
        NovateUtils.getInstance().Post(mContext, "api/class/findUserClassQuestion", map, false, new NovateUtils.setRequestReturn<FindUserClassQuestion>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
            }

            @Override
            public void onSuccee(FindUserClassQuestion data) {
                // Replaces the adapter's whole data set with the server's list.
                adapter.setNewData(data.getData());
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        findUserClassQuestion();
    }
    /**
     * Launch helper; the extra key must match the one findViews reads.
     */
    public static void setTartActivity(Context mContext, String classParentId) {
        Intent intent = new Intent(mContext, AnswerQuestionsActivity.class);
        intent.putExtra("classParentId",classParentId);
        mContext.startActivity(intent);
    }
}
