/*
 * Drives the referee campaign screens against the in-process backend, then checks both what the
 * screens show and what the backend stores hold. The first test fills in the issue form, publishes
 * a campaign and opens it as a different signed-in user. The second seeds a campaign and two paid
 * orders straight into the stores. It then edits the price, closes today's schedule, reads the
 * monthly report and walks the order tabs. Both tests use RefUi.staff for the signed-in club user,
 * RefUi.await for waits, and json and order to build store records.
 */
package com.mirozo.app.referee.me.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.event.campaign.CampaignDetailNewActivity;
import com.mirozo.app.referee.RefUi;
import com.mirozo.app.referee.me.campaign.issueCampaign.IssueCampaignActivity;
import com.mirozo.app.referee.me.campaign.manage.CampaignReportActivity;
import com.mirozo.app.referee.me.campaign.manage.ModifyCampaignActivity;
import com.mirozo.app.referee.me.campaign.manage.RCampaignScheduleDetailActivity;
import com.mirozo.app.referee.me.campaign.manage.RDateCampaignActivity;
import com.mirozo.app.referee.me.campaign.order.RefereeCampaignOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** A referee publishes and runs campaigns (schedule, reports, orders). */
@RunWith(RobolectricTestRunner.class)
public class RefereeCampaignTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once per class, so both tests share the same stores and find their own records by
        // name or id through first(...) predicates.
        AppDriver.startBackend();
    }

    @Test
    public void publishCampaignOpensItsScheduleAndListsItForBooking() throws Exception {
        // The id is kept so the agreement row this user signs can be found in agreementSigns.
        int me = RefUi.staff("裁判甲");
        EventUi.picture("campaign.jpg");
        AppDriver d = new AppDriver();
        RefereeCampaignActivity list = d.launch(RefereeCampaignActivity.class, new Intent());
        // Waits for the list text to include "已售" before tapping issue.
        RefUi.await(d, () -> EventUi.text(list).contains("已售"));
        d.click(list, R.id.issue_btn);
        d.settle(500);
        IssueCampaignActivity issue = d.find(IssueCampaignActivity.class);
        // Agreeing in this dialog must add a row for this user to agreementSigns, which the next
        // assertion checks.
        RefUi.dialog().findViewById(R.id.agree_btn).performClick();
        d.settle(300);
        assertTrue(AppDriver.backend.store("agreementSigns").first(s -> s.get("userId").getAsInt() == me) != null);
        ((EditText) issue.findViewById(R.id.campaign_name)).setText("夜场射击");
        ((EditText) issue.findViewById(R.id.campaign_description)).setText("晚间专场");
        d.click(issue, R.id.campaign_schedule_rule);
        // Choosing all_open_layout here is what the stored campaign must later show as
        // scheduleRule "all".
        RefUi.dialog().findViewById(R.id.all_open_layout).performClick();
        RefUi.dialog().findViewById(R.id.sure_btn).performClick();
        d.click(issue, R.id.campaign_start_time);
        // Both time pickers are confirmed with their default values.
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        d.click(issue, R.id.campaign_end_time);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        d.click(issue, R.id.campaign_limit);
        RefUi.edit(d, "10");
        d.click(issue, R.id.campaign_num);
        RefUi.edit(d, "4");
        d.click(issue, R.id.campaign_original);
        RefUi.edit(d, "200");
        d.click(issue, R.id.campaign_unit);
        RefUi.edit(d, "150");
        d.click(issue, R.id.campaign_lowest);
        RefUi.edit(d, "120");
        // The expected 30 equals unit 150 minus lowest 120, and 5.0 equals 30 ÷ (limit 10 − group
        // 4). The asserted text is therefore consistent with the four values typed above.
        assertTrue(EventUi.text(issue).contains("成团后每增加一个人皆可返 5.0 元,每人最高可返 30 元"));
        // Exactly one picture is added, which is why the stored media array must have size 1.
        RefUi.addPicture(d, issue.findViewById(R.id.recycler_view));
        d.click(issue, R.id.actionbar_sure);
        RefUi.await(d, () -> d.find(RDateCampaignActivity.class) != null);
        // The campaign id comes from the backend, so the record is found by its campaignName.
        JsonObject c = AppDriver.backend.store("campaigns").first(x -> "夜场射击".equals(x.get("campaignName").getAsString()));
        assertNotNull(c);
        assertEquals("all", c.get("scheduleRule").getAsString());
        assertEquals(1, c.getAsJsonArray("media").size());
        RDateCampaignActivity days = d.find(RDateCampaignActivity.class);
        RefUi.await(d, () -> EventUi.text(days).contains("夜场射击"));

        // Signing in as another user shows the campaign is readable by a booker, at the unit price
        // of 150.
        EventUi.signIn("订场人");
        CampaignDetailNewActivity detail = d.launch(CampaignDetailNewActivity.class, new Intent().putExtra("campaign_id", c.get("campaignId").getAsInt()));
        RefUi.await(d, () -> EventUi.text(detail).contains("150"));
        assertTrue(EventUi.text(detail).contains("夜场射击"));
    }

    @Test
    public void closeTodayThenReadReportAndOrdersByState() throws Exception {
        RefUi.staff("裁判乙");
        // Dates use yyyy-MM-dd to match scheduleDate. Tomorrow is now plus 86,400,000 ms (24
        // hours), and lastMonth is one calendar month back, so the two orders fall in different
        // months.
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + 86_400_000L));
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM-dd").format(month.getTime());
        // The returned object carries the campaignId that the backend assigned.
        JsonObject c = AppDriver.backend.store("campaigns").add(json("clubId", 1, "campaignName", "夜训营", "description", "夜间", "scheduleRule", "all",
                "unitPrice", 150, "originalPrice", 200, "lowestPrice", 120, "promotionNum", 4, "limitNum", 10, "startTime", "09:00", "stopTime", "18:00",
                "onSale", true, "createTime", lastMonth + " 08:00:00"));
        int cid = c.get("campaignId").getAsInt();
        // One paid order last month (2 people, 300) and one tomorrow (1 person, 150); the report
        // and order tabs are checked against these.
        order(cid, lastMonth, 2, 300);
        order(cid, tomorrow, 1, 150);

        AppDriver d = new AppDriver();
        RDateCampaignActivity days = d.launch(RDateCampaignActivity.class, new Intent().putExtra("campaign_id", cid));
        RecyclerView rows = days.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> rows.getChildCount() > 0);
        d.click(days, R.id.campaign_modify);
        d.settle(300);
        ModifyCampaignActivity modify = d.find(ModifyCampaignActivity.class);
        RefUi.await(d, () -> "150".equals(((EditText) modify.findViewById(R.id.campaign_unit)).getText().toString()));
        d.click(modify, R.id.campaign_unit);
        RefUi.edit(d, "140");
        d.click(modify, R.id.actionbar_sure);
        // The wait reads c itself, so it passes only if the backend updates the very object that
        // add returned.
        RefUi.await(d, () -> c.get("unitPrice").getAsInt() == 140);
        // The schedule checked after closing is today's, so this first row is expected to be
        // today's schedule.
        rows.getChildAt(0).performClick();
        RefUi.await(d, () -> d.find(RCampaignScheduleDetailActivity.class) != null);
        RCampaignScheduleDetailActivity day = d.find(RCampaignScheduleDetailActivity.class);
        RefUi.await(d, () -> EventUi.text(day).contains("夜训营") && EventUi.text(day).contains("￥140"));
        d.click(day, R.id.rest_btn);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        RefUi.await(d, () -> EventUi.text(day).contains("当日关闭"));
        // Closing is confirmed in the backend as well: today's schedule for this campaign must now
        // have an offTime.
        JsonObject s = AppDriver.backend.store("schedules").first(x -> x.get("campaignId").getAsInt() == cid && today.equals(x.get("scheduleDate").getAsString()));
        assertTrue(s.has("offTime"));

        d.click(days, R.id.campaign_income);
        d.settle(300);
        CampaignReportActivity report = d.find(CampaignReportActivity.class);
        // ￥300.0 is the paidPrice of the order seeded last month.
        RefUi.await(d, () -> EventUi.text(report).contains("￥300.0"));
        // A cur_time in 2001, before any seeded order, yields an empty month, which must show the
        // empty-state text.
        CampaignReportActivity none = d.launch(CampaignReportActivity.class, new Intent().putExtra("campaign_id", cid).putExtra("cur_time", "2001-02-01 00:00:00"));
        RefUi.await(d, () -> EventUi.text(none).contains("本月暂无活动数据"));
        android.view.View empty = EventUi.find(none.getWindow().getDecorView(), "本月暂无活动数据");
        int[] at = new int[2];
        empty.getLocationInWindow(at);
        // at[1] is the text's top in window coordinates; adding its height gives its bottom, which
        // must not pass the decor view's height.
        assertTrue("the empty text lies inside the window", at[1] + empty.getHeight() <= none.getWindow().getDecorView().getHeight());

        RefereeCampaignActivity list = d.launch(RefereeCampaignActivity.class, new Intent());
        d.click(list, R.id.order_btn);
        d.settle(300);
        RefereeCampaignOrderActivity orders = d.find(RefereeCampaignOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Tab 1 must list tomorrow's order and tab 2 last month's, each shown as "场次：" followed by
        // its scheduleDate.
        pager.setCurrentItem(1);
        RefUi.await(d, () -> EventUi.text(orders).contains("场次：" + tomorrow));
        pager.setCurrentItem(2);
        RefUi.await(d, () -> EventUi.text(orders).contains("场次：" + lastMonth));
    }

    /**
     * Adds an order for user 1 in club 1 and marks it paid. outTradeNo is "A" plus date plus num,
     * so the two orders above get different trade numbers.
     */
    private static JsonObject order(int campaign, String date, int num, double price) {
        JsonObject x = AppDriver.backend.store("campaignOrders").add(json("userId", 1, "campaignId", campaign, "clubId", 1, "scheduleDate", date,
                "num", num, "paidPrice", price, "outTradeNo", "A" + date + num, "createTime", date + " 08:00:00"));
        AppDriver.backend.markPaid("campaignOrders", x.get("orderId").getAsLong(), 2);
        return x;
    }

    /**
     * Gson keeps numbers and booleans as JSON numbers and booleans, so json("num", 2) gives
     * {"num":2}.
     */
    private static JsonObject json(Object... kv) {
        return new Gson().toJsonTree(mapOf(kv)).getAsJsonObject();
    }

    private static java.util.Map<String, Object> mapOf(Object... kv) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        // Reads kv in pairs (i = 0, 2, 4 …). A non-String key fails the cast. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key. A repeated key keeps its later value,
        // and LinkedHashMap keeps argument order.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
