/*
 * Binds one reply inside a question row: its text with a prefix that depends on the role, its
 * time, and up to four attached images in a nine-grid. The parent adapter switches between a
 * shortened and a full reply list through setHideList and setOpenList.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.MyAnswerBean;
import com.syvovia.onlineschool.utils.RoundBackgroundColorSpan;
import com.syvovia.onlineschool.widget.NineGridTestLayout4;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter1 extends BaseQuickAdapter<MyAnswerBean.AnswerList, BaseViewHolder> {

    List<MyAnswerBean.AnswerList> list;

    public MyAnswerAdapter1(int layoutResId, @Nullable List<MyAnswerBean.AnswerList> data) {
        super(layoutResId, data);
    }

    /**
     * Both setters make the given list itself the adapter's data and redraw every row. They behave
     * identically, and the name only marks which list the caller passes.
     */
    public void setHideList(List<MyAnswerBean.AnswerList> list) {
        this.mData = list;
        this.notifyDataSetChanged();
    }

    public void setOpenList(List<MyAnswerBean.AnswerList> list) {
        this.mData = list;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean.AnswerList item) {
        List<String> list = new ArrayList<>();
        // Role 2 marks a follow-up by the asker: its two-character prefix is shrunk to 90% and
        // drawn as a green-on-pale badge. Any other role gets a four-character prefix enlarged to
        // 110% with no badge.
        if (item.getAnswerRole() == 2) {
            SpannableString spanString = new SpannableString("追问  " + item.getQuestionAnswer());
            spanString.setSpan(new RelativeSizeSpan(0.9f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#DFF1EE"), Color.parseColor("#00B197")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tev1, spanString);
        } else {
            SpannableString spanString = new SpannableString("官方回复:" + item.getQuestionAnswer());
            spanString.setSpan(new RelativeSizeSpan(1.1f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tev1, spanString);
        }
        helper.setText(R.id.tev_time, item.getAnswerTime());
        NineGridTestLayout4 layout = helper.getView(R.id.layout_nine_grid);
        layout.setIsShowAll(true);
        // Empty image slots are skipped, so the grid gets zero to four URLs in slot order.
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
        layout.setUrlList(list);
    }
}
