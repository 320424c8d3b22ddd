/*
 * Shows each MainCurriculumBean name as a row and colors one row differently: the row whose id
 * equals the stored id gets mainColor, and every other row is black. The stored id is set through
 * a chained setter and read back through a getter that never returns null.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.main.MainCurriculumBean;

public class KCChoiceTypePWAdapter extends BaseQuickAdapter<MainCurriculumBean, BaseViewHolder> {

    private String id;

    public String getId() {

        return id == null ? "" : id;
    }

    /**
     * This does not refresh the list, so rows already on screen keep their old color until they
     * are rebound.
     */
    public KCChoiceTypePWAdapter setId(String id) {
        this.id = id;


        return this;
    }


    public KCChoiceTypePWAdapter() {
        super(R.layout.item_choice_type_pw);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCurriculumBean item) {
        helper.setText(R.id.tv_content, item.getName());

        if (getId().equals(item.getId())) {

            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.mainColor));
        } else {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.black));
        }
    }
}
