/*
 * Collects a group campaign's title, daily start and end times, description, schedule, headcount
 * limits, three prices and up to nine images on one screen, then submits them through
 * RetrofitHttpTask.issueCampaign. On creation it fetches the agreement list, and if a withdraw or
 * platformFee agreement has no saved version or a different one, a non-cancellable rule dialog
 * blocks the screen until the user agrees or leaves. Numeric fields are edited only through one
 * shared EditDialog, whose callbacks keep the headcount limit above the group size and the store
 * price above the group price above the lowest price. Each callback clears any dependent field
 * that the new value invalidates, and every accepted value redraws the refund summary. The submit
 * button shows the "campaign" agreement dialog first while a preference flag asks for it, and
 * issueCampaign rechecks every field before anything is sent.
 */
package com.mirozo.app.referee.me.campaign.issueCampaign;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.http.HttpResultData.AgreementRuleBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CampaignBusinessDialog;
import com.mirozo.app.widget.CustomDialog.CampaignIssueRuleDialog;
import com.mirozo.app.widget.CustomDialog.CampaignRuleDialog;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.pictureSeletor.GridImageAdapter;
import com.mirozo.app.widget.recycleviewTool.manager.FullyGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses the inherited resource field for strings and colours and acts as the single click listener
 * for the action bar, the protocol link and every dialog-backed field.
 */
