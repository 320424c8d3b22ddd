/*
 * Binds one question row: the question text behind a styled one-character label, its time, up to
 * four images and a nested answer list drawn by MainMyAnswerAdapter1. With more than three answers
 * a toggle appears, and the bean's show type picks what the nested list holds: "0" gives the first
 * three answers and "1" gives all of them. Clicks on the tev_more, tev_zhuiwen and tev_del1 views
 * are only registered here, for the adapter's child click listener.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainMyAnswerBean;
import com.syvovia.onlineschool.jwutils.RoundBackgroundColorSpan;
import com.syvovia.onlineschool.jwwidget.NineGridTestLayout4;

import java.util.ArrayList;
import java.util.List;

public class MainMyAnswerAdapter extends BaseQuickAdapter<MainMyAnswerBean, BaseViewHolder> {
    public MainMyAnswerAdapter(int layoutResId, @Nullable List<MainMyAnswerBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MainMyAnswerBean item) {
        List<String> list = new ArrayList<>();
        TextView tev_more = holder.getView(R.id.tev_more);
        RecyclerView recyclerView = holder.getView(R.id.my_recyclerView);
        // Both tags hold the row's layout position at bind time, so code that receives one of
        // these views can tell which row it belongs to.
        tev_more.setTag(holder.getLayoutPosition());
        recyclerView.setTag(holder.getLayoutPosition());
        // The label is the single character before the two spaces. Both spans cover range 0 to 1,
        // so only that character is shrunk to 90% and drawn on the rounded green background with
        // white text.
        SpannableString spannableString = new SpannableString("问  " + item.getQuestionContent());
        spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#00B197"), Color.parseColor("#FFFFFF")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tev1, spannableString);
        holder.setText(R.id.tev_time, item.getQuestionTime());
        // The hint view is visible only when the answer list is empty or missing.
        if (Validate.isNotEmpty(item.getAnswerList())) {
            holder.getView(R.id.tev_hint).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tev_hint).setVisibility(View.VISIBLE);
        }
        NineGridTestLayout4 nineGrid = holder.getView(R.id.layout_nine_grid);
        nineGrid.setIsShowAll(true);
        // Image URLs are collected in slot order 1 to 4 and empty slots are skipped, so a question
        // with images only in slots 2 and 4 passes a two-item list.
        if (!Validate.isEmpty(item.getQuestionImgUrl1())) {
            list.add(item.getQuestionImgUrl1());
        }
        if (!Validate.isEmpty(item.getQuestionImgUrl2())) {
            list.add(item.getQuestionImgUrl2());
        }
        if (!Validate.isEmpty(item.getQuestionImgUrl3())) {
            list.add(item.getQuestionImgUrl3());
        }
        if (!Validate.isEmpty(item.getQuestionImgUrl4())) {
            list.add(item.getQuestionImgUrl4());
        }

        nineGrid.setUrlList(list);
        holder.addOnClickListener(R.id.tev_more);
        holder.addOnClickListener(R.id.tev_zhuiwen);
        holder.addOnClickListener(R.id.tev_del1);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter is built on every bind, so no answers from a recycled row carry
        // over.
        MainMyAnswerAdapter1 adapter = new MainMyAnswerAdapter1(R.layout.item_myanswer1, new ArrayList<>());
        adapter.getData().clear();
        recyclerView.setAdapter(adapter);
        //展示样式 0：收起 1：展开
        if (Validate.isNotEmpty(item.getAnswerList())) {
            if (item.getAnswerList().size() > 3) {
                // In the collapsed case the loop copies the answers at indexes 0, 1 and 2 and
                // stops at index 3, so with 5 answers the nested list shows 3.
                if ("0".equals(item.getShowType())) {
                    List<MainMyAnswerBean.AnswerList> list1 = new ArrayList<>();
                    for (int i = 0; i < item.getAnswerList().size(); i++) {
                        if (i != 3) {
                            list1.add(item.getAnswerList().get(i));
                        } else {
                            break;
                        }
                    }
                    adapter.setHideList(list1);
                    tev_more.setText("展开");
                    tev_more.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_questionshow), null);
                    tev_more.setCompoundDrawablePadding(4);
                } else if ("1".equals(item.getShowType())) {
                    tev_more.setText("收起");
                    adapter.setOpenList(item.getAnswerList());
                    tev_more.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_questionhide), null);
                    tev_more.setCompoundDrawablePadding(4);

                }
                holder.getView(R.id.tev_more).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tev_more).setVisibility(View.GONE);
                adapter.setOpenList(item.getAnswerList());
            }
        } else {
            holder.getView(R.id.tev_more).setVisibility(View.GONE);
            adapter.replaceData(new ArrayList<>());
        }

    }
}
