/*
 * Drives the order screens reached from the my tab as a logged-in user and checks them against the
 * server's answers. Tab indexes 0 to 3 hold the unpaid orders, the orders awaiting confirmation,
 * the completed orders and the closed orders. The helpers chain: tab gets a tab's list, order
 * finds a row in that list by its order-number label, and payScreen taps that row's pay button and
 * returns the pay screen. Tests that change an order first see the unpaid tab drop from three rows
 * to two, then open a fresh order list to find the order under its new tab.
 */
package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwadapter.my.MyOrderListAdapter;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPayQRCeActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyStCouponActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders: the four tabs by state, an unpaid order's pay screen with its coupons, the pay request
 * and its QR screen, and cancelling.
 */
public class OrdersTest extends SchoolTest {

    /** The list of the order list's tab i once its request has come back. */
    static RecyclerView tab(Activity orders, int i) throws Exception {
        // The page is taken by its index, so 0 is always the unpaid tab that payScreen searches.
        return list(page(orders, i), R.id.my_recyclerView);
    }

    /** The shown row of the order. */
    static View order(RecyclerView list, String orderNo) {
        // Rows are matched on the whole label, prefix included, so a bare order number finds
        // nothing; a null result is read by the tests as the order not being in that list.
        return row(list, "订单编号：" + orderNo);
    }

    /** Taps 付款 on the unpaid order and returns the pay screen once its coupons have come. */
    static Activity payScreen(Activity orders, String orderNo) throws Exception {
        // Only tab 0 is searched, so the order must still be unpaid when this is called.
        tap(order(tab(orders, 0), orderNo).findViewById(R.id.item_pay));
        // settle runs before next() so the launched pay screen can be taken, and again before
        // returning so the coupon answer is already applied when the caller reads the screen.
        settle();
        Activity pay = next();
        assertTrue(pay instanceof MyPaailsActivity);
        settle();
        return pay;
    }

