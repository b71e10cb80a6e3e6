/*
 * Shows a VIP offer reached through a scanned code and lets the user claim it when it is free. The
 * launcher packs the scan type, channel id, package, code and sub-code into the intent, and
 * onCreate reads them back. refreshData picks a loader by scan type: only the code type fetches
 * the offer into vipChannelProjectBean, and the other types show an unsupported message. The open
 * button routes by the same scan type to a claim request. For a zero price, a successful claim
 * shows the result dialog, hides the button and posts an EventBus event for other screens to react
 * to.
 */
package com.mirozo.app.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityVipPayChannelBinding;
import com.mirozo.app.eventbus.me.MeRefresh;
import com.mirozo.app.eventbus.vip.VipChargeSuccess;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.widget.CustomDialog.VipGetResultDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class VipPayChannelActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityVipPayChannelBinding binding;
    /**
     * Expected to be code_vip, sub_code_vip or channel_vip. Any other value leaves the screen in
     * the unsupported state and makes the open button do nothing.
     */
    private String scanType;
    private int vipChannelId;
    private int vipPackage;
    private String vipCode;
    private String vipSubCode;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Holds the offer stored by a refresh request. The claim callbacks and getBySub read its price
     * and ids, so they depend on that fetch having succeeded first.
     */
    private VipChannelProjectBean vipChannelProjectBean;
    /**
     * Created on the first successful claim and reused after that, so its settings and listener
     * are applied once.
     */
    private VipGetResultDialog dialog;

    /**
     * Each argument goes under its own extra key, and onCreate must read back the same keys. Int
     * extras missing from the intent come back as 0.
     */
    public static void startActivity(Context context, String scanType, int vipChannelId, int vipPackage, String vipCode, String vipSubCode) {
        Intent intent = new Intent(context, VipPayChannelActivity.class);
        intent.putExtra("vip_scan_type", scanType);
        intent.putExtra("vip_channel_id", vipChannelId);
        intent.putExtra("vip_package", vipPackage);
        intent.putExtra("vip_code", vipCode);
        intent.putExtra("vip_sub_code", vipSubCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipPayChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarDarkTheme(true);

        Intent intent = getIntent();
        scanType = intent.getStringExtra("vip_scan_type");
        vipChannelId = intent.getIntExtra("vip_channel_id", 0);
        vipPackage = intent.getIntExtra("vip_package", 0);
        vipCode = intent.getStringExtra("vip_code");
        vipSubCode = intent.getStringExtra("vip_sub_code");

        // Created before refreshData, because the loaders show the progress dialog straight away.
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        refreshData();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.openBtn.setOnClickListener(this);
    }

    private void refreshData() {
        // TextUtils.equals tolerates a null scanType, which falls through to the final unsupported
        // branch.
        if (TextUtils.equals(scanType, "code_vip")) {
            refreshCode();
        } else if (TextUtils.equals(scanType, "sub_code_vip")) {
            binding.text1.setText("该版本暂不支持");
            binding.openBtn.setVisibility(View.GONE);
        } else if (TextUtils.equals(scanType, "channel_vip")) {
            binding.text1.setText("该版本暂不支持");
            binding.openBtn.setVisibility(View.GONE);
        } else {
            binding.text1.setText("该版本暂不支持");
            binding.openBtn.setVisibility(View.GONE);
        }
    }

    private void refreshCode() {
        // Every callback of this request calls cancelDialog, so the progress dialog closes on
        // success, error and failure alike.
        waitDialogUtil.showProgressDialog("");
        HttpTask.getVipCodeProject(vipCode, new HttpTask.OnResponseListener<VipChannelProjectBean>() {
            @Override
            public void onSuccess(VipChannelProjectBean bean) {
                waitDialogUtil.cancelDialog();
                vipChannelProjectBean = bean;
                // compareTo compares value only, so a price of 0.00 still counts as free. Any
                // non-zero price shows the unsupported text and hides the button.
                if (vipChannelProjectBean.price.compareTo(new BigDecimal(0)) != 0) {
                    binding.text1.setText("该版本暂不支持");
                    binding.openBtn.setVisibility(View.GONE);
                    return;
                }
                binding.text1.setText("领取" + bean.title + ",开通AI靶场");
            }

            @Override
            public void onError(Throwable e, String msg) {
                waitDialogUtil.cancelDialog();
                // On an error only the button is hidden. Unlike onFailure, no message replaces the
                // current text.
                binding.openBtn.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                waitDialogUtil.cancelDialog();
                binding.openBtn.setVisibility(View.GONE);
                binding.text1.setText(msg);
            }
        });
    }

    /**
     * Same flow as refreshCode, but the offer is looked up through RetrofitHttpTask by the channel
     * id and package taken from the intent.
     */
    private void refreshChannel() {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.getVipChannelProject(vipChannelId, vipPackage, new RetrofitHttpTask.OnResponseListener<VipChannelProjectBean>() {
            @Override
            public void onSuccess(VipChannelProjectBean bean) {
                waitDialogUtil.cancelDialog();
                vipChannelProjectBean = bean;
                if (vipChannelProjectBean.price.compareTo(new BigDecimal(0)) != 0) {
                    binding.text1.setText("该版本暂不支持");
                    binding.openBtn.setVisibility(View.GONE);
                    return;
                }
                binding.text1.setText("领取" + bean.title + ",开通AI靶场");
            }

            @Override
            public void onError(Throwable e, String msg) {
                waitDialogUtil.cancelDialog();
                binding.openBtn.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                waitDialogUtil.cancelDialog();
                binding.openBtn.setVisibility(View.GONE);
                binding.text1.setText(msg);
            }
        });
    }

    /**
     * Same flow again, with the offer looked up by the sub-code from the intent.
     */
    private void refreshSub() {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.getVipSubCodeProject(vipSubCode, new RetrofitHttpTask.OnResponseListener<VipChannelProjectBean>() {
            @Override
            public void onSuccess(VipChannelProjectBean bean) {
                waitDialogUtil.cancelDialog();
                vipChannelProjectBean = bean;
                if (vipChannelProjectBean.price.compareTo(new BigDecimal(0)) != 0) {
                    binding.text1.setText("该版本暂不支持");
                    binding.openBtn.setVisibility(View.GONE);
                    return;
                }
                binding.text1.setText("领取" + bean.title + ",开通AI靶场");
            }

            @Override
            public void onError(Throwable e, String msg) {
                waitDialogUtil.cancelDialog();
                binding.openBtn.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                waitDialogUtil.cancelDialog();
                binding.openBtn.setVisibility(View.GONE);
                binding.text1.setText(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.open_btn) {
            // Scan types other than these three fall through, so the click does nothing.
            if (TextUtils.equals(scanType, "code_vip")) {
                getByCode();
            } else if (TextUtils.equals(scanType, "sub_code_vip")) {
                getBySub();
            } else if (TextUtils.equals(scanType, "channel_vip")) {
                getByChannel();
            }
        }
    }

    private void showDieTipDialog(VipChannelOrderBean vipChannelOrderBean) {
        if (dialog == null) {
            dialog = new VipGetResultDialog(this, R.style.dialog);
            // The dialog's button opens ATTypeActivity and finishes this screen, so back
            // navigation from there skips it.
            dialog.setCancel(true).setCancelOutside(false).setOnBtnClickListener(new VipGetResultDialog.OnBtnClickListener() {
                @Override
                public void onClick() {
                    ATTypeActivity.startActivity(VipPayChannelActivity.this);
                    finish();
                }
            });
        }
        dialog.show(vipChannelOrderBean);
    }

    /**
     * Claims the offer by code using the stored token and user id. The reply is acted on only when
     * the fetched offer's price is zero; otherwise success just closes the progress dialog.
     */
    private void getByCode() {

        waitDialogUtil.showProgressDialog("");
        HttpTask.payVipCode(getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(),
                vipCode, new HttpTask.OnResponseListener<VipChannelOrderBean>() {
                    @Override
                    public void onSuccess(VipChannelOrderBean vipChannelOrderBean) {
                        waitDialogUtil.cancelDialog();
                        // 免费项目领取成功后显示结果弹窗
                        if (vipChannelProjectBean.price.compareTo(new BigDecimal(0)) == 0) {
                            showDieTipDialog(vipChannelOrderBean);
                            binding.openBtn.setVisibility(View.GONE);
                            binding.text1.setText("您已领取" + vipChannelOrderBean.title);

                            // VipChargeSuccess tells subscribers elsewhere that membership
                            // changed. getByChannel posts MeRefresh instead.
                            EventBus.getDefault().post(new VipChargeSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // Failures toast the message and leave the button visible, so the claim
                        // can be tried again.
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(VipPayChannelActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(VipPayChannelActivity.this, msg);
                    }
                });
    }

    /**
     * Claims by channel id and package from the intent plus the user id, sending no token.
     */
    private void getByChannel() {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.payVipChannel(vipChannelId, vipPackage,
                getSharePreferenceUtil().getUserId(), new RetrofitHttpTask.OnResponseListener<VipChannelOrderBean>() {
                    @Override
                    public void onSuccess(VipChannelOrderBean vipChannelOrderBean) {
                        waitDialogUtil.cancelDialog();
                        // 免费项目领取成功后显示结果弹窗
                        if (vipChannelProjectBean.price.compareTo(new BigDecimal(0)) == 0) {
                            showDieTipDialog(vipChannelOrderBean);
                            binding.openBtn.setVisibility(View.GONE);
                            binding.text1.setText("您已领取" + vipChannelOrderBean.title);

                            EventBus.getDefault().post(new MeRefresh());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(VipPayChannelActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(VipPayChannelActivity.this, msg);
                    }
                });
    }

    /**
     * Unlike the other claims, this one takes the channel and package ids from the fetched
     * vipChannelProjectBean rather than from the intent, and sends them with the sub-code.
     */
    private void getBySub() {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.payVipSubCode(vipChannelProjectBean.channelId, vipChannelProjectBean.packageId,
                getSharePreferenceUtil().getUserId(), vipSubCode, new RetrofitHttpTask.OnResponseListener<VipChannelOrderBean>() {
                    @Override
                    public void onSuccess(VipChannelOrderBean vipChannelOrderBean) {
                        waitDialogUtil.cancelDialog();
                        // 免费项目领取成功后显示结果弹窗
                        if (vipChannelProjectBean.price.compareTo(new BigDecimal(0)) == 0) {
                            showDieTipDialog(vipChannelOrderBean);
                            binding.openBtn.setVisibility(View.GONE);
                            binding.text1.setText("您已领取" + vipChannelOrderBean.title);

                            EventBus.getDefault().post(new VipChargeSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(VipPayChannelActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(VipPayChannelActivity.this, msg);
                    }
                });
    }
}
