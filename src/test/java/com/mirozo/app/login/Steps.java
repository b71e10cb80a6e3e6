package com.mirozo.app.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import com.mirozo.app.AppDriver;
import com.mirozo.app.GuidePageActivity;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.SplashActivity;
import com.mirozo.app.me.MeFragment;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/** What a user does to reach the account screens: start the app, open the Me tab, log in. */
public final class Steps {

    /** Launches the app as the launcher does, accepts the first-run guide and returns MainActivity. */
    public static MainActivity start(AppDriver d) throws Exception {
        // the stored login lives in a process-wide singleton that outlives one test's application
        SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).deleteSharePreference();
        d.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        d.settle(1500);
        GuidePageActivity guide = d.find(GuidePageActivity.class);
        if (guide != null) d.click(guide, R.id.agree_btn);
        d.settle(2500);
        return d.find(MainActivity.class);
    }

    /** Taps the fourth tab ("Me") and returns its view. */
    public static View meTab(AppDriver d, MainActivity main) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        d.settle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** A fresh account in the backend's user store (as a registration leaves it), password 123456. */
    public static JsonObject newUser(String phone) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest("mirozo:123456".getBytes(StandardCharsets.UTF_8));
        JsonObject u = new JsonObject();
        u.addProperty("account", phone);
        u.addProperty("mobile", phone);
        u.addProperty("userName", "u" + phone.substring(7));
        u.addProperty("pwdHash", Base64.getEncoder().encodeToString(md5));
        return AppDriver.backend.store("users").add(u);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From the Me tab: the avatar opens the login screen, where the account and password are typed. */
    public static void logIn(AppDriver d, MainActivity main, String account, String password) throws Exception {
        meTab(d, main).findViewById(R.id.user_photo).performClick();
        d.settle(300);
        LoginAllActivity login = d.find(LoginAllActivity.class);
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        d.click(login, R.id.login_btn);
        d.settle(1500);
    }
}
