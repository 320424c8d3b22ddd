/*
 * Shows the images picked so far in a grid, plus an add tile marked by id -1. A delete button on
 * each real image asks the server, through a BasePresenter, to remove the file by name, and drops
 * the item from the list at once. The adapter itself acts as the presenter's view, and both of its
 * callbacks are empty, so the outcome of the request is not acted on.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.Image;
import com.syvovia.onlineschool.jwwidget.recyclerview.CommonRecycleAdapter;
import com.syvovia.onlineschool.jwwidget.recyclerview.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedImageAdapter extends CommonRecycleAdapter<Image> implements BaseContract.View {
    private Context mContext;
    BasePresenter basePresenter;

    /**
     * The list reference the constructor received; deletes edit it in place, and getData returns
     * it.
     */
    ArrayList<Image> data;

    public SelectedImageAdapter(Context context, ArrayList<Image> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
        this.data = data;
        basePresenter = new BasePresenter(this);
    }


    public ArrayList<Image> getData() {
        return data;
    }


    @Override
    protected void convert(CommonViewHolder holder, final Image t, int position) {

        ImageView iv_selected_image = (ImageView) holder.getView(R.id.iv_selected_image);

        ImageView img_del = (ImageView) holder.getView(R.id.img_del);
        // The bind-time position is stored on the button and read back on click to pick the item
        // to remove.
        img_del.setTag(position);

        //如果是添加图标
        if (t.getId() == -1) {
            iv_selected_image.setImageResource(R.drawable.ic_tianjiaicon);
            img_del.setVisibility(View.GONE);
        } else {
            img_del.setVisibility(View.VISIBLE);

            if (!Validate.isEmpty(t.getPath())) {
                Glide.with(mContext)
                        .load(t.getPath())
                        .centerCrop()
                        .into(iv_selected_image);
            }
        }
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("fileName", t.getFileName());
                basePresenter.getPostData(mContext, Interface.delFile, map, false);
                data.remove(((Integer) view.getTag()).intValue());

                // After the removal, an add tile is appended only when the new last item has a
                // non-empty path. For example, [A, B, add] minus A leaves [B, add] unchanged,
                // while a list that ended without an add tile gets one back.
                if (!"".equals(data.get(data.size() - 1).getPath())) {
                    Image item = new Image();
                    item.setId(-1);
                    item.setPath("");
                    data.add(item);
                }
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onSuccess(String tag, Object O) {

    }

    @Override
    public void onFail(String errorMsg) {

    }
}
