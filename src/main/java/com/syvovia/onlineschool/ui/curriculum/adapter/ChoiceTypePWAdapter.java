/*
 * Shows CurriculumBean names in item_choice_type_pw rows. The row whose id equals the adapter's id
 * is coloured mainColor and every other row black.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.CurriculumBean;

public class ChoiceTypePWAdapter extends BaseQuickAdapter<CurriculumBean,BaseViewHolder> {

    private String id;
    public String getId() {

        // Null is returned as "", so convert can call equals safely; with no id set, only an item
        // whose id is "" is highlighted.
        return id == null ? "" : id;
    }

    /**
     * Does not refresh the list, so the caller must notify the adapter for existing rows to
     * recolour; returns this for chaining.
     */
    public ChoiceTypePWAdapter setId(String id) {

        this.id = id;
        return this;
    }


    public ChoiceTypePWAdapter() {
        super(R.layout.item_choice_type_pw);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumBean item) {


            helper.setText(R.id.tv_content, item.getName());

            if (getId().equals(item.getId())){
                helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.mainColor));
            }else {
                helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.black));

            }

    }
}
