/*
 * Shows each live-catalog bean as a chip labelled with its classify name. The chip at the stored
 * index is drawn white on the tab colour, and the others black on white. setPosition only stores
 * the index, so the caller must refresh for the highlight to move. Until it is called, index 0 is
 * selected.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.ruffian.library.widget.RTextView;

public class KCLiveCatalogHeadAdapter extends BaseQuickAdapter<KeChengLiveCatalogBean, BaseViewHolder> {
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }


    public KCLiveCatalogHeadAdapter() {
        super(R.layout.item_head_class_schedule);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeChengLiveCatalogBean item) {
        RTextView textView = holder.getView(R.id.tv_content);
        textView.setText(item.getThreeClassifyName());
        // Each branch sets both the text colour and the background, so a recycled chip cannot keep
        // the previous row's selected styling.
        if (position == holder.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
        }
    }
}
