/*
 * Claims a coupon from the home page's coupon list and checks the list before and after: two
 * coupons already taken, an expired one left out, and the claimed one no longer offering 立即领取. A
 * second tap on the taken coupon must not produce a new message, and 我的优惠卷 leads to the user's
 * coupons.
 */
package com.syvovia.onlineschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainGunsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCouponsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Taking a coupon: the home page's coupon entry opens the coupons on offer, and 立即领取 takes one.
 */
public class CouponTest extends HomeTest {

    @Test
    public void aCouponOnOfferIsTaken() throws Exception {
        Activity main = home("13800000000", "<password>");
        waitFor(() -> main.findViewById(R.id.img_coupon).getVisibility() == View.VISIBLE);
        // the picture is the app's own coupon drawable, whatever number aapt gives it
        Matcher uri = Pattern.compile("res://[^/]+/(\\d+)").matcher(((SimpleDraweeView) main.findViewById(R.id.img_coupon)).getController().toString());
        assertTrue(uri.find());
        assertEquals("home_coupon", main.getResources().getResourceEntryName(Integer.parseInt(uri.group(1))));
        tap(main.findViewById(R.id.img_coupon));
        Activity coupons = next();
        assertTrue(coupons instanceof MainGunsActivity);
        waitFor(() -> find(coupons.findViewById(R.id.recy_coupons), "直播课专享券") != null);
        List<String> shown = texts(coupons.findViewById(R.id.recy_coupons));
        assertTrue(shown.containsAll(List.of("新人专享券", "满500减50", "直播课专享券", "立即领取")));
        // Exactly two rows read 已领取 before the claim.
        assertEquals(2, shown.stream().filter("已领取"::equals).count());
        assertFalse(shown.contains("春季限时券")); // expired
        tapIn(coupons, "直播课专享券", R.id.tev_get);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(coupons.findViewById(R.id.recy_coupons), "立即领取") == null);
        tapIn(coupons, "直播课专享券", R.id.tev_get); // now 已领取: no second claim
        // settle() lets any request from the second tap finish; the latest toast must still be the
        // first claim's.
        settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        tap(find(coupons.getWindow().getDecorView(), "我的优惠卷"));
        started(MyCouponsActivity.class);
    }
}
