/*
 * Shows one fight's web page full screen in landscape, loading a URL built from the "fight_id"
 * intent extra. Script on the page calls a bridge object named "watch_fight_click". Each bridge
 * method only posts a message code to the handler, and the handler then opens the club page, goes
 * back, reloads or shows the share dialog. The native action-bar buttons do the same things
 * directly in onClick. The WebView's pause, resume and destroy calls follow the activity
 * lifecycle, and on notched screens the content is shifted clear of the notch.
 */
package com.mirozo.app.widget.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.notchtools.NotchTools;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.handler.RecyclerHandler;

public class WatchFightWebActivity extends BaseActivity implements DownloadListener, View.OnClickListener {

    private ImageView actionbarBack;
    private ImageView actionbarRefresh;
    private ImageView actionbarShare;

    private WebView webView;

    private ProgressBar progressBar;
    private String url;
    /**
     * Both come from intent extras and are 0 when an extra is missing. fight builds the page and
     * share URLs, and club is handed to the club page.
     */
    private int club, fight;

    private ShareDialog shareDialog;
    private RelativeLayout contentLayout;
    /**
     * These codes are the contract between ImageInterface, which sends them, and the handler
     * below, which switches on them, so the values must stay distinct.
     */
    private final int CLUB_CAMPAIGN_CLICK = 1;

    private final int BACK_CLICK = 2;

    private final int REFRESH_CLICK = 3;

    private final int SHARE_CLICK = 4;
    /**
     * JavaScript bridge calls arrive on a WebView background thread, so view work is routed
     * through this handler instead of running inside the bridge methods.
     */
    private RecyclerHandler handler = new RecyclerHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLUB_CAMPAIGN_CLICK:
                    ActivityStartUtil.startClubPageWithPageActivity(WatchFightWebActivity.this, club, 1);
                    break;
                case BACK_CLICK:
                    // Back first walks the page's own history and only closes the activity once
                    // there is nothing left to go back to.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    break;
                case REFRESH_CLICK:
                    webView.reload();
                    break;
                case SHARE_CLICK:
                    shareDialog.show();
                    break;
            }

        }
    };

    /**
     * Filled in by onAttachedToWindow, and only on API 28 and above.
     */
    private int bangsHeight;
    private boolean isBangs = false;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flag are set before setContentView, because window
        // features must be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_horizontal_web);
        fight = getIntent().getIntExtra("fight_id", 0);
        club = getIntent().getIntExtra("club_id", 0);
        url = RetrofitHttpTask.getWatchFightUrl(fight);

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarRefresh = findViewById(R.id.actionbar_refresh);
        actionbarShare = findViewById(R.id.actionbar_share);
        actionbarBack.setOnClickListener(this);
        actionbarRefresh.setOnClickListener(this);
        actionbarShare.setOnClickListener(this);
        contentLayout = findViewById(R.id.content_layout);

        progressBar = findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // 是否支持HTML的“viewport”标签或者使用wide viewport
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode zooms out so the page first fits the
        // screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The bridge is added before loadUrl, because injected objects only become visible to
        // pages loaded after the call, so the first page can already call it.
        webView.addJavascriptInterface(new ImageInterface(), "watch_fight_click");
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        WebView.HitTestResult hitTestResult = view.getHitTestResult();
                        // For http(s) links with no hit-test result, or one whose last touch
                        // landed on no known element, false lets the WebView load the URL itself.
                        // Only links tied to a recognised touched element are reloaded explicitly
                        // below.
                        if (hitTestResult == null) {
                            return false;
                        }
                        if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                            return false;
                        }
                        MyUtil.DLog("advrgsgadasd", "2" + url);
                        view.loadUrl(url);
                    } else {
                        MyUtil.DLog("advrgsgadasd", "3" + url);
                        // Non-web schemes are handed to whatever app can view them. Clearing the
                        // component and selector makes the intent resolve only by its data and
                        // browsable category.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    MyUtil.DLog("advrgsgadasd", e.getLocalizedMessage());
                    return false;
                }

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load whose certificate fails validation, so such pages
                // never display.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar tracks progress from 0 to 99 and disappears when the load reaches 100.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Downloads are not handled in-app; onDownloadStart forwards them to an external viewer.
        webView.setDownloadListener(this);
        initShareDialog();
    }

    private void initShareDialog() {
        // The null check makes this safe to call more than once, so the dialog and its listener
        // are built only once per activity.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, false, new ShareDialog.OnShareItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position picks the share target in the dialog. The shared link is built from
                    // the same fight id as the page.
                    ShareUtils.Share(WatchFightWebActivity.this, position, "我在激战 速来围观",
                            "就跟打仗一样", null, RetrofitHttpTask.getShareFightUrl(fight));
                }
            });
            shareDialog.setCancel(true);
            shareDialog.setCancelOutside(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The notch is queried only on API 28 and above. When the screen has a notch of positive
        // height, the content is padded on the left by that height so nothing sits under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            isBangs = NotchTools.getFullScreenTools().isNotchScreen(getWindow());
            bangsHeight = NotchTools.getFullScreenTools().getNotchHeight(getWindow());
            if (isBangs && bangsHeight > 0) {
                NotchTools.getFullScreenTools().fullScreenUseStatus(this);
                contentLayout.setPadding(bangsHeight, 0, 0, 0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key pops web history first and falls through to the default behaviour,
        // closing the activity, only when no history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, so it must stay
        // paired with resumeTimers in onResume.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and the field is cleared, so nothing may
        // touch webView after this point.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // Download URLs leave the app the same way non-web links do in shouldOverrideUrlLoading.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyUtil.DLog("advrgsgadasd", e.getLocalizedMessage());
        }
    }

    class ImageInterface {
        @JavascriptInterface
        public void onClubCampaignClick() {
            // Message.obtain takes a message from the shared pool instead of allocating one, and
            // the handler recycles it after dispatch.
            Message message = Message.obtain();
            message.what = CLUB_CAMPAIGN_CLICK;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void onBackClick() {
            Message message = Message.obtain();
            message.what = BACK_CLICK;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void onRefreshClick() {
            Message message = Message.obtain();
            message.what = REFRESH_CLICK;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void onShareClick() {
            Message message = Message.obtain();
            message.what = SHARE_CLICK;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onClick(View v) {
        // These buttons act directly, since onClick already runs on the UI thread. Unlike the
        // bridge's refresh, the native refresh also clears the cache, including disk files, before
        // reloading.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.actionbar_refresh) {
            webView.clearCache(true);
            webView.reload();
        } else if (id == R.id.actionbar_share) {
            shareDialog.show();
        }
    }
}
