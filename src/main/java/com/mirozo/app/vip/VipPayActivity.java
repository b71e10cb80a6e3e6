/*
 * Shows the VIP purchase screen. It loads the user's membership state and the package list, lets
 * the user pick a package and a payment channel, and starts an Alipay or WeChat payment.
 * refreshData sends two independent requests: one fills the header and then chains getSign for
 * auto-renewal status, the other fills dataList and the bottom price bar. Package selection lives
 * in each bean's isSelect flag, which onItemClick, the adapter's convert and the pay button all
 * share. Payment goes create-order then pay-order on the server, and a successful client payment
 * posts VipChargeSuccess and reloads after one second.
 */
package com.mirozo.app.vip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityArVipPayBinding;
import com.mirozo.app.eventbus.vip.VipChargeSuccess;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.HttpResultData.WXBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.AlipayCallback;
import com.mirozo.app.utils.AlipayUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.WxpayUtils;
import com.mirozo.app.vip.bean.VipOrderBean;
import com.mirozo.app.vip.bean.VipPackageBean;
import com.mirozo.app.vip.bean.VipSignMsgBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.web.WebActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * vip充值界面
 */
public class VipPayActivity extends MMBaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Backing list for the package strip. The adapter is built on this same instance, so clearing
     * and refilling it here changes what the adapter shows once it is notified. After a load or a
     * tap, at most one entry has isSelect set.
     */
    private List<VipPackageBean> dataList = new ArrayList<>();
    private RecyclerAdapter recyclerAdapter;
    /**
     * Drawable resource ids for the benefit images, filled once in initRecyclerView and not
     * changed afterwards.
     */
    private List<Integer> powerDataList = new ArrayList<>();
    private PowerAdapter powerAdapter;

    /**
     * 支付方式：2 支付宝，3 微信
     */
    private int payType = 2;
    /**
     * Created in onCreate before the first refreshData, because the user-data callbacks call
     * cancelLoadingDelay or loadErrorDelay on it. Its retry action runs refreshData again.
     */
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * 是否选中同意
     */
    private boolean isBottomTipsCheck;
    private ActivityArVipPayBinding binding;
    /**
     * Membership state from MyUtil.judgeVip. The switch in refreshData uses it to pick the header
     * text, badge image and pay button label for the values 0, 1 and 2.
     */
    private int vip;

    /**
     * Plain launcher with no extras; the screen loads all of its data itself.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VipPayActivity.class));
    }

    /**
     * Order matters here. The binding must be inflated before initView and initRecyclerView touch
     * its views, and loadingViewUtil must exist before refreshData, whose callbacks use it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityArVipPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initRecyclerView();
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());
        refreshData();
    }

    /**
     * Releases the loading helper before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Wires the click handlers, sizes the payment-channel icons, keeps payType in step with the
     * radio group, and builds the two agreement texts with a tappable agreement link.
     */
    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);

        // setCompoundDrawables draws with the bounds already set on each drawable, unlike the
        // intrinsic-bounds variant. So every icon and check indicator is sized through
        // MyUtil.mm2px before it is attached; without setBounds they would not show at the
        // intended size.
        Drawable aliDrawable = getResources().getDrawable(R.mipmap.ar_vip_alipay);
        aliDrawable.setBounds(0, 0, (int) MyUtil.mm2px(resource, 67), (int) MyUtil.mm2px(resource, 67));
        Drawable aliDrawable_check = getResources().getDrawable(R.drawable.si_check_type_selector);
        aliDrawable_check.setBounds(0, 0, (int) MyUtil.mm2px(resource, 60), (int) MyUtil.mm2px(resource, 60));
        binding.aliPay.setCompoundDrawables(aliDrawable, null, aliDrawable_check, null);

        // The WeChat icon gets a different height from the Alipay one, while both buttons use the
        // same selector for the right-hand check mark.
        Drawable wxDrawable = getResources().getDrawable(R.mipmap.ar_vip_wxpay);
        wxDrawable.setBounds(0, 0, (int) MyUtil.mm2px(resource, 67), (int) MyUtil.mm2px(resource, 55));
        Drawable wxDrawable_check = getResources().getDrawable(R.drawable.si_check_type_selector);
        wxDrawable_check.setBounds(0, 0, (int) MyUtil.mm2px(resource, 60), (int) MyUtil.mm2px(resource, 60));
        binding.wxPay.setCompoundDrawables(wxDrawable, null, wxDrawable_check, null);
        // A radio id other than the two buttons leaves payType unchanged, so it keeps its last
        // value, which starts at 2 for Alipay.
        binding.coinChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.ali_pay) {
                    payType = 2;
                } else if (checkedId == R.id.wx_pay) {
                    payType = 3;
                }
            }
        });
        // A link-capable movement method is needed for the ClickableSpan below to receive taps;
        // plain TextView text ignores span clicks.
        binding.openRenewalText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        // The span range is found with indexOf on the resource text. The 8 added to the start is
        // the length of 《会员服务协议》 including both brackets, so the span covers exactly that title.
        String content = resource.getString(R.string.open_renewal_content);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        textBuilder.append(content);
        textBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both agreement links and the vip_rule button open the same rule page from
                // HttpTask.getVipRule.
                WebActivity.startActivity(VipPayActivity.this, HttpTask.getVipRule(), "会员服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling from super, but drops the underline and recolors
                // the link to colorOtherText4.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorOtherText4));
            }
        }, content.indexOf("《会员服务协议》"), content.indexOf("《会员服务协议》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.openRenewalText.setText(textBuilder);

        binding.vipRule.setOnClickListener(this);
        binding.codeGet.setOnClickListener(this);
        binding.payBtn.setOnClickListener(this);
        // Mirrors the checkbox into isBottomTipsCheck, which the pay button checks before creating
        // any order.
        binding.bottomTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBottomTipsCheck = isChecked;
            }
        });
        binding.bottomTips.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("开通会员即代表同意《会员服务协议》");
        // Here the range is fixed rather than searched. In this sentence 《 sits at index 9 and 》
        // at index 16, so the end-exclusive range 9..17 covers the whole agreement title. Changing
        // the sentence means updating both numbers.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startActivity(VipPayActivity.this, HttpTask.getVipRule(), "会员服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorOtherText4));
            }
        }, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.bottomTips.setText(builder);
        binding.cancelAutoPay.setOnClickListener(this);
    }

    /**
     * Sets up pull-to-refresh and two single-row horizontal strips. One shows the packages from
     * dataList and sends taps to this activity's item click handler; the other shows the fixed
     * benefit images.
     */
    private void initRecyclerView() {
        //SwipeRefreshLayout
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        //RecyclerView
        binding.packageRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // The adapter wraps dataList itself, so later changes to dataList reach it once it is
        // notified.
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerAdapter.setOnItemClickListener(this);
        binding.packageRecyclerView.setAdapter(recyclerAdapter);

        // Four fixed benefit images, shown in this order.
        powerDataList.add(R.mipmap.ar_vip_power1);
        powerDataList.add(R.mipmap.ar_vip_power2);
        powerDataList.add(R.mipmap.ar_vip_power3);
        powerDataList.add(R.mipmap.ar_vip_power4);
        binding.powerRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        powerAdapter = new PowerAdapter(powerDataList);
        binding.powerRecyclerView.setAdapter(powerAdapter);
    }

    /**
     * Starts two requests that run independently. The user profile request fills the header and
     * then calls getSign. The request for page 1 of the package list rebuilds dataList and resets
     * the selection to the first package, so every reload drops the user's current package choice.
     */
    private void refreshData() {
        //获取自己的个人数据
        HttpTask.getBaseMeData(getSharePreferenceUtil().getUserId(), new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(ResultUserBean object) {
                // Callbacks may arrive after the screen is closed. When ActivityCollector no
                // longer reports this screen, the response is dropped instead of touching the
                // binding.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Success ends both the initial loading overlay and any pull-to-refresh spinner.
                loadingViewUtil.cancelLoadingDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
                // The expiry time is written to shared preferences on every successful load,
                // before the header is updated.
                getSharePreferenceUtil().setVipExpTime(object.vipExpTime);
                MyUtil.setAvatarNew(VipPayActivity.this, object.userPhoto, binding.userPhoto);
                binding.userName.setText(object.userName);
                // judgeVip is given both the expiry and the server time from the same response. A
                // result outside 0..2 matches no case and leaves the header as it was.
                // Auto-renewal status is fetched only after this request succeeds.
                vip = MyUtil.judgeVip(object.vipExpTime, object.serverTime);
                switch (vip) {
                    case 0:   //尚未开通
                        binding.vipTime.setVisibility(View.GONE);
                        binding.vipText.setText("您还未开通会员");
                        binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_u);
                        binding.payBtn.setText("立即开通");
                        break;
                    case 1:  //会员过期
                        binding.vipTime.setVisibility(View.GONE);
                        binding.vipText.setText("您的会员已过期");
                        binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_u);
                        binding.payBtn.setText("立即续费");
                        break;
                    case 2:  //会员有效
                        binding.vipTime.setVisibility(View.VISIBLE);
                        // Only an active membership shows the expiry line, built as the raw expiry
                        // string followed by 到期.
                        binding.vipTime.setText(object.vipExpTime + "到期");
                        binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_d);
                        binding.vipText.setText("VIP会员");
                        binding.payBtn.setText("立即续费");
                        break;
                }
                //获取是否开通自动续费
                getSign();
            }

            @Override
            public void onError(Throwable throwable, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // On failure the loading helper switches to its error view, whose retry calls
                // refreshData again, and the server message is shown as a toast.
                loadingViewUtil.loadErrorDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(VipPayActivity.this, errormsg);
            }

            @Override
            public void onFailure(int errormsg, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                loadingViewUtil.loadErrorDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(VipPayActivity.this, msg);
            }
        });
        //刷新列表
        HttpTask.getVipPackageList(1, new HttpTask.OnResponseListener<PageListBean<VipPackageBean>>() {
            // The list is reset on every success, even an empty one, so the strip empties if the
            // server returns no packages.
            @Override
            public void onSuccess(PageListBean<VipPackageBean> object) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                // The first package becomes the selection and decides the payment options. A cycle
                // package hides WeChat, forces Alipay (payType 2) and shows the auto-renewal
                // notice; otherwise both channels show and the notice hides. This matches what
                // onItemClick does for a tapped package.
                if (object != null && object.list != null && object.list.size() > 0) {
                    dataList.addAll(object.list);
                    dataList.get(0).isSelect = true;
                    if (dataList.get(0).cycle) {
                        binding.wxPay.setVisibility(View.GONE);
                        binding.coinChoose.check(R.id.ali_pay);
                        payType = 2;
                        binding.automaticRenewalLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.wxPay.setVisibility(View.VISIBLE);
                        binding.automaticRenewalLayout.setVisibility(View.GONE);
                    }
                    binding.bottomTitle.setText(dataList.get(0).title);
                    // stripTrailingZeros followed by toPlainString turns 30.00 into 30 and 19.90
                    // into 19.9, without the scientific form 3E+1. When price is null the price
                    // text is left unchanged.
                    if (dataList.get(0).price != null) {
                        binding.bottomPrice.setText("￥" + dataList.get(0).price.stripTrailingZeros().toPlainString());
                    }
                }
                // setNewData receives the same list instance the adapter already holds, which
                // redraws the strip with the new selection.
                recyclerAdapter.setNewData(dataList);
            }

            // Errors here leave the previous list, selection and bottom bar untouched.
            @Override
            public void onError(Throwable throwable, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                loadingViewUtil.loadErrorDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(VipPayActivity.this, errormsg);
            }

            @Override
            public void onFailure(int errormsg, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                loadingViewUtil.loadErrorDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(VipPayActivity.this, msg);
            }
        });
    }

    //获取签约信息
    private void getSign() {
        // Reads the user's auto-renewal signing record. A non-null record shows the auto-renewal
        // text and the cancel link, and is kept for the cancel dialog. A null record or any error
        // hides both views.
        HttpTask.getVipSign(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<VipSignMsgBean>() {
            @Override
            public void onSuccess(VipSignMsgBean object) {
                if (object == null) {
                    binding.vipAutoPayText.setVisibility(View.GONE);
                    binding.cancelAutoPay.setVisibility(View.GONE);
                } else {
                    vipSignMsgBean = object;
                    binding.vipAutoPayText.setVisibility(View.VISIBLE);
                    binding.cancelAutoPay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable, String errormsg) {
                binding.vipAutoPayText.setVisibility(View.GONE);
                binding.cancelAutoPay.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int errormsg, String msg) {
                binding.vipAutoPayText.setVisibility(View.GONE);
                binding.cancelAutoPay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Last non-null signing record from getSign. The cancel_auto_pay branch of onClick reads it,
     * and its signId is what cancelSign sends.
     */
    private VipSignMsgBean vipSignMsgBean;

    /**
     * Dispatches every button click by view id.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.actionbar_back) {
            finish();
        } else if (i == R.id.actionbar_right) {
            VipPayHistoryActivity.startActivity(this);
        } else if (i == R.id.pay_btn) {
            // The agreement checkbox gates payment: nothing is sent to the server until it is
            // checked.
            if (!isBottomTipsCheck) {
                MyToast.showLongText(this, "需同意会员服务才可开通");
                return;
            }
            // Takes the first package with isSelect set; the selection logic keeps at most one
            // set.
            VipPackageBean vipPackageBean = null;
            for (int j = 0; j < dataList.size(); j++) {
                if (dataList.get(j).isSelect) {   //高亮选中的
                    vipPackageBean = dataList.get(j);
                    break;
                }
            }
            if (vipPackageBean == null) {
                MyToast.showText(this, "请选择vip套餐");
                return;
            }
            if (payType == 0) {
                MyToast.showText(this, "请选择支付方式");
                return;
            }
            //创建订单
            if (vipPackageBean.cycle) {
                //是包周期的
                payVipCycle(vipPackageBean.packageId);
            } else {
                //不是包周期的就直接支付
                payVip(vipPackageBean.packageId);
            }
        } else if (i == R.id.vip_rule) {
            WebActivity.startActivity(this, HttpTask.getVipRule(), "会员服务协议");
        } else if (i == R.id.code_get) {
            VipGetByCodeActivity.startActivity(this);
        } else if (i == R.id.cancel_auto_pay) {
            // The cancel flow needs a stored signing record; without one, only a toast is shown.
            if (vipSignMsgBean != null) {
                // Confirmation dialog. The positive button keeps auto-renewal and only closes the
                // dialog; the negative button closes it and cancels the signing.
                final CustomDialog dialog = new CustomDialog(VipPayActivity.this, R.style.dialog);
                dialog.setTitle("温馨提示").setContent("取消自动续费后降无法继续享受相应的会员折扣价。")
                        .setPositiveButton("保持自动续费", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                dialog.cancel();
                            }
                        }).setNegativeButton("仍要取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                        cancelSign(vipSignMsgBean.signId);
                    }
                }).show();
                dialog.setCancelOutside(false);
            } else {
                MyToast.showText(this, "您未开通自动续费");
            }
        }
    }

    //包周期开启
    private void payVipCycle(int packageId) {
        // Cycle packages go through two calls. signVipCycle creates the signed order for
        // packageId, then payVipCycle uses its orderId to return the payment data. Only the aliPay
        // string is used, because cycle packages force payType to 2.
        HttpTask.signVipCycle(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), packageId, new HttpTask.OnResponseListener<VipOrderBean>() {
            @Override
            public void onSuccess(VipOrderBean object) {   //这里需要调用一下支付的接口，拿到签名信息且调起支付页面
                // This call needs the orderId from the first response, so it runs only after the
                // order exists.
                HttpTask.payVipCycle(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), object.orderId, payType, new HttpTask.OnResponseListener<VipOrderBean>() {
                    @Override
                    public void onSuccess(VipOrderBean object) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        //包周期只支持支付宝
                        payAli(object.aliPay);
                    }

                    @Override
                    public void onError(Throwable throwable, String errormsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(VipPayActivity.this, errormsg);
                    }

                    @Override
                    public void onFailure(int errormsg, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(VipPayActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(VipPayActivity.this, errormsg);
            }

            @Override
            public void onFailure(int errormsg, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(VipPayActivity.this, msg);
            }
        });
    }

    /**
     * One-off packages use two calls. createVip makes the order for packageId, then payVip, given
     * its orderId and the chosen payType, returns either an Alipay order string or a WeChat
     * parameter object.
     */
    private void payVip(int packageId) {
        HttpTask.createVip(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), packageId, new HttpTask.OnResponseListener<VipOrderBean>() {
            @Override
            public void onSuccess(VipOrderBean object) {   //这里需要调用一下支付的接口，拿到签名信息且调起支付页面
                HttpTask.payVip(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), object.orderId, payType, new HttpTask.OnResponseListener<VipOrderBean>() {
                    @Override
                    public void onSuccess(VipOrderBean object) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // The response decides the channel. A non-empty aliPay string wins, then a
                        // non-null wxPay. If neither is present, the pay and failure strings are
                        // joined and shown as a toast.
                        if (!TextUtils.isEmpty(object.aliPay)) {
                            //支付宝支付
                            payAli(object.aliPay);
                        } else if (object.wxPay != null) {
                            //wx支付
                            payWx(object.wxPay);
                        } else {
                            MyToast.showText(VipPayActivity.this, resource.getString(R.string.pay) + resource.getString(R.string.failure));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String errormsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(VipPayActivity.this, errormsg);
                    }

                    @Override
                    public void onFailure(int errormsg, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(VipPayActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, String errormsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(VipPayActivity.this, errormsg);
            }

            @Override
            public void onFailure(int errormsg, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(VipPayActivity.this, msg);
            }
        });
    }

    //支付宝支付
    private void payAli(String aliPayStr) {
        // Hands the server-built order string to AlipayUtils. The callback's result string is
        // checked with isSuccess, and it is also always shown as the text from transCode.
        AlipayUtils.pay(this, aliPayStr, new AlipayCallback() {
            @Override
            public void onAliPayResult(String result) {
                if (AlipayUtils.isSuccess(result)) {   //支付成功，调用接口刷新信息
                    MyToast.showText(VipPayActivity.this, "付费成功");
                    // On success, one second later on the main looper, VipChargeSuccess is posted
                    // on the default EventBus and this screen reloads its data, which also resets
                    // the package selection.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new VipChargeSuccess());//支付成功后，刷新会员数据
                            //刷新会员信息
                            refreshData();
                        }
                    }, 1000);

                }
                MyToast.showText(VipPayActivity.this, AlipayUtils.transCode(result));
            }
        });
    }

    //wx支付
    private void payWx(WXBean wxpayStr) {
        // Copies the server's WXBean into a WeChat PayReq field by field, passing each value
        // through unchanged.
        PayReq request = new PayReq();
        request.appId = wxpayStr.appid;
        request.partnerId = wxpayStr.partnerid;
        request.nonceStr = wxpayStr.noncestr;
        request.sign = wxpayStr.sign;
        request.prepayId = wxpayStr.prepayid;
        request.packageValue = wxpayStr.packageValue;
        request.timeStamp = wxpayStr.timestamp;
        // Three outcomes. Cancel and error only show a toast; success follows the Alipay path with
        // the delayed event and reload.
        WxpayUtils.pay(VipPayActivity.this, request, new WxpayUtils.OnPayCallback() {
            @Override
            public void onCancel() {
                MyToast.showText(VipPayActivity.this, "支付被取消");
            }

            @Override
            public void onSuccess() {  //支付成功，刷新会员
                MyToast.showText(VipPayActivity.this, "付费成功");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新会员信息
                        EventBus.getDefault().post(new VipChargeSuccess());//支付成功后，刷新会员数据
                        refreshData();
                    }
                }, 1000);
            }

            @Override
            public void onError(int errorCode) {
                // Error codes 101 and 102 from WxpayUtils get their own messages; any other code
                // falls back to a generic payment-failure message.
                if (errorCode == 101) {
                    MyToast.showText(VipPayActivity.this, "未安装微信");
                } else if (errorCode == 102) {
                    MyToast.showText(VipPayActivity.this, "微信版本过旧");
                } else {
                    MyToast.showText(VipPayActivity.this, "支付失败");
                }
            }
        });
    }

    //取消签约
    private void cancelSign(int signId) {
        // Cancels the signing identified by signId. On success the screen reloads, which runs
        // getSign again and updates the auto-renewal views.
        HttpTask.cancelSign(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), signId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
            @Override
            public void onSuccess(BaseResultNewBean object) {
                MyToast.showText(VipPayActivity.this, "已取消会员自动续费");
                refreshData();
            }

            @Override
            public void onFailure(int errormsg, String msg) {
                MyToast.showText(VipPayActivity.this, msg);
            }

            @Override
            public void onError(Throwable throwable, String errormsg) {
                MyToast.showText(VipPayActivity.this, errormsg);
            }
        });
    }

    /**
     * Pull-to-refresh reuses the full reload; the spinner is stopped in the user-data callbacks.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Moves the single selection to the tapped package, then updates the payment options and the
     * bottom bar to match it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only package taps are handled; the benefit strip has no click listener set.
        if (adapter == recyclerAdapter) {
            //选中套餐
            for (int i = 0; i < dataList.size(); i++) {
                // Clears only the first selected entry, which is enough because at most one is
                // ever selected.
                if (dataList.get(i).isSelect) {
                    dataList.get(i).isSelect = false;
                    break;
                }
            }
            dataList.get(position).isSelect = true;
            // A full refresh redraws both the old and the new selection.
            adapter.notifyDataSetChanged();
            // Same rule as after loading: a cycle package forces Alipay, hides WeChat and shows
            // the renewal notice.
            if (dataList.get(position).cycle) {
                payType = 2;
                binding.coinChoose.check(R.id.ali_pay);
                binding.wxPay.setVisibility(View.GONE);
                binding.automaticRenewalLayout.setVisibility(View.VISIBLE);
            } else {
                binding.wxPay.setVisibility(View.VISIBLE);
                binding.automaticRenewalLayout.setVisibility(View.GONE);
            }
            //修改底部的标题和金额
            if (!TextUtils.isEmpty(dataList.get(position).title)) {
                // An empty or null title clears the bottom title.
                binding.bottomTitle.setText(dataList.get(position).title);
            } else {
                binding.bottomTitle.setText("");
            }
            // A null price leaves the previous price showing in the bottom bar.
            if (dataList.get(position).price != null) {
                binding.bottomPrice.setText("￥" + dataList.get(position).price.stripTrailingZeros().toPlainString());
            }
        }
    }

    /**
     * Binds one package card: selection styling from isSelect, an optional tag, the title, the
     * price, and a struck-through original price with a discount label when both prices are
     * positive.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<VipPackageBean, BaseViewHolder> {

        public RecyclerAdapter(List<VipPackageBean> data) {
            super(R.layout.item_ar_vip_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipPackageBean item) {
            RoundLinearLayout itemLayout = helper.getView(R.id.item_layout);
            TextView priceTitle = helper.getView(R.id.price_title);
            TextView priceTip = helper.getView(R.id.price_tip);
            TextView priceTag = helper.getView(R.id.price_tag);
            TextView nowPrice = helper.getView(R.id.now_price);
            TextView originalPrice = helper.getView(R.id.original_price);
            RoundTextView bottomTip = helper.getView(R.id.bottom_tip);
            //判断是否选中
            if (item.isSelect) {
                // Selected cards get a colored stroke and a tinted background. Unselected cards
                // are white, with a paler bottom tip.
                itemLayout.setStrokeColor(Color.parseColor("#ffd59d"));
                itemLayout.setBgWithDownColor(Color.parseColor("#19ffd59d"));
                bottomTip.setBgWithDownColor(Color.parseColor("#ffd59d"));
            } else {
                itemLayout.setStrokeColor(Color.WHITE);
                itemLayout.setBgWithDownColor(Color.WHITE);
                bottomTip.setBgWithDownColor(Color.parseColor("#40ffd59d"));
            }

            // INVISIBLE keeps the space the tag would take, so cards with and without a tag have
            // the same layout.
            if (TextUtils.isEmpty(item.tag)) {
                priceTip.setVisibility(View.INVISIBLE);
            } else {
                priceTip.setVisibility(View.VISIBLE);
                priceTip.setText(item.tag);
            }
            priceTitle.setText(item.title);
            if (item.price != null) {
                nowPrice.setText(item.price.stripTrailingZeros().toPlainString());
            }
            // The original price and discount show only when both prices are non-null and above
            // zero, which also keeps the division below from dividing by zero.
            if (item.price != null && item.decorativePrice != null) {
                if (item.price.compareTo(BigDecimal.ZERO) > 0 && item.decorativePrice.compareTo(BigDecimal.ZERO) > 0) {
                    originalPrice.setText(Html.fromHtml("<s>￥" + item.decorativePrice.stripTrailingZeros().toPlainString() + "</s>"));
                    originalPrice.setVisibility(View.VISIBLE);
                    // The discount is given in tenths: price divided by decorativePrice to two
                    // places, rounded down, then multiplied by 10. For 18 over 30 that is 0.60,
                    // then 6.00, shown as 限时享6折. For 25 over 30, 0.8333 rounds down to 0.83, then
                    // 8.30, shown as 8.3.
                    bottomTip.setText("限时享" + item.price.divide(item.decorativePrice, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(10)).stripTrailingZeros().toPlainString() + "折");
                    bottomTip.setVisibility(View.VISIBLE);
                } else {
                    originalPrice.setVisibility(View.INVISIBLE);
                    bottomTip.setVisibility(View.INVISIBLE);
                }
            } else {
                originalPrice.setVisibility(View.INVISIBLE);
                bottomTip.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows each benefit drawable id as an image; the list does not change after initRecyclerView.
     */
    private class PowerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public PowerAdapter(List<Integer> data) {
            super(R.layout.item_ar_vip_power, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setImageResource(R.id.img, item);
        }
    }
}
