/*
 * Plays the single-player modes end to end and holds the helpers that the other electronic-target
 * tests reuse. logIn stores a backend token and user id. connect goes from home to play, then
 * single or multi, then a gateway picked from the scan list. tapItem and confirm press list rows
 * and the latest dialog's submit button. Each test then starts a mode, feeds hits or grenades from
 * the BleDevices set with drains and settles in between, and checks CdbPresenter's state, the
 * device lights, the end dialog and the rows uploaded to the backend's cdbScores store.
 */
package com.mirozo.app.cdbTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.artargetAnalyze.AnalyzeAllActivity;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.connect.CdbConnectActivity;
import com.mirozo.app.cdbTarget.type.typeSingle.CdbActivity;
import com.mirozo.app.cdbTarget.type.typeSingle.CdbModeActivity;
import com.mirozo.app.cdbTarget.type.typeSingle.CdbPresenter;
import com.mirozo.app.courseTrian.Ui;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.devices.BleDevices;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Connect the gateway and play a single-player mode on the electronic targets. */
@RunWith(RobolectricTestRunner.class)
public class CdbSingleTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void release() {
        // Clears both the CdbPresenter and CdbBleService instances after each test.
        CdbPresenter.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        CdbBleService.clearInstance();
    }

    /** Logs user 1 in as the login screen leaves it: its token and id stored. */
    static void logIn() {
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // No login screen is driven: the token is issued straight by the backend, so any screen
        // reading SharePreferenceUtil finds user 1.
        prefs.setToken(AppDriver.backend.issueToken(1));
        prefs.setUserId(1);
    }

    static void tapItem(AppDriver d, Activity a, int recyclerId, int position) throws Exception {
        // Settles 200 ms so the list has its data before it is laid out.
        d.settle(200);
        tapItem(d, (RecyclerView) a.findViewById(recyclerId), position);
    }

    static void tapItem(AppDriver d, RecyclerView list, int position) throws Exception {
        // Measured 1080 wide and up to 1920 tall, then laid out so that its holders are bound;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // scrollToPosition only takes effect on the next layout pass, so the list is laid out a
        // second time before the holder is looked up.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position the list does not hold gives no holder and fails the test here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        d.settle(200);
    }

    /** Confirms the app's CustomDialog that is showing. */
    static void confirm(AppDriver d) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Works only while the latest dialog has an R.id.submit view.
        dialog.findViewById(R.id.submit).performClick();
        d.settle(300);
    }

    /** From the electronic-target home: play, single or multi, then the gateway picked from the scan list. */
    static void connect(AppDriver d, BleDevices ble, int type) throws Exception {
        CdbMainActivity main = d.launch(CdbMainActivity.class, new Intent());
        d.click(main, R.id.play);
        d.settle(300);
        // Clicks the button with id type on the screen the play button opened; callers pass
        // R.id.single or R.id.multi.
        d.click(d.top(), type);
        d.settle(500);
        CdbConnectActivity connect = d.find(CdbConnectActivity.class);
        assertNotNull(connect);
        // Row 0 is taken, so the gateway must be the first scan result; every test here adds a
        // single gateway.
        ble.advertise();
        tapItem(d, connect, R.id.recycler_view, 0);
        confirm(d);
        ble.drain();
        d.settle(1000);
        // Linking must close the connect screen.
        assertTrue(connect.isFinishing() || d.find(CdbConnectActivity.class) == null);
    }

    static CdbModeActivity connect(AppDriver d, BleDevices ble) throws Exception {
        connect(d, ble, R.id.single);
        return d.find(CdbModeActivity.class);
    }

    @Test
    public void freeShootingLightsTargetsScoresHitsAndUploads() throws Exception {
        BleDevices ble = new BleDevices();
        BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        BleDevices.Device t1 = ble.add(BleDevices.TARGET, "QZQ-T-1");
        BleDevices.Device t2 = ble.add(BleDevices.TARGET, "QZQ-T-2");
        ble.pair(gw, t1);
        ble.pair(gw, t2);
        logIn();
        // Counting rows first lets the upload be checked as exactly one new row, even when earlier
        // tests have already stored rows.
        int before = AppDriver.backend.store("cdbScores").all().size();
        AppDriver d = new AppDriver();
        CdbModeActivity modes = connect(d, ble);
        assertTrue(gw.linked());

        tapItem(d, modes, R.id.recycler_view, 0);   // free shooting
        CdbActivity play = d.find(CdbActivity.class);
        assertNotNull(play);
        ble.drain();
        // Settles 1.5 s after the drain so the mode screen can list the paired targets and mark
        // them online.
        d.settle(1500);
        CdbPresenter presenter = CdbPresenter.getInstance(play);
        assertEquals(2, presenter.getDataList().size());
        assertTrue(presenter.getDataList().get(0).online);

        d.click(play, R.id.start_btn);
        // 4.5 s passes between the start press and the drain, and the round is expected to be
        // running only after the next 300 ms.
        d.settle(4500);
        ble.drain();
        d.settle(300);
        assertEquals(CdbPresenter.STATE_START, presenter.playState);
        assertTrue(t1.lit() && t2.lit());
        assertEquals(Color.GREEN & 0xFFFFFF, t1.color());

        // Ten hits alternate t1, t2, t1 and so on, five on each, 100 ms apart.
        for (int i = 0; i < 10; i++) {
            assertTrue(ble.hit(i % 2 == 0 ? t1 : t2));
            ble.drain();
            d.settle(100);
        }
        ble.drain();
        d.settle(1500);
        // Free shooting cycles a hit target's colour; the tenth hit ends the round.
        assertTrue(t1.color() != (Color.GREEN & 0xFFFFFF));
        assertEquals(CdbPresenter.STATE_END, presenter.playState);
        assertEquals(CdbPresenter.END_BY_SHOOT, presenter.endType);
        assertEquals(10, presenter.getShootAllCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        List<JsonObject> rows = AppDriver.backend.store("cdbScores").all();
        assertEquals(before + 1, rows.size());
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals(50001, row.get("targetType").getAsInt());
        assertEquals(10, row.get("shootAllCount").getAsInt());
        // The uploaded row carries user 1, the id stored by logIn.
        assertEquals(1, row.get("userId").getAsLong());
    }

    /** Free shooting's 8 s limit runs out after 7 hits: the stored round keeps its 8 s, and the 彩灯靶 analysis counts them. */
    @Test
    public void freeShootingTimedOutStoresItsLength() throws Exception {
        BleDevices ble = new BleDevices();
        BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        BleDevices.Device t1 = ble.add(BleDevices.TARGET, "QZQ-T-1");
        ble.pair(gw, t1);
        // Signs in through Ui.signIn with its own user name instead of logIn.
        Ui.signIn("限时甲");
        int before = AppDriver.backend.store("cdbScores").all().size();
        AppDriver d = new AppDriver();
        tapItem(d, connect(d, ble), R.id.recycler_view, 0);
        CdbActivity play = d.find(CdbActivity.class);
        ble.drain();
        d.settle(1500);
        d.click(play, R.id.start_btn);
        d.settle(4500);
        ble.drain();
        for (int i = 0; i < 7; i++) {
            assertTrue(ble.hit(t1));
            ble.drain();
            d.settle(100);
        }
        // 8 s of settling after the seventh hit runs past the limit; waitFor then holds until the
        // upload has landed.
        d.settle(8000);
        Ui.waitFor(d, () -> AppDriver.backend.store("cdbScores").all().size() > before);
        assertEquals(CdbPresenter.END_BY_TIME_OUT, CdbPresenter.getInstance(play).endType);
        List<JsonObject> rows = AppDriver.backend.store("cdbScores").all();
        double trainTime = rows.get(rows.size() - 1).get("trainTime").getAsDouble();
        // The stored trainTime must sit between 8 and 9 s, keeping the full limit rather than the
        // time of the last hit.
        assertTrue("trainTime " + trainTime, trainTime >= 8 && trainTime < 9);
        AnalyzeAllActivity all = d.launch(AnalyzeAllActivity.class, new Intent());
        d.settle(2000);
        assertTrue(EventUi.clickText(all.getWindow().getDecorView(), "彩灯靶"));
        d.settle(500);
        String title = ((TextView) all.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.train_time_title)).getText().toString();
        // The analysis title must show the same 8 s, with or without decimals.
        assertTrue(title, title.matches("彩灯靶\\(8(\\.\\d+)?s\\)"));
    }

    /** 修改 → 时间 on 随机隐显's 15 s opens 00 分 15 秒; 1/30 writes 90, 0/6 writes 6 and the round ends on 6 s. */
    @Test
    public void timeWheelsPickTheLimitInSeconds() throws Exception {
        BleDevices ble = new BleDevices();
        BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        ble.pair(gw, ble.add(BleDevices.TARGET, "QZQ-T-1"));
        logIn();
        AppDriver d = new AppDriver();
        tapItem(d, connect(d, ble), R.id.recycler_view, 2);
        CdbActivity play = d.find(CdbActivity.class);
        ble.drain();
        d.settle(1500);
        d.click(play, R.id.mode_param_change);
        d.settle(300);
        Dialog mode = ShadowDialog.getLatestDialog();
        mode.findViewById(R.id.train_select).performClick();
        TextView time = mode.findViewById(R.id.time_edit_cus);
        // Each pick is {minutes, seconds, expected seconds}: 1 min 30 s writes 1 × 60 + 30 = 90,
        // and 0 min 6 s writes 6.
        for (int[] pick : new int[][]{{1, 30, 90}, {0, 6, 6}}) {
            time.performClick();
            d.settle(300);
            View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            String shown = EventUi.text(wheels);
            // The wheels open on the current value, so the second pass must show the 90 s written
            // by the first as 01 分 30 秒.
            assertTrue(shown, shown.contains(pick[2] == 90 ? "00\n分\n15\n秒" : "01\n分\n30\n秒"));
            // The minute and second pickers are children 0 and 2 of the row that holds the 分
            // label.
            ViewGroup row = (ViewGroup) EventUi.find(wheels, "分").getParent();
            ((NumberPicker) row.getChildAt(0)).setValue(pick[0]);
            ((NumberPicker) row.getChildAt(2)).setValue(pick[1]);
            assertTrue(EventUi.clickText(wheels, "确定"));
            assertEquals(pick[2] + "", time.getText().toString());
        }
        mode.findViewById(R.id.sure).performClick();
        assertEquals("时间：6秒", ((TextView) play.findViewById(R.id.mode_time)).getText().toString());
        d.click(play, R.id.start_btn);
        // 11 s of settling lets the 6 s round run out after the start.
        d.settle(11000);
        String end = EventUi.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The end dialog must have a line reading 6s or 6.x s; (?s) lets .* match across the lines
        // around it.
        assertTrue(end, end.matches("(?s).*\\n6(\\.\\d+)?s\\n.*"));
    }

    /** 手雷训练 ends once both targets are down (a grenade, then a shot): the summary shows only the shot and grenade counts. */
    @Test
    public void grenadeTrainingSummaryShowsShotsAndGrenades() throws Exception {
        BleDevices ble = new BleDevices();
        BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        BleDevices.Device t1 = ble.add(BleDevices.TARGET, "QZQ-T-1");
        BleDevices.Device t2 = ble.add(BleDevices.TARGET, "QZQ-T-2");
        ble.pair(gw, t1);
        ble.pair(gw, t2);
        logIn();
        AppDriver d = new AppDriver();
        tapItem(d, connect(d, ble), R.id.recycler_view, 4);   // grenade training
        CdbActivity play = d.find(CdbActivity.class);
        ble.drain();
        d.settle(1500);
        d.click(play, R.id.start_btn);
        d.settle(4500);
        ble.drain();
        d.settle(300);
        // A grenade on t1 first, then after 600 ms a shot on t2 takes down the last target.
        assertTrue(ble.grenade(t1));
        ble.drain();
        d.settle(600);
        assertTrue(ble.hit(t2));
        ble.drain();
        d.settle(1500);
        assertEquals(CdbPresenter.STATE_END, CdbPresenter.getInstance(play).playState);
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        // Only the grenade layout is shown, and both base layouts are hidden.
        assertEquals(View.VISIBLE, end.findViewById(R.id.bomb_layout).getVisibility());
        assertEquals(View.GONE, end.findViewById(R.id.base_layout).getVisibility());
        assertEquals(View.GONE, end.findViewById(R.id.base_train_layout).getVisibility());
        assertEquals("1", ((TextView) end.findViewById(R.id.end_count_all_shoot)).getText().toString());
        assertEquals("1", ((TextView) end.findViewById(R.id.end_count_all_bomb)).getText().toString());
    }

    @Test
    public void lastModeIsRememberedAndHitsOutsideARoundDoNotCount() throws Exception {
        BleDevices ble = new BleDevices();
        BleDevices.Device gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        BleDevices.Device t1 = ble.add(BleDevices.TARGET, "QZQ-T-1");
        ble.pair(gw, t1);
        logIn();
        AppDriver d = new AppDriver();
        CdbModeActivity modes = connect(d, ble);
        tapItem(d, modes, R.id.recycler_view, 1);   // cyclic show/hide
        CdbActivity play = d.find(CdbActivity.class);
        ble.drain();
        d.settle(1500);
        // t1 is hit before start is pressed, so the hit must not count.
        ble.hit(t1);
        ble.drain();
        d.settle(300);
        CdbPresenter presenter = CdbPresenter.getInstance(play);
        assertEquals(0, presenter.getShootAllCount());
        // Back asks for a confirmation, and confirming closes the play screen.
        play.onBackPressed();
        confirm(d);
        assertTrue(play.isFinishing() || d.find(CdbActivity.class) == null);

        // A newly launched mode screen must show the last mode chosen.
        CdbModeActivity again = d.launch(CdbModeActivity.class, new Intent());
        d.settle(300);
        assertEquals(View.VISIBLE, again.findViewById(R.id.last_mode_layout).getVisibility());
        assertTrue(((TextView) again.findViewById(R.id.last_mode)).getText().toString().contains("循环隐显"));
    }
}
