/*
 * Supplies the banner with one full-size ImageView per page and loads each banner's image into it
 * with corner radius 7 through GlideUtils. Image loading uses the context passed to the
 * constructor, not the parent view's context.
 */
package com.syvovia.onlineschool.jwadapter.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainRoundAngleImageAdapter extends BannerAdapter<MainFindHomePicList.DataBean.BannerListBean, MainRoundAngleImageAdapter.BannerViewHolder> {

    private Context mContext;

    public MainRoundAngleImageAdapter(Context context, List<MainFindHomePicList.DataBean.BannerListBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override

    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // The view is built in code rather than inflated, and the holder keeps a direct reference
        // to it, so binding needs no view lookup.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return new BannerViewHolder(imageView);

    }

    @Override

    public void onBindView(BannerViewHolder holder, MainFindHomePicList.DataBean.BannerListBean data, int position, int size) {

        GlideUtils.loadRoundIMG(mContext, holder.imageView, data.getBannerAppUrl(), 7);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {

            super(imageView);

            this.imageView = imageView;

        }

    }

}
