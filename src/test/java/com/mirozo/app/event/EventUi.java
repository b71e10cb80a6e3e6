package com.mirozo.app.event;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Steps the club, shop, order, coupon, team and scanner tests share. */
public final class EventUi {
    private static int phones;

    private EventUi() {
    }

    /** A new backend user, signed in on this device with the token the backend issues, as the app's login stores it. */
    public static int signIn(String name) {
        String phone = String.format("1370000%04d", ++phones);
        JsonObject u = new JsonObject();
        u.addProperty("account", phone);
        u.addProperty("mobile", phone);
        u.addProperty("userName", name);
        u.addProperty("rmb", "0");
        AppDriver.backend.store("users").add(u);
        return use(u.get("userId").getAsInt());
    }

    /** Signs the backend user in on this device, as the app's login stores it. */
    public static int use(int id) {
        JsonObject u = AppDriver.backend.store("users").get(id);
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.setToken(AppDriver.backend.issueToken(id));
        sp.setUserId(id);
        sp.setUserPhone(u.get("mobile").getAsString());
        sp.setUserNickname(u.get("userName").getAsString());
        sp.setClubId(u.has("clubId") ? u.get("clubId").getAsInt() : 0);
        JsonObject m = AppDriver.backend.store("teamMembers").first(x -> x.get("userId").getAsInt() == id && x.has("userPassTime") && x.has("adminPassTime"));
        sp.setTeamId(m == null ? 0 : m.get("teamId").getAsInt());
        return id;
    }

    /** Runs the app until the condition holds, for at most ten seconds. */
    public static void waitFor(AppDriver d, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) d.settle(100);
    }

    /** Answers a request held back from the app's io scheduler, then lets the app take the reply. */
    public static void answer(AppDriver d, Runnable request) throws InterruptedException {
        Thread t = new Thread(request);
        t.start();
        t.join();
        d.settle(300);
    }

    /** The text of every shown TextView under the view, one a line. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    public static String text(Activity a) {
        return a == null ? "" : text(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The shown view that shows exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    public static boolean clickText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v != null && v.performClick();
    }

    /** A finger's tap on the screen where the shown word is (under within), dispatched from its window. */
    public static void tapWord(View within, String word) {
        View w = find(within, word);
        if (w == null) throw new AssertionError("no word " + word);
        View root = w.getRootView();
        int[] at = new int[2];
        int[] r = new int[2];
        w.getLocationInWindow(at);
        root.getLocationInWindow(r);
        float x = at[0] - r[0] + w.getWidth() / 2f;
        float y = at[1] - r[1] + w.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Fetches and keeps the city list as MainActivity does at start, so the city picker has cities. */
    public static void cities(AppDriver d) throws InterruptedException {
        IsFirstUseUtil cache = IsFirstUseUtil.getInstance(RuntimeEnvironment.getApplication());
        HttpTask.getCityList(new HttpTask.OnResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                cache.putCityList(response);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
        waitFor(d, () -> cache.getCityList() != null && !cache.getCityList().isEmpty());
    }

    /** One JPEG in the device's Pictures folder, where the picture selector looks. */
    public static void picture(String name) throws Exception {
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pics, name))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** In the open picture selector, ticks the first file and confirms. */
    public static void pickFirst(AppDriver d) throws InterruptedException {
        d.settle(200);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(picker.getListView().getChildAt(0), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        d.settle(300);
    }
}
