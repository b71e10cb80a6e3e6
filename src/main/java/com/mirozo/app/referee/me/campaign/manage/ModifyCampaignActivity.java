/*
 * Lets the user edit an existing campaign's schedule, head counts and prices, then sends the
 * changes to the server. On start it loads the campaign by the "campaign_id" intent extra and
 * fills six click-to-edit fields, and it recomputes the refund summary after every load or
 * accepted edit. Each numeric field is edited through one shared EditDialog that rejects bad
 * input, and raising a bound clears values that no longer fit under it. Publishing reads the field
 * texts back as integers and calls RetrofitHttpTask.modifyCampaign. On success it posts
 * RefereeCampaignRefresh and closes the screen.
 */
package com.mirozo.app.referee.me.campaign.manage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.eventbus.campaign.RefereeCampaignRefresh;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CampaignBusinessDialog;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改活动
 */
public class ModifyCampaignActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarSure;
    /**
     * The field texts are the only source of values at publish time. They are set from the loaded
     * campaign and then changed only through dialogs opened by clicking the field.
     */
    private EditText campaignOff, campaignLimit, campaignNum, campaignOriginal, campaignUnit, campaignLowest;
    /**
     * Shows either the computed refund summary, a "?" placeholder, or a message explaining why no
     * refund can be computed. It is always written by countCampaignLowest.
     */
    private TextView reducePrice;
    /**
     * Stays null until the user confirms the schedule dialog. Once set, its selectData takes
     * priority over campaignBean.scheduleRule both when the dialog is reopened and when
     * publishing.
     */
    private CampaignBusinessDialog.SelectBean dateBean;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Comes from the intent extra and defaults to 0 when the extra is absent. The same id is used
     * for both loading and modifying the campaign.
     */
    private int campaignId;
    private WaitDialogUtil waitDialogUtil;
    /**
     * Assigned only in refreshData's onSuccess, so it holds the last campaign loaded from the
     * server.
     */
    private CampaignBean campaignBean;
    private LoadingViewUtil loadingViewUtil;
    /**
     * One instance is created lazily and reused by all five numeric fields. Each click re-inits it
     * with that field's title, current text, hint and callback.
     */
    private EditDialog editDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_campaign);
        campaignId = getIntent().getIntExtra("campaign_id", 0);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);
        // Tapping the loading error view simply repeats the detail request.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        // initView finishes by calling refreshData, so the request starts only after every view it
        // writes to has been looked up.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before loadingViewUtil was assigned in
        // onCreate.
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        actionbarSure = findViewById(R.id.actionbar_sure);
        actionbarSure.setOnClickListener(this);
        campaignOff = findViewById(R.id.campaign_off);
        campaignLimit = findViewById(R.id.campaign_limit);
        campaignNum = findViewById(R.id.campaign_num);
        campaignOriginal = findViewById(R.id.campaign_original);
        campaignUnit = findViewById(R.id.campaign_unit);
        campaignLowest = findViewById(R.id.campaign_lowest);
        reducePrice = findViewById(R.id.reduce_price);

        // These EditTexts act as click targets. Every edit goes through a dialog in onClick, which
        // is where the range rules are enforced.
        campaignLimit.setOnClickListener(this);
        campaignNum.setOnClickListener(this);
        campaignOriginal.setOnClickListener(this);
        campaignUnit.setOnClickListener(this);
        campaignLowest.setOnClickListener(this);
        campaignOff.setOnClickListener(this);
        refreshData();
    }

    /**
     * Fetches the campaign detail and copies it into the fields. It also runs again when the user
     * retries after a load error.
     */
    private void refreshData() {
        RetrofitHttpTask.getCampaignDetail(campaignId, false, false, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
            @Override
            public void onSuccess(CampaignBean data) {
                // All three callbacks return early unless ActivityCollector still reports
                // nowClass. This keeps a late response from touching views or showing toasts after
                // the screen has gone.
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                loadingViewUtil.cancelLoadingDelay();
                campaignBean = data;
                // Each int is turned into text, and that text becomes the starting value the edit
                // dialogs show and validate against.
                campaignLimit.setText("" + campaignBean.limitNum);
                campaignNum.setText("" + campaignBean.promotionNum);
                campaignOriginal.setText("" + campaignBean.originalPrice);
                campaignUnit.setText("" + campaignBean.unitPrice);
                campaignLowest.setText("" + campaignBean.lowestPrice);
                // The field shows a formatted version of the rule, while the raw rule string stays
                // in campaignBean for the dialog and for publishing.
                campaignOff.setText(MyUtil.getScheduleRule(campaignBean.scheduleRule));
                // The fields were changed with setText rather than through the dialogs, so the
                // summary has to be recomputed here.
                countCampaignLowest();
            }

            @Override
            public void onError(Throwable e, String errorInfo) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                // On either kind of failure, the loading view switches to its error state, which
                // is retryable, and the server message is toasted.
                loadingViewUtil.loadError();
                MyToast.showText(ModifyCampaignActivity.this, errorInfo);
            }

            @Override
            public void onFailure(int errorCode, String alertInfo) {
                if (!ActivityCollector.isActivityExist(nowClass))
                    return;
                loadingViewUtil.loadError();
                MyToast.showText(ModifyCampaignActivity.this, alertInfo);

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The click is routed by view id, and each branch handles one field, the back button or
        // publish.
        int i = view.getId();
        if (i == R.id.actionbar_back) {
            finish();

        }
        /**优惠时间**/
        else if (i == R.id.campaign_off) {
            CampaignBusinessDialog campaignBusinessDialog = new CampaignBusinessDialog(ModifyCampaignActivity.this);
            // The dialog opens on the user's pending choice if there is one, and otherwise on the
            // rule loaded from the server.
            if (dateBean != null)
                campaignBusinessDialog.setScheduleRule(dateBean.selectData);
            else
                campaignBusinessDialog.setScheduleRule(campaignBean.scheduleRule);
            campaignBusinessDialog.setOnDialogClickListener(new CampaignBusinessDialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog, CampaignBusinessDialog.SelectBean data) {
                    // The whole SelectBean is kept so that later reopening and publishing use the
                    // new selection. The field shows only its formatted text.
                    dateBean = data;
                    campaignOff.setText(MyUtil.getScheduleRule(data.selectData));
                    dialog.cancel();
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                }
            }).show();
            // Applied after show() on the same dialog instance. The negative button does nothing,
            // so it is the dialog itself that closes.
            campaignBusinessDialog.setCanceledOnTouchOutside(true);
        }
        /**限定人数**/
        else if (i == R.id.campaign_limit) {
            if (editDialog == null)
                editDialog = new EditDialog(ModifyCampaignActivity.this, getLayoutInflater());
            // The arguments are title, current value, hint, number input type, an int passed as 0,
            // and the callback that validates the input. The dialog stays open until onSure calls
            // cancel.
            editDialog.init("限定人数", campaignLimit.getText().toString(), "输入限定人数", InputType.TYPE_CLASS_NUMBER, 0, new EditDialog.OnEditDialogCallBack() {
                @Override
                public void onSure(DialogInterface dialog, String input) {
                    if (TextUtils.isEmpty(input))
                        MyToast.showText(ModifyCampaignActivity.this, resource.getString(R.string.no_content_empty));
                    else if (!MyUtil.isNumber(input)) {
                        MyToast.showText(ModifyCampaignActivity.this, "设置不合法");
                    } else {
                        // A new limit that is not above the current group size clears the group
                        // size. For example, with group size 8 and a new limit of 8, the check 8
                        // >= 8 is true, so campaignNum is emptied and must be entered again.
                        if (!TextUtils.isEmpty(campaignNum.getText().toString()))
                            if (Integer.valueOf(campaignNum.getText().toString()) >= Integer.valueOf(input))
                                campaignNum.setText("");
                        campaignLimit.setText(input);
                        campaignLimit.setFocusable(true);
                        dialog.cancel();
                        countCampaignLowest();
                    }

                }
            }).show();
        }
        /**成团人数**/
        else if (i == R.id.campaign_num) {
            // The group size is checked against the limit, so the limit has to exist before this
            // dialog opens.
            if (TextUtils.isEmpty(campaignLimit.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "先输限定人数");
            else {
                if (editDialog == null)
                    editDialog = new EditDialog(ModifyCampaignActivity.this, getLayoutInflater());
                editDialog.init("成团人数", campaignNum.getText().toString(), "成团人数须小于限定人数", InputType.TYPE_CLASS_NUMBER, 0, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(DialogInterface dialog, String input) {
                        if (TextUtils.isEmpty(input))
                            MyToast.showText(ModifyCampaignActivity.this, resource.getString(R.string.no_content_empty));
                        else if (!MyUtil.isNumber(input)) {
                            MyToast.showText(ModifyCampaignActivity.this, "设置不合法");
                        } else if (Integer.valueOf(campaignLimit.getText().toString()) <= Integer.valueOf(input)) {
                            MyToast.showText(ModifyCampaignActivity.this, "成团人数须小于限定人数");
                        } else {
                            campaignNum.setText(input);
                            campaignNum.setFocusable(true);
                            dialog.cancel();
                            countCampaignLowest();
                        }

                    }
                }).show();
            }
        }
        /**门店价**/
        else if (i == R.id.campaign_original) {
            if (editDialog == null)
                editDialog = new EditDialog(ModifyCampaignActivity.this, getLayoutInflater());
            editDialog.init("门店价", campaignOriginal.getText().toString(), "输入门店价", InputType.TYPE_CLASS_NUMBER, 0, new EditDialog.OnEditDialogCallBack() {
                @Override
                public void onSure(DialogInterface dialog, String input) {
                    if (TextUtils.isEmpty(input))
                        MyToast.showText(ModifyCampaignActivity.this, resource.getString(R.string.no_content_empty));
                    else if (!MyUtil.isNumber(input)) {
                        MyToast.showText(ModifyCampaignActivity.this, "设置不合法");
                    } else {
                        // A store price not above the current group price clears both the group
                        // price and the lowest price. The lowest price only makes sense below the
                        // group price, so it goes too.
                        if (!TextUtils.isEmpty(campaignUnit.getText().toString()))
                            if (Integer.valueOf(campaignUnit.getText().toString()) >= Integer.valueOf(input)) {
                                campaignUnit.setText("");
                                campaignLowest.setText("");
                            }
                        campaignOriginal.setText(input);
                        campaignOriginal.setFocusable(true);
                        dialog.cancel();
                        countCampaignLowest();
                    }
                }
            }).show();
        }
        /**成团价**/
        else if (i == R.id.campaign_unit) {

            // The group price is validated against the store price, so the store price must be
            // filled in first.
            if (TextUtils.isEmpty(campaignOriginal.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "先输入门店");
            else {
                if (editDialog == null)
                    editDialog = new EditDialog(ModifyCampaignActivity.this, getLayoutInflater());
                editDialog.init("成团价", campaignUnit.getText().toString(), "成团价须小于门店价", InputType.TYPE_CLASS_NUMBER, 0, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(DialogInterface dialog, String content) {
                        if (TextUtils.isEmpty(content))
                            MyToast.showText(ModifyCampaignActivity.this, resource.getString(R.string.no_content_empty));
                        else if (!MyUtil.isNumber(content)) {
                            MyToast.showText(ModifyCampaignActivity.this, "设置不合法");
                        } else if (Integer.valueOf(campaignOriginal.getText().toString()) <= Integer.valueOf(content)) {
                            MyToast.showText(ModifyCampaignActivity.this, "成团价须小于门店价");
                        } else {
                            // Lowering the group price to or below the current lowest price clears
                            // the lowest price, preserving the rule that the lowest price is less
                            // than the group price.
                            if (!TextUtils.isEmpty(campaignLowest.getText().toString()))
                                if (Integer.valueOf(campaignLowest.getText().toString()) >= Integer.valueOf(content)) {
                                    campaignLowest.setText("");
                                }

                            campaignUnit.setText(content);
                            campaignUnit.setFocusable(true);

                            dialog.cancel();
                            countCampaignLowest();
                        }

                    }
                }).show();
            }
        }
        /**最低价**/
        else if (i == R.id.campaign_lowest) {
            // Both the store price and the group price must be present, because the lowest price
            // is compared with the group price.
            if (TextUtils.isEmpty(campaignOriginal.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "先输入门店");
            else if (TextUtils.isEmpty(campaignUnit.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "先输入成团价");
            else {
                if (editDialog == null)
                    editDialog = new EditDialog(ModifyCampaignActivity.this, getLayoutInflater());
                editDialog.init("最低价", campaignLowest.getText().toString(), "最低价须小于成团价", InputType.TYPE_CLASS_NUMBER, 0, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(DialogInterface dialog, String input) {
                        if (TextUtils.isEmpty(input))
                            MyToast.showText(ModifyCampaignActivity.this, resource.getString(R.string.no_content_empty));
                        else if (!MyUtil.isNumber(input)) {
                            MyToast.showText(ModifyCampaignActivity.this, "设置不合法");
                        } else if (Integer.valueOf(campaignUnit.getText().toString()) <= Integer.valueOf(input)) {
                            MyToast.showText(ModifyCampaignActivity.this, "最低价须小于成团价");
                        } else {
                            campaignLowest.setText(input);
                            campaignLowest.setFocusable(true);
                            dialog.cancel();
                            countCampaignLowest();
                        }
                    }
                }).show();
            }
        }

        /**发布**/
        else if (i == R.id.actionbar_sure) {
            // Only emptiness is checked here, in a fixed order, and the first empty field gets the
            // toast. The ordering between values was already enforced when each field was edited.
            if (TextUtils.isEmpty(campaignLimit.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "限定人数不能为空");
            else if (TextUtils.isEmpty(campaignNum.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "成团人数不能为空");
            else if (TextUtils.isEmpty(campaignOriginal.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "门店价不能为空");
            else if (TextUtils.isEmpty(campaignUnit.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "成团价不能为空");
            else if (TextUtils.isEmpty(campaignLowest.getText().toString()))
                MyToast.showText(ModifyCampaignActivity.this, "最低价不能为空");
            else {
                // Parsing all five texts inside the try means any non-integer text, such as a
                // value out of int range, ends in the format toast and no request is sent.
                try {
                    // A schedule picked in this session replaces the rule loaded from the server.
                    // Otherwise the original rule is sent unchanged.
                    String dataRule = campaignBean.scheduleRule;
                    if (dateBean != null)
                        dataRule = dateBean.selectData;
                    int limitNum = Integer.valueOf(campaignLimit.getText().toString());
                    int promotionNum = Integer.valueOf(campaignNum.getText().toString());
                    int originalPrice = Integer.valueOf(campaignOriginal.getText().toString());
                    int unitPrice = Integer.valueOf(campaignUnit.getText().toString());
                    int lowestPrice = Integer.valueOf(campaignLowest.getText().toString());
                    // The progress dialog is shown only after parsing succeeds, and each of the
                    // three callbacks below cancels it.
                    waitDialogUtil.showProgressDialog("发布中");
                    // The token and user id come from SharePreferenceUtil. The prices come before
                    // the counts, matching the parameter order of modifyCampaign.
                    RetrofitHttpTask.modifyCampaign(sharePreferenceUtil.getToken(), sharePreferenceUtil.getUserId(), dataRule, campaignId,
                            originalPrice, unitPrice, lowestPrice, promotionNum, limitNum, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean data) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(ModifyCampaignActivity.this, "成功");
                                    // Posts a RefereeCampaignRefresh on the default EventBus
                                    // before finishing, so that whatever subscribers are
                                    // registered can refresh their own data.
                                    EventBus.getDefault().post(new RefereeCampaignRefresh());
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e, String errorInfo) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(ModifyCampaignActivity.this, errorInfo);
                                }

                                @Override
                                public void onFailure(int errorCode, String alertInfo) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(ModifyCampaignActivity.this, alertInfo);
                                }
                            });
                } catch (NumberFormatException e) {
                    // The format toast appears only when parsing fails. Request errors are
                    // reported through the listener callbacks instead.
                    MyToast.showText(ModifyCampaignActivity.this, "参数格式错误");
                }

            }

        }
    }

    /**
     * Rebuilds the refund summary from the current field texts. It runs after loading and after
     * every accepted edit, so the summary always matches what the fields show.
     */
    public void countCampaignLowest() {
        if (!TextUtils.isEmpty(campaignLimit.getText().toString()) && !TextUtils.isEmpty(campaignNum.getText().toString()) && !TextUtils.isEmpty(campaignOriginal.getText().toString())
                && !TextUtils.isEmpty(campaignUnit.getText().toString()) && !TextUtils.isEmpty(campaignLowest.getText().toString())) {
            // The store price must be non-empty for this branch to run, but it is not used in the
            // calculation. Only the limit, group size, group price and lowest price take part.
            int limit = Integer.valueOf(campaignLimit.getText().toString());
            int num = Integer.valueOf(campaignNum.getText().toString());
            int unit = Integer.valueOf(campaignUnit.getText().toString());
            int lowest = Integer.valueOf(campaignLowest.getText().toString());
            // An equal group price and lowest price leaves nothing to refund. If the counts are
            // equal instead, the divisor limit - num in the else branch would be zero, so a
            // message is shown rather than dividing.
            if (unit == lowest)
                reducePrice.setText("该设置没有优惠");
            else if (limit == num)
                reducePrice.setText("成团人数等于限定人数时无法达到最低价");
            else {
                // The per-person refund is MyUtil.div applied to the price gap, the head-count gap
                // and 2, and the maximum refund is the full price gap. For example, with group
                // price 100, lowest 60, limit 10 and group size 5, maxPrice is "40" and div
                // receives 40 and 5.
                String earnerPrice = String.valueOf(MyUtil.div(unit - lowest, limit - num, 2));
                String maxPrice = String.valueOf(unit - lowest);

                // The text is assembled piece by piece so that the two numbers can be styled by
                // character offsets.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("成团后每增加一个人皆可返 ");
                builder.append(earnerPrice);
                builder.append(" 元,每人最高可返 ");
                builder.append(maxPrice);
                builder.append(" 元(自动计算)");
                // Span offsets come from the lengths of the same literal prefixes used in append.
                // Any change to these strings must be made identically in both places, or the
                // highlight will land on the wrong characters.
                builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 " + earnerPrice).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true flag makes the size 20 in dip. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at a span's edges from taking on the style.
                builder.setSpan(new AbsoluteSizeSpan(20, true), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 " + earnerPrice).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second number starts right after the prefix, the first number and the middle
                // phrase, and it gets the same colour and size.
                builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每增加一个人皆可返 " + earnerPrice + " 元,每人最高可返 ").length(),
                        ("成团后每增加一个人皆可返 " + earnerPrice + " 元,每人最高可返 " + maxPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(20, true), ("成团后每增加一个人皆可返 " + earnerPrice + " 元,每人最高可返 ").length(),
                        ("成团后每增加一个人皆可返 " + earnerPrice + " 元,每人最高可返 " + maxPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                reducePrice.setText(builder);
            }
        } else {
            // When any field is empty, the same sentence is shown with "?" in place of both
            // numbers.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("成团后每增加一个人皆可返 ");
            builder.append("?");
            builder.append(" 元,每人最高可返 ");
            builder.append("?");
            builder.append(" 元(自动计算)");
            // The literal "? 元,每人最高可返 " equals "?" followed by the appended middle phrase, so the
            // offsets still match the built text.
            builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 " + "?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(20, true), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 " + "?").length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每增加一个人皆可返 " + "? 元,每人最高可返 ").length(),
                    ("成团后每增加一个人皆可返 " + "? 元,每人最高可返 " + "?").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(20, true), ("成团后每增加一个人皆可返 " + "? 元,每人最高可返 ").length(),
                    ("成团后每增加一个人皆可返 " + "? 元,每人最高可返 " + "?").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same styled placeholder is shown whenever any of the five field texts is empty.
            reducePrice.setText(builder);
        }
    }

}
