/*
 * Drives an endlessly scrolling banner pager. The page count is huge whenever banners exist, and
 * each page position is wrapped onto the banner list with a remainder. Each page inflates an image
 * view, loads the banner picture and, on tap, opens a web page according to the banner's link
 * type. The banner list is a static field, so every instance of this adapter shares and replaces
 * the same data, and setDatas must be called before the pager asks for pages.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.utils.ImageLoaderUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindHomePicList;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Static, so it is shared by all instances of the adapter.
     */
    public static List<FindHomePicList.DataBean.BannerListBean> dataList = new ArrayList<>();

    public WelfareAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Empty input clears the list, which makes getCount return 0 so the pager shows no pages;
     * mdoel itself must not be null.
     */
    public void setDatas(List<FindHomePicList.DataBean.BannerListBean> mdoel) {
        if (mdoel.size() <= 0) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList.clear();
            dataList.addAll(mdoel);
            dataList = new ArrayList<>(mdoel);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // endless paging, but no pages while there are no banners
        return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // new banner data shows at once.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the endless position onto the list; for example, position 7 with 3 banners gives
        // index 1. This is reached only while the list is non-empty, since getCount is 0
        // otherwise.
        position %= dataList.size();
        if (position < 0) {
            position = dataList.size() + position;
        }
        FindHomePicList.DataBean.BannerListBean info = dataList.get(position);
        // Inflated without a parent, so the layout's root params are dropped; the page gets
        // match-parent size when it is added below.
        View welfareView = LayoutInflater.from(mContext).inflate(R.layout.item_finefare_layout, null);
        ViewHolder viewHolder = new ViewHolder(welfareView);
        bindView(viewHolder, info);
        container.addView(welfareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return welfareView;
    }


    class ViewHolder {
        @BindView(R.id.welfare_image)
        ImageView welfareImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        public void reset() {
        }
    }

    private void bindView(ViewHolder holder, FindHomePicList.DataBean.BannerListBean infoData) {
        ImageLoaderUtils.loadUrl(mContext, infoData.getBannerAppUrl(), holder.welfareImage);
        holder.welfareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link type "2" opens the banner's own link url, and "3" opens a server page built
                // from the base url and the banner id. Any other type does nothing on tap, and a
                // null link type throws when tapped.
                if (infoData.getLinkType().equals("2")){
                    HomeWebActivity.startActivity(mContext,new HomeWebActivity.WebBean("1","",infoData.getLinkUrl()));
                }else if (infoData.getLinkType().equals("3")){
                    HomeWebActivity.startActivity(mContext,new HomeWebActivity.WebBean("1","", NovateUtils.Url+"api/app_h5/findBannerH5?bannerId="+infoData.getId()));
                }
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added and returned; that is why isViewFromObject
        // compares the two by identity.
        container.removeView((View) object);
    }
}
