/*
 * Draws one row per answer option, showing the option's letter and HTML text and highlighting the
 * rows the student picked. The picks are the string index, matched against each row's layout
 * position. Judge and single choice (types 1 and 3) need an exact match, while multiple choice
 * (type 2) uses substring containment. setStuAnswer swaps that string and redraws all rows.
 * setQuType must be called before rows bind, because any other question type leaves the letter
 * badge untouched.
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

public class WrongQuestionOptionAdapter extends BaseQuickAdapter<QInfoList.OptionListBean, BaseViewHolder> {
    Activity mActivity;
    QuestionOptionAdapter.getAnswer answerCallback;
    //是否编辑 1编辑 其他不可点
    String type;
    /**
     * For multiple choice, "-1" means every option is shown unselected.
     */
    String index="";
    /**
     * Stays 0 until setQuType runs, and 0 matches neither branch in convert.
     */
    int questionType;
    public WrongQuestionOptionAdapter(Activity activity,
                                      int layoutResId, @Nullable List<QInfoList.OptionListBean> data,
                                      QuestionOptionAdapter.getAnswer answer, String type,String stuanswer) {
        super(layoutResId, data);
        mActivity = activity;
        answerCallback = answer;
        this.type = type;
        // For type 2 rows this must be non-null, because convert calls equals and contains on it.
        this.index = stuanswer;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setQuType(int type){
        this.questionType = type;
    }

    /**
     * Redrawing every row is needed because a single-choice tap must also clear the old row's
     * highlight.
     */
    public void setStuAnswer(String index){
        this.index =index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QInfoList.OptionListBean item) {
        TextView tevPtionName = helper.getView(R.id.tev_ptionName);
        HtmlFromUtils.setTextFromHtml(mActivity,tevPtionName,item.getQuestionOptionName());
        // This local position shadows the field and is what gets compared with the picks; the
        // letter shown comes from getSort instead.
        int index = helper.getLayoutPosition();
        if (questionType ==1 || questionType ==3) {
            helper.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
            helper.setTextColor(R.id.tev_option, String.valueOf(index).equals(this.index) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
            helper.setBackgroundRes(R.id.tev_option,  String.valueOf(index).equals(this.index) ? R.drawable.selectedbut : R.drawable.selectbut);
        } else if (questionType == 2) {
            helper.setText(R.id.tev_option, OptionUtils.numberToLetter(String.valueOf(item.getSort())));
            // With "-1", every row is shown unselected.
            if(!this.index.equals("-1")){
                // Containment means "02" highlights rows 0 and 2.
                helper.setTextColor(R.id.tev_option, this.index.contains(String.valueOf(index)) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_333333));
                helper.setBackgroundRes(R.id.tev_option,  !this.index.contains(String.valueOf(index)) ? R.drawable.selectbut : R.drawable.selectedbut);
            } else {
                helper.setTextColor(R.id.tev_option, mContext.getResources().getColor(R.color.color_333333));
                helper.setBackgroundRes(R.id.tev_option, R.drawable.selectbut);
            }

        }


        // Child clicks are registered only in editable mode; otherwise the owner's
        // OnItemChildClickListener receives nothing.
        if ("1".equals(type)){
            helper.addOnClickListener(R.id.tev_ptionName);//添加点击监听
            helper.addOnClickListener(R.id.tev_option);//添加点击监听
        }

    }

    public interface getAnswer{
        void setAnswert(int pos);
    }
}
