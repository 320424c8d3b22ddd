/*
 * Drives an endlessly looping banner pager. getCount reports Integer.MAX_VALUE, and
 * instantiateItem maps any position onto dataList by modulo, so swiping wraps around. Each page
 * inflates a new layout, loads the banner image and opens a web page on tap according to the link
 * type. The list is static and therefore shared by all instances. getItemPosition returns
 * POSITION_NONE, so after setDatas notifies, the pager rebuilds its pages.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdapter extends PagerAdapter {
    private Context mContext;
    public static List<MainFindHomePicList.DataBean.BannerListBean> dataList = new ArrayList<>();

    public WelfareAdapter(Context context) {
        mContext = context;
    }

    /**
     * An empty list clears the banners. Otherwise the static list ends up as a fresh copy of
     * datas, so later changes to the caller's list do not reach the pager.
     */
    public void setDatas(List<MainFindHomePicList.DataBean.BannerListBean> datas) {
        if (datas.size() <= 0) {
            dataList.clear();
            notifyDataSetChanged();
            return;
        }
        dataList.clear();
        dataList.addAll(datas);
        dataList = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the huge pager position onto real data: with 3 banners, position 7 gives 1.
        // dataList must not be empty when pages are created, since modulo by zero throws.
        int newPosition = position % dataList.size();
        // Keeps the index within 0 to size-1 should the remainder come out negative.
        if (newPosition < 0) newPosition += dataList.size();
        MainFindHomePicList.DataBean.BannerListBean viewPagerDatasBean = dataList.get(newPosition);
        // Inflated without a parent; the size is set instead by the MATCH_PARENT params in
        // addView.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_finefare_layout, null, false);
        ViewHolder holder = new ViewHolder(convertView);
        bindView(holder, viewPagerDatasBean);
        container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return convertView;
    }

    private void bindView(ViewHolder holder, MainFindHomePicList.DataBean.BannerListBean data) {
        GlideUtils.loadIMG(mContext, holder.welfareImage, data.getBannerAppUrl(), R.color.color_8C8C8C);
        holder.welfareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Link type "2" opens the banner's own URL. Link type "3" opens the server's H5
                // page for this banner id. Any other type does nothing on tap.
                if (data.getLinkType().equals("2")) {
                    jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "",
                            data.getLinkUrl()));
                } else if (data.getLinkType().equals("3")) {
                    jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "",
                            NovateUtils.Url + "api/app_h5/findBannerH5?bannerId=" + data.getId()));
                }
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; each removed view is dropped, and instantiateItem inflates a new
        // one.
        container.removeView((View) object);
    }

    class ViewHolder {
        @BindView(R.id.welfare_image)
        ImageView welfareImage;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            // Stores the holder on the page view so it can be reached from the view later.
            convertView.setTag(this);
        }

        public void reset() {
        }
    }
}
