/*
 * Activity base that draws content under a translucent status bar. After the base setup it turns
 * off fitsSystemWindows on the root view, makes the status bar translucent and reads the status
 * bar height. Subclasses then use the padding, bar and margin helpers to move their top views down
 * by that height, and can switch status bar icons between dark and light.
 */
package com.mirozo.app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mirozo.app.R;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.statusbar.StatusBarUtil;

public class BaseImmersiveActivity extends BaseActivity {

    /**
     * Status bar height in pixels; it stays 0 when the framework dimen is missing.
     */
    protected int statusBarHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // Read after the StatusBarUtil calls; getIdentifier returns 0 when the dimen does not
        // exist, so the guard keeps the height at 0.
        int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId>0){
            statusBarHeight =getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
    }

    protected void setStatusBarDarkTheme(boolean isDarkTheme){
        StatusBarUtil.setStatusBarDarkTheme(this, isDarkTheme);
    }

    protected void setImmersivePadding(View view){
        if(statusBarHeight>0){
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    protected void setImmersiveBar(View view){
        // resource is set in BaseActivity.onCreate, so this must not run earlier; the view ends up
        // as tall as the action bar dimension plus statusBarHeight.
        int defaultActionbarHeight =(int)resource.getDimension(R.dimen.actionbarSize);
        if(defaultActionbarHeight>0){
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = defaultActionbarHeight+statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    protected void setImmersiveLayout(View view){
        if(statusBarHeight>0){
            ViewGroup.MarginLayoutParams marginLayoutParams =  (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            // Adds to any existing top margin, so repeated calls add up; the parent must supply
            // MarginLayoutParams.
            marginLayoutParams.topMargin += statusBarHeight;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    protected SharePreferenceUtil getSharePreferenceUtil(){
        return SharePreferenceUtil.getInstance(this);
    }
}
