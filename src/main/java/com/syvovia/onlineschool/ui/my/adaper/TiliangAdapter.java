/*
 * Shows a grid of numbered question cells, one per QInfoList, and styles each cell's background
 * and text colour. The style depends on whether the student answered, on the item type, on the
 * isSubmit state, and on whether the cell is the current one. Cell width is a fixed fraction of
 * the screen width measured in the constructor. Displayed numbers are shifted by num, and pos
 * picks the current cell in that same shifted numbering. Only setIsSubmit redraws; after setNum or
 * setPos the caller must refresh the adapter itself.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.widget.timeselector.Utils.TextUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.model.QInfoList;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.OptionUtils;

import java.util.List;

public class TiliangAdapter extends BaseQuickAdapter<QInfoList, BaseViewHolder> {
    /**
     * Index of the current cell, compared with num plus layout position, so it is zero-based in
     * the shifted numbering.
     */
    private int pos;
    /**
     * Filled only in the constructor and read in convert to size every cell.
     */
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Only "1" and "2" select the submitted styles; any other value leaves answered cells in the
     * plain answered style.
     */
    String isSubmit;
    /**
     * Offset added to each layout position; with num 10, position 0 shows "11".
     */
    int num;

    public TiliangAdapter(Activity activity, int layoutResId, @Nullable List<QInfoList> data, String isSubmit) {
        super(layoutResId, data);
        this.isSubmit = isSubmit;
        // The display is measured once here, so a later change in screen size is not picked up.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
        notifyDataSetChanged();
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, QInfoList item) {
        // Pads fit 9 cells per screen width and phones fit 6, using integer division: 1080 px / 6
        // gives 180 px.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.lay_solk).getLayoutParams();
        if (ActivityUtils.isPad(mContext)) {
            layoutParams.width = metrics.widthPixels / 9;
        } else {
            layoutParams.width = metrics.widthPixels / 6;
        }
        // Shown numbers are one-based: num + position + 1.
        helper.setText(R.id.tev_tinum1, String.valueOf(num + helper.getLayoutPosition() + 1));
        // Items of type "4" are styled only as answered or unanswered and are never compared with
        // a reference answer.
        if ("4".equals(item.getType())) {
            // A student answer counts as answered unless it equals the empty string, so a null
            // answer also takes this branch.
            if (!"".equals(item.getStudentAnswer())) {
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag3);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
            }
        } else {
            if (!"".equals(item.getStudentAnswer())) {
                // An answered cell gets the answered style first; the graded branches below
                // replace it.
                helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag3);
                helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                // With isSubmit "1", every answered cell gets numberbag2 whether or not the answer
                // matches.
                if ("1".equals(isSubmit)) {
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag2);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                } else if ("2".equals(isSubmit)) {
                    // With no reference answer nothing is set here, so the cell keeps the
                    // answered style.
                    if (!TextUtil.isEmpty(item.getAnswer())) {
                        // When OptionUtils.sdsa returns true for the student answer and the
                        // reference answer, the cell gets numberbag2, otherwise numberbag4.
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


        // This block runs after the styles above and overrides them for the current cell. With num
        // 10 and pos 12, position 2 is current and shows "13".
        if (num + helper.getLayoutPosition() == pos) {
            // This is the default current style. It stays for an answered non-"4" item when
            // isSubmit is neither "1" nor "2", or when the reference answer is empty.
            helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag1);
            helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_00B19));

            if ("4".equals(item.getType())) {
                if (!"".equals(item.getStudentAnswer())) {
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag7);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
                } else {
                    // A current unanswered type "4" cell looks the same as a non-current
                    // unanswered one.
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
                }
            } else {
                if (!"".equals(item.getStudentAnswer())) {
                    if ("1".equals(isSubmit)) {
                        helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag5);
                        helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.white));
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
                    // An unanswered current cell keeps the current background but gets grey text.
                    helper.setBackgroundRes(R.id.tev_tinum1, R.drawable.question_numberbag1);
                    helper.setTextColor(R.id.tev_tinum1, mContext.getResources().getColor(R.color.color_999999));
                }
            }
        }
    }
}
