/*
 * Supplies the home banner with one rounded image page per banner entry. onCreateHolder builds a
 * bare full-size ImageView that FIT_XY stretches to fill the page. onBindView loads the entry's
 * app image URL into that view through GlideUtils with corner radius 7, using the context given to
 * the constructor.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evletor.library.utils.GlideUtils;
import com.syvovia.onlineschool.ui.home.model.FindHomePicList;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RoundAngleImageAdapter extends BannerAdapter<FindHomePicList.DataBean.BannerListBean, RoundAngleImageAdapter.BannerViewHolder> {
    /**
     * This context is passed to GlideUtils on every bind; it is kept from construction rather than
     * taken from the holder's view.
     */
    private Context mContext;
    //构造方法，传入数据
    public RoundAngleImageAdapter(Context context,List<FindHomePicList.DataBean.BannerListBean> mDatas ) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, FindHomePicList.DataBean.BannerListBean data, int position, int size) {
        GlideUtils.loadRoundIMG(mContext, holder.imageView, data.getBannerAppUrl(), 7);
    }

    /**
     * Holds the page ImageView directly, because the page view is the ImageView itself.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
