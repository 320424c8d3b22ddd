package com.syvovia.onlineschool.jwadapter.kec;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;

/**
 * Name tags of a course's details page: subjects, classifications and test papers.
 */
public class KCCurmDetilsIteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KCCurmDetilsIteAdapter() {
        super(R.layout.item_curriculum_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