public class IssueCampaignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Threshold for the live title counter: above 20 characters the counter turns theme-coloured.
     * issueCampaign checks the same limit with a literal 20, so the two must be changed together.
     */
    private final int NAME_COUNT = 20;
    /**
     * Threshold for the live description counter. issueCampaign repeats it as a literal 500, so
     * both places must agree.
     */
    private final int DESCRIPTION_COUNT = 500;

    private ImageView actionbarBack;
    private Button actionbarSure;
    private EditText campaignName;
    private TextView campaignNameCount;
    private EditText campaignStartTime;
    private EditText campaignEndTime;
    private EditText campaignDescription;
    private TextView campaignDescriptionCount;
    private TextView campaignImageCount;
    private EditText campaignScheduleRule;
    private EditText campaignLimit;
    private EditText campaignNum;
    private EditText campaignOriginal;
    private EditText campaignUnit;
    private EditText campaignLowest;
    private TextView reducePrice;
    private TextView protocolText;

    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Holds the one image selection shared by the adapter, the preview, the picker and the submit
     * call. pictureSelectCallBack clears and refills this same list instead of assigning a new
     * one, then notifies the adapter.
     */
    private List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Created by the first numeric-field click and reused afterwards. Each click calls init again
     * with a new title, the field's current text and a new callback, so only the most recently
     * opened field's callback is active.
     */
    private EditDialog editDialog;
    private ClubBean clubBean;
    /**
     * Stays null until the schedule dialog is confirmed. While it is null issueCampaign refuses to
     * submit, and once it is set its selectData prefills the next schedule dialog and is sent with
     * the campaign.
     */
    private CampaignBusinessDialog.SelectBean dateBean;
    private SharePreferenceUtil sharePreferenceUtil;
    private WaitDialogUtil waitDialogUtil;

    /**
     * The full agreement list from the last successful getAgreement call, empty until then. Before
     * it arrives getIssueRuleBean returns null, so pressing submit skips the campaign agreement
     * dialog and goes straight to issueCampaign.
     */
    List<AgreementRuleBean> ruleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_issue_campaign);
        // The preferences and the wait dialog must exist before checkRuleUpdate, which reads the
        // user id and token, and before any callback that shows progress.
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);

        // Views are bound only after setContentView, and countCampaignLowest at the end of
        // initView reads them, so this order must stay.
        initView();
        checkRuleUpdate();
    }

    @Override
    protected void onDestroy() {
        // Deletes the picture library's cache directory when the screen goes away, so files cached
        // while picking images are removed with it.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    /**
     * Requests all agreements for the stored user id and token. The error and failure callbacks do
     * nothing, so if the request fails the screen stays usable and no rule dialog appears.
     */
    private void checkRuleUpdate() {
        RetrofitHttpTask.getAgreement(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), new RetrofitHttpTask.OnResponseListener<List<AgreementRuleBean>>() {
            @Override
            public void onSuccess(final List<AgreementRuleBean> datas) {
                // The whole list is kept, not just the filtered part, because the agree handler
                // later looks up platformFee and the submit path looks up campaign from it.
                ruleList = datas;
                List<AgreementRuleBean> mRuleList = new ArrayList<>();
                // 筛选 withdraw / platformFee 协议
                for (int i = 0; i < datas.size(); i++) {
                    if (TextUtils.equals(datas.get(i).type, "withdraw")
                            || TextUtils.equals(datas.get(i).type, "platformFee")) {
                        mRuleList.add(datas.get(i));
                    }
                }
                // One stale entry is enough: the dialog is shown once with every filtered entry
                // and the loop stops. For example, withdraw with version "1" and savedVersion "1"
                // plus platformFee with an empty savedVersion shows a single dialog listing both.
                for (int i = 0; i < mRuleList.size(); i++) {
                    if (TextUtils.isEmpty(mRuleList.get(i).savedVersion)
                            || !TextUtils.equals(mRuleList.get(i).version, mRuleList.get(i).savedVersion)) {
                        showRuleDialog(mRuleList);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * Scans the stored ruleList for the first entry of type platformFee and returns it, or null
     * when there is no such entry.
     */
    private AgreementRuleBean getAgreementRuleBean(List<AgreementRuleBean> mRuleList) {
        for (int i = 0; i < ruleList.size(); i++) {
            if (TextUtils.equals(ruleList.get(i).type, "platformFee")) {
                return ruleList.get(i);
            }
        }
        return null;
    }

    /**
     * Shows the listed agreements in a dialog that is not cancellable and cannot be closed by an
     * outside tap, so the user must either agree or cancel, and cancelling leaves this screen.
     */
    public void showRuleDialog(final List<AgreementRuleBean> mRuleList) {
        final CampaignRuleDialog campaignRuleDialog = new CampaignRuleDialog(this);
        // Passes the club-owner value stored in preferences to the dialog before it is configured.
        campaignRuleDialog.setAccount(sharePreferenceUtil.getClubOwner());
        campaignRuleDialog.setCancel(false)
                .setCancelOutside(false)
                .setRuleList(mRuleList)
                .setOnRuleClick(new CampaignRuleDialog.OnRuleClick() {
                    @Override
                    public void onAgree() {
                        // The progress indicator covers the acceptance request and is cancelled on
                        // success, error and failure alike.
                        waitDialogUtil.showProgressDialog("");
                        AgreementRuleBean mRuleBean = getAgreementRuleBean(mRuleList);
                        if (mRuleBean == null) {
                            waitDialogUtil.cancelDialog();
                            campaignRuleDialog.cancel();
                            return;
                        }
                        // Reports acceptance with the platformFee entry's type and version and the
                        // flag true.
                        RetrofitHttpTask.passAgreement(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), mRuleBean.type, mRuleBean.version, true, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean resultBean) {
                                waitDialogUtil.cancelDialog();
                                // The rule dialog closes only after the server confirms. On error
                                // or failure it stays open, so the user can agree again or cancel.
                                campaignRuleDialog.cancel();
                            }

                            @Override
                            public void onError(Throwable ex, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                waitDialogUtil.cancelDialog();

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Declining the agreements closes the whole issue screen, not just the
                        // dialog.
                        finish();
                    }
                })
                .show();
    }

    /**
     * Binds every view and registers this activity as the click handler for the time and numeric
     * fields, which open pickers or dialogs rather than taking typed input. It also sets up the
     * image grid and draws the initial refund summary.
     */
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        actionbarSure = findViewById(R.id.actionbar_sure);
        actionbarSure.setOnClickListener(this);
        campaignName = findViewById(R.id.campaign_name);
        campaignNameCount = findViewById(R.id.campaign_name_count);
        campaignStartTime = findViewById(R.id.campaign_start_time);
        campaignEndTime = findViewById(R.id.campaign_end_time);
        campaignDescription = findViewById(R.id.campaign_description);
        campaignDescriptionCount = findViewById(R.id.campaign_description_count);
        campaignImageCount = findViewById(R.id.campaign_image_count);
        campaignScheduleRule = findViewById(R.id.campaign_schedule_rule);
        campaignLimit = findViewById(R.id.campaign_limit);
        campaignNum = findViewById(R.id.campaign_num);
        campaignOriginal = findViewById(R.id.campaign_original);
        campaignUnit = findViewById(R.id.campaign_unit);
        campaignLowest = findViewById(R.id.campaign_lowest);
        reducePrice = findViewById(R.id.reduce_price);
        protocolText = findViewById(R.id.protocol_text);
        protocolText.setOnClickListener(this);

        // Only the title and description get live length counters. The other fields change only
        // through dialogs, which set their text directly.
        campaignName.addTextChangedListener(new MyTextWatcher(campaignName));
        campaignDescription.addTextChangedListener(new MyTextWatcher(campaignDescription));
        campaignLimit.setOnClickListener(this);
        campaignScheduleRule.setOnClickListener(this);
        campaignNum.setOnClickListener(this);
        campaignOriginal.setOnClickListener(this);
        campaignUnit.setOnClickListener(this);
        campaignLowest.setOnClickListener(this);
        campaignStartTime.setOnClickListener(this);
        campaignEndTime.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        // Thumbnails are laid out in a vertical grid of five columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter's cap of nine matches the maximum of 9 that both picker calls pass to
        // MyUtil.getPictureConfig.
        adapter.setSelectMax(9);
        adapter.setList(imageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a thumbnail previews the whole imageList, starting at the tapped
                // position.
                MyUtil.previewLocalImg(IssueCampaignActivity.this, position, imageList);
            }
        });
        // At this point every numeric field is empty, so this draws the placeholder sentence with
        // question marks.
        countCampaignLowest();
    }

    /**
     * 选择开始时间
     */
    public void showStartDatePickDialog(Date stopDate) {
        // The picker opens at the time parsed from the field and shows hours and minutes only. On
        // confirm it writes the time back as HH:mm, so any date part of the chosen Date is
        // dropped.
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setStartDate(stopDate);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择开始时间");
        dialog.setType(DateType.TYPE_HM);
        dialog.setMessageFormat("HH:mm");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The time is formatted in the default time zone. Start and end are stored as
                // independent times of day, and neither picker limits the other.
                String time = new SimpleDateFormat("HH:mm").format(date);
                campaignStartTime.setText(time);
            }
        });
        dialog.show();
    }

    /**
     * 选择结束时间
     */
    public void showEndDatePickDialog(Date stopDate) {
        // Same configuration as the start picker, but the confirmed time is written to
        // campaignEndTime.
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setStartDate(stopDate);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择结束时间");
        dialog.setType(DateType.TYPE_HM);
        dialog.setMessageFormat("HH:mm");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                String time = new SimpleDateFormat("HH:mm").format(date);
                campaignEndTime.setText(time);
            }
        });
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        // Routes each click by view id. Fields that need another value first show a toast and open
        // nothing until that value exists.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.campaign_start_time:
                // Parses the current field text with the same HH:mm pattern the picker writes, so
                // reopening the picker starts from the last chosen time.
                Date startDate = MyUtil.getDate(campaignStartTime.getText().toString(), "HH:mm");
                showStartDatePickDialog(startDate);
                break;
            case R.id.campaign_end_time:
                Date endDate = MyUtil.getDate(campaignEndTime.getText().toString(), "HH:mm");
                showEndDatePickDialog(endDate);
                break;
            case R.id.select_img:
                // Opens the image picker with a maximum of nine and passes imageList as the
                // current selection. pictureSelectCallBack then replaces the whole list with the
                // result.
                MyUtil.getPictureConfig(this, PictureMimeType.ofImage(), 2, 9,
                        1, false, false, imageList, pictureSelectCallBack);
                break;
            case R.id.campaign_schedule_rule:
                // Both free-text fields drop focus before a dialog opens, so neither keeps focus
                // underneath it.
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                CampaignBusinessDialog businessDialog = new CampaignBusinessDialog(this);
                // Reopening the schedule dialog prefills the last confirmed selection. Without
                // one, the dialog starts with nothing set.
                if (dateBean != null) {
                    businessDialog.setScheduleRule(dateBean.selectData);
                }
                businessDialog.setOnDialogClickListener(new CampaignBusinessDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, CampaignBusinessDialog.SelectBean data) {
                        // The confirmed selection is stored and rendered into the field through
                        // MyUtil.getScheduleRule. The negative button does nothing, so the
                        // previous selection stays.
                        dateBean = data;
                        campaignScheduleRule.setText(MyUtil.getScheduleRule(data.selectData));
                        dialog.cancel();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
                // Outside taps are enabled only after show() has already run.
                businessDialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.campaign_limit:
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                if (null == editDialog) {
                    editDialog = new EditDialog(this, getLayoutInflater());
                }
                // Opens the shared dialog titled with the limit, prefilled with the current value,
                // and with the input hint as the last text.
                editDialog.init("限定人数", campaignLimit.getText().toString(), "输入限定人数", 2, 0,
                        new EditDialog.OnEditDialogCallBack() {

                            @Override
                            public void onSure(DialogInterface dialog, String content) {
                                // Empty or non-numeric input only shows a toast and returns before
                                // dialog.cancel(), so the dialog stays open for correction.
                                if (TextUtils.isEmpty(content)) {
                                    MyToast.showText(IssueCampaignActivity.this, resource.getString(R.string.no_content_empty));
                                    return;
                                } else {
                                    if (!MyUtil.isNumber(content)) {
                                        MyToast.showText(IssueCampaignActivity.this, "设置不合法");
                                        return;
                                    }
                                    // A group size that is no longer below the new limit is
                                    // cleared. With a group size of 10, a new limit of 8 clears
                                    // it, while a new limit of 12 keeps it.
                                    if (!TextUtils.isEmpty(campaignNum.getText().toString())) {
                                        if (Integer.valueOf(campaignNum.getText().toString()) >= Integer.valueOf(content)) {
                                            campaignNum.setText("");
                                        }
                                    }

                                    campaignLimit.setText(content);
                                    campaignLimit.setFocusable(true);
                                    dialog.cancel();
                                    // Every accepted value redraws the refund summary, which stays
                                    // in placeholder form while any of the five numeric fields is
                                    // empty.
                                    countCampaignLowest();
                                }
                            }

                        }).show();
                break;
            case R.id.campaign_num:
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                // The group size is checked against the limit, so it can only be edited once a
                // limit exists.
                if (TextUtils.isEmpty(campaignLimit.getText().toString())) {
                    MyToast.showText(this, "先输限定人数");
                } else {
                    if (null == editDialog) {
                        editDialog = new EditDialog(this, getLayoutInflater());
                    }
                    editDialog.init("成团人数", campaignNum.getText().toString(), "成团人数须小于限定人数", 2, 0,
                            new EditDialog.OnEditDialogCallBack() {

                                @Override
                                public void onSure(DialogInterface dialog, String content) {
                                    if (TextUtils.isEmpty(content)) {
                                        MyToast.showText(IssueCampaignActivity.this, resource.getString(R.string.no_content_empty));
                                        return;
                                    } else {
                                        if (!MyUtil.isNumber(content)) {
                                            MyToast.showText(IssueCampaignActivity.this, "设置不合法");
                                            return;
                                        }
                                        // The comparison is strict. With a limit of 10, a group
                                        // size of 10 is rejected with a toast and the dialog stays
                                        // open, while 9 is accepted.
                                        if (Integer.valueOf(campaignLimit.getText().toString()) <= Integer.valueOf(content)) {
                                            MyToast.showText(IssueCampaignActivity.this, "成团人数须小于限定人数");
                                            return;
                                        }
                                        campaignNum.setText(content);
                                        campaignNum.setFocusable(true);
                                        dialog.cancel();
                                        countCampaignLowest();
                                    }
                                }

                            }).show();
                }
                break;
            case R.id.campaign_original:
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                if (null == editDialog) {
                    editDialog = new EditDialog(this, getLayoutInflater());
                }
                editDialog.init("门店价", campaignOriginal.getText().toString(), "输入门店价", 2, 0,
                        new EditDialog.OnEditDialogCallBack() {

                            @Override
                            public void onSure(DialogInterface dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    MyToast.showText(IssueCampaignActivity.this, resource.getString(R.string.no_content_empty));
                                    return;
                                } else {
                                    if (!MyUtil.isNumber(content)) {
                                        MyToast.showText(IssueCampaignActivity.this, "设置不合法");
                                        return;
                                    }
                                    // If the existing group price is not below the new store
                                    // price, both the group price and the lowest price are
                                    // cleared, because the lowest price is bounded by the group
                                    // price. With a group price of 80 and a lowest price of 50, a
                                    // new store price of 70 clears both.
                                    if (!TextUtils.isEmpty(campaignUnit.getText().toString())) {
                                        if (Integer.valueOf(campaignUnit.getText().toString()) >= Integer.valueOf(content)) {
                                            campaignUnit.setText("");
                                            campaignLowest.setText("");
                                        }
                                    }

                                    campaignOriginal.setText(content);
                                    campaignOriginal.setFocusable(true);
                                    dialog.cancel();
                                    countCampaignLowest();
                                }
                            }

                        }).show();
                break;
            case R.id.campaign_unit:
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                // The group price is validated against the store price, so it needs the store
                // price first.
                if (TextUtils.isEmpty(campaignOriginal.getText().toString())) {
                    MyToast.showText(this, "先输入门店");
                } else {
                    if (null == editDialog) {
                        editDialog = new EditDialog(this, getLayoutInflater());
                    }
                    editDialog.init("成团价", campaignUnit.getText().toString(), "成团价须小于门店价", 2, 0,
                            new EditDialog.OnEditDialogCallBack() {

                                @Override
                                public void onSure(DialogInterface dialog, String content) {
                                    if (TextUtils.isEmpty(content)) {
                                        MyToast.showText(IssueCampaignActivity.this, resource.getString(R.string.no_content_empty));
                                        return;
                                    } else {
                                        if (!MyUtil.isNumber(content)) {
                                            MyToast.showText(IssueCampaignActivity.this, "设置不合法");
                                            return;
                                        }
                                        // The group price must be strictly below the store price.
                                        // With a store price of 100, a group price of 100 is
                                        // refused and 99 is accepted.
                                        if (Integer.valueOf(campaignOriginal.getText().toString()) <= Integer.valueOf(content)) {
                                            MyToast.showText(IssueCampaignActivity.this, "成团价须小于门店价");
                                            return;
                                        }

                                        // A lowest price that is no longer below the new group
                                        // price is cleared. A lowest price of 60 is cleared when
                                        // the group price becomes 60.
                                        if (!TextUtils.isEmpty(campaignLowest.getText().toString())) {
                                            if (Integer.valueOf(campaignLowest.getText().toString()) >= Integer.valueOf(content)) {
                                                campaignLowest.setText("");
                                            }
                                        }

                                        campaignUnit.setText(content);
                                        campaignUnit.setFocusable(true);
                                        dialog.cancel();
                                        countCampaignLowest();
                                    }
                                }

                            }).show();
                }
                break;
            case R.id.campaign_lowest:
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                // The lowest price is bounded only by the group price, but both the store price
                // and the group price must be filled first.
                if (TextUtils.isEmpty(campaignOriginal.getText().toString())) {
                    MyToast.showText(this, "先输入门店");
                } else if (TextUtils.isEmpty(campaignUnit.getText().toString())) {
                    MyToast.showText(this, "先输入成团价");
                } else {
                    if (null == editDialog) {
                        editDialog = new EditDialog(this, getLayoutInflater());
                    }
                    editDialog.init("最低价", campaignLowest.getText().toString(), "最低价须小于成团价", 2, 0,
                            new EditDialog.OnEditDialogCallBack() {

                                @Override
                                public void onSure(DialogInterface dialog, String content) {
                                    if (TextUtils.isEmpty(content)) {
                                        MyToast.showText(IssueCampaignActivity.this, resource.getString(R.string.no_content_empty));
                                        return;
                                    } else {
                                        if (!MyUtil.isNumber(content)) {
                                            MyToast.showText(IssueCampaignActivity.this, "设置不合法");
                                            return;
                                        }
                                        // The lowest price must be strictly below the group price.
                                        // An equal value is refused, so an accepted value never
                                        // gives a zero refund gap.
                                        if (Integer.valueOf(campaignUnit.getText().toString()) <= Integer.valueOf(content)) {
                                            MyToast.showText(IssueCampaignActivity.this, "最低价须小于成团价");
                                            return;
                                        }
                                        campaignLowest.setText(content);
                                        campaignLowest.setFocusable(true);
                                        dialog.cancel();
                                        countCampaignLowest();
                                    }
                                }

                            }).show();
                }
                break;
            case R.id.protocol_text:
                campaignName.clearFocus();
                campaignDescription.clearFocus();
                // With false, the campaign agreement is shown for reading only, and confirming it
                // does not submit.
                getIssueProtocol(false);
                break;
            case R.id.actionbar_sure:
                // While the preference flag asks for it, submitting goes through the campaign
                // agreement dialog. Confirming there records the flag with putCampaignRuleShow and
                // then submits. Otherwise issueCampaign runs directly.
                if (IsFirstUseUtil.getInstance(this).getCampaignRuleShow()) {
                    getIssueProtocol(true);
                } else {
                    issueCampaign();
                }
                break;
        }
    }

    /**
     * One watcher class serves both text fields and switches on the watched view's id. Any other
     * id is ignored.
     */
    private class MyTextWatcher implements TextWatcher {
        View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.campaign_name:
                    // Empty text hides the counter. Otherwise the counter shows the length in the
                    // tips colour, or in the theme colour once the length passes the limit. A
                    // 21-character title shows "21" in the theme colour and a 20-character one in
                    // the tips colour. Typing past the limit is still allowed, and issueCampaign
                    // rejects it later.
                    if (s.length() == 0) {
                        campaignNameCount.setVisibility(View.GONE);
                    } else {
                        campaignNameCount.setVisibility(View.VISIBLE);
                        campaignNameCount.setText(String.valueOf(s.length()));
                        if (s.length() > NAME_COUNT) {
                            campaignNameCount.setTextColor(resource.getColor(R.color.colorTheme));
                        } else {
                            campaignNameCount.setTextColor(resource.getColor(R.color.colorTextTips));
                        }
                    }
                    break;
                case R.id.campaign_description:
                    if (s.length() == 0) {
                        campaignDescriptionCount.setVisibility(View.GONE);
                    } else {
                        campaignDescriptionCount.setVisibility(View.VISIBLE);
                        campaignDescriptionCount.setText(String.valueOf(s.length()));
                        if (s.length() > DESCRIPTION_COUNT) {
                            campaignDescriptionCount.setTextColor(resource.getColor(R.color.colorTheme));
                        } else {
                            campaignDescriptionCount.setTextColor(resource.getColor(R.color.colorTextTips));
                        }
                    }

                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Checks the fields in a fixed order, schedule first, and stops at the first failure with a
     * toast. Only when all checks pass is a request sent.
     */
    private void issueCampaign() {
        if (dateBean == null) {
            MyToast.showText(IssueCampaignActivity.this, "请选择档期状态");
            return;
        }
        if (TextUtils.isEmpty(campaignName.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "活动标题不能为空");
            return;
        }
        // Repeats the 20-character limit from NAME_COUNT as a literal.
        if (campaignName.getText().toString().length() > 20) {
            MyToast.showText(IssueCampaignActivity.this, "活动标题字数不能大于20");
            return;
        }
        if (TextUtils.isEmpty(campaignStartTime.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(campaignEndTime.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(campaignDescription.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "活动简介不能为空");
            return;
        }
        // Repeats the 500-character limit from DESCRIPTION_COUNT as a literal.
        if (campaignDescription.getText().toString().length() > 500) {
            MyToast.showText(IssueCampaignActivity.this, "简介字数不能大于500");
            return;
        }
        if (TextUtils.isEmpty(campaignLimit.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "限定人数不能为空");
            return;
        }
        if (TextUtils.isEmpty(campaignNum.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "成团人数不能为空");
            return;
        }
        if (TextUtils.isEmpty(campaignOriginal.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "门店价不能为空");
            return;
        }
        if (TextUtils.isEmpty(campaignUnit.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "成团价不能为空");
            return;
        }
        if (TextUtils.isEmpty(campaignLowest.getText().toString())) {
            MyToast.showText(IssueCampaignActivity.this, "最低价不能为空");
            return;
        }
        // At least one image is required. The list is never null in the shown code, so in practice
        // only the size check matters.
        if (imageList == null || imageList.size() == 0) {
            MyToast.showText(IssueCampaignActivity.this, "请添加活动图片");
            return;
        }
        // All five values are parsed before the progress dialog is shown. Any text that
        // Integer.valueOf cannot parse jumps to the catch with a format toast, so no request is
        // sent and no progress dialog is left open.
        try {
            int limit = Integer.valueOf(campaignLimit.getText().toString());
            int num = Integer.valueOf(campaignNum.getText().toString());
            int original = Integer.valueOf(campaignOriginal.getText().toString());
            int unit = Integer.valueOf(campaignUnit.getText().toString());
            int lowest = Integer.valueOf(campaignLowest.getText().toString());
            waitDialogUtil.showProgressDialog("发布中");
            // The prices are passed as store, group and lowest, then the group size and limit,
            // followed by the images converted with MyUtil.localMediaToMedia.
            RetrofitHttpTask.issueCampaign(this, sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                    campaignName.getText().toString(), campaignStartTime.getText().toString(),
                    campaignEndTime.getText().toString(), campaignDescription.getText().toString(), dateBean.selectData, original, unit, lowest,
                    num, limit, MyUtil.localMediaToMedia(imageList), new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
                        @Override
                        public void onSuccess(CampaignBean campaignBean) {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(IssueCampaignActivity.this, "成功");
                            // On success it opens the screen launched by
                            // startRDateCampaignActivity for the new campaign id and closes this
                            // one, so the same campaign cannot be submitted again from here.
                            ActivityStartUtil.startRDateCampaignActivity(IssueCampaignActivity.this, campaignBean.campaignId);
                            finish();
                        }

                        @Override
                        public void onError(Throwable ex, String errorMsg) {
                            // On error or failure the screen and all entered values stay as they
                            // are, so the user can submit again.
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(IssueCampaignActivity.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(IssueCampaignActivity.this, msg);
                        }
                    });
        } catch (NumberFormatException e) {
            MyToast.showText(this, "参数格式错误");
        }
    }

    /**
     * Returns the first stored agreement of type campaign, or null when there is none or the list
     * has not loaded yet.
     */
    private AgreementRuleBean getIssueRuleBean() {
        for (int i = 0; i < ruleList.size(); i++) {
            if (TextUtils.equals(ruleList.get(i).type, "campaign")) {
                return ruleList.get(i);
            }
        }
        return null;
    }

    /**
     * isNeedIssue separates the submit path, which may go on to issueCampaign, from the read-only
     * protocol link.
     */
    private void getIssueProtocol(final boolean isNeedIssue) {
        final AgreementRuleBean bean = getIssueRuleBean();
        // With no campaign agreement available, the submit path goes straight to issueCampaign and
        // the read-only path does nothing.
        if (bean == null) {
            if (isNeedIssue) {
                issueCampaign();
            }
            return;
        }
        // The dialog shows the agreement title. Only its sure callback can lead to a submit, so
        // closing it any other way sends nothing.
        new CampaignIssueRuleDialog(this)
                .setMsg(bean.title)
                .setCancel(false)
                .setCancelOutside(true)
                .setOnRuleClick(new CampaignIssueRuleDialog.OnSureClick() {
                    @Override
                    public void onSure() {
                        if (isNeedIssue) {
                            IsFirstUseUtil.getInstance(IssueCampaignActivity.this).putCampaignRuleShow();
                            issueCampaign();
                        }
                    }

                    @Override
                    public void onRuleClick() {
                        // The rule link opens the agreement's url in a web view and leaves the
                        // dialog and the flag unchanged.
                        ActivityStartUtil.startWebViewActivity(IssueCampaignActivity.this, bean.url,"");
                    }
                })
                .show();
    }

    /**
     * Wires the grid's add and delete actions to this screen. Adding opens the same picker
     * configuration as the select_img click.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            MyUtil.getPictureConfig(IssueCampaignActivity.this, PictureMimeType.ofImage(), 2,
                    9, 1, false, false, imageList, pictureSelectCallBack);
        }

        @Override
        public void onDeleteClick(int position) {
            // After a deletion, the counter is redrawn from imageList's current size and hidden
            // once the list is empty.
            if (imageList.size() == 0) {
                campaignImageCount.setVisibility(View.GONE);
            } else {
                campaignImageCount.setVisibility(View.VISIBLE);
                campaignImageCount.setText(String.valueOf(imageList.size()));
            }
        }
    };

    /**
     * Replaces the selection wholesale, because the picker was given the current list and returns
     * the complete new selection. Cancelling leaves the list untouched.
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            imageList.clear();
            imageList.addAll(result);
            if (imageList.size() == 0) {
                campaignImageCount.setVisibility(View.GONE);
            } else {
                campaignImageCount.setVisibility(View.VISIBLE);
                campaignImageCount.setText(String.valueOf(imageList.size()));
            }
            // The adapter was given this same list in initView, so notifying it is enough to
            // redraw the grid.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    };


    /**
     * Redraws the refund summary under the price fields. It uses the limit, group size, group
     * price and lowest price, but still requires all five numeric fields, the store price
     * included, to be filled before computing.
     */
    public void countCampaignLowest() {
        if (!TextUtils.isEmpty(campaignLimit.getText().toString())
                && !TextUtils.isEmpty(campaignNum.getText().toString())
                && !TextUtils.isEmpty(campaignOriginal.getText().toString())
                && !TextUtils.isEmpty(campaignUnit.getText().toString())
                && !TextUtils.isEmpty(campaignLowest.getText().toString())) {
            int limit = Integer.valueOf(campaignLimit.getText().toString());
            int num = Integer.valueOf(campaignNum.getText().toString());
            int unit = Integer.valueOf(campaignUnit.getText().toString());
            int lowest = Integer.valueOf(campaignLowest.getText().toString());
            // Equal group and lowest prices mean there is nothing to refund. This case and the
            // equal-headcount case are both handled before the division, so it never divides by
            // zero.
            if (unit == lowest) {
                reducePrice.setText("该设置没有优惠");
            } else if (limit == num) {
                reducePrice.setText("成团人数等于限定人数时无法达到最低价");
            } else {

                // The per-person refund is the price gap spread over the extra members, rounded by
                // MyUtil.div with 2. For example, a group price of 100, a lowest price of 70, a
                // limit of 20 and a group size of 10 give 30 over 10, which is 3 per extra member.
                String per = String.valueOf(MyUtil.div(unit - lowest, limit - num, 2));
                // The maximum refund per person is the whole gap between the group and lowest
                // prices. With the numbers above it is 30.
                String lowestPrice = String.valueOf(unit - lowest);

                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append("成团后每增加一个人皆可返 ");
                spannableString.append(per);
                spannableString.append(" 元,每人最高可返 ");
                spannableString.append(lowestPrice);
                spannableString.append(" 元(自动计算)");

                // Span offsets are built from the lengths of the literal pieces in the order they
                // were appended. If any literal changes, the matching offsets must change too, or
                // the highlight moves off the numbers.
                spannableString.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)),
                        "成团后每增加一个人皆可返 ".length(),
                        "成团后每增加一个人皆可返 ".length() + per.length(),
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The same ranges are also enlarged to 20 dp, since the second argument marks the
                // size as device-independent.
                spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                        "成团后每增加一个人皆可返 ".length(),
                        "成团后每增加一个人皆可返 ".length() + per.length(),
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)),
                        "成团后每增加一个人皆可返 ".length() + per.length() + " 元,每人最高可返 ".length(),
                        "成团后每增加一个人皆可返 ".length() + per.length() + " 元,每人最高可返 ".length() + lowestPrice.length(),
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                        "成团后每增加一个人皆可返 ".length() + per.length() + " 元,每人最高可返 ".length(),
                        "成团后每增加一个人皆可返 ".length() + per.length() + " 元,每人最高可返 ".length() + lowestPrice.length(),
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                reducePrice.setText(spannableString);
            }
        } else {
            // The placeholder version puts a one-character "?" where each number goes, which is
            // why both ranges below are one character long.
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("成团后每增加一个人皆可返 ");
            spannableString.append("?");
            spannableString.append(" 元,每人最高可返 ");
            spannableString.append("?");
            spannableString.append(" 元(自动计算)");

            spannableString.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)),
                    "成团后每增加一个人皆可返 ".length(),
                    "成团后每增加一个人皆可返 ".length() + 1,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                    "成团后每增加一个人皆可返 ".length(),
                    "成团后每增加一个人皆可返 ".length() + 1,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)),
                    "成团后每增加一个人皆可返 ".length() + 1 + " 元,每人最高可返 ".length(),
                    "成团后每增加一个人皆可返 ".length() + 1 + " 元,每人最高可返 ".length() + 1,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true),
                    "成团后每增加一个人皆可返 ".length() + 1 + " 元,每人最高可返 ".length(),
                    "成团后每增加一个人皆可返 ".length() + 1 + " 元,每人最高可返 ".length() + 1,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            reducePrice.setText(spannableString);
        }
    }

    /**
     * Passes every result to the superclass and does nothing else here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
