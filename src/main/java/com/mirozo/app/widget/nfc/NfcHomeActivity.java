/*
 * Handles a general-purpose NFC tap from the home area and dispatches on the code type it carries.
 * readNfcTag pulls the first record of the first NDEF message, converts it to a Uri string and
 * hands it to analyzeResult. For URL-style codes, analyzeResult branches on scanType. Order codes
 * and web-login codes are verified over the network while a wait dialog is shown. VIP codes open
 * VipPayChannelActivity. Fight and Bluetooth codes only produce a hint toast, because they are
 * consumed by the fight and referee screens. Strings that are not URL-style are tried as JSON and
 * only recognised for fight_hp.
 */
package com.mirozo.app.widget.nfc;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirozo.app.R;
import com.mirozo.app.databinding.ActivityReadNfcBinding;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.vip.VipPayChannelActivity;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.OrderQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.VipQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.WebQRcodeBean;
import com.mirozo.app.widget.nfc.tool.AnalyzeNfcUtil;

public class NfcHomeActivity extends BaseNfcActivity implements View.OnClickListener{
    private final String TAG = "NfcHomeActivity";
    private ActivityReadNfcBinding binding;
    /**
     * Created in onCreate and reused for every request; each network callback must cancel it, or
     * the progress dialog stays on screen.
     */
    private WaitDialogUtil waitDialogUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        binding.chooseList.setVisibility(View.INVISIBLE);
        binding.functionBtn.setOnClickListener(this);
        // Must be assigned before ifNFCUse, which reads the inherited mNfcAdapter field.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("NFC感应");
        binding.nfcText.setText("请将手机贴近NFC感应区域");
        binding.nfcBg.setImageResource(R.mipmap.nfc_home_bg);
        // Only updates the prompt when NFC is unavailable or disabled; the returned value is
        // discarded.
        ifNFCUse();
    }

    public Boolean ifNFCUse() {
        if (mNfcAdapter == null) {
            binding.nfcText.setText("设备不支持NFC！");
            return false;
        }
        if (mNfcAdapter != null && !mNfcAdapter.isEnabled()) {
            binding.nfcText.setText("请在系统设置中先启用NFC功能！");
            return false;
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readNfcTag(intent);
    }

    /**
     * As in the other NFC screens, an empty message array gives the parse-failed toast. A missing
     * array leaves msg null, so the getRecords call throws and the catch turns it into the generic
     * error toast, as does a message with no records.
     */
    private void readNfcTag(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage msg = null;
            int size = 0;
            if (rawMsgs != null) {
                if (rawMsgs.length > 0) {
                    msg = (NdefMessage) rawMsgs[0];
                    size = msg.toByteArray().length;
                } else {
                    MyToast.showText(this, "解析失败");
                    return;
                }
            }
            try {
                NdefRecord record = msg.getRecords()[0];
                Log.i(TAG, record.toString());
                Uri uri = AnalyzeNfcUtil.parse(record);
                Log.i(TAG, "uri:" + uri.toString());
                analyzeResult(uri.toString());
            } catch (Exception e) {
                MyToast.showText(this, "解析出错");
            }
        }
    }

    /**
     * isHttpScan picks the decoding path. A URL-style code is unpacked by MyUtil.analyzeScanMsg
     * into a BaseQRcodeBean, whose scanType string selects exactly one branch below. Any other
     * string is parsed as raw JSON.
     */
    private void analyzeResult(String msg) {
        if (MyUtil.isHttpScan(msg)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(msg);
            // ble_name is tested first so it gets the Bluetooth-specific hint instead of the
            // general fight hint further down.
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                MyToast.showText(this, "该二维码只能在开战时连接蓝牙使用");
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "referee_id") || TextUtils.equals(baseQRcodeBean.scanType, "club_id")) {
                // referee and club codes are ignored here
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name") || TextUtils.equals(baseQRcodeBean.scanType, "fight_helmet") || TextUtils.equals(baseQRcodeBean.scanType, "fight_armor") || TextUtils.equals(baseQRcodeBean.scanType, "fight_hp") || TextUtils.equals(baseQRcodeBean.scanType, "fight_revive")) {
                // These item codes are only acted on by NfcFightActivity, which posts them as a
                // FightQRcode, so here the user is just told to use them in a fight.
                MyToast.showText(this, "该二维码只能在开战时使用");
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "goods_code")) {
                // Assigning the raw bean to a typed reference lets data be read as an
                // OrderQRcodeBean. This relies on analyzeScanMsg having filled data with that type
                // for goods_code; otherwise a ClassCastException is thrown at the field access
                // below.
                BaseQRcodeBean<OrderQRcodeBean> orderBaseQRcodeBean = baseQRcodeBean;
                waitDialogUtil.showProgressDialog("");
                // Sends the stored user id and token along with the order number and code from the
                // tag. Only onSuccess opens the order detail and closes this screen; an error or
                // failure keeps it open so the user can tap again.
                RetrofitHttpTask.verifyUserGoodsOrder(SharePreferenceUtil.getInstance(this).getUserId(),
                        SharePreferenceUtil.getInstance(this).getToken(),
                        orderBaseQRcodeBean.data.goodsOrder, orderBaseQRcodeBean.data.code, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean dataBean) {
                                waitDialogUtil.cancelDialog();
                                ActivityStartUtil.startRGoodsOrderDetailActivity(NfcHomeActivity.this, orderBaseQRcodeBean.data.goodsOrder);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String message) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(NfcHomeActivity.this, message);
                            }

                            @Override
                            public void onFailure(int resultcode, String reason) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(NfcHomeActivity.this, reason);
                            }
                        });
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "login_web")) {
                // The dialog is shown before the request starts, so every one of the three
                // callbacks cancels it.
                waitDialogUtil.showProgressDialog("请求中...");
                BaseQRcodeBean<WebQRcodeBean> webQRcodeBeanBaseQRcodeBean = baseQRcodeBean;
                WebQRcodeBean webQRcodeBean = webQRcodeBeanBaseQRcodeBean.data;
                // The key from the tag is sent with the user's credentials. On success, the
                // server's message text is shown and the screen closes; on error or failure, only
                // the message is shown.
                HttpTask.loginWeb(SharePreferenceUtil.getInstance(this).getUserId(), SharePreferenceUtil.getInstance(this).getToken(), webQRcodeBean.key, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean dataBean) {
                        MyToast.showText(NfcHomeActivity.this, dataBean.message);
                        waitDialogUtil.cancelDialog();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        MyToast.showText(NfcHomeActivity.this, message);
                        waitDialogUtil.cancelDialog();
                    }

                    @Override
                    public void onFailure(int resultcode, String reason) {
                        MyToast.showText(NfcHomeActivity.this, reason);
                        waitDialogUtil.cancelDialog();
                    }
                });
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "channel_vip")) {
                BaseQRcodeBean<VipQRcodeBean> vipBaseQRcodeBean = baseQRcodeBean;
                // The channel_vip, code_vip and sub_code_vip branches are identical. They pass the
                // scanType itself plus the vs, vp, vc and vx fields so that VipPayChannelActivity
                // can tell the three cases apart. Unlike the other success paths, this one does
                // not call finish.
                VipPayChannelActivity.startActivity(NfcHomeActivity.this, baseQRcodeBean.scanType, vipBaseQRcodeBean.data.vs, vipBaseQRcodeBean.data.vp, vipBaseQRcodeBean.data.vc, vipBaseQRcodeBean.data.vx);
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "code_vip")) {
                BaseQRcodeBean<VipQRcodeBean> vipBaseQRcodeBean = baseQRcodeBean;
                VipPayChannelActivity.startActivity(NfcHomeActivity.this, baseQRcodeBean.scanType, vipBaseQRcodeBean.data.vs, vipBaseQRcodeBean.data.vp, vipBaseQRcodeBean.data.vc, vipBaseQRcodeBean.data.vx);
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "sub_code_vip")) {
                BaseQRcodeBean<VipQRcodeBean> vipBaseQRcodeBean = baseQRcodeBean;
                VipPayChannelActivity.startActivity(NfcHomeActivity.this, baseQRcodeBean.scanType, vipBaseQRcodeBean.data.vs, vipBaseQRcodeBean.data.vp, vipBaseQRcodeBean.data.vc, vipBaseQRcodeBean.data.vx);
            } else if (TextUtils.equals(baseQRcodeBean.scanType, "channel_vip_list")) {
                BaseQRcodeBean<VipQRcodeBean> vipBaseQRcodeBean = baseQRcodeBean;
            } else {
                MyToast.showText(this, "解析出错");
            }
        } else {
            Gson gson = new Gson();
            try {
                // Non-URL tag text is tried as a bare JSON BaseQRcodeBean. Malformed JSON lands in
                // the JsonSyntaxException catch, and well-formed JSON with any scanType other than
                // fight_hp gives the error toast.
                BaseQRcodeBean baseQRcodeBean = gson.fromJson(msg, BaseQRcodeBean.class);
                if (TextUtils.equals(baseQRcodeBean.scanType, "fight_hp")) {
                    MyToast.showText(this, "该二维码只能在开战时使用");
                } else {
                    MyToast.showText(this, "解析出错");
                }
            } catch (JsonSyntaxException e) {
                MyToast.showText(this, "解析出错");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.function_btn) {
            // Switches to QR scanning and closes this screen, so the scanner replaces it in the
            // back stack.
            ActivityStartUtil.startActivity(this, ScanHomeQRcodeActivity.class);
            finish();
        }
    }
}
