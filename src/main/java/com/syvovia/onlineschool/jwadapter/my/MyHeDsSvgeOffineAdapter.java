/*
 * Shows catalog headings as chips, each labelled with its threeClassifyName. The chip at the
 * stored position gets white text on the main tab colour, and all others get black text on white.
 * setPosition does not redraw, so a new highlight appears only once the rows are rebound.
 */
package com.syvovia.onlineschool.jwadapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.R;
import com.ruffian.library.widget.RTextView;

public class MyHeDsSvgeOffineAdapter extends BaseQuickAdapter<CatalogListBean1, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until setPosition is called.
     */
    private  int  position;

    public MyHeDsSvgeOffineAdapter setPosition(int position) {
        this.position = position;
        return  this;
    }

    public MyHeDsSvgeOffineAdapter(){
        super(R.layout.item_head_class_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogListBean1 item) {
        RTextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getThreeClassifyName());
        if(position == helper.getAdapterPosition()){
            tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_content.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_content.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
        }

    }
}
