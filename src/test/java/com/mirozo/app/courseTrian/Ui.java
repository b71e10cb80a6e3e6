package com.mirozo.app.courseTrian;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Steps the course, training, VIP and coin tests share: a signed-in user, waiting, reading and tapping the screen. */
public final class Ui {
    private static int phones;

    private Ui() {
    }

    /** A new user of the backend, signed in on this device with the token the backend issues, as the app's login stores it. */
    public static int signIn(String name) {
        String phone = String.format("1390000%04d", ++phones);
        JsonObject u = new JsonObject();
        u.addProperty("account", phone);
        u.addProperty("mobile", phone);
        u.addProperty("userName", name);
        u.addProperty("rmb", "0");
        AppDriver.backend.store("users").add(u);
        int id = u.get("userId").getAsInt();
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.setToken(AppDriver.backend.issueToken(id));
        sp.setUserId(id);
        sp.setUserPhone(phone);
        sp.setUserNickname(name);
        return id;
    }

    /** Runs the app until the condition holds, for at most ten seconds. */
    public static void waitFor(AppDriver d, BooleanSupplier done) throws InterruptedException {
        EventUi.waitFor(d, done);
    }

    /** The text of every shown TextView under the view, one a line. */
    public static String text(View v) {
        return EventUi.text(v);
    }

    public static String text(Activity a) {
        return EventUi.text(a);
    }

    /** Taps the row at the adapter position of the list. */
    public static void clickItem(AppDriver d, RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        d.settle(200);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the shown view that shows exactly this text (or its nearest clickable parent). */
    public static boolean clickText(View root, String text) {
        return EventUi.clickText(root, text);
    }

    /** The first shown view with this id. */
    public static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The shown row of the list that shows the text. */
    public static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }
}
