/*
 * Plays two-side matches on one gateway and up to four targets. devices builds and pairs the
 * targets. play logs in, links the gateway from the multi-player entry and picks a mode. start,
 * shoot and quiet then move the round along, draining the BleDevices set between app steps.
 * Assertions read CdbMultiPresenter's play state, team lists and counts, the screen's texts, the
 * end dialog and each device's light and colour.
 */
package com.mirozo.app.cdbTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.type.typeMulti.CdbModeMultiActivity;
import com.mirozo.app.cdbTarget.type.typeMulti.CdbMulti51101Activity;
import com.mirozo.app.cdbTarget.type.typeMulti.CdbMultiActivity;
import com.mirozo.app.cdbTarget.type.typeMulti.CdbMultiPresenter;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.devices.BleDevices;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Red/blue team match on the electronic targets. */
@RunWith(RobolectricTestRunner.class)
public class CdbMultiTest {
    /**
     * Replaced on every devices call, so each test works on its own set.
     */
    BleDevices ble;
    BleDevices.Device gw;
    /**
     * Has room for four targets, so devices may be called with n from 0 to 4.
     */
    BleDevices.Device[] t = new BleDevices.Device[4];
    AppDriver d = new AppDriver();

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void release() {
        // Clears both the CdbMultiPresenter and CdbBleService instances after each test.
        CdbMultiPresenter.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        CdbBleService.clearInstance();
    }

    /** n targets paired to the gateway (addresses from 2). */
    void devices(int n) {
        ble = new BleDevices();
        gw = ble.add(BleDevices.GATEWAY, "QZQ-GW-1");
        for (int i = 0; i < n; i++) {
            t[i] = ble.add(BleDevices.TARGET, "QZQ-T-" + i);
            // Targets are paired in order from t[0]; with addresses from 2, t[i] holds address i +
            // 2.
            ble.pair(gw, t[i]);
        }
    }

    /** The gateway linked from the two-player mode list, then the mode at position picked. */
    void play(int position, int n) throws Exception {
        devices(n);
        CdbSingleTest.logIn();
        CdbSingleTest.connect(d, ble, R.id.multi);
        pick(position);
    }

    void pick(int position) throws Exception {
        CdbSingleTest.tapItem(d, d.find(CdbModeMultiActivity.class), R.id.recycler_view, position);
        ble.drain();
        // Settles 1.5 s after the drain so the play screen can open and its setup commands reach
        // the devices.
        d.settle(1500);
    }

    void start(Runnable press) throws Exception {
        press.run();
        // Settles 4.5 s after the press before draining, then 200 ms more so the app can handle
        // the replies; the round is expected to be running when this returns.
        d.settle(4500);
        ble.drain();
        d.settle(200);
    }

