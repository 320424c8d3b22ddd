/*
 * Binds the answer options of one question, drawing each option's HTML text, its sort letter and a
 * selected, correct or wrong badge, based on the selection string held in index. The owner sets
 * the question kind with setQuType and the mode with setType, then calls setStuAnswer to store the
 * picked letters and redraw every row. Each row compares the letter numberToLetter makes from its
 * layout position against index: for kinds 1 and 3 the letter must match exactly, and for kind 2
 * it only needs to occur in index. In mode "1", option taps reach the owner's child-click
 * listener.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwutils.HtmlFromUtils;
import com.syvovia.onlineschool.jwutils.OptionUtils;

import java.util.List;

/**
 * 我的题库,选项
 */
public class TKQuestionOptionAdapter extends BaseQuickAdapter<TKQIoList.OptionListBean, BaseViewHolder> {

    Activity mActivity;
    String userRecordOption;
    /**
     * Selected option letter or letters; empty until setStuAnswer, so no row shows as selected at
     * first, and "-1" skips kind 2's selection styling.
     */
    String index = "";
    String type;
    getAnswer answerCallback;
    /**
     * Question kind switched on in convert: 1 and 3 take one choice and 2 takes several; any other
     * value, including the default 0, draws no letter.
     */
    int questionType;
    /**
     * Panel passed in by the caller; convert shows it when a matching kind 1 or 3 option binds
     * while questiontype is "1", and this adapter never hides it.
     */
    LinearLayout layExplanation;
    /**
     * When this is "1", choices are checked right away: a selected option gets the wrong-answer
     * drawable unless its whetherRightKey is 1.
     */
    String questiontype;

    public TKQuestionOptionAdapter(Activity activity, int layoutResId, @Nullable List<TKQIoList.OptionListBean> data, String userRecordOption, getAnswer answerCallback, String type, LinearLayout layExplanation, String questiontype) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.answerCallback = answerCallback;
        this.type = type;
        this.userRecordOption = userRecordOption;
        this.layExplanation = layExplanation;
        this.questiontype = questiontype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuType(int questionType) {
        this.questionType = questionType;
    }


    /**
     * Stores the selection and rebinds all rows, since moving the chosen letter changes both the
     * old and the new row's style.
     */
    public void setStuAnswer(String optno) {
        this.index = optno;
        notifyDataSetChanged();
    }

    public String getStuAnswer() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, TKQIoList.OptionListBean item) {
        final TextView tv_name = helper.getView(R.id.tev_ptionName);
        HtmlFromUtils.setTextFromHtml(mActivity, tv_name, item.getQuestionOptionName());
        int posotion = helper.getLayoutPosition();
        switch (questionType) {
            case 1: //判断
            case 3: //单选
                helper.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
                helper.setTextColor(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(posotion)).equals(index) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                helper.setBackgroundRes(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(posotion)).equals(index) ? R.drawable.selectedbut : R.drawable.selectbut);
                // With questiontype "1", if index equals this row's letter and the option's
                // whetherRightKey is 0, the background set just above is replaced by the
                // wrong-answer drawable and the explanation panel is shown.
                if ("1".equals(questiontype)) {
                    if (OptionUtils.numberToLetter(String.valueOf(posotion)).equals(index)) {
                        layExplanation.setVisibility(View.VISIBLE);
                        if (item.getWhetherRightKey() == 1) {
                            helper.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                        } else {
                            helper.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                        }
                    }
                }
                break;
            case 2:
                helper.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
                if (!index.equals("-1")) {
                    //多选
                    helper.setTextColor(R.id.tev_option, index.contains(OptionUtils.numberToLetter(String.valueOf(posotion))) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                    // contains tests membership in the whole string, so when index holds several
                    // letters, each row whose letter appears in it is drawn selected.
                    helper.setBackgroundRes(R.id.tev_option, index.contains(OptionUtils.numberToLetter(String.valueOf(posotion))) ? R.drawable.selectedbut : R.drawable.selectbut);
                    if ("1".equals(questiontype)) {
                        if (index.contains(OptionUtils.numberToLetter(String.valueOf(posotion)))) {
                            if (item.getWhetherRightKey() == 1) {
                                helper.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                            } else {
                                helper.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                            }
                        }
                    }
                }
                break;
        }

        // Both the text and the letter are registered, so a tap on either reaches the owner.
        if ("1".equals(type)) {//答题
            helper.addOnClickListener(R.id.tev_ptionName);
            helper.addOnClickListener(R.id.tev_option);
        } else if ("2".equals(type)) { //错题记录  回显
            // Mode "2" repeats the right/wrong backgrounds without checking questiontype, so a
            // recorded answer shows its outcome either way; this pass leaves the explanation panel
            // alone.
            switch (questionType) {
                case 1: //判断
                case 3: //单选
                    if (OptionUtils.numberToLetter(String.valueOf(posotion)).equals(index)) {
                        if (item.getWhetherRightKey() == 1) {
                            helper.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                        } else {
                            helper.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                        }
                    }
                    break;
                case 2: //多选
                    helper.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
                    if (!index.equals("-1")) {
                        if (index.contains(OptionUtils.numberToLetter(String.valueOf(posotion)))) {
                            if (item.getWhetherRightKey() == 1) {
                                helper.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                            } else {
                                helper.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public interface getAnswer {
        void setAnswert(int i);
    }


}
