/*
 * Drives the referee goods screens end to end under Robolectric and checks the backend's stored
 * JSON rows afterwards. Each test seeds rows through AppDriver.backend.store, launches a screen
 * with an AppDriver, taps views by id or by text, and uses RefUi.await to wait until the UI or a
 * stored row reaches the expected state. newClub and goods give a test its own club and on-sale
 * goods. order makes a paid goods order, and longPress fakes a held finger. The tests cover
 * publishing, off sale, QR verification, refunds, schedules and custom tags.
 */
package com.mirozo.app.referee.me.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.king.zxing.FrameSource;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.referee.RefUi;
import com.mirozo.app.referee.me.goods.goodsOrder.RGoodsOrderDetailActivity;
import com.mirozo.app.referee.me.goods.goodsOrder.RefereeGoodsOrderActivity;
import com.mirozo.app.referee.me.goods.issueGood.IssueFightGoodsActivity;
import com.mirozo.app.referee.me.goods.issueGood.IssueSelectTagActivity;
import com.mirozo.app.referee.me.goods.manage.ModifyGoodsActivity;
import com.mirozo.app.referee.me.goods.manage.ModifyGoodsSaleFragment;
import com.mirozo.app.referee.me.goods.manage.ModifyIssueScheduleActivity;
import com.mirozo.app.referee.me.goods.manage.ModifyScheduleListActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.QRcode.ScanOrderQRcodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** A referee sells goods, takes them off sale, verifies goods orders by QR and agrees refunds. */
@RunWith(RobolectricTestRunner.class)
public class RefereeGoodsTest {

