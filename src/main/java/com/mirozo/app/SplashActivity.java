/*
 * Decides where the app goes at launch. On a first run it opens the guide screen, and routing
 * waits for onActivityResult: a RESULT_OK for request code 2000 records first use, runs initCreate
 * and then checks the login. Otherwise the login check runs at once. With no stored token, the
 * jump to MainActivity is posted after 500 ms and a push check after 2000 ms. With a token, the
 * user's details are fetched: success caches club, VIP and profile fields, a failure response
 * clears the stored preferences, and every outcome opens MainActivity unless nowClass no longer
 * exists.
 */
package com.mirozo.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

/**
 * @desp :启动页
 */
public class SplashActivity extends BaseImmersiveActivity {

    /**
     * Created in onCreate after the brought-to-front check and read again in onActivityResult to
     * record that the guide was completed.
     */
    private IsFirstUseUtil isFirstUse;//是否第一次打开APP

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveNavigationBar();
        // Returning here skips the layout and all routing, so no second MainActivity or network
        // request is started.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果本Activity在栈中，则退出app
            finish();
            return;
        }
        setStatusBarDarkTheme(true);

        setContentView(R.layout.activity_splash);
        isFirstUse = new IsFirstUseUtil(this);
        //判断引导页，登录超时
        if (isFirstUse.getIsFirstUse()) {
            // The guide is started for a result, so nothing else runs here; routing resumes in
            // onActivityResult.
            ActivityStartUtil.startGuideActivity(this);
        } else {
            judgeLoginTimeOut();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    //判断登陆时间是否过期
    private void judgeLoginTimeOut() {
        // An empty or null token means there is no session to verify, so the main screen opens
        // without a network call.
        if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
            delayStartMainActivity();
        } else {
            // The three callbacks all end by opening MainActivity and finishing; they differ only
            // in what they store or clear first.
            HttpTask.getDetailMeData(SharePreferenceUtil.getInstance(SplashActivity.this).getUserId(), SharePreferenceUtil.getInstance(SplashActivity.this).getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean o) {
                    // The response may arrive after this screen is gone; returning early avoids
                    // starting activities from it.
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    //连接极光推送服务
                    MainApplication.getInstance().jpushConnect(getApplicationContext(), getSharePreferenceUtil().getUserId() + "");
                    //双条件 获取消息
                    MainApplication.getInstance().getMsgCount(getApplicationContext(),getSharePreferenceUtil().getToken(),getSharePreferenceUtil().getUserId());
                    // Each response field replaces its cached copy; userPhoto is passed through
                    // ImageVideoUtils.getMediaPath before it is saved.
                    SharePreferenceUtil.getInstance(SplashActivity.this).setClubId(o.clubId);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setClubOwner(o.clubOwner);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setClubContact(o.clubContact);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setClubFight(o.clubFight);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setClubFinance(o.clubFinance);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setClubDeviceType(o.deviceType);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setVipExpTime(o.vipExpTime);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setUserNickname(o.userName);
                    SharePreferenceUtil.getInstance(SplashActivity.this).setUserPhoto(ImageVideoUtils.getMediaPath(o.userPhoto));
                    ActivityStartUtil.startActivity(SplashActivity.this, MainActivity.class);
                    finish();
                }

                @Override
                public void onError(Throwable e, String str) {
                    // On an error, nothing stored is changed, so the main screen opens with the
                    // existing token and user id.
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    ActivityStartUtil.startActivity(SplashActivity.this, MainActivity.class);
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure response is handled as an invalid login: the push tags and every
                    // stored preference are removed before the main screen opens.
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    //删除极光推送tag
                    MainApplication.getInstance().jpushLogout(getApplicationContext());
                    //删除sharepreference里面的数据
                    SharePreferenceUtil.getInstance(SplashActivity.this).deleteSharePreference();
                    //界面跳转
                    ActivityStartUtil.startActivity(SplashActivity.this, MainActivity.class);
                    finish();

                }
            });
        }

    }

    //延迟进入主界面
    private void delayStartMainActivity() {
        // The posted runnable still runs if the activity has already finished before the 500 ms
        // delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //界面跳转
                ActivityStartUtil.startActivity(SplashActivity.this, MainActivity.class);
                finish();
            }
        }, 500);

        // Runs 1500 ms after the jump and uses the application context, so it does not rely on
        // this activity still existing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().jpushCheck(getApplicationContext());
            }
        }, 2000);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 is handled; any other code gets only the super call.
        if (requestCode == ValueBean.GUIDE_ACTIVITY_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The first-use flag is saved and initCreate runs before the login check, so a
                // later launch skips the guide.
                isFirstUse.putIsFirstUse();
                MainApplication.getInstance().initCreate();
                judgeLoginTimeOut();
            } else {
                // Any result other than RESULT_OK closes the splash without recording first use,
                // so the guide shows again on the next launch.
                finish();
            }
        }

    }


}
