/*
 * Drives the app from its launcher activity through AppDriver against a backend started once for
 * the class, checking the first-run guide, declining it, and what a stored login becomes when the
 * backend accepts or refuses its token. Each test gets a fresh driver from start(), which launches
 * SplashActivity with a MAIN intent and lets it settle for 1.5 s. The last two tests mark first
 * use as done beforehand, so MainActivity is expected without the guide.
 */
package com.mirozo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        // One backend serves every test in the class; the token tests read its answers.
        AppDriver.startBackend();
    }

    private AppDriver start() throws InterruptedException {
        AppDriver driver = new AppDriver();
        driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The splash needs this time to move on; the first two tests then expect the guide as the
        // top activity.
        driver.settle(1500);
        return driver;
    }

    @Test
    public void firstRunShowsTheGuideThenMainWithFourTabs() throws Exception {
        AppDriver driver = start();
        assertTrue(driver.top() instanceof GuidePageActivity);
        driver.click(driver.top(), R.id.agree_btn);
        driver.settle(2000);
        MainActivity main = driver.find(MainActivity.class);
        assertNotNull(main);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The splash must have finished, not merely be covered by main.
        assertNull(driver.find(SplashActivity.class));
        // Agreeing records first use as done.
        assertFalse(new IsFirstUseUtil(RuntimeEnvironment.getApplication()).getIsFirstUse());
    }

    @Test
    public void decliningTheGuideClosesTheAppAndAsksAgainNextTime() throws Exception {
        AppDriver driver = start();
        driver.click(driver.top(), R.id.disagree_btn);
        driver.settle(1000);
        // No live activities left means the app closed.
        assertTrue(driver.live.isEmpty());
        // The first-use flag is left untouched, so the guide comes back on the next start.
        assertTrue(new IsFirstUseUtil(RuntimeEnvironment.getApplication()).getIsFirstUse());
    }

    @Test
    public void aStoredTokenBringsTheProfileFromTheServer() throws Exception {
        new IsFirstUseUtil(RuntimeEnvironment.getApplication()).putIsFirstUse();
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(1);
        // The backend issued this token for user 1 itself, so it accepts it.
        prefs.setToken(AppDriver.backend.issueToken(1));
        AppDriver driver = start();
        driver.settle(1000);
        assertNotNull(driver.find(MainActivity.class));
        // The nickname can only come from the profile the server returned for user 1.
        assertEquals("射击教练", prefs.getUserNickname());
    }

    @Test
    public void aRefusedTokenClearsTheStoredLogin() throws Exception {
        new IsFirstUseUtil(RuntimeEnvironment.getApplication()).putIsFirstUse();
        SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(1);
        // A token the backend never issued, so it refuses it.
        prefs.setToken("not-a-token");
        AppDriver driver = start();
        driver.settle(1000);
        assertNotNull(driver.find(MainActivity.class));
        assertEquals(0, prefs.getUserId());
        // Either null or empty counts as cleared.
        assertTrue(prefs.getToken() == null || prefs.getToken().isEmpty());
    }
}
