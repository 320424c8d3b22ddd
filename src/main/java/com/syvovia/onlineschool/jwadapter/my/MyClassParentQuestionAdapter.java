/*
 * Renders class categories as rows where one row, chosen by index, shows the filter icon and the
 * main tab text colour, while the others hide the icon and use the unselected colour. The
 * highlight index starts at 0, so the first row is marked until setPostion changes it and redraws
 * every row.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyCPantQpkionListBean;

import java.util.List;

public class MyClassParentQuestionAdapter extends BaseQuickAdapter<MyCPantQpkionListBean, BaseViewHolder> {

    private int pos = 0;

    public MyClassParentQuestionAdapter(int layoutResId, @Nullable List<MyCPantQpkionListBean> data) {
        super(layoutResId, data);
    }

    public void setPostion(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCPantQpkionListBean questionCate) {



        helper.getView(R.id.img_bottomline).setVisibility(View.GONE);
        // Compared with the holder's layout position; an index outside the list leaves no row
        // highlighted.
        if (helper.getLayoutPosition() == pos) {
            helper.setVisible(R.id.img_shaixuan, true);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            helper.setVisible(R.id.img_shaixuan, false);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.question_noselect_color));
        }
        helper.setText(R.id.tev_tcname, questionCate.getClassName());

    }
}
