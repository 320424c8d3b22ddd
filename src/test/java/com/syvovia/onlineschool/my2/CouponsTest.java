package com.syvovia.onlineschool.my2;

import static com.syvovia.onlineschool.my2.OrdersTest.fromMyTab;
import static com.syvovia.onlineschool.my2.OrdersTest.idle;
import static com.syvovia.onlineschool.my2.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCouponsActivity;

import org.junit.Test;

/**
 * My coupons: the unused, used and expired tabs.
 */
public class CouponsTest extends SchoolTest {

    static View page(Activity coupons, int i) {
        ViewPager pager = coupons.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static RecyclerView list(Activity coupons, int i, int n) throws Exception {
        RecyclerView list = page(coupons, i).findViewById(R.id.my_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == n);
        idle();
        return list;
    }

    @Test
    public void theTabsShowTheCouponsByState() throws Exception {
        login("13800000000", "<password>");
        Activity coupons = fromMyTab(R.id.tev_coupon);
        assertTrue(coupons instanceof MyCouponsActivity);
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        RecyclerView unused = list(coupons, 0, 2);
        assertEquals("新人专享券", text(unused.findViewHolderForAdapterPosition(0).itemView, R.id.tev_name));
        assertEquals("50", text(unused.findViewHolderForAdapterPosition(1).itemView, R.id.tev_money));
        View used = list(coupons, 1, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("满500减50", text(used, R.id.tev_name));
        assertEquals(R.drawable.yhq_ysy, shadowOf(((ImageView) used.findViewById(R.id.img_state)).getDrawable()).getCreatedFromResId());
        View expired = list(coupons, 2, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春季限时券", text(expired, R.id.tev_name));
        assertEquals(R.drawable.yhq_ygq, shadowOf(((ImageView) expired.findViewById(R.id.img_state)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTabWithoutCouponsShowsThePlaceholder() throws Exception {
        login("13900000001", "abc123");
        View unused = page(fromMyTab(R.id.tev_coupon), 0);
        waitFor(() -> unused.findViewById(R.id.lay_noorder).getVisibility() == View.VISIBLE);
        assertEquals("暂无内容", text(unused, R.id.tev_nocontent));
    }
}
