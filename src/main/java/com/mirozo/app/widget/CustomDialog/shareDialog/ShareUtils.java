/*
 * Wraps the Umeng social SDK. preInit and init configure the SDK and register app credentials for
 * WeChat, QQ and Sina. The share methods wrap a web link, a WeChat mini program card or a bitmap
 * in a Umeng media object and send it through ShareAction. The target platform is picked by index
 * into shareList, and results go to the shared static listener unless a caller supplies its own.
 * logInOther uses the same SDK to fetch a user's profile from a platform.
 */
package com.mirozo.app.widget.CustomDialog.shareDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.mirozo.com.umen_share.R;

import com.mirozo.app.utils.MyUtil;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static String WX_ID = "YOUR_WX_APP_ID";
    public static String QQ_ID = "YOUR_QQ_APP_ID";
    public static String SINA_ID = "YOUR_SINA_APP_KEY";
    /**
     * shareIndex values index this array, so they range from 0 to 4: 3 selects QQ, and any value
     * outside that range throws ArrayIndexOutOfBoundsException. The mini program methods always
     * use entry 0.
     */
    public static final SHARE_MEDIA[] shareList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

//    获取调试日志
    public static void openLog() {
        UMConfigure.setLogEnabled(true);
    }
//    预初始化友盟SDK
    public static void preInit(Context mContext) {
        UMConfigure.preInit(mContext, "YOUR_UMENG_APP_KEY", "umeng");
    }
//    初始化友盟UMSDK
    public static void init(Context mContext){

        // This must run before any share call, since it registers the platform credentials that
        // the share calls need.
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin(WX_ID, "YOUR_WX_APP_SECRET");

        PlatformConfig.setQQZone(QQ_ID, "YOUR_QQ_APP_KEY");

        PlatformConfig.setSinaWeibo(SINA_ID, "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");

        Tencent.setIsPermissionGranted(true);
    }
//    直接分享URL地址
    public static void Share(Activity context, int shareIndex,String title, String desc, String iconUrl,
                             String url){
        UMWeb web = new UMWeb(url);
        // A null or empty title becomes a single space and a null or empty description becomes an
        // empty string, so the media object never gets null text.
        if(TextUtils.isEmpty(title)) {
            web.setTitle(" ");
        }else {
            web.setTitle(title);
        }
        if(TextUtils.isEmpty(desc)) {
            web.setDescription("");
        }else {
            web.setDescription(desc);
        }
        // Only a null iconUrl falls back to the bundled share_default_bg image. Any other value is
        // passed to UMImage as an image URL.
        if(iconUrl != null){
            web.setThumb(new UMImage(context,iconUrl));
        }else {
            web.setThumb(new UMImage(context, R.drawable.share_default_bg));
        }
        new ShareAction(context).setPlatform(shareList[shareIndex])
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
//    自定义分享监听回调
    public static void Share(Activity context, int shareIndex, String title, String desc, String iconUrl,
                             String url, UMShareListener shareListener){
        // Works the same as the method above, except that the listener parameter shadows the
        // static shareListener, so the caller's callbacks receive the result instead of the
        // default logger.
        UMWeb web = new UMWeb(url);
        if(TextUtils.isEmpty(title)) {
            web.setTitle(" ");
        }else {
            web.setTitle(title);
        }
        if(TextUtils.isEmpty(desc)) {
            web.setDescription("");
        }else {
            web.setDescription(desc);
        }
        if(iconUrl != null){
            web.setThumb(new UMImage(context,iconUrl));
        }else {
            web.setThumb(new UMImage(context, R.drawable.share_default_bg));
        }
        new ShareAction(context).setPlatform(shareList[shareIndex])
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
//      分享微信小程序比赛结果
    public static void ShareAppletsFight(Activity context, int fight, String title, String desc,
                             String url){
        UMMin min = new UMMin(url);
        if(TextUtils.isEmpty(title)) {
            min.setTitle(" ");
        }else {
            min.setTitle(title);
        }
        if(TextUtils.isEmpty(desc)) {
            min.setDescription("");
        }else {
            min.setDescription(desc);
        }
        min.setThumb(new UMImage(context,R.drawable.fight_share_thumb));
        // The fight id becomes a query parameter of the mini program page path. For example, fight
        // 42 gives pages/fight/watchWar/watchWar?fight=42.
        min.setPath("pages/fight/watchWar/watchWar?fight="+fight);
        min.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(context).setPlatform(shareList[0])
                .withMedia(min)
                .setCallback(shareListener)
                .share();
    }
//        战场详情
    public static void ShareAppletsCampaign(Activity context, int campaignId, String date, String title, String desc,
                                         String url){
        UMMin min = new UMMin(url);
        if(TextUtils.isEmpty(title)) {
            min.setTitle(" ");
        }else {
            min.setTitle(title);
        }
        if(TextUtils.isEmpty(desc)) {
            min.setDescription("");
        }else {
            min.setDescription(desc);
        }
        min.setThumb(new UMImage(context,R.drawable.campaign_share_thumb));
        // campaignId and date are joined into the path without encoding, so date must already be
        // valid inside a query string.
        min.setPath("pages/subPackage/activityDetail/activityDetail?campaignId="+campaignId+"&date="+date);
        min.setUserName("YOUR_MINI_PROGRAM_ID");

        new ShareAction(context).setPlatform(shareList[0])
                .withMedia(min)
                .setCallback(shareListener)
                .share();
    }
//    分享图片Bitmap图片
    public static void shareImage(Activity context, int shareIndex,Bitmap bitmap) {
        // The bitmap is wrapped directly, with no title or description.
        UMImage umImage = new UMImage(context,bitmap);
        new ShareAction(context).setPlatform(shareList[shareIndex])
                .withMedia(umImage)
                .setCallback(shareListener)
                .share();
    }
    /**
     * Default callback for the share calls above. As a static field initializer, it is set at
     * class initialization, before any static method can run, even though it is declared after
     * them. Only errors are acted on, by logging the throwable.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyUtil.DLog("dadas",t.toString());
        }
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
    public static void logInOther(Activity mActivity, SHARE_MEDIA logInType, UMAuthListener listener){
        // Asks the SDK for the user's profile on the given platform; the outcome arrives on the
        // supplied listener.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, logInType, listener);
    }
}
