/*
 * Tests the wallet screen: the balance shown from the member's points, a recharge that only makes
 * an unpaid order and leaves the points, the trade records listing a points purchase and no
 * recharge, and a recharge refused without login. The order id is taken from the toast and looked
 * up through the order API.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The points, and a recharge that stays unpaid (no WeChat pay here) as the trade records show. */
public class MyWalletActivityTest extends StandInTest {

    private static String balance(MyWalletActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvBalance)).getText().toString();
    }

    @Test
    public void aRechargeMakesAnUnpaidOrderAndLeavesThePoints() {
        login("13800000001", "yibo1234");
        // points are kept in hundredths: 1234 shows as 12.34
        grantPoints("13800000001", 1234);
        MyWalletActivity activity = start(MyWalletActivity.class);
        // The balance comes after start, so it is awaited before anything is tapped.
        waitUntil(() -> balance(activity).equals("12.34学习点"));

        ((RadioButton) activity.findViewById(R.id.rb50)).setChecked(true);
        // rb50 is checked above, and the order made here is checked below with a PayPrice of 5000.
        tap(activity, R.id.tvRecharge);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("未支付"));

        // The group is the run of non-space characters between 订单 and 未支付, the order id.
        Matcher toast = Pattern.compile("订单(\\S+)未支付").matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(toast.find());
        JsonObject q = new JsonObject();
        q.addProperty("OrderId", toast.group(1));
        JsonObject order = server.api.call("order", "AppOrderDetail", q).getAsJsonObject();
        // Status 0 is the unpaid state; neither the balance on screen nor the server's Point
        // moved.
        assertEquals("0", order.get("Status").getAsString());
        assertEquals(5000, order.get("PayPrice").getAsDouble(), 0);
        assertEquals("12.34学习点", balance(activity));
        assertEquals(1234, server.api.member("13800000001").get("Point").getAsDouble(), 0);

        // the trade records list a purchase paid with points, and not the unpaid recharge
        q.addProperty("MemberId", "M1001");
        // q is reused and still carries the OrderId while C202 is bought with points.
        q.addProperty("CurriculumId", "C202");
        server.api.call("order", "AppOrderBuy", q);
        tap(activity, R.id.tvTradeRecord);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeRecordActivity.class.getName(), next.getComponent().getClassName());
        TradeRecordActivity records = start(TradeRecordActivity.class, next);
        RecyclerView purchases = (RecyclerView) records.findViewById(R.id.rvList1);
        RecyclerView recharges = (RecyclerView) records.findViewById(R.id.rvList2);
        waitUntil(() -> purchases.getAdapter().getItemCount() == 1);
        // After the purchases fill, half a second more passes so a late recharge row would have
        // time to show before the zero count is checked.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, recharges.getAdapter().getItemCount());
    }

    @Test
    public void aRechargeWithoutLoginIsRefused() {
        MyWalletActivity activity = start(MyWalletActivity.class);
        // Without login the balance shows 0.
        assertEquals("0学习点", balance(activity));
        tap(activity, R.id.tvRecharge);
        waitForToast("没有会员信息，请重新登录");
    }
}
