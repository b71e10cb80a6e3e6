/*
 * Lists agreement rules as tappable links, each opening a web page at the rule's url, and asks the
 * user to accept them. The agree button works only when setAccount was given true; otherwise it is
 * restyled with a different label and ignores taps. The account flag and the rule list are read
 * once in initView, so both must be set before the first show. Agreeing reports onAgree and keeps
 * the dialog open, while cancelling reports onCancel and dismisses it.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.http.HttpResultData.AgreementRuleBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.widget.roundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：规则条款对话框
 */
public class CampaignRuleDialog extends AlertDialog implements View.OnClickListener {
    private OnRuleClick onRuleClick;
    private LinearLayout ruleLayout;
    private RoundTextView agreeBtn;
    private TextView cancelBtn;
    private Context mContext;
    private boolean isMain = false;//true：主账号签订[同意按钮可以点击] false：非主账号签订[同意按钮不能点击]
    private List<AgreementRuleBean> ruleList = new ArrayList<>();

    public CampaignRuleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CampaignRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CampaignRuleDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected CampaignRuleDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The first show runs onCreate, which sets this back to false, so a value given here before
     * then does not last.
     */
    public CampaignRuleDialog setCancelOutside(boolean isCancel) {
        this.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public CampaignRuleDialog setCancel(boolean isCancel) {
        this.setCancelable(isCancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_campaign_rule_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        ruleLayout = findViewById(R.id.rule_layout);
        agreeBtn = findViewById(R.id.agree_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        agreeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Attaching the click listener above makes the view clickable, so setClickable has to come
        // after it for the non-main case to stay disabled.
        if (isMain) {
            agreeBtn.setBgColor(mContext.getResources().getColor(R.color.colorOtherText2));
            agreeBtn.setText("我已阅读并同意以上协议");
            agreeBtn.setClickable(true);
        } else {
            agreeBtn.setBgWithDownColor(mContext.getResources().getColor(R.color.colorNewText3));
            agreeBtn.setText("需要场馆主账号同意协议");
            agreeBtn.setClickable(false);
        }
        // Each rule becomes its own text view, appended in list order; an empty list leaves the
        // area blank.
        for (int i = 0; i < ruleList.size(); i++) {
            ruleLayout.addView(getRuleView(ruleList.get(i)));
        }
    }

    private View getRuleView(final AgreementRuleBean bean) {
        TextView ruleView = new TextView(mContext);
        ruleView.setText(bean.title);
        ruleView.setTextSize(12);
        ruleView.setTextColor(mContext.getResources().getColor(R.color.colorJump));
        // These padding values are in pixels, not dp.
        ruleView.setPadding(0, 10, 0, 10);
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStartUtil.startWebViewActivity(mContext, bean.url, "规则说明");
            }
        });
        return ruleView;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Agreeing does not close the dialog. Cancelling notifies the listener first and then
            // calls dismiss, which, unlike cancel, does not fire a cancel listener.
            case R.id.agree_btn:
                if (onRuleClick != null) {
                    onRuleClick.onAgree();
                }
                break;
            case R.id.cancel_btn:
                if (onRuleClick != null) {
                    onRuleClick.onCancel();
                }
                dismiss();
                break;
        }
    }

    public interface OnRuleClick {
        void onAgree();

        void onCancel();
    }

    public CampaignRuleDialog setAccount(boolean isAccount) {
        this.isMain = isAccount;
        return this;
    }

    public CampaignRuleDialog setOnRuleClick(OnRuleClick onRuleClick) {
        this.onRuleClick = onRuleClick;
        return this;
    }

    /**
     * Stores the given list itself rather than a copy, and it is only rendered when the dialog is
     * first shown.
     */
    public CampaignRuleDialog setRuleList(List<AgreementRuleBean> ruleList) {
        this.ruleList = ruleList;
        return this;
    }
}
