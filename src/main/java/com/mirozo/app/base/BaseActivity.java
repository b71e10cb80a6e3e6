/*
 * Common base activity: on creation it caches the resources, the window manager and the screen
 * size in pixels, records the concrete subclass and registers itself with ActivityCollector, and
 * onDestroy removes it again. Subclasses read these protected fields after calling super.onCreate,
 * and can opt into an edge-to-edge layout with a transparent navigation bar.
 */
package com.mirozo.app.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

public class BaseActivity extends AppCompatActivity {

    private final String TAG = "BaseActivity";

    protected int screenWidth;
    protected int screenHeight;
    protected Resources resource;
    protected WindowManager windowManager;
    /**
     * Runtime class of the concrete subclass, set in onCreate.
     */
    protected Class nowClass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resource = getResources();
        windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        //获取当前显示的屏幕宽高
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Pixel size in the orientation at creation time; these fields are set only in onCreate
        // and are not refreshed later.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        nowClass = getClass();
        MyUtil.DLog(TAG, nowClass.getName());

        ActivityCollector.addActivity(this, getClass());

        MyUtil.DLog(TAG,"screenWidth:"+screenWidth + "       screenHeight:"+screenHeight);
    }
    @Override
    protected void onDestroy() {
        // Removing before super.onDestroy matches each registration made in onCreate with one
        // removal.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 让内容延伸到导航栏下方，导航栏透明
     */
    protected void setImmersiveNavigationBar(){
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // setNavigationBarContrastEnforced exists only from API 29 (Q), so older devices must skip
        // it or the call fails at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    protected SharePreferenceUtil getSharePreferenceUtil(){
        return SharePreferenceUtil.getInstance(this);
    }
}
