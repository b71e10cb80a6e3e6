/*
 * Runs the home-screen scanner. Each decoded text is checked with MyUtil.isHttpScan, parsed by
 * MyUtil.analyzeScanMsg into a BaseQRcodeBean, and then routed on its scanType to a toast, a
 * server request or another screen. Every path ends in one of two ways: finish() once the code has
 * been acted on, or restartPreviewAndDecodeDelay() so the same activity keeps scanning after a
 * rejected code or a failed request. Types that need an account first check for a stored token in
 * SharePreferenceUtil. A side button lets the user switch to NFC reading, and album picking is
 * switched on.
 */
package com.mirozo.app.widget.QRcode;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.artargetMore.device.MDDeviceActivity;
import com.mirozo.app.communityNew.issue.IssueRichActivityInside;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.vip.VipPayChannelActivity;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.OrderQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.VipQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.WebQRcodeBean;
import com.mirozo.app.widget.nfc.NfcHomeActivity;

/**
 * Fills in the BaseCaptureActivity hooks onResultCallback and onAlbumError and adds the NFC
 * switch. The inherited waitDialogUtil field is used by the request branches.
 */
public class ScanHomeQRcodeActivity extends BaseCaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because the goods_code and web-login branches show and cancel this dialog;
        // the field is inherited, not declared in this class.
        waitDialogUtil = new WaitDialogUtil(ScanHomeQRcodeActivity.this);

        // The adapter is checked again at click time. With no adapter the button shows a
        // not-supported toast. With NFC switched off it asks the user to enable it in system
        // settings. Only when both checks pass does it open NfcHomeActivity and close this
        // scanner.
        setNfcView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(ScanHomeQRcodeActivity.this);
                //首先判断该设备是否支持NFC
                if (nfcAdapter == null) {
                    MyToast.showText(ScanHomeQRcodeActivity.this, "设备不支持NFC！");
                    return;
                }
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    MyToast.showText(ScanHomeQRcodeActivity.this, "请在系统设置中先启用NFC功能！");
                    return;
                }
                ActivityStartUtil.startActivity(ScanHomeQRcodeActivity.this, NfcHomeActivity.class);
                finish();
            }
        }, "切换成NFC");

        getViewfinderView().setLabelText("将二维码放入框内, 即可自动扫描");
        // Usability depends only on whether an adapter exists, not on whether it is on. So on a
        // phone with NFC turned off the button stays usable, and a click lands on the
        // enable-in-settings toast above.
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            setNfcUsable(false);
        } else {
            setNfcUsable(true);
        }
        setUseAlbum(true);
    }

    /**
     * Returns true in every case. Null or empty text (TextUtils.isEmpty covers both) skips parsing
     * and goes straight back to scanning.
     */
    @Override
    public boolean onResultCallback(String string) {
        MyUtil.DLog("ScanHomeQRcodeActivity", "1");
        if (TextUtils.isEmpty(string)) {
            restartPreviewAndDecodeDelay();
        } else {
            analyzeResult(string);
        }
        return true;
    }

    @Override
    public void onAlbumError(Throwable throwable) {
        MyToast.showText(this, "无法识别该图片");
    }

    /**
     * Only text accepted by MyUtil.isHttpScan is parsed; anything else gets the unrecognized toast
     * at the end. scanType is compared with TextUtils.equals, so a null scanType matches no branch
     * and falls to the final unrecognized toast.
     */
    private void analyzeResult(String resultString) {
        MyUtil.DLog("analyzeResult", resultString);
        MyUtil.DLog("ScanHomeQRcodeActivity", resultString);
        if (MyUtil.isHttpScan(resultString)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(resultString);
            MyUtil.DLog("ScanHomeQRcodeActivity", baseQRcodeBean.scanType);
            // ble_name codes are refused here with a toast saying they only connect armor when a
            // fight starts. ScanRefereeBleQRcodeActivity and ScanQRcodeActivity are the scanners
            // that accept this type.
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                MyToast.showText(ScanHomeQRcodeActivity.this, "该二维码只能在开战时连接战甲使用");
                restartPreviewAndDecodeDelay();
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "referee_id")) {
                restartPreviewAndDecodeDelay();
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "target_list")) {
                restartPreviewAndDecodeDelay();
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "club_id")) {
                restartPreviewAndDecodeDelay();
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")
                    || TextUtils.equals(baseQRcodeBean.scanType, "fight_helmet")
                    || TextUtils.equals(baseQRcodeBean.scanType, "fight_armor")
                    || TextUtils.equals(baseQRcodeBean.scanType, "fight_hp")
                    || TextUtils.equals(baseQRcodeBean.scanType, "fight_revive")) {
                MyToast.showText(ScanHomeQRcodeActivity.this, "该二维码只能在开战时使用");
                restartPreviewAndDecodeDelay();
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "goods_code")) {
                // Goods verification needs a logged-in user: an empty token resumes scanning and
                // shows a not-logged-in toast.
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    // The verification request is sent only when the stored club id is nonzero.
                    if(SharePreferenceUtil.getInstance(ScanHomeQRcodeActivity.this).getClubId() == 0){
                        MyToast.showText(ScanHomeQRcodeActivity.this, "未加入俱乐部");
                        restartPreviewAndDecodeDelay();
                    }else {
                        // The cast expects analyzeScanMsg to have put an OrderQRcodeBean in data
                        // for goods_code; any other type throws ClassCastException. The local is
                        // captured by the callback so the detail screen gets the same goodsOrder.
                        OrderQRcodeBean orderQRcodeBean = (OrderQRcodeBean) baseQRcodeBean.data;
                        // The dialog opens before the request, and each of the three callbacks
                        // cancels it first, so no outcome leaves it showing.
                        waitDialogUtil.showProgressDialog("");
                        // Sends the user id, token, order number and scanned code. On success the
                        // order detail for that order opens and the scanner closes. On error or
                        // failure the listener's message is shown and scanning resumes, so another
                        // code can be tried.
                        RetrofitHttpTask.verifyUserGoodsOrder(SharePreferenceUtil.getInstance(this).getUserId(), SharePreferenceUtil.getInstance(this).getToken(), orderQRcodeBean.goodsOrder, orderQRcodeBean.code, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean jsonRootBean) {
                                waitDialogUtil.cancelDialog();
                                ActivityStartUtil.startRGoodsOrderDetailActivity(ScanHomeQRcodeActivity.this, orderQRcodeBean.goodsOrder);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(ScanHomeQRcodeActivity.this, errorMsg);
                                restartPreviewAndDecodeDelay();
                            }

                            @Override
                            public void onFailure(int status, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(ScanHomeQRcodeActivity.this, errorMsg);
                                restartPreviewAndDecodeDelay();
                            }
                        });
                    }
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "login_web")) {
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    // Web login confirms the scanned key through HttpTask with a BaseResultNewBean
                    // result, whereas login_target_web below uses RetrofitHttpTask. Both show the
                    // server's message and close the scanner on success.
                    waitDialogUtil.showProgressDialog("请求中...");
                    WebQRcodeBean webQRcodeBean = (WebQRcodeBean) baseQRcodeBean.data;
                    HttpTask.loginWeb(SharePreferenceUtil.getInstance(this).getUserId(), SharePreferenceUtil.getInstance(this).getToken(), webQRcodeBean.key, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean baseResultBean) {
                            MyToast.showText(ScanHomeQRcodeActivity.this, baseResultBean.message);
                            waitDialogUtil.cancelDialog();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String errorMsg) {
                            MyToast.showText(ScanHomeQRcodeActivity.this, errorMsg);
                            waitDialogUtil.cancelDialog();
                            restartPreviewAndDecodeDelay();
                        }

                        @Override
                        public void onFailure(int status, String errorMsg) {
                            MyToast.showText(ScanHomeQRcodeActivity.this, errorMsg);
                            waitDialogUtil.cancelDialog();
                            restartPreviewAndDecodeDelay();
                        }
                    });
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "login_target_web")) {
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    // As with goods_code, the target-web login runs only for a nonzero club id.
                    if(SharePreferenceUtil.getInstance(ScanHomeQRcodeActivity.this).getClubId() == 0){
                        MyToast.showText(ScanHomeQRcodeActivity.this, "未加入俱乐部");
                        restartPreviewAndDecodeDelay();
                    }else {
                        waitDialogUtil.showProgressDialog("请求中...");
                        WebQRcodeBean webQRcodeBean = (WebQRcodeBean) baseQRcodeBean.data;
                        // Error and failure both cancel the dialog, show the message and resume
                        // scanning rather than closing.
                        RetrofitHttpTask.loginTargetWeb(SharePreferenceUtil.getInstance(this).getUserId(), SharePreferenceUtil.getInstance(this).getToken(), webQRcodeBean.key, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean baseResultBean) {
                                MyToast.showText(ScanHomeQRcodeActivity.this, baseResultBean.message);
                                waitDialogUtil.cancelDialog();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String errorMsg) {
                                MyToast.showText(ScanHomeQRcodeActivity.this, errorMsg);
                                waitDialogUtil.cancelDialog();
                                restartPreviewAndDecodeDelay();
                            }

                            @Override
                            public void onFailure(int status, String errorMsg) {
                                MyToast.showText(ScanHomeQRcodeActivity.this, errorMsg);
                                waitDialogUtil.cancelDialog();
                                restartPreviewAndDecodeDelay();
                            }
                        });
                    }
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "channel_vip")) {
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    // channel_vip, code_vip and sub_code_vip take the same path. The scanType
                    // string itself is passed first, followed by vs, vp, vc and vx from the
                    // VipQRcodeBean.
                    VipQRcodeBean vipQRcodeBean = (VipQRcodeBean) baseQRcodeBean.data;
                    VipPayChannelActivity.startActivity(ScanHomeQRcodeActivity.this, baseQRcodeBean.scanType, vipQRcodeBean.vs, vipQRcodeBean.vp, vipQRcodeBean.vc, vipQRcodeBean.vx);
                    finish();
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "code_vip")) {
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    VipQRcodeBean vipQRcodeBean = (VipQRcodeBean) baseQRcodeBean.data;
                    VipPayChannelActivity.startActivity(ScanHomeQRcodeActivity.this, baseQRcodeBean.scanType, vipQRcodeBean.vs, vipQRcodeBean.vp, vipQRcodeBean.vc, vipQRcodeBean.vx);
                    finish();
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "sub_code_vip")) {
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    VipQRcodeBean vipQRcodeBean = (VipQRcodeBean) baseQRcodeBean.data;
                    VipPayChannelActivity.startActivity(ScanHomeQRcodeActivity.this, baseQRcodeBean.scanType, vipQRcodeBean.vs, vipQRcodeBean.vp, vipQRcodeBean.vc, vipQRcodeBean.vx);
                    finish();
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "channel_vip_list")) {
                if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getToken())) {
                    restartPreviewAndDecodeDelay();
                    MyToast.showText(ScanHomeQRcodeActivity.this, "未登录");
                } else {
                    // channel_vip_list requires login like the other vip types, but afterwards it
                    // only returns to scanning.
                    VipQRcodeBean vipQRcodeBean = (VipQRcodeBean) baseQRcodeBean.data;
                    restartPreviewAndDecodeDelay();
                }
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "ai_md_room")) {
                // data is cast to Long and unboxed, so a null or non-Long payload throws here
                // before anything is stored.
                long rid = (Long) baseQRcodeBean.data;
                // The stored MD device id and room id are reset before MDDeviceActivity opens with
                // the scanned rid.
                IsFirstUseUtil.getInstance(ScanHomeQRcodeActivity.this).putMDDeviceId("");
                IsFirstUseUtil.getInstance(ScanHomeQRcodeActivity.this).putMDRoomId(0L);
                MDDeviceActivity.startActivity(ScanHomeQRcodeActivity.this, rid);
                finish();
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "issue_inside")) {
                // issue_inside needs neither a payload nor a login.
                IssueRichActivityInside.startActivity(ScanHomeQRcodeActivity.this);
                finish();
            } else {
                // A parsed code with an unknown scanType gets the same unrecognized toast as a
                // non-http string.
                MyToast.showText(ScanHomeQRcodeActivity.this, "暂无法识别该二维码");
                restartPreviewAndDecodeDelay();
            }
        } else {
            MyToast.showText(ScanHomeQRcodeActivity.this, "暂无法识别该二维码");
            restartPreviewAndDecodeDelay();
        }
    }
}
