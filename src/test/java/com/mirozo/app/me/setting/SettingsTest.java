/*
 * Walks the settings screens reached from the Me tab. Account settings cover binding a phone,
 * renaming the account, changing the password and cancelling the account. App settings cover
 * notices, cache, info pages, an app binding and logging out. Each test creates a user, logs in
 * with the shared password through settings(), and checks the stored token and which activities
 * are still open. It also reads the backend record that newUser returned. SMS codes are read back
 * from backend.lastCode for the number they were sent to.
 */
package com.mirozo.app.me.setting;

import static com.mirozo.app.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.Looks;
import com.mirozo.app.R;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.login.PasswordActivity;
import com.mirozo.app.login.Steps;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.web.WebActivity;
import com.mirozo.server.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account and app settings, from Me → settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by up() before any test runs.
     */
    static Backend backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppDriver.startBackend();
    }

    /**
     * Logs in with the shared test password, then opens settings through the Me tab's settings
     * action.
     */
    private static MeSettingActivity settings(AppDriver d, MainActivity main, String phone) throws Exception {
        Steps.logIn(d, main, phone, "123456");
        Steps.meTab(d, main).findViewById(R.id.actionbar_setting).performClick();
        d.settle(300);
        return d.find(MeSettingActivity.class);
    }

    /**
     * On the settings screen, the change_password item opens the account screen, so this takes the
     * settings screen as input.
     */
    private static MeAccountActivity account(AppDriver d, MeSettingActivity s) throws Exception {
        d.click(s, R.id.change_password);
        d.settle(800);
        return d.find(MeAccountActivity.class);
    }

    /**
     * Presses submit on the latest dialog, so a dialog must already be showing.
     */
    private static void confirm(AppDriver d) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        d.settle(800);
    }

    @Test
    public void changePhoneAccountAndPassword() throws Exception {
        JsonObject u = Steps.newUser("13666060011");
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        MeSettingActivity s = settings(d, main, "13666060011");
        MeAccountActivity acc = account(d, s);

        // change phone: verify the password, then bind the new number with its code
        d.click(acc, R.id.bind_phone);
        d.settle(300);
        VerifyMobileActivity verify = d.find(VerifyMobileActivity.class);
        Looks.assertFilled(verify.findViewById(R.id.sure_btn));
        // A wrong password first shows the error toast; the right one then moves on to the bind
        // screen.
        type(verify, R.id.password_edit, "bad000");
        d.click(verify, R.id.sure_btn);
        d.settle(800);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.password_edit, "123456");
        d.click(verify, R.id.sure_btn);
        d.settle(800);
        BindPhoneActivity bind = d.find(BindPhoneActivity.class);
        Looks.assertFilled(bind.findViewById(R.id.sure_btn));
        // The first number is refused as already used; a second, free number is then requested and
        // bound.
        type(bind, R.id.account_edit, "13800000001");
        d.click(bind, R.id.get_code);
        d.settle(800);
        type(bind, R.id.code_edit, backend.lastCode("13800000001"));
        d.click(bind, R.id.sure_btn);
        d.settle(800);
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.account_edit, "13666060012");
        d.click(bind, R.id.get_code);
        d.settle(800);
        type(bind, R.id.code_edit, backend.lastCode("13666060012"));
        d.click(bind, R.id.sure_btn);
        d.settle(800);
        // Success closes the bind screen and changes the user's mobile in the backend.
        assertNull(d.find(BindPhoneActivity.class));
        assertEquals("13666060012", u.get("mobile").getAsString());

        // modify account: new name, password and a code sent to the bound phone
        d.click(acc, R.id.change_account);
        d.settle(300);
        ModifyAccountActivity mod = d.find(ModifyAccountActivity.class);
        Looks.assertFilled(mod.findViewById(R.id.sure_btn));
        type(mod, R.id.account_edit, "shooter2024");
        type(mod, R.id.password_edit, "123456");
        d.click(mod, R.id.get_code);
        d.settle(800);
        // The code goes to the phone bound above, so it is read for that number.
        type(mod, R.id.code_edit, backend.lastCode("13666060012"));
        d.click(mod, R.id.sure_btn);
        d.settle(800);
        assertNull(d.find(ModifyAccountActivity.class));
        assertEquals("shooter2024", u.get("account").getAsString());

        // change password: the app logs out and asks for the new one
        d.click(acc, R.id.change_password);
        d.settle(300);
        PasswordActivity pwd = d.find(PasswordActivity.class);
        Looks.assertFilled(pwd.findViewById(R.id.sure_btn));
        Looks.assertTitleClear(pwd);
        type(pwd, R.id.old_password, "123456");
        type(pwd, R.id.new_password, "new12345");
        type(pwd, R.id.again_password, "new12345");
        d.click(pwd, R.id.sure_btn);
        d.settle(800);
        // The token is emptied after the change. Logging in with the new account name and password
        // restores the user's stored token.
        assertEquals("", SharePreferenceUtil.getInstance(main).getToken());
        LoginAllActivity login = d.find(LoginAllActivity.class);
        type(login, R.id.account_edit, "shooter2024");
        type(login, R.id.password_edit, "new12345");
        ((android.widget.CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        d.click(login, R.id.login_btn);
        d.settle(1500);
        assertEquals(u.get("token").getAsString(), SharePreferenceUtil.getInstance(main).getToken());
    }

    @Test
    public void changeAccountRightAfterBindingAPhone() throws Exception {
        JsonObject u = Steps.newUser("13666061041");
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        MeSettingActivity s = settings(d, main, "13666061041");
        // mobile is removed after login, so the account has no phone on record; this bind also
        // takes a password.
        u.remove("mobile");
        MeAccountActivity acc = account(d, s);

        d.click(acc, R.id.bind_phone);
        d.settle(300);
        BindPhoneActivity bind = d.find(BindPhoneActivity.class);
        type(bind, R.id.account_edit, "13666061042");
        type(bind, R.id.password_edit, "abc123");
        d.click(bind, R.id.get_code);
        d.settle(800);
        type(bind, R.id.code_edit, backend.lastCode("13666061042"));
        d.click(bind, R.id.sure_btn);
        d.settle(800);
        // The bind screen closes, and the account change screen then opens right away.
        assertNull(d.find(BindPhoneActivity.class));

        d.click(acc, R.id.change_account);
        d.settle(300);
        assertNotNull(d.find(ModifyAccountActivity.class));
    }

    @Test
    public void cancelAccount() throws Exception {
        JsonObject u = Steps.newUser("13666060021");
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        MeAccountActivity acc = account(d, settings(d, main, "13666060021"));
        d.click(acc, R.id.cancel_account);
        d.settle(300);
        CancelAccountActivity c = d.find(CancelAccountActivity.class);
        Looks.assertFilled(c.findViewById(R.id.next_btn));
        Looks.assertFilled(c.findViewById(R.id.sure_btn));
        d.click(c, R.id.next_btn);
        d.settle(800);
        assertEquals(View.VISIBLE, c.findViewById(R.id.layout2).getVisibility());
        type(c, R.id.account_edit, "13666060021");
        d.click(c, R.id.get_code);
        d.settle(800);
        // Types a code certain to differ from the one sent: "999999" unless that was sent, else
        // "000000".
        type(c, R.id.code_edit, "999999".equals(backend.lastCode("13666060021")) ? "000000" : "999999");
        d.click(c, R.id.sure_btn);
        d.settle(800);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A fresh code is requested before the right one is typed.
        d.click(c, R.id.get_code);
        d.settle(800);
        type(c, R.id.code_edit, backend.lastCode("13666060021"));
        d.click(c, R.id.sure_btn);
        d.settle(800);
        // Cancelling deletes the user from the users store, empties the token and leaves the login
        // screen open.
        assertNull(backend.store("users").get(u.get("userId").getAsLong()));
        assertEquals("", SharePreferenceUtil.getInstance(main).getToken());
        assertNotNull(d.find(LoginAllActivity.class));
    }

    @Test
    public void noticesCachePagesAndWeChatBinding() throws Exception {
        JsonObject u = Steps.newUser("13666060031");
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        MeSettingActivity s = settings(d, main, "13666060031");

        d.click(s, R.id.news_notice);
        d.settle(300);
        MeNoticeActivity n = d.find(MeNoticeActivity.class);
        // Reads the push setting before the click, so the toggle check holds whichever way it
        // starts.
        boolean push = IsFirstUseUtil.getInstance(n).getUsePush();
        n.findViewById(R.id.msg_notice).performClick();
        assertEquals(!push, IsFirstUseUtil.getInstance(n).getUsePush());
        n.finish();

        d.click(s, R.id.clear_cache);
        d.settle(800);
        // After clearing, the cache size label reads "0kb".
        assertEquals("0kb", ((android.widget.TextView) s.findViewById(R.id.cache_size)).getText().toString());

        d.click(s, R.id.privacy_rule);
        d.settle(300);
        assertNotNull(d.find(WebActivity.class));
        d.find(WebActivity.class).finish();
        // Both clicks come before one settle, and both screens must then be open.
        d.click(s, R.id.permission_manage);
        d.click(s, R.id.about_qzq);
        d.settle(300);
        assertNotNull(d.find(PermissionManageActivity.class));
        assertNotNull(d.find(AboutActivity.class));

        MeAccountActivity acc = account(d, s);
        // With the app not installed, the bind button only shows a toast.
        d.click(acc, R.id.bind_wx);
        d.settle(300);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        acc.finish();
        d.settle(200);

        // log out: stored login and push alias cleared, login screen shown
        assertEquals(u.get("userId").getAsString(), ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        d.click(s, R.id.exit_account);
        confirm(d);
        assertEquals("", SharePreferenceUtil.getInstance(main).getToken());
        assertNull(ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        assertNull(d.find(MeSettingActivity.class));
        assertNotNull(d.find(LoginAllActivity.class));
    }
}
