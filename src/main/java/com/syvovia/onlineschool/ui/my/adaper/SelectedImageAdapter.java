/*
 * Shows the picked images with a trailing add tile, an Image whose id is -1, and deletes images on
 * request. Tapping a delete icon posts the file name to the delFile endpoint through a
 * BasePresenter bound to this adapter. It then removes the entry from the shared data list and
 * appends a new add tile if the list no longer ends with one. The presenter callbacks have empty
 * bodies, so the list is edited whatever the request's outcome.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.api.BaseUrl;
import com.syvovia.onlineschool.ui.my.model.Image;
import com.syvovia.onlineschool.widget.recyclerview.CommonRecycleAdapter;
import com.syvovia.onlineschool.widget.recyclerview.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedImageAdapter extends CommonRecycleAdapter<Image> implements BaseContract.View {
    private Context mContext;
    ArrayList<Image> data;
    BasePresenter basePresenter;


    public ArrayList<Image> getData() {
        return data;
    }

    public SelectedImageAdapter(Context mContext, ArrayList<Image> data, int layoutId) {
        super(mContext, data, layoutId);
        this.mContext = mContext;
        this.data = data;
        basePresenter = new BasePresenter(this);
    }

    @Override
    protected void convert(CommonViewHolder holder, Image image, int i) {
        ImageView imageView = holder.getView(R.id.iv_selected_image);
        ImageView imgDel = holder.getView(R.id.img_del);
        // The delete click reads the row index back from this tag.
        imgDel.setTag(i);
        imgDel.setVisibility(View.VISIBLE);
        // An id of -1 marks the add tile, which shows the add icon and has no delete button.
        if (image.getId() == -1) {
            imageView.setImageResource(R.drawable.ic_tianjiaicon);
            imgDel.setVisibility(View.GONE);
        } else if (!Validate.isEmpty(image.getPath())) {
            Glide.with(mContext)
                    .load(image.getPath())
                    .centerCrop()
                    .into(imageView);
        }
        //点击删除按钮
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("fileName", image.getFileName());
                basePresenter.getPostData(mContext, BaseUrl.delFile, params, false);
                data.remove((int) v.getTag());
                // A list ends with an add tile exactly when the last path is empty. If the last
                // path is not empty after the removal, a new tile with id -1 and an empty path is
                // appended.
                if (!"".equals(data.get(data.size() - 1).getPath())) {
                    Image image = new Image();
                    image.setId(-1);
                    image.setPath("");
                    data.add(image);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(String tag, Object data) {

    }

    @Override
    public void onFail(String error) {

    }
}