    /** Lets the app's paced command queue reach the devices. */
    void quiet() throws Exception {
        d.settle(500);
        ble.drain();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String winner() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.end_result)).getText().toString();
    }

    void shoot(BleDevices.Device target, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Each shot must be accepted by the device, and the 60 ms pause lets the app count the
            // shots one at a time.
            assertTrue(ble.hit(target));
            ble.drain();
            d.settle(60);
        }
    }

    @Test
    public void blueFinishingFirstWinsFreeShooting() throws Exception {
        play(0, 4);
        CdbMultiActivity screen = d.find(CdbMultiActivity.class);
        assertNotNull(screen);
        CdbMultiPresenter p = CdbMultiPresenter.getInstance(screen);
        // Targets are dealt alternately: red 2 and 4, blue 3 and 5, lit in their team colour.
        assertEquals(2, p.getDataLeftList().size());
        assertEquals("在线：4/4", text(screen, R.id.online_state));
        // The mask drops the alpha byte of Color.RED and Color.BLUE to match the colour value read
        // from the device.
        assertEquals(Color.RED & 0xFFFFFF, t[0].color());
        assertEquals(Color.BLUE & 0xFFFFFF, t[1].color());

        start(() -> d.click(screen, R.id.start_btn));
        assertEquals(CdbMultiPresenter.STATE_START, p.playState);
        // Red t[0] and blue t[3] must both be lit once the round starts.
        assertTrue(t[0].lit() && t[3].lit());

        // t[1] and t[3] are blue (addresses 3 and 5): 6 + 5 = 11 shots, of which 10 count.
        shoot(t[1], 6);
        shoot(t[3], 5);   // the eleventh is past the 10-round limit
        assertEquals("击中：10", text(screen, R.id.right_shoot_count));
        // Red reaches 10 with 9 shots on t[0] plus the grenade on t[2], only after blue has
        // already reached 10, so blue wins although both sides end on 10.
        shoot(t[0], 9);
        assertTrue(ble.grenade(t[2]));   // a grenade counts as a hit in free shooting
        ble.drain();
        // Settles 1.8 s so the round can end and the end dialog appear.
        d.settle(1800);
        assertEquals(CdbMultiPresenter.STATE_END, p.playState);
        assertEquals(10, p.getShootAllCount(CdbMultiPresenter.DATA_LEFT));
        assertEquals("蓝方获胜", winner());
    }

    /** 更换至红方 on blue target 3 moves it to the red side, lit red on the screen and on the device. */
    @Test
    public void targetChangedToRedIsLitRed() throws Exception {
        play(0, 2);
        CdbMultiActivity screen = d.find(CdbMultiActivity.class);
        CdbMultiPresenter p = CdbMultiPresenter.getInstance(screen);
        assertEquals(Color.BLUE & 0xFFFFFF, t[1].color());
        // Row 0 of the right, blue, list is t[1]; tapping it opens the team sheet.
        CdbSingleTest.tapItem(d, screen, R.id.recycler_right, 0);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("更换至红方", ((TextView) sheet.findViewById(R.id.change_team_text)).getText().toString());
        sheet.findViewById(R.id.change_team_layout).performClick();
        quiet();
        // Afterwards both targets are in the left list, with the moved one second and coloured
        // red.
        assertEquals(2, p.getDataLeftList().size());
        assertEquals(0, p.getDataRightList().size());
        assertEquals(Color.RED, p.getDataLeftList().get(1).getColor());
        assertEquals(Color.RED & 0xFFFFFF, t[1].color());
    }

    @Test
    public void enemyLitWeDarkEndsWhenOneSideIsDarkAndIsRemembered() throws Exception {
        play(4, 4);
        CdbMulti51101Activity screen = d.find(CdbMulti51101Activity.class);
        CdbMultiPresenter p = CdbMultiPresenter.getInstance(screen);
        // The round is started from the gateway rather than the screen's button.
        start(() -> ble.press(gw));   // the gateway's own button starts the round
        assertEquals(CdbMultiPresenter.STATE_START, p.playState);
        assertTrue(t[0].lit() && t[1].lit() && t[2].lit() && t[3].lit());
        // A hit darkens the target and lights a dark one of the other side.
        shoot(t[0], 1);
        quiet();
        assertFalse(t[0].lit());
        // Hitting blue t[1] darkens it and relights the dark red t[0].
        shoot(t[1], 1);
        quiet();
        assertFalse(t[1].lit());
        assertTrue(t[0].lit());
        // After t[3] is hit, the round must end within 300 ms with blue named the winner.
        shoot(t[3], 1);
        d.settle(300);
        assertEquals(CdbMultiPresenter.STATE_END, p.playState);
        assertEquals("蓝方获胜", winner());

        // Backing out with a confirm closes the screen, and a new mode list must show this mode as
        // the last one chosen.
        screen.onBackPressed();
        CdbSingleTest.confirm(d);
        assertTrue(screen.isFinishing() || d.find(CdbMulti51101Activity.class) == null);
        CdbModeMultiActivity modes = d.launch(CdbModeMultiActivity.class, new Intent());
        assertEquals("上次选择：敌明我暗", text(modes, R.id.last_mode));
    }

    @Test
    public void nightShootingTimesOutWithOnlyHitTargetsLit() throws Exception {
        play(3, 4);
        CdbMultiActivity screen = d.find(CdbMultiActivity.class);
        CdbMultiPresenter p = CdbMultiPresenter.getInstance(screen);
        start(() -> d.click(screen, R.id.start_btn));
        // Red t[0] is hit twice and blue t[1] once, then the 8 s limit runs out during the 8.5 s
        // settle.
        shoot(t[0], 2);
        shoot(t[1], 1);
        d.settle(8500);
        quiet();
        assertEquals(CdbMultiPresenter.STATE_END, p.playState);
        // The right side's time is the whole 8000 ms limit, shown on screen as formatted by
        // MyUtil.getDistanceWatch.
        assertEquals(8000, p.getTimeDistance(CdbMultiPresenter.DATA_RIGHT));
        assertTrue("trainTime " + p.getTrainTime(), p.getTrainTime().doubleValue() >= 8 && p.getTrainTime().doubleValue() < 9);
        assertEquals(MyUtil.getDistanceWatch(8000), text(screen, R.id.right_count_time));
        assertTrue(t[0].lit() && t[1].lit());
        assertFalse(t[2].lit() || t[3].lit());
        assertEquals("红方获胜", winner());
    }

    @Test
    public void grenadeTrainingEndsWhenEveryTargetIsDown() throws Exception {
        play(5, 4);
        CdbMultiActivity screen = d.find(CdbMultiActivity.class);
        CdbMultiPresenter p = CdbMultiPresenter.getInstance(screen);
        start(() -> d.click(screen, R.id.start_btn));
        // The grenade on red t[0] counts as one damage on the left side and darkens the target.
        assertTrue(ble.grenade(t[0]));
        ble.drain();
        d.settle(600);
        assertEquals("毁伤：1", text(screen, R.id.left_bomb_count));
        assertFalse(t[0].lit());
        shoot(t[2], 1);
        shoot(t[1], 1);
        // Three targets are down and the round is still running; hitting the fourth must end it.
        assertEquals(CdbMultiPresenter.STATE_START, p.playState);
        shoot(t[3], 1);
        d.settle(2000);
        assertEquals(CdbMultiPresenter.STATE_END, p.playState);
        assertEquals(1, p.getGrenadeAllCount(CdbMultiPresenter.DATA_LEFT));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grenadesNeedANewGatewayAndRoundsTargetsOnBothSides() throws Exception {
        // Only one target, and a gateway on 1.0.9.
        devices(1);
        gw.version = new int[]{1, 0, 9};
        CdbSingleTest.logIn();
        CdbSingleTest.connect(d, ble, R.id.multi);
        // Mode 5 is refused with a toast for this gateway, and no play screen opens.
        pick(5);
        assertEquals("主机版本过低，请更新至最新版本再使用", ShadowToast.getTextOfLatestToast());
        assertNull(d.find(CdbMultiActivity.class));

        // Mode 0 does open, but its single target is dealt to red, so starting leaves blue without
        // targets and ends the round at once.
        pick(0);
        CdbMultiActivity screen = d.find(CdbMultiActivity.class);
        start(() -> d.click(screen, R.id.start_btn));
        assertEquals("蓝方无可用靶机", ShadowToast.getTextOfLatestToast());
        assertEquals(CdbMultiPresenter.STATE_END, CdbMultiPresenter.getInstance(screen).playState);
    }
}
