/*
 * Renders one group of child categories as text chips and highlights the chip whose id matches the
 * id set on the adapter. ChoiceTypeAdapter creates one adapter per group and passes it the
 * selected child id.
 */
package com.syvovia.onlineschool.ui.login.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.ruffian.library.widget.RTextView;

public class ChoiceListAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {
    private String id;

    /**
     * Null becomes "", so convert can call equals without a null check. ChildrenBeanX.getId also
     * maps null to "", so with no selection a child whose id is missing still counts as a match.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public ChoiceListAdapter setId(String id) {
        this.id = id;
        return this;
    }

    public ChoiceListAdapter() {
        super(R.layout.item_choice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item) {
        RTextView rtvContent = helper.getView(R.id.tv_content);
        rtvContent.setText(item.getName());
        // A selected chip gets white text on the main tab colour. Any other chip gets grey text, a
        // transparent fill and a border in the main tab colour.
        if (getId().equals(item.getId())) {//切换背景,字体颜色
            rtvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            rtvContent.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            rtvContent.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
            rtvContent.getHelper().setBackgroundColorNormal(Color.TRANSPARENT);
            rtvContent.getHelper().setBorderColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        }
    }

}
