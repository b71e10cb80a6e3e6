/*
 * Checks the referee income screens against the backend. A paid order's amount shows as income,
 * and a withdrawal is stored only after the agreement dialog is accepted and only within the
 * balance. Bad amounts are answered with toasts. Both tests act as staff of club 2, and the first
 * test reads the withdrawals and clubs stores to confirm what was saved.
 */
package com.mirozo.app.referee.me.income;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.referee.RefUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Income (balance, history, withdrawal after the agreement, pending list). */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void paidOrderShowsInIncomeThenWithdrawAfterAgreement() throws Exception {
        RefUi.staff("财务", 2);
        // A paid order of 500.0 for club 2 is the income that the list shows as +500.0 and that
        // later caps the withdrawal.
        JsonObject order = new JsonObject();
        order.addProperty("userId", 1);
        order.addProperty("clubId", 2);
        order.add("goods", new JsonArray());
        order.addProperty("paidPrice", 500.0);
        order.addProperty("createTime", "2026-01-01 09:00:00");
        AppDriver.backend.store("goodsOrders").add(order);
        AppDriver.backend.markPaid("goodsOrders", order.get("orderId").getAsLong(), 2);

        AppDriver d = new AppDriver();
        RefereeIncomeActivity income = d.launch(RefereeIncomeActivity.class, new Intent());
        RefUi.await(d, () -> EventUi.text(income).contains("+500.0") && EventUi.text(income).contains("订单收入"));
        d.click(income, R.id.apply_withdraw);
        d.settle(500);
        IncomeApplyActivity apply = d.find(IncomeApplyActivity.class);
        EditText amount = apply.findViewById(R.id.income);
        // The first apply, made before agreeing, must store no withdrawal; the agreement dialog it
        // brings up is then accepted.
        d.click(apply, R.id.apply);
        assertEquals(0, AppDriver.backend.store("withdrawals").count(w -> w.get("clubId").getAsInt() == 2));
        RefUi.dialog().findViewById(R.id.agree_btn).performClick();
        d.settle(500);
        // 800 is above the 500.0 balance and is refused with a toast that names the limit; 200 is
        // then accepted.
        amount.setText("800");
        d.click(apply, R.id.apply);
        assertEquals("金额不能大于500.0", ShadowToast.getTextOfLatestToast());
        amount.setText("200");
        d.click(apply, R.id.apply);
        RefUi.await(d, () -> AppDriver.backend.store("withdrawals").count(w -> w.get("clubId").getAsInt() == 2) == 1);
        // The accepted withdrawal sets club 2's lockRmb to 200.0, and the apply screen then shows
        // ￥200.0.
        assertEquals(200.0, AppDriver.backend.store("clubs").get(2).get("lockRmb").getAsDouble(), 0);
        RefUi.await(d, () -> EventUi.text(apply).contains("￥200.0"));
        // A money-out row reads as its amount with one minus sign.
        RefereeIncomeActivity after = d.launch(RefereeIncomeActivity.class, new Intent());
        RefUi.await(d, () -> EventUi.text(after).contains("提现") && EventUi.text(after).contains("-200.0") && !EventUi.text(after).contains("--"));
    }

    @Test
    public void aLoneDecimalPointAsksForTheAmount() throws Exception {
        RefUi.staff("出纳", 2);
        AppDriver d = new AppDriver();
        IncomeApplyActivity apply = d.launch(IncomeApplyActivity.class, new Intent());
        RefUi.await(d, () -> EventUi.text(apply).contains("可提余额"));
        ((EditText) apply.findViewById(R.id.income)).setText(".");
        // An amount of just "." is answered like an empty one, with the 请输入提现金额 toast.
        d.click(apply, R.id.apply);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }
}
