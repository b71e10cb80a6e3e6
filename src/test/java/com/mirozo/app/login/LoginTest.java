/*
 * Drives the account screens through AppDriver against the in-process backend. Each test asserts
 * on the latest toast, on the token and user id held in SharePreferenceUtil, and on the backend's
 * "users" store. Steps supplies the shared moves: start the app with stored login cleared, open
 * the Me tab, and log in. The backend is started once for the class, so any account registered
 * here stays for later tests; each test uses its own phone number to keep them apart. SMS codes
 * are read back from the backend with lastCode rather than typed from a fixed value.
 */
package com.mirozo.app.login;

import static com.mirozo.app.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirozo.app.AppDriver;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.server.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with password or SMS code, register, reset the password; WeChat and QQ sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so the tests can read the user store and the last SMS code sent to a phone.
     */
    static Backend backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppDriver.startBackend();
    }

    private static JsonObject user(String phone) {
        // Matches on "mobile" and skips records that have none. The registration test expects null
        // when no user has the phone.
        return backend.store("users").first(u -> u.has("mobile") && phone.equals(u.get("mobile").getAsString()));
    }

    @Test
    public void passwordLoginStoresSessionAndRefreshesMeTab() throws Exception {
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        // The first attempt uses a wrong password, which leaves the login screen open for the
        // retry below.
        Steps.logIn(d, main, "13800000001", "wrong1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        LoginAllActivity login = d.find(LoginAllActivity.class);
        type(login, R.id.password_edit, "123456");
        d.click(login, R.id.login_btn);
        // Long enough for the login request to return and the login activity to finish.
        d.settle(1500);

        assertNull(d.find(LoginAllActivity.class));
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(main);
        JsonObject u = user("13800000001");
        // The stored session must be exactly the backend record's token and userId, not just any
        // non-empty value.
        assertEquals(u.get("token").getAsString(), prefs.getToken());
        assertEquals(u.get("userId").getAsInt(), prefs.getUserId());
        // The Me tab must now show the account's userName, which shows it was refreshed after
        // login.
        TextView name = Steps.meTab(d, main).findViewById(R.id.user_name);
        assertEquals(u.get("userName").getAsString(), name.getText().toString());
    }

    @Test
    public void registerWithSmsCodeThenResetPasswordAndLogInByCode() throws Exception {
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        // While logged out, the avatar leads to the login screen, whose register button opens
        // RegisterNewActivity.
        Steps.meTab(d, main).findViewById(R.id.user_photo).performClick();
        d.settle(300);
        d.click(d.find(LoginAllActivity.class), R.id.register_btn);
        d.settle(300);
        RegisterNewActivity reg = d.find(RegisterNewActivity.class);
        type(reg, R.id.phone_edit, "13666070009");
        type(reg, R.id.password_edit, "abc12345");
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        d.click(reg, R.id.get_code);
        d.settle(800);
        // The code the backend issued for this phone, which is only known after get_code has been
        // clicked and settled.
        String code = backend.lastCode("13666070009");
        assertNotNull(code);
        // Builds a code that is surely wrong: if the real code is 000000 the test types 111111,
        // otherwise 000000.
        type(reg, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        d.click(reg, R.id.register_btn);
        d.settle(800);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code must not leave a half-created account behind.
        assertNull(user("13666070009"));
        type(reg, R.id.code_edit, code);
        d.click(reg, R.id.register_btn);
        d.settle(1500);
        JsonObject u = user("13666070009");
        assertNotNull(u);
        assertEquals(u.get("token").getAsString(), SharePreferenceUtil.getInstance(main).getToken());
        assertNull(d.find(RegisterNewActivity.class));

        // the phone is now taken
        SharePreferenceUtil.getInstance(main).deleteSharePreference();
        // With preferences cleared, the avatar leads to login again, as if logged out.
        Steps.meTab(d, main).findViewById(R.id.user_photo).performClick();
        d.settle(300);
        LoginAllActivity login = d.find(LoginAllActivity.class);
        d.click(login, R.id.register_btn);
        d.settle(300);
        reg = d.find(RegisterNewActivity.class);
        type(reg, R.id.phone_edit, "13666070009");
        type(reg, R.id.password_edit, "abc12345");
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        d.click(reg, R.id.get_code);
        d.settle(800);
        // A fresh, valid code is used, so the refusal that follows is caused by the phone already
        // being registered, not by the code.
        type(reg, R.id.code_edit, backend.lastCode("13666070009"));
        d.click(reg, R.id.register_btn);
        d.settle(800);
        assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
        // Closing registration returns to the same login screen still held in login.
        reg.finish();
        d.settle(200);

        // forgotten password: a code to the phone and a new password
        d.click(login, R.id.forget_password);
        d.settle(300);
        PasswordActivity pwd = d.find(PasswordActivity.class);
        type(pwd, R.id.account_edit, "13666070009");
        d.click(pwd, R.id.get_code);
        d.settle(800);
        type(pwd, R.id.new_password, "xyz98765");
        type(pwd, R.id.again_password, "xyz98765");
        // The code is typed last, after both passwords, once get_code has produced it.
        type(pwd, R.id.code_edit, backend.lastCode("13666070009"));
        d.click(pwd, R.id.sure_btn);
        d.settle(800);
        assertNull(d.find(PasswordActivity.class));
        // u is the record object fetched after registration. Its token is read again after SMS
        // login, so the check expects that same object to carry the newly issued token.
        String oldToken = u.get("token").getAsString();

        // SMS login on the second tab
        login.findViewById(R.id.tab_layout);
        ((com.mirozo.app.widget.CustomTabLayout.TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // These are the SMS tab's fields; the password tab's account_edit is not used here.
        type(login, R.id.phone_edit, "13666070009");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        d.click(login, R.id.get_code);
        d.settle(800);
        type(login, R.id.code_edit, backend.lastCode("13666070009"));
        d.click(login, R.id.login_btn);
        d.settle(1500);
        assertNull(d.find(LoginAllActivity.class));
        String token = SharePreferenceUtil.getInstance(main).getToken();
        assertEquals(u.get("token").getAsString(), token);
        // SMS login must issue a new token, not reuse the one from registration.
        assertTrue(!token.equals(oldToken));

        // the new password works, the old one is refused
        SharePreferenceUtil.getInstance(main).deleteSharePreference();
        // The pre-reset password now gets the wrong-password toast.
        Steps.logIn(d, main, "13666070009", "abc12345");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login = d.find(LoginAllActivity.class);
        type(login, R.id.password_edit, "xyz98765");
        d.click(login, R.id.login_btn);
        d.settle(1500);
        assertNull(d.find(LoginAllActivity.class));
    }

    @Test
    public void formChecksAndThirdPartySignIn() throws Exception {
        AppDriver d = new AppDriver();
        MainActivity main = Steps.start(d);
        Steps.meTab(d, main).findViewById(R.id.user_photo).performClick();
        d.settle(300);
        LoginAllActivity login = d.find(LoginAllActivity.class);
        type(login, R.id.account_edit, "13800000001");
        type(login, R.id.password_edit, "123456");
        d.click(login, R.id.login_btn);
        // Before the agreement box is ticked, password login and third-party sign-in both stop at
        // the same toast.
        assertEquals("请勾选“我已阅读并同意使用规则和隐私政策”", ShadowToast.getTextOfLatestToast());
        d.click(login, R.id.weixin_login);
        assertEquals("请勾选“我已阅读并同意使用规则和隐私政策”", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        d.click(login, R.id.weixin_login);
        d.settle(300);
        // With the box ticked, the test environment has no such app installed, so the first
        // third-party button reports that instead of signing in.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        d.click(login, R.id.qq_login);
        d.settle(300);
        // The second third-party flow ends as a cancelled authorisation in this environment.
        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
        type(login, R.id.account_edit, "nobody999");
        d.click(login, R.id.login_btn);
        d.settle(800);
        // An unknown account gets its own toast, and no token is stored.
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharePreferenceUtil.getInstance(login).getToken());
    }

    /** GetPhoneActivity has no caller in this version: started by intent, as the host would. */
    @Test
    public void phoneFirstScreenSendsKnownNumbersToLoginAndNewOnesToRegister() throws Exception {
        AppDriver d = new AppDriver();
        // Clears any login left by earlier tests, so the phone-first flow starts logged out.
        SharePreferenceUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).deleteSharePreference();
        GetPhoneActivity first = d.launch(GetPhoneActivity.class, null);
        ((CheckBox) first.findViewById(R.id.check_box)).setChecked(true);
        type(first, R.id.account_edit, "13666070077");
        // A number with no account is sent on to RegisterActivity, carrying the number.
        d.click(first, R.id.next_btn);
        d.settle(800);
        RegisterActivity reg = d.find(RegisterActivity.class);
        // The number is shown with spaces between digit groups, so they are removed before
        // comparing.
        assertEquals("13666070077", ((TextView) reg.findViewById(R.id.phone_num)).getText().toString().replace(" ", ""));
        d.click(reg, R.id.code_text);
        d.settle(800);
        type(reg, R.id.code_edit, backend.lastCode("13666070077"));
        type(reg, R.id.password_edit, "abc12345");
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        d.click(reg, R.id.register_btn);
        d.settle(1500);
        assertNotNull(user("13666070077"));
        // After registering, the phone-first screen is closed as well.
        assertNull(d.find(GetPhoneActivity.class));

        SharePreferenceUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).deleteSharePreference();
        // The same number now has an account, so the next step is LoginActivity instead of
        // registration.
        first = d.launch(GetPhoneActivity.class, null);
        ((CheckBox) first.findViewById(R.id.check_box)).setChecked(true);
        type(first, R.id.account_edit, "13666070077");
        d.click(first, R.id.next_btn);
        d.settle(800);
        LoginActivity login = d.find(LoginActivity.class);
        type(login, R.id.password_edit, "abc12345");
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        d.click(login, R.id.login_btn);
        d.settle(1500);
        // Logging in here stores the same token the backend holds for the account.
        assertEquals(user("13666070077").get("token").getAsString(), SharePreferenceUtil.getInstance(login).getToken());
        assertNull(d.find(GetPhoneActivity.class));
    }
}