    @Test
    public void theTabsShowOrdersByState() throws Exception {
        login("13800000000", "<password>");
        Activity orders = fromMyTab(R.id.my_order);
        RecyclerView unpaid = tab(orders, 0);
        // Three unpaid orders to start with (0001, 0007 and 0008 are used below); the paying and
        // cancelling tests each expect two once one has moved.
        assertEquals(3, unpaid.getAdapter().getItemCount());
        View r = order(unpaid, "202401010001");
        assertEquals("中级财务管理精讲班", text(r, R.id.tv_name));
        assertEquals("￥498", text(r, R.id.tv_presentprice));
        assertEquals("付款", text(r, R.id.item_pay));
        assertEquals(View.VISIBLE, r.findViewById(R.id.item_pay).getVisibility());
        // An order awaiting confirmation shows a state label instead of the pay button, and its
        // price label prefix differs from the unpaid row's.
        r = order(tab(orders, 1), "202401020002");
        assertEquals(View.VISIBLE, r.findViewById(R.id.tev_type).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.item_pay).getVisibility());
        assertEquals("付款：", text(r, R.id.tv_originalprice));
        r = order(tab(orders, 2), "202401030003");
        assertEquals("已完成", text(r, R.id.item_pay));
        assertEquals("￥248", text(r, R.id.tv_presentprice));
        // The closed tab holds both cancelled and refunded orders, told apart by the state label
        // and the price label prefix.
        RecyclerView closed = tab(orders, 3);
        assertEquals("已取消", text(order(closed, "202401040004"), R.id.tev_type));
        r = order(closed, "202401090009");
        assertEquals("已退款", text(r, R.id.tev_type));
        assertEquals("退款：", text(r, R.id.tv_originalprice));
        // an order awaiting confirmation, bound into a row that showed 已取消, shows its own state
        BaseViewHolder recycled = (BaseViewHolder) closed.getChildViewHolder(order(closed, "202401040004"));
        ((MyOrderListAdapter) tab(orders, 1).getAdapter()).onBindViewHolder(recycled, 0);
        assertEquals("待确认", text(recycled.itemView, R.id.tev_type));
    }

    @Test
    public void thePayScreenTakesTheBestCouponAndAnotherCanBeChosen() throws Exception {
        login("13800000000", "<password>");
        Activity pay = payScreen(fromMyTab(R.id.my_order), "202401010001");
        assertEquals("中级财务管理精讲班", text(pay, R.id.tv_order_name));
        // Worked numbers: the order costs 498, the best coupon takes off 50, and 498 - 50 gives
        // the payable 448.0, shown with one decimal.
        assertEquals("-￥50", text(pay, R.id.tv_favorableprice));
        assertEquals("￥448.0", text(pay, R.id.tv_actualamount));
        tap(pay.findViewById(R.id.lay_selectcoupon));
        Activity pick = next();
        assertTrue(pick instanceof MyStCouponActivity);
        RecyclerView coupons = pick.findViewById(R.id.rey_coupon);
        // The picker loads its coupons by request, so the test polls until both are there.
        waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        View best = row(coupons, 0), other = row(coupons, 1);
        // The coupon the pay screen chose comes first and already checked.
        assertTrue(((android.widget.CheckBox) best.findViewById(R.id.checkbox)).isChecked());
        assertEquals("10", text(other, R.id.tev_money));
        tap(other.findViewById(R.id.checkbox));
        tap(pick.findViewById(R.id.tv_complete));
        assertTrue(pick.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are handed to the pay screen by hand.
        shadowOf(pay).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("-￥10", text(pay, R.id.tv_favorableprice));
        // With the 10 coupon: 498 - 10 = 488.0.
        assertEquals("￥488.0", text(pay, R.id.tv_actualamount));
    }

    @Test
    public void payingShowsTheQrCodeAndTheOrderWaitsForConfirmationUnpaid() throws Exception {
        login("13800000000", "<password>");
        Activity orders = fromMyTab(R.id.my_order);
        Activity pay = payScreen(orders, "202401010001");
        // The QR screen's hint must then name the pay method checked here.
        tap(pay.findViewById(R.id.checkbox_zfb));
        tap(pay.findViewById(R.id.tv_pay));
        // The pay screen closes itself once the pay request succeeds, and the QR screen is the
        // next one launched.
        waitFor(pay::isFinishing);
        Activity qr = next();
        assertTrue(qr instanceof MyPayQRCeActivity);
        assertEquals("202401010001", text(qr, R.id.order_num));
        assertTrue(text(qr, R.id.tev_hint).contains("支付宝"));
        qr.findViewById(R.id.tv_confirm).performClick();
        waitFor(qr::isFinishing);
        assertEquals("提交成功请耐心等待", ShadowToast.getTextOfLatestToast());
        RecyclerView unpaid = tab(orders, 0);
        // The already open order list refreshes in place after the QR screen is confirmed.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 2);
        // A fresh list shows the order under tab 1 at the reduced price 448, and not under tab 2.
        Activity again = fromMyTab(R.id.my_order);
        View r = order(tab(again, 1), "202401010001");
        assertEquals("￥448", text(r, R.id.tv_presentprice));
        assertTrue(order(tab(again, 2), "202401010001") == null);
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelled() throws Exception {
        login("13800000000", "<password>");
        Activity orders = fromMyTab(R.id.my_order);
        Activity pay = payScreen(orders, "202401080008");
        // Cancelling asks first in a dialog; only its confirm button cancels.
        pay.findViewById(R.id.tv_cancellationorder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        waitFor(pay::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        RecyclerView unpaid = tab(orders, 0);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 2);
        // A fresh order list shows the order in the closed tab.
        assertEquals("已取消", text(order(tab(fromMyTab(R.id.my_order), 3), "202401080008"), R.id.tev_type));
    }

    @Test
    public void anOrderCheaperThanEveryCouponHidesTheCoupons() throws Exception {
        login("13800000000", "<password>");
        Activity pay = payScreen(fromMyTab(R.id.my_order), "202401070007");
        // Order 0007 costs 9.9, less than every coupon, so the coupon section is gone and the
        // payable stays at the full 9.9.
        assertEquals(View.GONE, pay.findViewById(R.id.lay_sol).getVisibility());
        assertEquals("￥9.9", text(pay, R.id.tv_actualamount));
    }

    @Test
    public void payingAnOrderNoLongerUnpaidShowsTheServersMessage() throws Exception {
        login("13800000000", "<password>");
        // Both pay screens open before anything changes, so the second still offers paying after
        // the first has cancelled the same order.
        Activity first = payScreen(fromMyTab(R.id.my_order), "202401010001"), second = payScreen(fromMyTab(R.id.my_order), "202401010001");
        first.findViewById(R.id.tv_cancellationorder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        waitFor(first::isFinishing);
        second.findViewById(R.id.tv_pay).performClick();
        // The server refuses the payment and its message appears as the toast; the second screen
        // stays open.
        waitFor(() -> "订单不是待支付订单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!second.isFinishing());
    }
}
