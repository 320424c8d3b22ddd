/*
 * Tests my coupons. The screen has three tabs, for unused, used and expired coupons, each a
 * ViewPager page with its own list. A tab with no coupons shows a placeholder. tabList takes page
 * i of the pager and its list, so index 0 is unused, 1 is used and 2 is expired.
 */
package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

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

    static RecyclerView tabList(Activity coupons, int i) throws Exception {
        return list(page((ViewPager) coupons.findViewById(R.id.viewpager), i), R.id.my_recyclerView);
    }

    @Test
    public void theTabsShowTheCouponsByState() throws Exception {
        login("13800000000", "<password>");
        Activity coupons = fromMyTab(R.id.tev_coupon);
        assertTrue(coupons instanceof MyCouponsActivity);
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        // Only the title of the third tab, the expired one, is checked.
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        RecyclerView unused = tabList(coupons, 0);
        assertEquals("新人专享券", text(row(unused, 0), R.id.tev_name));
        assertEquals("50", text(row(unused, 1), R.id.tev_money));
        View used = row(tabList(coupons, 1), 0);
        assertEquals("满500减50", text(used, R.id.tev_name));
        // Used and expired rows differ by their state stamp, which is checked by the drawable
        // resource it was created from.
        assertEquals(R.drawable.yhq_ysy, shadowOf(((ImageView) used.findViewById(R.id.img_state)).getDrawable()).getCreatedFromResId());
        View expired = row(tabList(coupons, 2), 0);
        assertEquals("春季限时券", text(expired, R.id.tev_name));
        assertEquals(R.drawable.yhq_ygq, shadowOf(((ImageView) expired.findViewById(R.id.img_state)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTabWithoutCouponsShowsThePlaceholder() throws Exception {
        // This user has no coupons, so the unused tab shows the no-content layout.
        login("13900000001", "abc123");
        View unused = page((ViewPager) fromMyTab(R.id.tev_coupon).findViewById(R.id.viewpager), 0);
        // The placeholder becomes visible only after loading, so its visibility is awaited.
        waitFor(() -> unused.findViewById(R.id.lay_noorder).getVisibility() == View.VISIBLE);
        assertEquals("暂无内容", text(unused, R.id.tev_nocontent));
    }
}