    /**
     * Starts the backend once, before any test of the class runs, rather than before each test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void publishGoodsThenTakeItOffSale() throws Exception {
        RefUi.staff("店长甲");
        // Prepares goods.jpg as the picture that the later RefUi.pick step is expected to supply;
        // the check that the new goods has exactly one media entry depends on it.
        EventUi.picture("goods.jpg");
        AppDriver d = new AppDriver();
        RefereeGoodsActivity goods = d.launch(RefereeGoodsActivity.class, new Intent());
        // Publishing starts with a tag choice: the issue button leads to IssueSelectTagActivity,
        // and tapping its first tag opens the issue form.
        d.click(goods, R.id.issue_btn);
        d.settle(300);
        IssueSelectTagActivity tags = d.find(IssueSelectTagActivity.class);
        RecyclerView tagList = tags.findViewById(R.id.recycler_view);
        // Waits for the tag list to have rows, because child 0 of an empty RecyclerView is null
        // and the click would fail.
        RefUi.await(d, () -> tagList.getChildCount() > 0);
        tagList.getChildAt(0).performClick();
        d.settle(300);
        IssueFightGoodsActivity issue = d.find(IssueFightGoodsActivity.class);
        // Title, price and description are each filled by tapping the field and then typing with
        // RefUi.edit; the price typed here, 35, is what the stored unitPrice is checked against
        // below.
        d.click(issue, R.id.title);
        RefUi.edit(d, "靶纸一百张");
        d.click(issue, R.id.price);
        RefUi.edit(d, "35");
        d.click(issue, R.id.description);
        RefUi.edit(d, "十环靶纸");
        d.click(issue, R.id.take_img);
        RefUi.pick(d);
        d.click(issue, R.id.issue_btn);
        // Publishing counts as done once the form is finishing or can no longer be found; only
        // then is the stored goods looked up.
        RefUi.await(d, () -> issue.isFinishing() || d.find(IssueFightGoodsActivity.class) == null);
        // Finds the new goods by its name in the goods store, then checks that the price came
        // through as 35.0 and that one picture was uploaded.
        JsonObject g = AppDriver.backend.store("goods").first(x -> "靶纸一百张".equals(x.get("goodsName").getAsString()));
        assertNotNull(g);
        assertEquals(35.0, g.get("unitPrice").getAsDouble(), 0);
        assertEquals(1, g.getAsJsonArray("media").size());

        // A fresh goods list is launched so that it loads the new goods; row 0 is then expected to
        // be that goods when its delete button is tapped.
        RefereeGoodsActivity again = d.launch(RefereeGoodsActivity.class, new Intent());
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> EventUi.text(again).contains("靶纸一百张"));
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        // Taking goods off sale needs the 确定 button of the confirmation dialog; the wait then
        // watches the stored goods' onSale value drop to 0.
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        RefUi.await(d, () -> g.get("onSale").getAsInt() == 0);

        // The manage screen's second tab, index 1, is where the test expects the goods that are
        // off sale to be listed.
        ViewPager tabs = d.launch(ModifyGoodsActivity.class, new Intent()).findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        View off = ((androidx.fragment.app.Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView();
        RefUi.await(d, () -> EventUi.text(off).contains("靶纸一百张"));
        // Once the goods shows up, 600 ms more of settling lets any late load finish, and the
        // loading view must then be GONE.
        d.settle(600);
        assertEquals(View.GONE, off.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void verifyOrderByQrAndAgreeRefund() throws Exception {
        RefUi.staff("店长乙");
        // Makes two paid orders: paid is verified by scanning, and refunding gets a request time
        // and a reason so that it shows as a refund request.
        JsonObject paid = order(), refunding = order();
        refunding.addProperty("requestRefundTime", "2026-01-01 10:00:00");
        refunding.addProperty("refundReason", "临时有事");
        // The order's QR code is written as a PNG to the app cache. Its content is
        // MyUtil.getOrderCode of the order id and the code field; order() never sets code itself,
        // so the field comes from the markPaid result.
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            CodeUtils.createQRCode(MyUtil.getOrderCode(paid.get("orderId").getAsInt(), paid.get("code").getAsString()), 400)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver d = new AppDriver();
        RefereeGoodsActivity goods = d.launch(RefereeGoodsActivity.class, new Intent());
        // The scan button must open ScanOrderQRcodeActivity, and FrameSource.show then feeds it
        // the PNG as a camera frame.
        d.click(goods, R.id.scan_btn);
        d.settle(300);
        assertNotNull(d.find(ScanOrderQRcodeActivity.class));
        FrameSource.show(qr.getPath());
        // Reading the code opens the order detail, and the stored order must then carry
        // finishTime.
        RefUi.await(d, () -> d.find(RGoodsOrderDetailActivity.class) != null);
        assertTrue(paid.has("finishTime"));

        d.click(goods, R.id.order_btn);
        d.settle(300);
        RefereeGoodsOrderActivity orders = d.find(RefereeGoodsOrderActivity.class);
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Index 3 of the order pager is where the refund request is expected. The order is found
        // by its outTradeNo, which order() makes different on each call.
        String no = refunding.get("outTradeNo").getAsString();
        RefUi.await(d, () -> EventUi.text(orders).contains(no));
        // Tapping the trade number opens the detail as the top activity. The wait on its text
        // makes sure the detail has loaded before refund_btn is pressed.
        EventUi.clickText(orders.getWindow().getDecorView(), no);
        RefUi.await(d, () -> d.top() instanceof RGoodsOrderDetailActivity);
        RGoodsOrderDetailActivity detail = (RGoodsOrderDetailActivity) d.top();
        RefUi.await(d, () -> EventUi.text(detail).contains(no));
        d.click(detail, R.id.refund_btn);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        // Agreeing through the confirmation dialog must set refundTime on the stored order.
        RefUi.await(d, () -> refunding.has("refundTime"));
    }

    @Test
    public void orderScannerReadsTheOrderAfterAPlainCode() throws Exception {
        RefUi.staff("店长丁");
        // Writes two codes: one holds only a number, which is not an order code, and the other
        // holds the real order code for paid.
        JsonObject paid = order();
        File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.png");
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order2.png");
        try (FileOutputStream out = new FileOutputStream(plain); FileOutputStream out2 = new FileOutputStream(qr)) {
            CodeUtils.createQRCode("6901234567892", 400).compress(Bitmap.CompressFormat.PNG, 100, out);
            CodeUtils.createQRCode(MyUtil.getOrderCode(paid.get("orderId").getAsInt(), paid.get("code").getAsString()), 400)
                    .compress(Bitmap.CompressFormat.PNG, 100, out2);
        }
        AppDriver d = new AppDriver();
        d.launch(ScanOrderQRcodeActivity.class, new Intent());
        // The plain code must raise the 暂无法识别该二维码 toast while the scanner keeps reading frames,
        // because the order code shown next must still open the order detail.
        FrameSource.show(plain.getPath());
        d.settle(300);
        assertEquals("暂无法识别该二维码", ShadowToast.getTextOfLatestToast());
        FrameSource.show(qr.getPath());
        RefUi.await(d, () -> d.find(RGoodsOrderDetailActivity.class) != null);
        assertTrue(paid.has("finishTime"));
    }

    @Test
    public void addChangeAndDeleteGoodsSchedules() throws Exception {
        RefUi.staff("店长丙");
        // Seeds a goods and one schedule with numLimit 10 directly; store add fills in goodsId and
        // scheduleId, which the following lines read back.
        JsonObject g = new JsonObject();
        g.addProperty("clubId", 1);
        g.addProperty("goodsTagId", 1);
        g.addProperty("goodsName", "周末训练营");
        g.addProperty("unitPrice", 80.0);
        g.addProperty("onSale", 1);
        g.addProperty("createTime", "2026-01-01 09:00:00");
        AppDriver.backend.store("goods").add(g);
        long goodsId = g.get("goodsId").getAsLong();
        JsonObject s = new JsonObject();
        s.addProperty("goodsId", goodsId);
        s.addProperty("scheduleName", "周日场");
        s.addProperty("scheduleTime", "2030-01-06 09:00");
        s.addProperty("numLimit", 10);
        AppDriver.backend.store("goodsSchedules").add(s);
        // Points a paid order at that goods and schedule with num 2, so the schedule counts 2 sold
        // and the list must read 人数上限：10（已售2）.
        JsonObject sold = order();
        JsonObject item = sold.getAsJsonArray("goods").get(0).getAsJsonObject();
        item.addProperty("goodsId", goodsId);
        item.addProperty("scheduleId", s.get("scheduleId").getAsLong());
        item.addProperty("num", 2);

        AppDriver d = new AppDriver();
        RefereeGoodsActivity goods = d.launch(RefereeGoodsActivity.class, new Intent());
        RecyclerView rows = goods.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> rows.getChildCount() > 0 && EventUi.text(rows.getChildAt(0)).contains("周末训练营"));
        // The change button on the goods row opens ModifyScheduleListActivity, the schedule list
        // for that goods.
        rows.getChildAt(0).findViewById(R.id.change).performClick();
        d.settle(300);
        ModifyScheduleListActivity list = d.find(ModifyScheduleListActivity.class);
        RefUi.await(d, () -> EventUi.text(list).contains("人数上限：10（已售2）"));

        // The action bar's right button adds a schedule. The start time is the picker dialog's
        // default, accepted with 确定, and the limit is 8.
        d.click(list, R.id.actionbar_right);
        d.settle(300);
        ModifyIssueScheduleActivity add = d.find(ModifyIssueScheduleActivity.class);
        d.click(add, R.id.start_time);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        ((EditText) add.findViewById(R.id.num_limit)).setText("8");
        d.click(add, R.id.issue_btn);
        RefUi.await(d, add::isFinishing);
        // After the add screen finishes, the store holds two schedules for this goods: the seeded
        // one and the new one.
        assertEquals(2, AppDriver.backend.store("goodsSchedules").count(x -> x.get("goodsId").getAsLong() == goodsId));

        RecyclerView schedules = list.findViewById(R.id.recycler_view);
        // Row 0 is expected to be the seeded schedule; waiting for 10 in num_limit makes sure the
        // form has loaded it before it is edited.
        schedules.getChildAt(0).findViewById(R.id.modify).performClick();
        d.settle(300);
        ModifyIssueScheduleActivity change = d.find(ModifyIssueScheduleActivity.class);
        RefUi.await(d, () -> "10".equals(((EditText) change.findViewById(R.id.num_limit)).getText().toString()));
        ((EditText) change.findViewById(R.id.num_limit)).setText("1");
        // The limit of 1 just typed is below the 2 already sold, so it must be refused with a
        // toast; 5 is then accepted and written to the stored schedule.
        d.click(change, R.id.issue_btn);
        assertEquals("人数上限不能少于已售数量2", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.num_limit)).setText("5");
        d.click(change, R.id.issue_btn);
        RefUi.await(d, () -> s.get("numLimit").getAsInt() == 5);

        // Deleting row 0 and confirming is checked through a deleted field appearing on the stored
        // schedule.
        schedules.getChildAt(0).findViewById(R.id.delete).performClick();
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        RefUi.await(d, () -> s.has("deleted"));
    }

    @Test
    public void offSaleConfirmedAfterARefreshTakesTheTappedGoodsOff() throws Exception {
        // A new club keeps the list to exactly the two goods seeded here, so waiting for two rows
        // is an exact check.
        int club = newClub();
        RefUi.staff("店长丁", club);
        JsonObject older = goods(club, "耳罩"), newer = goods(club, "弹夹");
        AppDriver d = new AppDriver();
        RefereeGoodsActivity list = d.launch(RefereeGoodsActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.delete).performClick();   // 耳罩
        goods(club, "靶架");   // another staff publishes one meanwhile
        // The refresh runs while the off-sale dialog from the tap is still open, and the list
        // grows to three rows, so the positions may no longer match the row that was tapped.
        // Confirming must still take older off sale and leave newer on sale.
        list.onRefresh();
        RefUi.await(d, () -> rows.getChildCount() == 3);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        RefUi.await(d, () -> older.get("onSale").getAsInt() == 0);
        assertEquals(1, newer.get("onSale").getAsInt());
    }

    @Test
    public void offSaleOnTheManageScreenAfterARefreshTakesTheTappedGoodsOff() throws Exception {
        int club = newClub();
        RefUi.staff("店长己", club);
        JsonObject older = goods(club, "手套"), newer = goods(club, "靶纸");
        AppDriver d = new AppDriver();
        ViewPager tabs = d.launch(ModifyGoodsActivity.class, new Intent()).findViewById(R.id.view_pager);
        // The same race on the manage screen: the on-sale tab is index 0, and its fragment's
        // onRefresh is called directly while the dialog is open.
        ModifyGoodsSaleFragment sale = (ModifyGoodsSaleFragment) tabs.getAdapter().instantiateItem(tabs, 0);
        RecyclerView rows = sale.getView().findViewById(R.id.recycler_view);
        RefUi.await(d, () -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.delete).performClick();   // 手套
        goods(club, "护膝");   // another staff publishes one meanwhile
        sale.onRefresh();
        RefUi.await(d, () -> rows.getChildCount() == 3);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        RefUi.await(d, () -> older.get("onSale").getAsInt() == 0);
        assertEquals(1, newer.get("onSale").getAsInt());
    }

    @Test
    public void customTagIsListedAndLongPressAsksToDeleteIt() throws Exception {
        int club = newClub();
        RefUi.staff("店长戊", club);
        // Seeds two tags for the new club. builtIn gets its id from add, while custom is put under
        // id 500 + club so that the test can look it up later and check that it is gone.
        JsonObject builtIn = new JsonObject(), custom = new JsonObject();
        builtIn.addProperty("clubId", club);
        builtIn.addProperty("goodsTagName", "训练课");
        AppDriver.backend.store("goodsTags").add(builtIn);
        custom.addProperty("clubId", club);
        custom.addProperty("goodsTagName", "团建");
        AppDriver.backend.store("goodsTags").put(500 + club, custom);
        AppDriver d = new AppDriver();
        IssueSelectTagActivity tags = d.launch(IssueSelectTagActivity.class, new Intent());
        RecyclerView rows = tags.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> EventUi.text(rows).contains("团建") && EventUi.text(rows).contains("训练课"));
        // A long press on the 团建 row must not open the issue form the way a tap does. It asks
        // through a dialog instead, and confirming removes the tag from the store.
        longPress(rows.findContainingItemView(EventUi.find(rows, "团建")));
        d.settle(300);
        assertNull(d.find(IssueFightGoodsActivity.class));
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        RefUi.await(d, () -> AppDriver.backend.store("goodsTags").get(500 + club) == null);
    }

    /** A club of its own, so that its goods and tags are the test's alone. */
    private static int newClub() {
        JsonObject c = new JsonObject();
        c.addProperty("clubName", "测试靶场");
        // Adds the club row and returns the clubId that the store assigned to it.
        return AppDriver.backend.store("clubs").add(c).get("clubId").getAsInt();
    }

