/*
 * Shows second-level classification children as text chips and highlights the one whose id equals
 * the id set on the adapter.
 */
package com.syvovia.onlineschool.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.ruffian.library.widget.RTextView;

public class jwChoiceListAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {


    private String id;

    /**
     * Turns a null id into an empty string, so convert can call equals on it without a null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returns the adapter itself for chaining. It does not refresh the list, so the new selection
     * shows only on the next bind.
     */
    public jwChoiceListAdapter setId(String id) {
        this.id = id;
        return this;
    }

    public jwChoiceListAdapter() {
        super(R.layout.item_choice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item) {
        RTextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getName());

        // Only the id decides the look. A match gets white text on the tab colour; any other item
        // gets grey text, a clear background and a tab-coloured border.
        if (getId().equals(item.getId())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
            textView.getHelper().setBackgroundColorNormal(Color.TRANSPARENT);
            textView.getHelper().setBorderColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        }
    }
}
