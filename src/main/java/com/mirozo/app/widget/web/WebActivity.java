/*
 * Shows one web page (rules, agreements, organisation sites) under an action bar with the given
 * title; an empty title is replaced by the page's own title. The progress bar follows the load,
 * back walks the page history first, and the right button reloads. Links with a scheme other than
 * http(s) are handed to the system.
 */
package com.mirozo.app.widget.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityWebBinding;
import com.mirozo.app.widget.MyToast;

/**
 * startActivity puts the url and title extras that onCreate reads; onCreate sets up the action
 * bar, closes the screen with a toast when the url is empty, and otherwise configures the web view
 * through initWebView and loads the page. initWebView is static so RotationWebActivity can reuse
 * the settings and clients: the chrome client drives the progress bar and an optional title view,
 * and the web view client decides which links stay in the page. The back key and the back button
 * walk the page history before closing.
 */
public class WebActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityWebBinding binding;

    /**
     * Both extras are read back in onCreate under these keys.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setImageResource(R.mipmap.ic_action_refresh);
        binding.actionbarRight.setOnClickListener(this);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The title is shown before the url is checked, even if the screen then closes.
        binding.actionbarTitle.setText(title);
        if (TextUtils.isEmpty(url)) {
            MyToast.showText(this, "链接无效");
            finish();
            return;
        }
        // Passes the title view only when no title was given, so the page's title then fills it.
        initWebView(binding.webView, binding.progressBar, TextUtils.isEmpty(title) ? binding.actionbarTitle : null);
        binding.webView.loadUrl(url);
    }

    /**
     * Settings and clients shared with RotationWebActivity. titleView, when not null, takes the
     * title of each page loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static void initWebView(WebView webView, final ProgressBar progressBar, final TextView titleView) {
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage; the wide viewport and overview mode fit wide pages
        // to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom is allowed, but without on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load http and https links itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Other schemes, such as tel: or mailto:, go to whichever app handles them.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app can open the link, the page stays and a toast says so.
                    MyToast.showText(view.getContext(), "未找到可打开该链接的应用");
                }
                // true stops the web view from trying to load the link itself.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows only while a load is under way and hides at 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips empty titles and ones starting with http, such as a bare address, so those
                // never replace the shown title.
                if (titleView != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    titleView.setText(title);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            // Walks back through the page history before closing the screen.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.actionbar_right) {
            // Reloads the current page, not the first url.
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
