/*
 * Lets a student post questions about a class and delete their earlier ones. The class id from the
 * intent scopes every request. The list loads through findUserClassQuestion at start, on
 * pull-to-refresh and after each successful add or delete, so the screen is updated by refetching
 * rather than by editing adapter rows. The input box, character counter and submit button live in
 * a header view added to the adapter, not in the activity layout.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.main.MainAnswerQuestionsAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserClassQuestion;
import com.syvovia.onlineschool.jwutils.Utils;
import com.ruffian.library.widget.REditText;

import java.util.HashMap;

public class MainAnsrQuesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private MainAnswerQuestionsAdapter adapter;
    private SwipeRefreshLayout swipe_view;

    private REditText et_content;
    private TextView tv_questions;
    private TextView tev_num;

    private String classParentId;

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The header layout is inflated detached and searched through viewAdd.findViewById,
        // because its views are not part of the activity layout.
        View viewAdd = View.inflate(mContext, R.layout.view_answer_questions_activity, null);
        // Read before any request is made, since every call below sends this value as
        // classParentId.
        classParentId = getIntent().getStringExtra("classParentId");
        recyclerView = findViewById(R.id.recyclerView);
        swipe_view = findViewById(R.id.swipe_view);
        tev_num = viewAdd.findViewById(R.id.tev_num);

        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid));
        adapter = new MainAnswerQuestionsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(viewAdd);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    // The cast assumes the adapter only holds MainFindUserClassQuestion.DataBean items.
                    MainFindUserClassQuestion.DataBean dataBeans = (MainFindUserClassQuestion.DataBean) MainAnsrQuesActivity.this.adapter.getItem(position);
                    // Only the delete button acts. The confirm dialog calls delQuestion just when
                    // it reports which == 1, and dataBeans is captured at tap time, so the id sent
                    // is the id of the row that was tapped.
                    if (view.getId()==R.id.tv_delete){
                        new PromptDialog(mContext, "请确认删除该问题？", (dialog, which) -> {
                            if (which == 1) {
                                delQuestion(dataBeans.getId());
                            }
                        }).showDialog();
                    }
                }
            }
        });
        tv_questions = viewAdd.findViewById(R.id.tv_questions);
        et_content = viewAdd.findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the raw length with spaces included, e.g. "12/60 字"; the submit check
                // below uses the trimmed text instead.
                tev_num.setText(editable.length() + "/60 字");
            }
        });
        tv_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Checks run in order: text that is blank after trimming gets one toast and
                    // fewer than 10 trimmed characters gets another. For example, "  hello world "
                    // trims to 11 characters and passes. Only after both checks does the confirm
                    // dialog appear.
                    if (StringUtil.isBlank(et_content.getText().toString().trim())) {
                        ToastUtils.Toast(mContext, "请输入您的问题");
                    } else if (et_content.getText().toString().trim().length() < 10) {
                        ToastUtils.Toast(mContext, "您的问题不能少于十个字");
                    } else {
                        new PromptDialog(mContext, "请确认提交该问题？", (dialog, which) -> {
                            if (which == 1) {
                                // The box is read and trimmed again when the user confirms, so the
                                // text sent is whatever it holds at that moment.
                                addQuestion(et_content.getText().toString().trim());
                            }
                        }).showDialog();
                    }
                }
            }
        });
        // Keeps the header visible when the list is empty, so the question box can still be used
        // when there are no questions.
        adapter.setHeaderFooterEmpty(true, true);
    }

    /**
     * Drops trailing newline characters one by one; null returns null, and an empty sequence is
     * returned unchanged.
     */
    @Nullable
    private static CharSequence removeHtmlBottomPadding(@Nullable CharSequence text) {
        if (text == null) {
            return null;
        }
        if (text.length() == 0) {
            return text;
        }
        while (text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Posts the question id. On success the list is reloaded instead of removing the row locally;
     * on error the server message is shown.
     */
    private void delQuestion(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionId", id);
        NovateUtils.getInstance().Post(mContext, "api/class/delQuestion", map, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object object) {
                ToastUtils.Toast(mContext, "删除成功");
                findUserClassQuestion();
            }
        });
    }

    /**
     * Sends the class id with the trimmed question text. On success the input is cleared, which
     * also resets the counter through the TextWatcher, and the list is reloaded.
     */
    private void addQuestion(String text) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("classParentId", classParentId) ;
        map.put("questionContent", text) ;
        NovateUtils.getInstance().Post(mContext, "api/class/addQuestion", map, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(Object result) {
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
     * Fetches the class's questions and replaces the adapter data as a whole. Both outcomes turn
     * off the refresh spinner, because this one call serves the first load, pull-to-refresh and
     * the reloads after an add or delete.
     */
    private void findUserClassQuestion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classParentId",classParentId);
        NovateUtils.getInstance().Post(mContext, "api/class/findUserClassQuestion", map, false, new NovateUtils.setRequestReturn<MainFindUserClassQuestion>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                //刷新状态置为false，停止刷新
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
            }

            @Override
            public void onSuccee(MainFindUserClassQuestion mainFdUsesQuestion) {
                // setNewData swaps the whole list, so rows removed on the server disappear here
                // too.
                adapter.setNewData(mainFdUsesQuestion.getData()) ;
                //刷新状态置为false，停止刷新
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Returns bounds twice the drawable's intrinsic size, e.g. a 24 by 24 drawable gives Rect(0,
     * 0, 48, 48).
     */
    private static Rect scale2(Drawable drawable) {
        int w = drawable.getIntrinsicWidth() * 2;
        int h = drawable.getIntrinsicHeight() * 2;
        return new Rect(0, 0, w, h);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        findUserClassQuestion();
    }

    /**
     * Starts this screen with the class id stored under classParentId, the key findViews reads.
     */
    public static void setTartActivity(Context context, String data) {
        Intent intent = new Intent(context, MainAnsrQuesActivity.class);
        intent.putExtra("classParentId", data);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_answer_questions;
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text as a side effect before reporting that the title bar should be
        // shown.
        commonTitleView.setLeftString("提问");
        return true;
    }
}
