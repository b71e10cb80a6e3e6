/*
 * Shows a placeholder screen whose only control is an action bar back button that closes it.
 */
package com.mirozo.app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;

/**
 * <p>功能为空<p/>
 */
public class FunctionEmptyActivity extends MMBaseImmersiveActivity  implements View.OnClickListener{

    /**
     * Static launcher. No FLAG_ACTIVITY_NEW_TASK is added, so the caller should pass an Activity
     * context.
     */
    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, FunctionEmptyActivity.class);
        activity.startActivity(intent);
    }

    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);//黑色字体
        setContentView(R.layout.activity_function_empty);

        // The views are looked up after setContentView, since they exist only once the layout is
        // inflated.
        actionbarLayout = findViewById(R.id.actionbar_layout);
        // The action bar is handed to setImmersiveBar so it is laid out beneath the immersive
        // status bar.
        setImmersiveBar(actionbarLayout);// 适配沉浸式状态栏
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                // Closes this screen and returns to whichever screen launched it.
                finish();
                break;
        }
    }
}
