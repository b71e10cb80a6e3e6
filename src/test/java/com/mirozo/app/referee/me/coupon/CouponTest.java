/*
 * Walks the coupon screens for a club staff user. One test creates a template, issues it to a
 * searched user, issues a customised coupon, reads the history and deletes the template. Another
 * fills club 2 with 25 coupons and scrolls the history until all have loaded. A third types an
 * over-long user id and expects a refusal. Outcomes are read from the couponModels and coupons
 * stores, loading views, and toasts. choose picks items in the list dialogs that the type and
 * validity fields open.
 */
package com.mirozo.app.referee.me.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** Coupon templates (create, delete), a coupon issued to a searched user, the history. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void templateIssueToSearchedUserHistoryAndDelete() throws Exception {
        RefUi.staff("发券员");
        AppDriver d = new AppDriver();
        ModelListActivity models = d.launch(ModelListActivity.class, new Intent());
        d.settle(300);
        models.findViewById(R.id.addModel_btn).performClick();
        d.settle(300);
        EditModelActivity edit = d.find(EditModelActivity.class);
        ((EditText) edit.findViewById(R.id.model_name)).setText("周末券");
        ((EditText) edit.findViewById(R.id.coupon_name)).setText("周末八折");
        ((EditText) edit.findViewById(R.id.coupon_rule)).setText("周末可用");
        d.click(edit, R.id.coupon_type);
        // choose(n) taps item n of the dialog opened by the click just before it; item 1 of the
        // validity list is the one whose template must store dates of 30.
        choose(0);
        d.click(edit, R.id.coupon_time);
        choose(1);
        d.click(edit, R.id.actionbar_save);
        RefUi.await(d, () -> EventUi.text(models).contains("周末券"));
        // Once the new template is listed, the loading view must already be gone.
        assertEquals(View.GONE, models.findViewById(R.id.loading_view).getVisibility());
        JsonObject model = AppDriver.backend.store("couponModels").first(m -> "周末券".equals(m.get("name").getAsString()));
        assertEquals(30, model.get("dates").getAsInt());

        RecyclerView rows = models.findViewById(R.id.recycler_view);
        EventUi.clickText(rows, "周末券");
        d.settle(300);
        HandleCouponActivity issue = d.find(HandleCouponActivity.class);
        d.click(issue, R.id.search_user);
        d.settle(300);
        SelectUserActivity search = d.find(SelectUserActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("靶场达人");
        d.click(search, R.id.search_btn);
        RecyclerView users = search.findViewById(R.id.recycler_view);
        RefUi.await(d, () -> users.getChildCount() > 0 && EventUi.text(users).contains("靶场达人"));
        users.getChildAt(0).performClick();
        // Picking the first search result must fill user_id with 2, the userId the issued coupon
        // is then asserted to carry.
        RefUi.await(d, () -> "2".equals(((EditText) issue.findViewById(R.id.user_id)).getText().toString()));
        ((EditText) issue.findViewById(R.id.coupon_name)).setText("周末八折");
        d.click(issue, R.id.coupon_start_time);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        d.click(issue, R.id.coupon_time);
        choose(1);
        d.click(issue, R.id.actionbar_save);
        RefUi.await(d, () -> AppDriver.backend.store("coupons").first(c -> "周末八折".equals(c.get("title").getAsString())) != null);
        JsonObject coupon = AppDriver.backend.store("coupons").first(c -> "周末八折".equals(c.get("title").getAsString()));
        assertEquals(2, coupon.get("userId").getAsInt());

        d.click(models, R.id.actionbar_text);
        d.settle(300);
        HistoryCouponActivity history = d.find(HistoryCouponActivity.class);
        RefUi.await(d, () -> EventUi.text(history).contains("周末八折"));
        assertEquals(View.GONE, history.findViewById(R.id.loading_view).getVisibility());

        d.click(models, R.id.customize_btn);
        d.settle(300);
        // customize_btn opens the same issue screen without a template, so user id, name, rule and
        // type are all entered by hand.
        HandleCouponActivity custom = d.find(HandleCouponActivity.class);
        ((EditText) custom.findViewById(R.id.user_id)).setText("2");
        ((EditText) custom.findViewById(R.id.coupon_name)).setText("自定九折");
        ((EditText) custom.findViewById(R.id.coupon_rule)).setText("全场可用");
        d.click(custom, R.id.coupon_start_time);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        d.click(custom, R.id.coupon_time);
        choose(1);
        EditText type = custom.findViewById(R.id.coupon_type);
        // requestFocus returning true shows the type field accepts typing on this screen.
        assertTrue("优惠券类型 can be typed", type.requestFocus());
        type.setText("优惠券");
        d.click(custom, R.id.actionbar_save);
        RefUi.await(d, () -> AppDriver.backend.store("coupons").first(c -> "自定九折".equals(c.get("title").getAsString())) != null);

        // EventUi.find returns the matching text view. Climbing parents until the next one is the
        // RecyclerView reaches the row itself, whose long click opens the delete confirmation.
        View row = EventUi.find(rows, "周末券");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        ((AlertDialog) RefUi.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The template counts as deleted once the store no longer returns it by its couponModelId.
        RefUi.await(d, () -> AppDriver.backend.store("couponModels").get(model.get("couponModelId").getAsLong()) == null);
    }

    @Test
    public void historyPagesOnThroughTheClubsCoupons() throws Exception {
        RefUi.staff("查券员", 2);
        // 25 coupons for club 2, so the history must load more than its first page.
        for (int i = 0; i < 25; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("clubId", 2);
            c.addProperty("userId", 1);
            c.addProperty("type", 1);
            c.addProperty("title", "历史券" + i);
            c.addProperty("deduct", "10");
            c.addProperty("discount", 0);
            c.addProperty("rules", "全场可用");
            c.addProperty("effectiveTime", "2024-01-01");
            c.addProperty("expiryTime", "2099-01-01");
            c.addProperty("createTime", "2024-01-01 10:00:00");
            AppDriver.backend.store("coupons").add(c);
        }
        AppDriver d = new AppDriver();
        HistoryCouponActivity history = d.launch(HistoryCouponActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        RefUi.await(d, () -> adapter.getData().size() > 0);
        // scrolling to the end asks for the club's next page
        EventUi.waitFor(d, () -> {
            // Each try scrolls to the last loaded item to ask for the next page; waitFor itself
            // does not fail, so the exact-count assertion below is the real check.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 25;
        });
        // Comparing with the store count catches rows that are missing as well as rows loaded
        // twice.
        assertEquals(AppDriver.backend.store("coupons").count(c -> c.get("clubId").getAsInt() == 2), adapter.getData().size());
    }

    @Test
    public void anOverlongUserIdIsRefusedWithAMessage() throws Exception {
        RefUi.staff("发券员乙");
        AppDriver d = new AppDriver();
        HandleCouponActivity custom = d.launch(HandleCouponActivity.class, new Intent().putExtra("handle_coupon_way", 0));
        ((EditText) custom.findViewById(R.id.user_id)).setText("99999999999");
        ((EditText) custom.findViewById(R.id.coupon_name)).setText("超长编号券");
        ((EditText) custom.findViewById(R.id.coupon_rule)).setText("全场可用");
        d.click(custom, R.id.coupon_start_time);
        EventUi.clickText(RefUi.dialog().getWindow().getDecorView(), "确定");
        d.click(custom, R.id.coupon_time);
        choose(1);
        ((EditText) custom.findViewById(R.id.coupon_type)).setText("优惠券");
        d.click(custom, R.id.actionbar_save);
        d.settle(300);
        // "99999999999" has eleven digits, above Integer.MAX_VALUE (2,147,483,647). Saving must
        // show the format toast and leave the screen open.
        assertEquals("用户ID格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!custom.isFinishing());
    }

    private static void choose(int item) {
        AlertDialog dialog = (AlertDialog) RefUi.dialog();
        // Clicks by child index, which matches the list position only while the dialog list is
        // unscrolled; the dialog must be the latest one shown.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(item), item, item);
    }
}
