package com.mirozo.app.referee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.R;
import com.mirozo.app.event.EventUi;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.zaaach.citypicker.CityPickerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Steps the referee, application, level and print tests share. */
public final class RefUi {
    private RefUi() {
    }

    public static int staff(String name) {
        return staff(name, 1);
    }

    /** A new staff user of the club with every club role, signed in as the app's login stores it. */
    public static int staff(String name, int club) {
        int id = EventUi.signIn(name);
        JsonObject u = AppDriver.backend.store("users").get(id);
        u.addProperty("clubId", club);
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.setClubId(club);
        for (String role : new String[]{"clubOwner", "clubContact", "clubFight", "clubFinance"}) u.addProperty(role, true);
        sp.setClubOwner(true);
        sp.setClubContact(true);
        sp.setClubFight(true);
        sp.setClubFinance(true);
        return id;
    }

    /** Runs the app until the condition holds (at most ten seconds) and fails if it never does. */
    public static void await(AppDriver d, BooleanSupplier done) throws InterruptedException {
        EventUi.waitFor(d, done);
        assertTrue(done.getAsBoolean());
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types the text into the shown edit dialog and confirms it. */
    public static void edit(AppDriver d, String text) throws InterruptedException {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.content)).setText(text);
        dialog.findViewById(R.id.sure_btn).performClick();
        d.settle(100);
    }

    /** Taps the add cell of the picture grid, ticks the first file the selector lists and confirms. */
    public static void addPicture(AppDriver d, RecyclerView grid) throws InterruptedException {
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        d.settle(200);
        pick(d);
    }

    /** Ticks the first file the shown picture selector lists and confirms. */
    public static void pick(AppDriver d) throws InterruptedException {
        AlertDialog picker = (AlertDialog) dialog();
        picker.getListView().performItemClick(picker.getListView().getChildAt(0), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        d.settle(300);
    }

    /** Taps the city field, picks the city that ends with the name in the shown picker and waits for the field. */
    public static void pickCity(AppDriver d, Activity screen, int field, String city) throws InterruptedException {
        d.click(screen, field);
        d.settle(300);
        ListView cities = (ListView) ((ViewGroup) d.find(CityPickerActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < cities.getCount(); i++) {
            if (String.valueOf(cities.getItemAtPosition(i)).endsWith(city)) cities.performItemClick(cities.getChildAt(i), i, i);
        }
        await(d, () -> ((EditText) screen.findViewById(field)).getText().toString().endsWith(city));
    }
}
