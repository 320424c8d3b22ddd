/*
 * Lists classes by name and marks one row as chosen. The row whose layout position equals pos
 * shows the img_shaixuan image and main_tab_text colour, and every other row hides it and uses
 * question_noselect_color. setPostion moves the mark and redraws all rows, so the previously
 * marked row is reset too.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.ClassParentQuestionListBean;

import java.util.List;

public class ClassParentQuestionAdapter extends BaseQuickAdapter<ClassParentQuestionListBean,BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before any setPostion call.
     */
    private int pos = 0;
    public ClassParentQuestionAdapter(int layoutResId, @Nullable List<ClassParentQuestionListBean> data) {
        super(layoutResId, data);
    }
    public void setPostion(int position){
        this.pos = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ClassParentQuestionListBean item) {

        // The bottom line image is hidden on every row, whichever is marked.
        helper.getView(R.id.img_bottomline).setVisibility(View.GONE);
        if (helper.getLayoutPosition() == pos){
            helper.setVisible(R.id.img_shaixuan,true);
            helper.setTextColor(R.id.tev_tcname,mContext.getResources().getColor(R.color.main_tab_text));
        }else{
            helper.setVisible(R.id.img_shaixuan,false);
            helper.setTextColor(R.id.tev_tcname,mContext.getResources().getColor(R.color.question_noselect_color));

        }
        helper.setText(R.id.tev_tcname, item.getClassName());
    }
}
