/*
 * Checks the order screens against the backend stores. Campaign and goods orders are added
 * directly, with createTime set a number of milliseconds before now and some marked paid; each
 * screen action is then checked by reading the stored JSON. Rows of MeUnionOrderActivity are found
 * through the adapter's data by order id and item type, not by their text. Two tests page through
 * MeGoodsOrderActivity's tabs. One of them parks RxJava io work in a list, so that an order change
 * arrives while a page load is still pending, then releases the parked work in a chosen order. The
 * last test checks that comments typed into scrolled rows of PutGoodsEvaluateActivity stay with
 * their goods.
 */
package com.mirozo.app.me.unionOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.me.goodsOrder.GoodsAllFragment;
import com.mirozo.app.me.goodsOrder.GoodsAlreadyPayFragment;
import com.mirozo.app.me.goodsOrder.GoodsOrderDetailActivity;
import com.mirozo.app.me.goodsOrder.MeGoodsOrderActivity;
import com.mirozo.app.me.goodsOrder.PutGoodsEvaluateActivity;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
import com.mirozo.app.widget.RatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** My campaign and goods orders (list, detail, refund, delete, evaluate with stars and a picture). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Starts the backend once for the class, since every test seeds and reads AppDriver.backend's
     * stores.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * Formats the moment ago milliseconds before now as yyyy-MM-dd HH:mm:ss in the default time
     * zone; for example 86_400_000 gives the same clock time one day earlier. All order times here
     * are therefore relative to when the test runs.
     */
    private static String time(long ago) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ago));
    }

    /**
     * Stores a one-item goods order (goodsId 2, one piece at 59.0) for the user and returns the
     * stored object, which carries the assigned orderId and later shows the fields the app writes.
     */
    private static JsonObject goodsOrder(int user, String name, long ago) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", 2);
        item.addProperty("goodsName", name);
        item.addProperty("num", 1);
        item.addProperty("unitPrice", 59.0);
        item.addProperty("orderItemId", 1);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject x = new JsonObject();
        x.addProperty("userId", user);
        x.addProperty("clubId", 1);
        x.add("goods", items);
        x.addProperty("originalPrice", 59.0);
        x.addProperty("paidPrice", 59.0);
        // The trade number is built from the age, so orders seeded with distinct ages get distinct
        // numbers, for example 60_000 gives "G60000".
        x.addProperty("outTradeNo", "G" + ago);
        x.addProperty("createTime", time(ago));
        return AppDriver.backend.store("goodsOrders").add(x);
    }

    /** The shown row of the order, scrolled into view. */
    private static View row(AppDriver d, RecyclerView list, JsonObject order, int type) throws InterruptedException {
        // The adapter's data is read as UnionOrderBean entries, which matches
        // MeUnionOrderActivity's list.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            UnionOrderBean b = (UnionOrderBean) adapter.getData().get(i);
            // Campaign and goods orders live in different stores, so an orderId alone may match
            // both; the item type decides, and the tests pass 1 for campaign orders and 2 for
            // goods orders.
            if (b.orderId == order.get("orderId").getAsInt() && b.itemType == type) {
                // Adapter positions count the header views, so with one header the data index 2 is
                // position 3.
                int at = i + adapter.getHeaderLayoutCount();
                list.scrollToPosition(at);
                d.settle(200);
                // The holder exists only once the scrolled row is bound, which is why the settle
                // comes first.
                return list.findViewHolderForAdapterPosition(at).itemView;
            }
        }
        throw new AssertionError("no order " + order);
    }

    @Test
    public void evaluateRefundAndDeleteFromMyOrders() throws Exception {
        int user = EventUi.signIn("customer");
        JsonObject done = new JsonObject();
        done.addProperty("userId", user);
        done.addProperty("campaignId", 1);
        done.addProperty("clubId", 1);
        // The first ten characters are the date of one day ago, so the booked campaign lies in the
        // past.
        done.addProperty("scheduleDate", time(86_400_000L).substring(0, 10));
        done.addProperty("num", 1);
        done.addProperty("unitPrice", 199);
        done.addProperty("paidPrice", 199.0);
        done.addProperty("createTime", time(2 * 86_400_000L));
        AppDriver.backend.store("campaignOrders").add(done);
        AppDriver.backend.markPaid("campaignOrders", done.get("orderId").getAsLong(), 3);
        JsonObject paid = goodsOrder(user, "射击护目镜", 60_000L);
        AppDriver.backend.markPaid("goodsOrders", paid.get("orderId").getAsLong(), 3);
        // This goods order is an hour old and never marked paid; it is the one that can be
        // deleted.
        JsonObject stale = goodsOrder(user, "过期商品", 3_600_000L);

        AppDriver d = new AppDriver();
        MeUnionOrderActivity orders = d.launch(MeUnionOrderActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Waits until all three seeded orders are listed.
        EventUi.waitFor(d, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        Looks.assertTitleClear(orders);

        // A long press opens a confirmation; once confirmed, the order stays in the store and is
        // marked userDeleted.
        row(d, list, stale, 2).performLongClick();
        d.settle(200);
        EventUi.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        d.settle(800);
        assertTrue(stale.get("userDeleted").getAsBoolean());

        // order_btn on the campaign row opens the campaign evaluation screen.
        row(d, list, done, 1).findViewById(R.id.order_btn).performClick();
        d.settle(500);
        PutCampaignEvaluateActivity evaluate = d.find(PutCampaignEvaluateActivity.class);
        Looks.assertFilled(evaluate.findViewById(R.id.sure_btn));
        ((EditText) evaluate.findViewById(R.id.campaign_comment)).setText("教练很专业");
        ((RatingBar) evaluate.findViewById(R.id.rating_bar)).setStar(4f);
        EventUi.picture("review.jpg");
        RecyclerView grid = evaluate.findViewById(R.id.recycler_view);
        // The last cell of the picture grid is the one tapped to add a picture, which opens the
        // picker that pickFirst answers.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        EventUi.pickFirst(d);
        d.click(evaluate, R.id.sure_btn);
        // Submitting finishes the activity, so waiting for isFinishing waits for the submit to
        // complete.
        EventUi.waitFor(d, evaluate::isFinishing);
        JsonObject comment = AppDriver.backend.store("campaignComments").first(c -> c.get("userId").getAsInt() == user);
        // The stored star is twice the bar value, so 4 stars become 8.
        assertEquals(8, comment.get("star").getAsInt());
        assertEquals("教练很专业", comment.get("comment").getAsString());
        assertEquals(1, comment.getAsJsonArray("media").size());

        row(d, list, paid, 2).performClick();
        d.settle(800);
        GoodsOrderDetailActivity detail = d.find(GoodsOrderDetailActivity.class);
        assertNotNull(detail);
        // The refund action is used only once the detail screen shows its refund text.
        EventUi.waitFor(d, () -> EventUi.text(detail).contains("我要退款"));
        // settle_btn opens a dialog whose content field gives the refund reason, stored with a
        // requestRefundTime.
        d.click(detail, R.id.settle_btn);
        d.settle(300);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.content)).setText("买错了");
        edit.findViewById(R.id.sure_btn).performClick();
        d.settle(800);
        assertEquals("买错了", paid.get("refundReason").getAsString());
        assertTrue(paid.has("requestRefundTime"));
    }

    /** MeGoodsOrderActivity has no caller in this version: started by intent, as the host would. */
    @Test
    public void allGoodsOrdersTabPagesThroughEveryOrder() throws Exception {
        int user = EventUi.signIn("shopper");
        // Orders are one minute apart in age, from 1 to 25 minutes, so each has a distinct
        // createTime and trade number.
        for (int i = 0; i < 25; i++) goodsOrder(user, "靶纸" + i, 60_000L * (i + 1));
        AppDriver d = new AppDriver();
        MeGoodsOrderActivity orders = d.launch(MeGoodsOrderActivity.class, new Intent());
        d.settle(500);
        GoodsAllFragment all = null;
        // The tab's fragment is looked up among those the activity's fragment manager holds.
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsAllFragment) all = (GoodsAllFragment) f;
        }
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        EventUi.waitFor(d, () -> adapter.getData().size() > 0);
        // scrolling to the end asks for the next page, of the same orders
        EventUi.waitFor(d, () -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 25;
        });
        // Exactly 25 shows that the pages neither skip nor repeat orders.
        assertEquals(25, adapter.getData().size());
    }

    /** MeGoodsOrderActivity has no caller in this version: started by intent, as the host would. */
    @Test
    public void paidTabKeepsEveryOrderWhenAnOrderChangesDuringAPageLoad() throws Exception {
        int user = EventUi.signIn("payer");
        for (int i = 0; i < 45; i++) {
            // Every order is marked paid so that all 45 belong on the paid tab.
            JsonObject o = goodsOrder(user, "弹夹" + i, 60_000L * (i + 1));
            AppDriver.backend.markPaid("goodsOrders", o.get("orderId").getAsLong(), 3);
        }
        AppDriver d = new AppDriver();
        MeGoodsOrderActivity orders = d.launch(MeGoodsOrderActivity.class, new Intent());
        d.settle(300);
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        GoodsAlreadyPayFragment paid = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsAlreadyPayFragment) paid = (GoodsAlreadyPayFragment) f;
        }
        RecyclerView list = paid.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolls to the end repeatedly until at least 40 paid orders are listed, so that the next
        // page asked for is the third.
        EventUi.waitFor(d, () -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 40;
        });
        // The third page is asked for, and an order changes elsewhere before it answers: the
        // reloads answer first, then the page.
        List<Runnable> held = Collections.synchronizedList(new ArrayList<>());
        // From here on every io task is only added to held and never run, so each request started
        // in this window waits to be released.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        try {
            // Scrolls until exactly one task, the third page's request, is parked.
            EventUi.waitFor(d, () -> {
                list.scrollToPosition(adapter.getItemCount() - 1);
                return held.size() == 1;
            });
            // The order change makes the tab reload, adding its requests to held after the parked
            // page request.
            EventBus.getDefault().post(new UnionOrderChange());
            d.settle(200);
        } finally {
            // Restores the default io scheduler even when waiting fails, so that later tests run
            // their requests normally.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Releases the reload tasks (index 1 onward) first and the page request (index 0) last,
        // which is the order the comment above sets up.
        for (int i = 1; i < held.size(); i++) EventUi.answer(d, held.get(i));
        EventUi.answer(d, held.get(0));
        EventUi.waitFor(d, () -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 45;
        });
        assertEquals(45, adapter.getData().size());
        // Counting distinct orderIds as well shows that no order is listed twice after the late
        // page arrives.
        assertEquals(45, adapter.getData().stream().map(o -> ((GetOrderBean) o).orderId).distinct().count());
    }

    @Test
    public void aRefusedDeleteSaysWhy() throws Exception {
        int user = EventUi.signIn("late payer");
        JsonObject stale = goodsOrder(user, "过期商品", 3_600_000L);
        AppDriver d = new AppDriver();
        MeUnionOrderActivity orders = d.launch(MeUnionOrderActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        EventUi.waitFor(d, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        row(d, list, stale, 2).performLongClick();
        d.settle(200);
        // the payment of the order arrives late, while the user is asked to confirm
        AppDriver.backend.markPaid("goodsOrders", stale.get("orderId").getAsLong(), 3);
        EventUi.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        d.settle(800);
        assertEquals("进行中的订单不能删除", ShadowToast.getTextOfLatestToast());
        // The refused order must stay in the list.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void goodsCommentsStayWithTheirGoodsAfterScrolling() throws Exception {
        int user = EventUi.signIn("reviewer");
        JsonArray items = new JsonArray();
        // Eight goods with ids 101 to 108 and item ids 1 to 8.
        for (int i = 1; i <= 8; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", 100 + i);
            item.addProperty("goodsName", "靶架" + i);
            item.addProperty("num", 1);
            item.addProperty("unitPrice", 10.0);
            item.addProperty("orderItemId", i);
            items.add(item);
        }
        JsonObject order = goodsOrder(user, "靶架", 60_000L);
        // The stored order's single item is replaced by the eight, then the order is paid and
        // given a finishTime of now.
        order.add("goods", items);
        AppDriver.backend.markPaid("goodsOrders", order.get("orderId").getAsLong(), 3);
        order.addProperty("finishTime", time(0));

        AppDriver d = new AppDriver();
        PutGoodsEvaluateActivity put = d.launch(PutGoodsEvaluateActivity.class,
                new Intent().putExtra("goods_order_id", order.get("orderId").getAsInt()));
        RecyclerView list = put.findViewById(R.id.recycler_view);
        EventUi.waitFor(d, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 8);
        // Indexes 0 and 7 are the first and last goods; the last can only be reached by scrolling,
        // so rows are bound again while scrolling.
        comment(d, list, 0, "第一件很好");
        comment(d, list, 7, "最后一件一般");
        d.click(put, R.id.apply_comment);
        d.settle(300);
        // Submitting asks for confirmation before the comments are sent.
        EventUi.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        EventUi.waitFor(d, put::isFinishing);
        for (int i = 1; i <= 8; i++) {
            int goods = 100 + i;
            JsonObject c = AppDriver.backend.store("goodsComments").first(x -> order.get("orderId").equals(x.get("orderId"))
                    && x.get("goodsId").getAsInt() == goods);
            // Goods left empty get the default text "系统默认好评", so only goods 101 and 108 carry the
            // typed comments.
            assertEquals(i == 1 ? "第一件很好" : i == 8 ? "最后一件一般" : "系统默认好评", c.get("comment").getAsString());
        }
    }

    /** Types into the comment box of the goods row, scrolled down to as a finger does. */
    private static void comment(AppDriver d, RecyclerView list, int goods, String text) throws InterruptedException {
        // Adapter position is the goods index plus the header count.
        int at = goods + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // Scrolls 100 pixels at a time and settles until the row's holder is bound, as a user's
        // scroll would bind it.
        while (list.findViewHolderForAdapterPosition(at) == null) {
            list.scrollBy(0, 100);
            d.settle(50);
        }
        ((EditText) list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.goods_comment)).setText(text);
    }
}
