/*
 * Settings screen that binds its rows to one click handler, shows the size of the app's image
 * cache, clears the image and video caches, checks the server for a newer app version and logs the
 * user out. Cache measuring and clearing run on a new thread through RxJava, and their results
 * come back to the main thread to update the cacheSize label. The update check goes through
 * HttpTask and can lead to updateApk, which shares one lazily created UpdateImpl across clicks.
 * The activity subscribes to EventBus in onCreate and unsubscribes in onDestroy, so any posted
 * Logout event closes it.
 */
package com.mirozo.app.me.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.http.HttpResultData.UpdateBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.UpdateDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.download.DownloadUtils;
import com.mirozo.app.widget.download.UpdateImpl;
import com.mirozo.app.widget.web.WebActivity;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dispatches every row click in onClick. Row handlers depend on fields set in onCreate and
 * initView, so they must not run before those calls finish.
 */
public class MeSettingActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    /**
     * Settings rows. initView binds each one to this activity as its click listener, and onClick
     * tells them apart by view id.
     */
    private LinearLayout newsNotice;
    private LinearLayout feedBack;
    private LinearLayout checkUpdate;
    private LinearLayout clearCache;
    private LinearLayout privacyRule;
    private LinearLayout permissionManage;
    private LinearLayout aboutQzq;
    private LinearLayout changePassword;
    private LinearLayout exitAccount;

    /**
     * Label filled by getGlideCache with a formatted size and reset to a fixed text by
     * clearGlideCache.
     */
    private TextView cacheSize;
    /**
     * Stays null until the first download request in updateApk. After that the same instance is
     * reused, so isDownloading reflects any download this screen already started.
     */
    private UpdateImpl updateImpl;
    /**
     * Created in onCreate so that checkUpdate can show it and every HttpTask callback can cancel
     * it.
     */
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_me_setting);
        // Registration lets onLogOut receive Logout events. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        // Runs after initView so that cacheSize is bound before the background result reaches
        // onNext.
        getGlideCache();
    }


    /**
     * Finishes this screen whenever a Logout event is posted, delivered on the main thread. The
     * exit-account flow below posts this event and also calls finish itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(Logout code) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call EventBus would keep a reference to the destroyed activity and keep
        // delivering Logout events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        newsNotice = findViewById(R.id.news_notice);
        feedBack = findViewById(R.id.feed_back);
        checkUpdate = findViewById(R.id.check_update);
        clearCache = findViewById(R.id.clear_cache);
        privacyRule = findViewById(R.id.privacy_rule);
        permissionManage = findViewById(R.id.permission_manage);
        aboutQzq = findViewById(R.id.about_qzq);
        changePassword = findViewById(R.id.change_password);
        exitAccount = findViewById(R.id.exit_account);
        cacheSize = findViewById(R.id.cache_size);

        actionbarBack.setOnClickListener(this);
        newsNotice.setOnClickListener(this);
        feedBack.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        privacyRule.setOnClickListener(this);
        permissionManage.setOnClickListener(this);
        aboutQzq.setOnClickListener(this);
        changePassword.setOnClickListener(this);
        exitAccount.setOnClickListener(this);
    }

    /**
     * 设置页点击事件
     */
    @Override
    public void onClick(View v) {
        // Notice, feedback, change-password and exit-account act only when
        // ActivityStartUtil.isLogin returns true. Update check, cache clearing, privacy policy,
        // permission management and about act without that check.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.news_notice) {
            if (ActivityStartUtil.isLogin(this)) {
                ActivityStartUtil.startActivity(this, MeNoticeActivity.class);
            }
        } else if (id == R.id.feed_back) {
            if (ActivityStartUtil.isLogin(this)) {
                ActivityStartUtil.startActivity(this, MeFeedBackActivity.class);
            }
        } else if (id == R.id.check_update) {
            checkUpdate();
        } else if (id == R.id.clear_cache) {
            clearGlideCache();
        } else if (id == R.id.privacy_rule) {
            // Opens the privacy policy in WebActivity, using the address returned by
            // HttpTask.getPrivacyRule and a fixed title.
            WebActivity.startActivity(this, HttpTask.getPrivacyRule(), "隐私政策");
        } else if (id == R.id.permission_manage) {
            ActivityStartUtil.startActivity(this, PermissionManageActivity.class);
        } else if (id == R.id.about_qzq) {
            AboutActivity.startActivity(this);
        } else if (id == R.id.change_password) {
            if (ActivityStartUtil.isLogin(this)) {
                MeAccountActivity.startActivity(this);
            }
        } else if (id == R.id.exit_account) {
            if (ActivityStartUtil.isLogin(this)) {
                // The confirm dialog for logging out. The negative button does nothing, and
                // setCancelOutside lets a tap outside the dialog dismiss it.
                CustomDialog dialog = new CustomDialog(this, R.style.dialog);
                dialog.setTitle("提示")
                        .setContent("确定退出登录？")
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dlg) {
                                // Steps run in this order: delete the stored preferences, log out
                                // of push, post Logout so subscribing screens close, open the
                                // login screen, then finish this screen and cancel the dialog.
                                getSharePreferenceUtil().deleteSharePreference();
                                MainApplication.getInstance().jpushLogout(getApplicationContext());
                                EventBus.getDefault().post(new Logout());
                                LoginAllActivity.startActivity(MeSettingActivity.this);
                                finish();
                                dlg.cancel();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                })
                        .show();
                // Called after show, on the same dialog instance.
                dialog.setCancelOutside(true);
            }
        }

    }

    /**
     * 获取glide缓存大小，并显示
     */
    private void getGlideCache() {
        // Measures the parent of Glide's photo cache directory, so the shown size covers that
        // whole folder rather than only Glide's own subfolder.
        File cacheFile = Glide.getPhotoCacheDir(this).getParentFile();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Runs on a new thread and emits one formatted string. It never calls onComplete,
                // and a failure reaches the empty onError, so the label keeps its old text.
                long dirSize = getDirSize(cacheFile);
                e.onNext(byteConversionGBMBKB(dirSize));
            }
        }).subscribeOn(Schedulers.newThread()) //订阅在子线程
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Delivered on the main thread through observeOn, so touching the view
                        // here is allowed.
                        cacheSize.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 清除glide缓存
     */
    private void clearGlideCache() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Glide requires clearDiskCache to run off the main thread, which is why this work
                // sits inside subscribeOn(newThread). The video player cache is then cleared, and
                // the empty string is emitted only to trigger onNext.
                Glide.get(MeSettingActivity.this).clearDiskCache();
                CacheFactory.getCacheManager().clearCache(MeSettingActivity.this, null, null);
                e.onNext("");
            }
        }).subscribeOn(Schedulers.newThread()) //订阅在子线程
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Writes a fixed text instead of measuring the directory again.
                        cacheSize.setText("0kb");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用来获取文件夹的大小
     */
    public static long getDirSize(File file) {
        //文件为空
        if (file == null) {
            // A null file counts as size zero, as does a path that is not a directory.
            return 0;
        }
        //不是文件夹则返回0
        else if (!file.isDirectory()) {
            return 0;
        } else {
            long size = 0;
            //递归调用继续统计
            File[] fileList = file.listFiles();
            // Walks the tree recursively. Files add their length, and subdirectories add their own
            // entry length plus everything inside them; the starting directory's own entry is not
            // counted. For example, files of 100 and 200 bytes plus a subfolder holding a 50-byte
            // file give 350 plus the subfolder's entry length.
            for (File f : fileList) {
                if (f.isFile()) {
                    size += f.length();
                } else if (f.isDirectory()) {
                    size += f.length();
                    size += getDirSize(f);
                }
            }
            return size;
        }

    }
    //单位换算
    private static final double KB = 1024;
    /**
     * Binary units: 1 MB is 1024 × 1024 bytes and 1 GB is 1024³ bytes.
     */
    private static final double MB = KB * 1024;
    private static final double GB = MB * 1024;

    /**
     * 将byte类型转换成GB.MB.KB.B
     */
    public static String byteConversionGBMBKB(double byteSize) {
        // Tries GB, then MB, then KB, and uses the first unit whose quotient is at least 1,
        // printed with two decimals. For example, 1536 bytes gives 1.5 KB, shown as "1.50KB".
        // Below 1024 the raw double is concatenated, so 512 gives "512.0B" and 0 gives "0.0B".
        DecimalFormat df = new DecimalFormat("#.00");
        double result;
        //GB
        result = byteSize / GB;
        if (result >= 1) {
            return df.format(result) + "GB";
        }
        //MB
        result = byteSize / MB;
        if (result >= 1) {
            return df.format(result) + "MB";
        }
        //KB
        result = byteSize / KB;
        if (result >= 1) {
            return df.format(result) + "KB";
        }
        //B
        return byteSize + "B";
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Shown before the request. Each callback cancels it once the activity check has passed.
        waitDialogUtil.showProgressDialog("");
        HttpTask.checkUpdate(new HttpTask.OnResponseListener<UpdateBean>() {
            @Override
            public void onSuccess(final UpdateBean updateBean) {
                // Returns before touching dialogs or toasts when ActivityCollector no longer holds
                // this activity's class (nowClass).
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                waitDialogUtil.cancelDialog();
                // A version code of 0 skips everything below, showing neither a dialog nor a
                // toast. Otherwise the server's versionCode must be strictly greater: with a local
                // 12, a server 13 opens the dialog and a server 12 shows the latest_version toast.
                int versionCode = MyUtil.getAppVersionCode(MeSettingActivity.this);
                if (versionCode != 0) {
                    if (updateBean.versionCode > versionCode) {//判断当前版本是否小于服务器版本
                        // Offers three choices: open the app market for this package, download
                        // inside the app via updateApk with the server URL, or cancel. Cancel does
                        // nothing beyond closing the dialog.
                        new UpdateDialog(MeSettingActivity.this, R.style.dialog).setTitle("检测到新版本")
                                .setCancelOutside(true)
                                .setContent("版本：" + updateBean.versionName + "\n" + updateBean.info)
                                .setPositiveButton("去应用市场更新", "应用内下载更新", "取消", new UpdateDialog.OnBtnClickListener() {
                                    @Override
                                    public void onPositiveClick1(Dialog dialog) {
                                        MyUtil.openAppMarket(MeSettingActivity.this, getPackageName());
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onPositiveClick2(Dialog dialog) {
                                        updateApk(updateBean.url);
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onNegativeClick(Dialog dialog) {

                                    }
                                }).show();
                    } else {
                        MyToast.showText(MeSettingActivity.this, resource.getString(R.string.latest_version));
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Both error paths cancel the progress dialog and toast the message they receive.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(MeSettingActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                // The same handling as onError, but for a failure that carries an error code; the
                // code itself is not used.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(MeSettingActivity.this, errorMsg);
            }
        });
    }

    /**
     * 更新方式选择
     */
    private void showLifePickDialog(final String url) {
        // A single-choice list built from ValueBean.UPDATE_WAY with item 0 preselected. Choosing 0
        // downloads inside the app, choosing 1 opens the URL through ACTION_VIEW, and the dialog
        // closes after either choice.
        AlertDialog.Builder timePickerDialog = new AlertDialog.Builder(this);
        timePickerDialog.setSingleChoiceItems(ValueBean.UPDATE_WAY, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //应用内下载更新
                    updateApk(url);
                } else if (which == 1) {
                    //去浏览器下载
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        timePickerDialog.show();//展示出来
    }

    /**
     * 更新Apk
     */
    private void updateApk(final String url) {
        // If an APK file already exists and its version code is higher than the installed one, the
        // user is asked whether to install it or download again. Otherwise the download path
        // starts directly. For example, installed 12 with a file of 13 prompts; a file of 12 or no
        // file downloads.
        File file = DownloadUtils.getInstallApkFile(this);
        if (file.exists() && MyUtil.getAppVersionCode(getApplicationContext()) < MyUtil.getDownloadApkVersionCode(getApplicationContext(), file.getAbsolutePath())) {
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("提示")
                    .setContent("检测到新版本已下载，是否安装？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dlg) {
                            // Installs the previously downloaded package without downloading
                            // again.
                            DownloadUtils.installAPK(getApplicationContext());
                        }
                    }).setNegativeButton("重新下载", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                    // Lazy creation shared with the else branch, so both paths end up using the
                    // same UpdateImpl.
                    if (updateImpl == null) {
                        updateImpl = UpdateImpl.getInstance();
                        updateImpl.init(getApplicationContext());
                    }

                    PermissionsUtil permissionsUtil = new PermissionsUtil();
                    // A download starts only when requestAllPermission returns true for
                    // write-storage access. Otherwise nothing more happens here, and
                    // GET_UPDATE_REQUEST is the request code passed to the permission request.
                    if (permissionsUtil.requestAllPermission(MeSettingActivity.this, ValueBean.GET_UPDATE_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Prevents a second download from starting while one is in progress, and
                        // tells the user which case applied.
                        if (!updateImpl.isDownloading()) {
                            updateImpl.download(url);
                            MyToast.showText(MeSettingActivity.this, "正在下载更新包，请勿关闭软件");
                        } else {
                            MyToast.showText(MeSettingActivity.this, "安装包下载中");
                        }
                    }

                }
            }).show();
            dialog.setCancelOutside(true);
        } else {
            // Same steps as the re-download button: create UpdateImpl once, check the storage
            // permission, then start a download unless one is already running.
            if (updateImpl == null) {
                updateImpl = UpdateImpl.getInstance();
                updateImpl.init(getApplicationContext());
            }

            PermissionsUtil permissionsUtil = new PermissionsUtil();
            if (permissionsUtil.requestAllPermission(MeSettingActivity.this, ValueBean.GET_UPDATE_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!updateImpl.isDownloading()) {
                    updateImpl.download(url);
                    MyToast.showText(MeSettingActivity.this, "正在下载更新包，请勿关闭软件");
                } else {
                    MyToast.showText(MeSettingActivity.this, "安装包下载中");
                }
            }
        }
    }


}
