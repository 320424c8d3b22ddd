/*
 * Renders one entry in a question's answer thread: the text with a role-dependent prefix, the
 * answer time and up to four images in a nine-grid. MainMyAnswerAdapter swaps the whole data list
 * through setHideList or setOpenList rather than adding items one by one.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainMyAnswerBean;
import com.syvovia.onlineschool.jwutils.RoundBackgroundColorSpan;
import com.syvovia.onlineschool.jwwidget.NineGridTestLayout4;

import java.util.ArrayList;
import java.util.List;

public class MainMyAnswerAdapter1 extends BaseQuickAdapter<MainMyAnswerBean.AnswerList, BaseViewHolder> {
    List<MainMyAnswerBean.AnswerList> list;

    public MainMyAnswerAdapter1(int layoutResId, @Nullable List<MainMyAnswerBean.AnswerList> data) {
        super(layoutResId, data);
    }

    /**
     * Puts the given list itself in place as the backing data and redraws every row, so later
     * changes to that list appear on the next redraw.
     */
    public void setHideList(List<MainMyAnswerBean.AnswerList> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Has the same body as setHideList: it assigns the list and redraws, so the two calls behave
     * identically.
     */
    public void setOpenList(List<MainMyAnswerBean.AnswerList> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MainMyAnswerBean.AnswerList item) {
        List<String> list = new ArrayList<>();
        // Role 2 gets its two-character prefix shrunk to 90% on a light green rounded background
        // with green text. Span range 0 to 2 stops before the two spaces.
        if (item.getAnswerRole() == 2) {
            SpannableString spannableString = new SpannableString("追问  " + item.getQuestionAnswer());
            spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#DFF1EE"), Color.parseColor("#00B197")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tev1, spannableString);
        } else {
            SpannableString spannableString = new SpannableString("官方回复:" + item.getQuestionAnswer());
            spannableString.setSpan(new RelativeSizeSpan(1.1f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tev1, spannableString);
        }

        holder.setText(R.id.tev_time, item.getAnswerTime());
        NineGridTestLayout4 nineGrid = holder.getView(R.id.layout_nine_grid);
        nineGrid.setIsShowAll(true);
        // Empty image slots are skipped, so the grid gets only the filled URLs, in slot order.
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
    }
}
