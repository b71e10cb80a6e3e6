/*
 * Runs a withdrawal screen for a club's balance. It loads club details to show the withdrawable
 * amount (rmb minus lockRmb), checks an entered amount, and submits a withdrawal request; after a
 * successful request it reloads the balance and both history tabs. A ViewPager bound to a tab
 * strip holds two fragments, one listing pending requests and one listing completed ones. Every
 * balance load also fetches the agreement rules, and a blocking dialog makes the user accept a
 * changed withdraw rule or leave. Pull-to-refresh is active only while the app bar is fully
 * expanded and no horizontal page drag is under way.
 */
package com.mirozo.app.referee.me.income;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.event.club.bean.ClubBean;
import com.mirozo.app.http.HttpResultData.AgreementRuleBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CampaignRuleDialog;
import com.mirozo.app.widget.CustomDialog.ClubAccountDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.magicIndicator.MagicIndicator;
import com.mirozo.app.widget.magicIndicator.ViewPagerHelper;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeApplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ViewPager viewPager;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText income;
    private RoundTextView apply;
    private TextView myAccount;
    private TextView usablePrice;
    private TextView allApply;
    private TextViewFixTouchConsume content;
    private IncomeApplyingFragment applyFragment;
    private IncomeApplyedFragment successFragment;
    private WaitDialogUtil waitDialogUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Set only by a successful club-detail response; the balance text, the fill-all button, the
     * account dialog and the amount check all read it.
     */
    private ClubBean clubBean;
    private LoadingViewUtil loadingViewUtil;

    /**
     * Titles are looked up by page index, so their order must match fragmentList: the pending
     * fragment first, the completed fragment second.
     */
    private String[] tab_name = {"审核中", "已提现"};
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Holds the whole agreement list from the last successful fetch, not only withdraw rules; the
     * rule link searches it for the withdraw entry's url.
     */
    List<AgreementRuleBean> ruleList = new ArrayList<>();

    private AppBarLayout appBarLayout;
    /**
     * True while the app bar is fully expanded; the ViewPager touch listener reads it to decide
     * whether to turn pull-to-refresh back on after a drag.
     */
    private boolean isCanRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_history);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);

        // Tapping the load-error view closes the screen rather than retrying the request.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                finish();
            }
        });
        loadingViewUtil.cancelLoadingDelay();

        initView();
        initMagicIndicator();

        // The first load; it also starts the agreement check through checkUpdate.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
    }

    private void initView() {

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionbarTitle.setText(resource.getString(R.string.apply_withdraw));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        income = findViewById(R.id.income);
        apply = findViewById(R.id.apply);
        myAccount = findViewById(R.id.my_account);
        usablePrice = findViewById(R.id.usable_price);
        allApply = findViewById(R.id.all_apply);
        allApply.setOnClickListener(this);
        apply.setOnClickListener(this);
        myAccount.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);

        content = findViewById(R.id.reply_content);
        // A link movement method is needed for the ClickableSpan below to receive taps at all.
        content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("提现需经由人工核对1-3个工作日，核对无误后经银行即时转账，请留意查收。平台将依据银行相关法规收取单位转账手续费，具体可见");
        builder.append("《规则说明》");
        // Both spans below start at index 61, which is exactly the length of the first appended
        // sentence, and end after the six-character bracketed title. Only that title is coloured
        // and clickable, not the closing full stop. If the first sentence is edited, 61 has to
        // change to match it.
        builder.append("。");
        //设置《规则说明》的颜色
        builder.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorJump)), 61,
                "提现需经由人工核对1-3个工作日，核对无误后经银行即时转账，请留意查收。平台将依据银行相关法规收取单位转账手续费，具体可见《规则说明》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Opens the withdraw rule page in a web view. If the rules have not loaded yet, or none
        // has type withdraw, an empty url is passed on.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "";
                if (ruleList.size() > 0 && getAgreementRuleBean(ruleList) != null){
                    url = getAgreementRuleBean(ruleList).url;
                }
                ActivityStartUtil.startWebViewActivity(IncomeApplyActivity.this,url, "规则说明");
            }

            // Removes the default link underline and repaints the text in the jump colour, so it
            // matches the colour span laid over the same range.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        };
        builder.setSpan(clickableSpan, 61, "提现需经由人工核对1-3个工作日，核对无误后经银行即时转账，请留意查收。平台将依据银行相关法规收取单位转账手续费，具体可见《规则说明》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(builder, TextView.BufferType.SPANNABLE);

        viewPager = findViewById(R.id.view_pager);
        // With only two pages, a limit of 2 keeps both fragments alive rather than recreating them
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        // Both fragments are kept in fields so that onRefresh and a successful apply can call
        // refreshData on each of them directly.
        applyFragment = new IncomeApplyingFragment();
        fragmentList.add(applyFragment);

        successFragment = new IncomeApplyedFragment();
        fragmentList.add(successFragment);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(),
                1,
                fragmentList);
        viewPager.setAdapter(adapter);

        appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded; any negative offset means it has
                // been scrolled up. Refresh is then turned off so it does not take over the
                // scroll, unless a refresh is already running, in which case it stays on so the
                // spinner can finish.
                if (verticalOffset >= 0)//完全展开
                {
                    isCanRefresh = true;
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        isCanRefresh = false;
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });
        // During a horizontal drag, refresh is switched off so a slanted swipe is not read as a
        // pull-down. On release it is switched back on only if the app bar is expanded. Returning
        // false leaves the ViewPager free to handle the event itself.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if(!swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if(isCanRefresh)
                            swipeRefreshLayout.setEnabled(true);
                        break;
                    default:
                }
                return false;
            }
        });
    }

    /**
     * Builds the tab strip; ViewPagerHelper.bind keeps it in step with swipes, and each title's
     * click listener moves the pager to that index.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows fragmentList, so tab_name must have at least as many
                // entries.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(tab_name[index]);
                titleView.setTextColor(resource.getColor(R.color.colorTextPrimary));
                titleView.setClipColor(resource.getColor(R.color.colorOtherText1));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Requests club details with the stored user, token and club id, and starts the agreement
     * fetch alongside that request rather than after it.
     */
    public void refreshData() {
        RetrofitHttpTask.getClubDetail(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                sharePreferenceUtil.getClubId(), new RetrofitHttpTask.OnResponseListener<ClubBean>() {
                    @Override
                    public void onSuccess(ClubBean result) {
                        // Callbacks can arrive after the screen has closed; this check skips all
                        // UI work in that case.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        clubBean = result;
                        // For example, rmb 500 and lockRmb 120 give 380 here; the same difference
                        // is used by the fill-all button and by the amount check.
                        usablePrice.setText("可提余额" + (clubBean.rmb - clubBean.lockRmb));
                        loadingViewUtil.cancelLoadingDelay();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(IncomeApplyActivity.this, msg);
                        // Shows the load-error view, whose click handler finishes the activity.
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorEvent) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(IncomeApplyActivity.this, errorEvent);
                        loadingViewUtil.loadError();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
        // Because this runs on every refresh, a pull-to-refresh also re-checks the agreement
        // versions.
        checkUpdate();
    }

    @Override
    public void onRefresh() {
        refreshData();

        if (applyFragment != null) {
            applyFragment.refreshData();
        }
        if (successFragment != null) {
            successFragment.refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // The right action button has a listener but takes no action.
                break;
            case R.id.all_apply:
                if (clubBean == null) break;
                // Fills the field with the whole withdrawable amount, using the same rmb minus
                // lockRmb difference that is shown on screen.
                income.setText(String.valueOf(clubBean.rmb - clubBean.lockRmb));
                break;
            case R.id.my_account:
                if (clubBean == null) break;
                // Shows the bank account, card number and branch from the last club-details load.
                new ClubAccountDialog(IncomeApplyActivity.this)
                        .setCancel(true)
                        .setCancelOutside(true)
                        .setMsg(clubBean.bankAccount, clubBean.bankCardNum, clubBean.bankBranch)
                        .show();
                break;
            case R.id.apply:
                // An empty field only shows a warning; no request is sent.
                if (TextUtils.isEmpty(income.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.apply_withdraw_rmb_warn));
                } else {
                    if (clubBean == null) break;
                    double amount;
                    try {
                        amount = Double.valueOf(income.getText().toString());
                    } catch (NumberFormatException e) {
                        MyToast.showText(this, resource.getString(R.string.apply_withdraw_rmb_warn));
                        break;
                    }
                    // For example, with 380 available, entering 400 shows the limit toast, while
                    // 380 or any smaller amount goes ahead. The raw text, not the parsed number,
                    // is what gets sent.
                    if (amount > (clubBean.rmb - clubBean.lockRmb)) {
                        MyToast.showText(this, "金额不能大于" + (clubBean.rmb - clubBean.lockRmb));
                    } else {
                        // The progress dialog stays up until one of the three callbacks cancels
                        // it.
                        waitDialogUtil.showProgressDialog("");
                        RetrofitHttpTask.applyWithdraw(SharePreferenceUtil.getInstance(IncomeApplyActivity.this).getClubId(),
                                SharePreferenceUtil.getInstance(IncomeApplyActivity.this).getUserId(),
                                SharePreferenceUtil.getInstance(IncomeApplyActivity.this).getToken(),
                                income.getText().toString(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean result) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        waitDialogUtil.cancelDialog();
                                        // A successful request changes the balance and both lists,
                                        // so all three are reloaded and the input is cleared.
                                        refreshData();
                                        income.setText("");
                                        if(applyFragment != null)
                                            applyFragment.refreshData();
                                        if(successFragment != null)
                                            successFragment.refreshData();
                                        MyToast.showLongText(IncomeApplyActivity.this, resource.getString(R.string.apply_withdraw_success));
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showLongText(IncomeApplyActivity.this, msg);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorEvent) {
                                        if (!ActivityCollector.isActivityExist(nowClass)) {
                                            return;
                                        }
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showLongText(IncomeApplyActivity.this, errorEvent);
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * Fetches all agreement rules, keeps them for the rule link, and opens the acceptance dialog
     * when any withdraw rule is new or changed. Errors are ignored, so on a failure no dialog
     * appears and ruleList keeps its previous content.
     */
    private void checkUpdate() {
        //获取协议
        RetrofitHttpTask.getAgreement(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                new RetrofitHttpTask.OnResponseListener<List<AgreementRuleBean>>() {
                    @Override
                    public void onSuccess(List<AgreementRuleBean> result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        ruleList = result;
                        List<AgreementRuleBean> list = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            // Only rules of type withdraw count for the version check and for the
                            // dialog.
                            if (TextUtils.equals(result.get(i).type, "withdraw")) {
                                list.add(result.get(i));
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // A rule needs acceptance when no version has been saved or the saved
                            // version differs from the current one. The break makes sure the
                            // dialog opens at most once per fetch, listing every withdraw rule.
                            if (TextUtils.isEmpty(list.get(i).savedVersion)
                                    || !TextUtils.equals(list.get(i).version, list.get(i).savedVersion)) {
                                showRuleDialog(list);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorEvent) {
                    }
                });
    }

    /**
     * Returns the first entry whose type is withdraw, or null when there is none or the list is
     * empty.
     */
    private AgreementRuleBean getAgreementRuleBean(List<AgreementRuleBean> list){
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).type, "withdraw")) {
                return list.get(i);
            }
        }
     return null;
    }

    /**
     * Shows a dialog that cannot be dismissed by back or an outside tap, so the user must either
     * agree or cancel.
     */
    public void showRuleDialog(final List<AgreementRuleBean> list) {
        final CampaignRuleDialog myDialog = new CampaignRuleDialog(IncomeApplyActivity.this);
        myDialog.setAccount(sharePreferenceUtil.getClubOwner());
        myDialog.setCancel(false).setCancelOutside(false)
                .setRuleList(list)
                .setOnRuleClick(new CampaignRuleDialog.OnRuleClick() {
                    @Override
                    public void onAgree() {
                        waitDialogUtil.showProgressDialog("");
                        // Acceptance is sent with the type and version of the first withdraw rule
                        // in the list.
                        AgreementRuleBean withdrawRuleBean = getAgreementRuleBean(list);
                        RetrofitHttpTask.passAgreement(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                                withdrawRuleBean.type, withdrawRuleBean.version, true,
                                new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean result) {
                                        waitDialogUtil.cancelDialog();
                                        myDialog.cancel();
                                        // Reloading runs checkUpdate again against the server's
                                        // new state, so the dialog should not reopen once the
                                        // accepted version is stored.
                                        refreshData();
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {
                                        // On error or failure only the progress dialog closes; the
                                        // rule dialog stays open so the user can press agree
                                        // again.
                                        waitDialogUtil.cancelDialog();
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorEvent) {
                                        waitDialogUtil.cancelDialog();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Declining closes the whole screen, so withdrawals cannot be used without
                        // accepting the current rule.
                        finish();
                    }
                })
                .show();
    }
}
