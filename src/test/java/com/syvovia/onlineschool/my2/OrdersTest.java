package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPayQRCeActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyStCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * My orders: the four tabs by state, an unpaid order's pay screen with its coupons, the pay request
 * and its QR screen, and cancelling.
 */
public class OrdersTest extends SchoolTest {


    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The my tab's row that the main screen shows; tapping it opens what the code opens. */
    static Activity fromMyTab(int id) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
        idle();
        return next();
    }

    /** The list of the order list's tab i once its request has come back. */
    static RecyclerView tab(Activity orders, int i) throws Exception {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.my_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The shown row of the order. */
    static View row(RecyclerView list, String orderNo) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(v, R.id.tv_ordernum).endsWith(orderNo)) return v;
        }
        return null;
    }

    /** Taps 付款 on the unpaid order and returns the pay screen once its coupons have come. */
    static Activity payScreen(Activity orders, String orderNo) throws Exception {
        row(tab(orders, 0), orderNo).findViewById(R.id.item_pay).performClick();
        waitFor(() -> shadowOf(orders.getApplication()).peekNextStartedActivity() != null);
        Activity pay = next();
        assertTrue(pay instanceof MyPaailsActivity);
        waitFor(() -> !text(pay.getWindow().getDecorView(), R.id.tv_favorableprice).isEmpty());
        idle();
        return pay;
    }

    @Test
    public void theTabsShowOrdersByState() throws Exception {
        login("13800000000", "<password>");
        Activity orders = fromMyTab(R.id.my_order);
        RecyclerView unpaid = tab(orders, 0);
        assertEquals(3, unpaid.getAdapter().getItemCount());
        View r = row(unpaid, "202401010001");
        assertEquals("中级财务管理精讲班", text(r, R.id.tv_name));
        assertEquals("￥498", text(r, R.id.tv_presentprice));
        assertEquals("付款", text(r, R.id.item_pay));
        assertEquals(View.VISIBLE, r.findViewById(R.id.item_pay).getVisibility());
        r = row(tab(orders, 1), "202401020002");
        assertEquals(View.VISIBLE, r.findViewById(R.id.tev_type).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.item_pay).getVisibility());
        assertEquals("付款：", text(r, R.id.tv_originalprice));
        r = row(tab(orders, 2), "202401030003");
        assertEquals("已完成", text(r, R.id.item_pay));
        assertEquals("￥248", text(r, R.id.tv_presentprice));
        RecyclerView closed = tab(orders, 3);
        assertEquals("已取消", text(row(closed, "202401040004"), R.id.tev_type));
        r = row(closed, "202401090009");
        assertEquals("已退款", text(r, R.id.tev_type));
        assertEquals("退款：", text(r, R.id.tv_originalprice));
    }

    @Test
    public void thePayScreenTakesTheBestCouponAndAnotherCanBeChosen() throws Exception {
        login("13800000000", "<password>");
        Activity pay = payScreen(fromMyTab(R.id.my_order), "202401010001");
        assertEquals("中级财务管理精讲班", ((TextView) pay.findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals("-￥50", ((TextView) pay.findViewById(R.id.tv_favorableprice)).getText().toString());
        assertEquals("￥448.0", ((TextView) pay.findViewById(R.id.tv_actualamount)).getText().toString());
        pay.findViewById(R.id.lay_selectcoupon).performClick();
        Activity pick = next();
        assertTrue(pick instanceof MyStCouponActivity);
        RecyclerView coupons = pick.findViewById(R.id.rey_coupon);
        waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        idle();
        View best = coupons.findViewHolderForAdapterPosition(0).itemView, other = coupons.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((android.widget.CheckBox) best.findViewById(R.id.checkbox)).isChecked());
        assertEquals("10", text(other, R.id.tev_money));
        other.findViewById(R.id.checkbox).performClick();
        idle();
        pick.findViewById(R.id.tv_complete).performClick();
        idle();
        assertTrue(pick.isFinishing());
        shadowOf(pay).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("-￥10", ((TextView) pay.findViewById(R.id.tv_favorableprice)).getText().toString());
        assertEquals("￥488.0", ((TextView) pay.findViewById(R.id.tv_actualamount)).getText().toString());
    }

    @Test
    public void payingShowsTheQrCodeAndTheOrderWaitsForConfirmationUnpaid() throws Exception {
        login("13800000000", "<password>");
        Activity orders = fromMyTab(R.id.my_order);
        Activity pay = payScreen(orders, "202401010001");
        pay.findViewById(R.id.checkbox_zfb).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(pay::isFinishing);
        Activity qr = next();
        assertTrue(qr instanceof MyPayQRCeActivity);
        assertEquals("202401010001", ((TextView) qr.findViewById(R.id.order_num)).getText().toString());
        assertTrue(((TextView) qr.findViewById(R.id.tev_hint)).getText().toString().contains("支付宝"));
        qr.findViewById(R.id.tv_confirm).performClick();
        waitFor(qr::isFinishing);
        assertEquals("提交成功请耐心等待", ShadowToast.getTextOfLatestToast());
        RecyclerView unpaid = tab(orders, 0);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 2);
        Activity again = fromMyTab(R.id.my_order);
        View r = row(tab(again, 1), "202401010001");
        assertEquals("￥448", text(r, R.id.tv_presentprice));
        assertTrue(row(tab(again, 2), "202401010001") == null);
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelled() throws Exception {
        login("13800000000", "<password>");
        Activity orders = fromMyTab(R.id.my_order);
        Activity pay = payScreen(orders, "202401080008");
        pay.findViewById(R.id.tv_cancellationorder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        waitFor(pay::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        RecyclerView unpaid = tab(orders, 0);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 2);
        assertEquals("已取消", text(row(tab(fromMyTab(R.id.my_order), 3), "202401080008"), R.id.tev_type));
    }

    @Test
    public void anOrderCheaperThanEveryCouponHidesTheCoupons() throws Exception {
        login("13800000000", "<password>");
        Activity pay = payScreen(fromMyTab(R.id.my_order), "202401070007");
        assertEquals(View.GONE, pay.findViewById(R.id.lay_sol).getVisibility());
        assertEquals("￥9.9", ((TextView) pay.findViewById(R.id.tv_actualamount)).getText().toString());
    }

    @Test
    public void payingAnOrderNoLongerUnpaidShowsTheServersMessage() throws Exception {
        login("13800000000", "<password>");
        Activity first = payScreen(fromMyTab(R.id.my_order), "202401010001"), second = payScreen(fromMyTab(R.id.my_order), "202401010001");
        first.findViewById(R.id.tv_cancellationorder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        waitFor(first::isFinishing);
        second.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "订单不是待支付订单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!second.isFinishing());
    }
}
