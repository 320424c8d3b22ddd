/*
 * Shows one question's options as letter badges with HTML text, highlighting the rows whose
 * position appears in the student's answer string. For question types 1 and 3 that string is a
 * single position; for type 2 it is a concatenation of positions. setStuAnswer replaces it and
 * redraws every row. When type is "1", taps on the badge and the text are reported as child clicks
 * to the owning adapter's listener. Other question types get only the option text.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwutils.HtmlFromUtils;
import com.syvovia.onlineschool.jwutils.OptionUtils;

import java.util.List;

public class TKWrongQuestionOptionAdapter extends BaseQuickAdapter<TKQIoList.OptionListBean, BaseViewHolder> {

    public interface getAnswer {
        public void setAnswert(int answer);
    }

    Activity mActivity;
    TKQuestionOptionAdapter.getAnswer css;
    String type;
    /**
     * Current student answer as a string of option positions; it starts as the constructor's
     * answer argument.
     */
    String index = "";
    int questionType;

    /**
     * For type 2 rows, convert calls equals and contains on the answer, so it must be non-null
     * there.
     */
    public TKWrongQuestionOptionAdapter(Activity sendBackToApping, int layoutResId, @Nullable List<TKQIoList.OptionListBean> data, TKQuestionOptionAdapter.getAnswer css, String type, String answer) {
        super(layoutResId, data);
        this.mActivity = sendBackToApping;
        this.css = css;
        this.type = type;
        this.index = answer;
    }

    public void setType(String type) {
        this.type = type;
    }

    //题的类型
    public void setQuType(int type) {
        this.questionType = type;
    }

    /**
     * Every row is redrawn because a new answer can change the highlight of rows other than the
     * one tapped.
     */
    public void setStuAnswer(String answer) {
        this.index = answer;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder help, TKQIoList.OptionListBean item) {
        TextView tev_ptionName = help.getView(R.id.tev_ptionName);//文字图片的内容
        HtmlFromUtils.setTextFromHtml(mActivity,tev_ptionName,item.getQuestionOptionName());
        // The badge letter comes from the option's sort value, but the highlight compares the
        // row's layout position with the answer. With type 2 and answer "13", rows 1 and 3 are
        // highlighted.
        int po = help.getLayoutPosition();
        if (questionType == 1 || questionType == 3) {
            help.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
            // Single-choice rows match only when the whole answer equals this position.
            help.setTextColor(R.id.tev_option, String.valueOf(po).equals(index) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
            help.setBackgroundRes(R.id.tev_option, !String.valueOf(po).equals(index) ? R.drawable.selectbut : R.drawable.selectedbut);
        } else if (questionType == 2) {
            help.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
            // For type 2, an answer of "-1" shows every row unselected.
            if (!index.equals("-1")) {
                help.setTextColor(R.id.tev_option, index.contains(String.valueOf(po)) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                help.setBackgroundRes(R.id.tev_option, !index.contains(String.valueOf(po)) ? R.drawable.selectbut : R.drawable.selectedbut);
            } else {
                help.setTextColor(R.id.tev_option, mContext.getResources().getColor(R.color.color_333333));
                help.setBackgroundRes(R.id.tev_option, R.drawable.selectbut);
            }
        }



        // Taps are only reported in clickable mode; with "0" the options stay inert.
        if ("1".equals(type)) {
            help.addOnClickListener(R.id.tev_ptionName);
            help.addOnClickListener(R.id.tev_option);
        }
    }
}
