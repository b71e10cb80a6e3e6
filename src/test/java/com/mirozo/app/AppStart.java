package com.mirozo.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the backend replacement on 127.0.0.1, the launcher activity
 * under Robolectric, the first-run guide accepted as a user would, the main looper run until the
 * app settles, and a PNG of every activity that reached the resumed state under target/screens/.
 * -Dstart.uri=... hands MainActivity a deep link (/article, /club, /campaign) once it runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startBackend();
        AppDriver.screens = true;
        AppDriver driver = new AppDriver();
        driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        driver.settle(1500);
        GuidePageActivity guide = driver.find(GuidePageActivity.class);
        if (guide != null) {
            AppDriver.screenshot(guide, "GuidePageActivity");
            driver.click(guide, R.id.agree_btn);
        }
        driver.settle(4000);
        String uri = System.getProperty("start.uri");
        if (uri != null && !uri.isEmpty()) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            link.setClass(driver.top(), MainActivity.class);
            link.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            driver.top().startActivity(link);
            driver.settle(4000);
        }
        MainActivity main = driver.find(MainActivity.class);
        if (main != null) {
            ViewPager pager = main.findViewById(R.id.view_pager);
            for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
                pager.setCurrentItem(tab);
                driver.settle(2000);
                AppDriver.screenshot(main, "MainActivity_tab" + tab);
            }
            pager.setCurrentItem(0);
            driver.settle(500);
        }
        for (int i = 0; i < driver.live.size(); i++) {
            Activity activity = driver.live.get(i).get();
            AppDriver.screenshot(activity, activity.getClass().getSimpleName());
        }
        System.out.println("Resumed: " + driver.resumed);
    }
}
