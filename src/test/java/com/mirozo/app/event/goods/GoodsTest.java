/*
 * Drives club goods from the shop page through the cart, order and pay screens, and the goods
 * comments screen, seeding and checking the backend's goods, cart, order and comment stores. shop
 * builds the goods page inside the club page, and tapInRow finds a goods row in a list that binds
 * rows only as they come into view. Orders are matched by userId, and stored rows are live
 * objects, so a change made to one, such as taking goods off sale, is seen in the backend's next
 * answer.
 */
package com.mirozo.app.event.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.event.club.ClubPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Club goods (browse, cart, order, pay screen, comments). */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /** The club page with its goods page shown, as a page of the club page. */
    static ClubPageActivity shop(AppDriver d, int club) throws InterruptedException {
        // Only club 1's name is awaited here, so callers pass club 1.
        ClubPageActivity page = d.launch(ClubPageActivity.class, new Intent().putExtra("club_id", club));
        EventUi.waitFor(d, () -> EventUi.text(page).contains("北京飞靶俱乐部"));
        // The goods fragment is built by hand with the club id and linked to the page through
        // setIClubPageActivity before it is added.
        ClubGoodsFragment goods = new ClubGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("club_id", club);
        goods.setArguments(args);
        goods.setIClubPageActivity(page);
        // commitNow attaches it at once, so getView is ready for the wait below, which ends when
        // the goggles row shows.
        page.getSupportFragmentManager().beginTransaction().add(R.id.club_home_page_layout, goods).commitNow();
        EventUi.waitFor(d, () -> EventUi.find(goods.getView(), "射击护目镜") != null);
        d.settle(500);
        return page;
    }

    /** Taps the control of the list row that shows the goods name. */
    static void tapInRow(AppDriver d, RecyclerView list, String name, int id) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are bound only near the visible area, so each position is scrolled to and given
            // time to bind before its holder is looked up; a null holder is skipped.
            list.scrollToPosition(i);
            d.settle(100);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && EventUi.find(h.itemView, name) != null) {
                h.itemView.findViewById(id).performClick();
                return;
            }
        }
        // Reaching here means no bound row showed the name.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void cartOfTwoGogglesBecomesAnUnpaidOrder() throws Exception {
        int user = EventUi.signIn("shopper");
        AppDriver d = new AppDriver();
        ClubPageActivity page = shop(d, 1);
        RecyclerView right = page.findViewById(R.id.recyclerView_right);
        // add_goods puts one pair into the cart, and the increase word in the same row raises it
        // to two.
        tapInRow(d, right, "射击护目镜", R.id.add_goods);
        d.settle(200);
        EventUi.tapWord(Ui.row(right, "射击护目镜"), "增加");
        d.settle(200);
        // The page total shows 118 for the two pairs, and the stored order's paidPrice must match
        // it.
        assertTrue(EventUi.text(page.findViewById(R.id.all_price)).contains("118"));
        d.click(page, R.id.settle_btn);
        d.settle(500);
        GoodsPutOrderActivity put = d.find(GoodsPutOrderActivity.class);
        assertNotNull(put);
        d.click(put, R.id.settle_btn);
        EventUi.waitFor(d, () -> d.find(GoodsOrderPayActivity.class) != null);
        JsonObject order = AppDriver.backend.store("goodsOrders").first(x -> x.get("userId").getAsInt() == user);
        assertEquals(118.0, order.get("paidPrice").getAsDouble(), 0.001);
        // The order's first goods line carries the count of 2.
        assertEquals(2, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsInt());
        GoodsOrderPayActivity pay = d.find(GoodsOrderPayActivity.class);
        // Alipay does not complete here: the order gets no payTime and the pay screen stays.
        d.click(pay, R.id.ali_pay_btn);
        d.click(pay, R.id.pay_btn);
        d.settle(1000);
        assertFalse(order.has("payTime"));
        assertNotNull(d.find(GoodsOrderPayActivity.class));
    }

    @Test
    public void goodsTakenOffSaleBlockTheOrderAndCommentsShow() throws Exception {
        // A second goods item for club 1, on sale at 10 with one picture.
        JsonObject paper = new JsonObject();
        paper.addProperty("clubId", 1);
        paper.addProperty("goodsTagId", 2);
        paper.addProperty("goodsName", "训练靶纸");
        paper.addProperty("unitPrice", 10.0);
        paper.addProperty("onSale", 1);
        paper.addProperty("createTime", "2026-01-01 10:00:00");
        JsonObject photo = new JsonObject();
        photo.addProperty("path", "/seed/goods2.png");
        photo.addProperty("mime", "image/png");
        com.google.gson.JsonArray media = new com.google.gson.JsonArray();
        media.add(photo);
        paper.add("media", media);
        AppDriver.backend.store("goods").add(paper);
        // A comment by user 2 with star 10 that the comments screen must list.
        JsonObject said = new JsonObject();
        said.addProperty("clubId", 1);
        said.addProperty("goodsId", 2);
        said.addProperty("userId", 2);
        said.addProperty("comment", "镜片很清晰");
        said.addProperty("star", 10);
        said.addProperty("commentTime", "2026-01-02 10:00:00");
        AppDriver.backend.store("goodsComments").add(said);
        int user = EventUi.signIn("late shopper");
        AppDriver d = new AppDriver();
        ClubPageActivity page = shop(d, 1);
        RecyclerView right = page.findViewById(R.id.recyclerView_right);
        tapInRow(d, right, "训练靶纸", R.id.add_goods);
        d.settle(200);
        d.click(page, R.id.settle_btn);
        d.settle(500);
        // The goods go off sale after the order screen opened, so the check happens on submit: no
        // order is stored and the cart's line is marked off sale.
        paper.addProperty("onSale", 0);
        d.click(d.find(GoodsPutOrderActivity.class), R.id.settle_btn);
        d.settle(1000);
        assertNull(AppDriver.backend.store("goodsOrders").first(x -> x.get("userId").getAsInt() == user));
        // The cart presenter is reached through getInstance; its first entry is expected to be the
        // paper just added.
        assertFalse(ClubShopCarPresenter.getInstance().getShopCarGoodsList().get(0).onSale);

        // club_comment on the club page opens the goods comments screen.
        d.click(page, R.id.club_comment);
        d.settle(300);
        ClubGoodsCommentActivity comments = d.find(ClubGoodsCommentActivity.class);
        EventUi.waitFor(d, () -> EventUi.text(comments).contains("镜片很清晰"));
        assertTrue(EventUi.text(comments).contains("镜片很清晰"));
    }

    /** Deleting one of a club's two cart items: the club's total then counts only the item left. */
    @Test
    public void deletingOneCartItemRecountsTheClubTotal() throws Exception {
        int user = EventUi.signIn("cart keeper");
        // Two selected cart lines for club 1, one for each of goods 1 and 2, go straight into the
        // cart store; goods 1 carries scheduleId 1 and goods 2 carries 0.
        for (int goods = 1; goods <= 2; goods++) {
            JsonObject line = new JsonObject();
            line.addProperty("userId", user);
            line.addProperty("clubId", 1);
            line.addProperty("goodsId", goods);
            line.addProperty("scheduleId", goods == 1 ? 1 : 0);
            line.addProperty("num", 1);
            line.addProperty("selected", true);
            AppDriver.backend.store("cart").add(line);
        }
        AppDriver d = new AppDriver();
        ShopCarActivity car = d.launch(ShopCarActivity.class, new Intent());
        EventUi.waitFor(d, () -> EventUi.text(car).contains("射击护目镜"));
        RecyclerView clubs = car.findViewById(R.id.recycler_view);
        // Both lines together total 158.00.
        assertEquals("￥158.00", ((TextView) clubs.getChildAt(0).findViewById(R.id.goods_all_price)).getText().toString());
        // Each club row holds its own inner list under the same recycler_view id, so the list is
        // looked up inside the club row.
        RecyclerView goods = clubs.getChildAt(0).findViewById(R.id.recycler_view);
        // A long press opens the delete dialog, and its submit removes the goggles line.
        Ui.row(goods, "射击护目镜").performLongClick();
        d.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        EventUi.waitFor(d, () -> !EventUi.text(car).contains("射击护目镜"));
        d.settle(300);
        // The total drops to 99.00: 158 - 99 = 59, which is half of the 118 charged for two pairs
        // above.
        assertEquals("￥99.00", ((TextView) clubs.getChildAt(0).findViewById(R.id.goods_all_price)).getText().toString());
    }
}
