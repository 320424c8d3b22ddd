/*
 * Renders each numbered cell of an answer sheet grid. Each cell's width is a fixed fraction of the
 * screen. Its background and text colour show whether the question is answered, whether it was
 * judged right or wrong, and whether it is the current question. The colouring reads shared state:
 * isSubmit and questiontype come from the constructor, and the num offset and pos index come from
 * setters. convert first paints the normal look, then repaints the current cell only, using the
 * selected variants.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.view.timeselector.Utils.TextUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.OptionUtils;

import java.util.List;

/**
 * 答题卡适配器
 */
public class MyTiliangAdapter extends BaseQuickAdapter<TKQIoList, BaseViewHolder> {
    /**
     * Filled once in the constructor from the given activity's display and not refreshed
     * afterwards; convert divides its width to size every cell.
     */
    DisplayMetrics metrics = new DisplayMetrics();
    //是否交卷
    String isSubmit;
    //试题类型
    String questiontype;

    public MyTiliangAdapter(Activity activity, int layoutResId, @Nullable List<TKQIoList> data, String isSubmit, String questiontype) {
        super(layoutResId, data);
        this.isSubmit = isSubmit;
        this.questiontype = questiontype;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
        // Redraws every cell because isSubmit decides which branch of convert colours each
        // answered question.
        notifyDataSetChanged();
    }

    /**
     * Offset added to the adapter position to get a question's global index, used both for the
     * shown number and for the current-cell test; setting it does not redraw the list.
     */
    int num;

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Global zero-based index of the current question, compared with num plus layout position;
     * like setNum, it does not redraw the list on its own.
     */
    private int pos;

    public void setPos(int pos) {
        this.pos = pos;
    }


    @Override
    protected void convert(BaseViewHolder helper, TKQIoList item) {

        // The width is written into the container's existing LayoutParams: nine columns on a pad,
        // six otherwise, so a 1080 px wide screen gives 180 px cells on a phone and 120 px on a
        // pad.
        ViewGroup.LayoutParams mLayoutParams = helper.getView(R.id.lay_solk).getLayoutParams();
        if (ActivityUtils.isPad(mContext)) {
            mLayoutParams.width = metrics.widthPixels / 9;

        } else {
            mLayoutParams.width = metrics.widthPixels / 6;
        }
        // One-based label: with num 20, the row at position 3 reads 24.
        helper.setText(R.id.tev_tinum1, String.valueOf(num + helper.getLayoutPosition() + 1));
        // Type 4 questions are only shown as answered or unanswered, never as right or wrong. Only
        // an exact empty string counts as unanswered; a null student answer takes the answered
        // path.
        if (item.getType() == 4) {
            if (!"".equals(item.getStudentAnswer())) {
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag3);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
            }
        } else {
            if (!"".equals(item.getStudentAnswer())) {
                //已作答
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag3);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                // The answered look set just above stays unless isSubmit is "1" or "2". With "1"
                // and any questiontype other than "1", every answered question gets numberbag2
                // without comparing answers.
                if ("1".equals(isSubmit)) {
                    if ("1".equals(questiontype)) {
                        // With an empty answer key no comparison is made, and the cell keeps the
                        // plain answered look.
                        if (!TextUtil.isEmpty(item.getAnswer())) {
                            //判断对错
                            if (OptionUtils.sdsa(item.getStudentAnswer(), item.getAnswer())) {
                                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag2);
                                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                            } else {
                                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag4);
                                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                            }
                        }

                    } else {
                        helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag2);
                        helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                    }

                } else if ("2".equals(isSubmit)) {
                    // Under "2", questiontype is not consulted: every answered question with a
                    // non-empty key is compared and coloured.
                    if (!TextUtil.isEmpty(item.getAnswer())) {
                        //判断对错
                        if (OptionUtils.sdsa(item.getStudentAnswer(), item.getAnswer())) {
                            helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag2);
                            helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                        } else {
                            helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag4);
                            helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                        }
                    }

                }
            } else {
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
            }
        }
        //当前选中的
        if (num + helper.getLayoutPosition() == pos) {
            helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag1);
            helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_00B19));
            // An answered current type 4 question gets numberbag7, but an unanswered one falls
            // back to the ordinary unanswered look and is not highlighted.
            if (item.getType() == 4) {
                if (!"".equals(item.getStudentAnswer())) {
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag7);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
                }
            } else {
                // Mirrors the normal branch with the selected variants: numberbag5 in place of
                // numberbag2, and numberbag6 in place of numberbag4.
                if (!"".equals(item.getStudentAnswer())) {
                    //已作答
                    if ("1".equals(isSubmit)) {
                        if ("1".equals(questiontype)) {
                            if (!TextUtil.isEmpty(item.getAnswer())) {
                                if (OptionUtils.sdsa(item.getStudentAnswer(), item.getAnswer())) {
                                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag5);
                                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                                } else {
                                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag6);
                                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                                }
                            }

                        } else {
                            helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag5);
                            helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                        }

                    } else if ("2".equals(isSubmit)) {
                        if (!TextUtil.isEmpty(item.getAnswer())) {
                            if (OptionUtils.sdsa(item.getStudentAnswer(), item.getAnswer())) {
                                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag5);
                                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                            } else {
                                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag6);
                                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                            }
                        }
                    }
                } else {
                    // An unanswered current question keeps numberbag1, but its text turns grey
                    // instead of the accent colour set above.
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag1);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
                }
            }

        }
    }


}
