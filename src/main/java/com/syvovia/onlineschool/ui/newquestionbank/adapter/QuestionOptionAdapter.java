/*
 * Renders the answer options of one question, marking which ones the student picked and, in review
 * mode, whether each pick was right. The selection is held as a string in index and compared with
 * a letter made from each row's layout position; setStuAnswer replaces it and redraws all rows.
 * questionType chooses an exact match for types 1 and 3 or a contains match for type 2. type
 * chooses answering ("1"), where option taps go to the child-click listener, or review ("2"),
 * where chosen options get a right or wrong background. setQuType and setType should be called
 * before the list binds.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.model.QInfoList;
import com.syvovia.onlineschool.utils.HtmlFromUtils;
import com.syvovia.onlineschool.utils.OptionUtils;

import java.util.List;

public class QuestionOptionAdapter extends BaseQuickAdapter<QInfoList.OptionListBean, BaseViewHolder> {

    Activity mActivity;
    /**
     * Starts empty, so no row matches until setStuAnswer is called. For type 2 questions it can
     * hold several letters, and the value "-1" turns off highlighting.
     */
    String index = "";
    int questionType;
    String type;
    getAnswer css;

    public interface getAnswer {
        void setAnswert(int position);
    }

    public QuestionOptionAdapter(Activity wb, int layoutResId, @Nullable List<QInfoList.OptionListBean> data, getAnswer css, String type) {
        super(layoutResId, data);
        this.mActivity = wb;
        this.css = css;
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuType(int questionType) {
        this.questionType = questionType;
    }

    /**
     * Redraws every row, because any option may switch between selected and unselected.
     */
    public void setStuAnswer(String index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public String getStuAnswer() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder holder, QInfoList.OptionListBean infoBean) {
        TextView textView = holder.getView(R.id.tev_ptionName);
        HtmlFromUtils.setTextFromHtml(mActivity, textView, infoBean.getQuestionOptionName());
        // The row's layout position, not the option's sort value, gives the letter that is
        // compared with the answer; the label shown uses the sort value.
        int pos = holder.getLayoutPosition();
        switch (questionType) {
            // Types 1 and 3 need an exact match between the answer and the row's letter, so at
            // most one row is highlighted.
            case 1:
                holder.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(infoBean.getSort())));
                holder.setTextColor(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(pos)).equals(index) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                holder.setBackgroundRes(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(pos)).equals(index) ? R.drawable.selectedbut : R.drawable.selectbut);
                break;
            // Type 2 tests with contains, so an answer holding several letters highlights each
            // matching row; a "-1" answer leaves the row's colours as they were.
            case 2:
                holder.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(infoBean.getSort())));
                if (!index.equals("-1")) {
                    holder.setTextColor(R.id.tev_option, index.contains(OptionUtils.numberToLetter(String.valueOf(pos))) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                    holder.setBackgroundRes(R.id.tev_option, index.contains(OptionUtils.numberToLetter(String.valueOf(pos))) ? R.drawable.selectedbut : R.drawable.selectbut);
                }
                break;
            case 3:
                holder.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(infoBean.getSort())));
                holder.setTextColor(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(pos)).equals(index) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                holder.setBackgroundRes(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(pos)).equals(index) ? R.drawable.selectedbut : R.drawable.selectbut);
                break;
        }
        // In answer mode both the option text and its letter report taps; review mode registers no
        // clicks.
        if ("1".equals(type)) {
            holder.addOnClickListener(R.id.tev_ptionName);
            holder.addOnClickListener(R.id.tev_option);
        } else if ("2".equals(type)) {
            // Review mode repaints the background of chosen rows only: selected style if the
            // option is marked right (1), red otherwise. For example, picking a wrong option gives
            // it the red background. Unchosen rows keep the background set above.
            switch (questionType) {
                case 1:
                    if (OptionUtils.numberToLetter(String.valueOf(pos)).equals(index)) {
                        if (infoBean.getWhetherRightKey() == 1) {
                            holder.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                        } else {
                            holder.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                        }
                    }
                    break;
                case 2:
                    holder.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(infoBean.getSort())));
                    if (!index.equals("-1")) {
                        if (index.contains(OptionUtils.numberToLetter(String.valueOf(pos)))) {
                            if (infoBean.getWhetherRightKey() == 1) {
                                holder.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                            } else {
                                holder.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                            }

                        }
                    }
                    break;
                case 3:
                    if (OptionUtils.numberToLetter(String.valueOf(pos)).equals(index)) {
                        if (infoBean.getWhetherRightKey() == 1) {
                            holder.setBackgroundRes(R.id.tev_option, R.drawable.selectedbut);
                        } else {
                            holder.setBackgroundRes(R.id.tev_option, R.drawable.redroumd);
                        }
                    }
                    break;
            }
        }

    }

}
