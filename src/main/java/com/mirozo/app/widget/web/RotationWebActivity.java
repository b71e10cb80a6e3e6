/*
 * Web page screen that turns with the device (extras "url" and "title"; an empty title is replaced
 * by the page's title). It handles the rotation itself, so the page is not reloaded: in landscape
 * the action bar is hidden and the page fills the screen. Back walks the page history first; the
 * refresh button reloads.
 */
package com.mirozo.app.widget.web;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityRotationWebBinding;
import com.mirozo.app.widget.MyToast;

/**
 * Builds the same web view as WebActivity through WebActivity.initWebView and lets the sensor
 * choose any orientation. applyOrientation runs once at start and again from
 * onConfigurationChanged, hiding the action bar and switching the window to full screen in
 * landscape. The back button, the back key and the refresh button act on the page, and the
 * lifecycle calls pause, resume and destroy the web view.
 */
public class RotationWebActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityRotationWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityRotationWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Allows all four orientations, upside-down ones included.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRefresh.setImageResource(R.mipmap.ic_action_refresh);
        binding.actionbarRefresh.setOnClickListener(this);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The title is shown even if the screen then closes for a missing url.
        binding.actionbarTitle.setText(title);
        if (TextUtils.isEmpty(url)) {
            MyToast.showText(this, "链接无效");
            finish();
            return;
        }
        // Passes the title view only when no title was given, so only then does the page's own
        // title replace it.
        WebActivity.initWebView(binding.webView, binding.progressBar, TextUtils.isEmpty(title) ? binding.actionbarTitle : null);
        binding.webView.loadUrl(url);
        // Applies the starting orientation; onConfigurationChanged reports only later changes.
        applyOrientation(getResources().getConfiguration().orientation);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called when the activity handles the change itself instead of being recreated, so the
        // loaded page stays.
        applyOrientation(newConfig.orientation);
    }

    private void applyOrientation(int orientation) {
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // FLAG_FULLSCREEN also hides the status bar in landscape; portrait clears it again.
        binding.actionbarLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        if (landscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            // Walks back through the page history before leaving the screen.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.actionbar_refresh) {
            binding.webView.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while there is page history; otherwise the default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the page carry on after being paused in onPause.
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses the page while the screen is not in front.
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the web view with the screen.
        binding.webView.destroy();
        super.onDestroy();
    }
}
