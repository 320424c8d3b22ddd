/*
 * Shows class type names in a row list. The row at layout position pos gets a visible bottom line
 * and color_3E83FA text, while the others hide the line and use color_262241. pos starts at 0, so
 * the first row is highlighted until setPostion changes it.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;

import java.util.List;

public class KCClassTypeAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListClassTypesBean, BaseViewHolder> {
    private int pos = 0;


    public KCClassTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public KCClassTypeAdapter(int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> data) {
        super(layoutResId, data);
    }

    public KCClassTypeAdapter(@Nullable List<jwFindTwoClassifyList.DataBean.ListClassTypesBean> data) {
        super(data);
    }

    /**
     * Rebinds every row so both the previously and the newly highlighted rows redraw.
     */
    public void setPostion(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListClassTypesBean item) {
        // Compares the layout position, not item data, so the highlight stays on the same index if
        // the list contents change.
        if (helper.getLayoutPosition() == pos) {
            helper.setVisible(R.id.img_bottomline, true);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.color_3E83FA));

        } else {
            helper.setVisible(R.id.img_bottomline, false);
            helper.setTextColor(R.id.tev_tcname, mContext.getResources().getColor(R.color.color_262241));

        }
        helper.setText(R.id.tev_tcname, item.getClassTypeName());


    }
}