    /**
     * Seeds an on-sale goods (onSale 1) priced 20.0 with tag 2 for the given club, and returns the
     * stored object that tests later read onSale from.
     */
    private static JsonObject goods(int club, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("clubId", club);
        g.addProperty("goodsTagId", 2);
        g.addProperty("goodsName", name);
        g.addProperty("unitPrice", 20.0);
        g.addProperty("onSale", 1);
        g.addProperty("createTime", "2026-01-01 09:00:00");
        return AppDriver.backend.store("goods").add(g);
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View v) {
        // Down and up share one downTime, so the view sees them as a single gesture at (5, 5).
        long down = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idling the main looper for the long-press timeout plus 100 ms lets the view's pending
        // long-press callback fire before the up event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** A paid goods order of the seeded user 1 for the club's first goods. */
    private static JsonObject order() {
        // Builds one item worth 59.0 and an order paid at 59.0 for user 1 in club 1. outTradeNo
        // takes System.nanoTime, so each call gets a different number that tests can search for on
        // screen.
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", 2);
        item.addProperty("goodsName", "射击护目镜");
        item.addProperty("num", 1);
        item.addProperty("unitPrice", 59.0);
        items.add(item);
        JsonObject x = new JsonObject();
        x.addProperty("userId", 1);
        x.addProperty("clubId", 1);
        x.add("goods", items);
        x.addProperty("paidPrice", 59.0);
        x.addProperty("originalPrice", 59.0);
        x.addProperty("outTradeNo", "G" + System.nanoTime());
        x.addProperty("createTime", "2026-01-01 09:00:00");
        AppDriver.backend.store("goodsOrders").add(x);
        // Once add has assigned orderId, markPaid is called with it, and its result is returned;
        // tests read code and finishTime from that object.
        return AppDriver.backend.markPaid("goodsOrders", x.get("orderId").getAsLong(), 2);
    }
}
