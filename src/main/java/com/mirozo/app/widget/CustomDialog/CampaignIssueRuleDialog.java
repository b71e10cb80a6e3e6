/*
 * Shows a block of rule text with a confirm button, using the text given to setMsg before the
 * first show. Confirming calls OnSureClick.onSure and then cancels the dialog; tapping the rule
 * text calls onRuleClick and leaves the dialog open.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;

/**
 * 描述：活动发布规则对话框
 */
public class CampaignIssueRuleDialog extends AlertDialog implements View.OnClickListener {
    private OnSureClick onSureClick;
    private TextView sureBtn;
    private TextView campaignRule;
    private Context mContext;
    /**
     * Copied into the text view in initView, so it must be set before the dialog is first shown.
     */
    private String rule = "";

    public CampaignIssueRuleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CampaignIssueRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CampaignIssueRuleDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.rule = content;
    }

    protected CampaignIssueRuleDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * onCreate turns off cancel-on-touch-outside when the dialog is first shown, so a value set
     * here before then is replaced.
     */
    public CampaignIssueRuleDialog setCancelOutside(boolean isCancel) {
        this.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public CampaignIssueRuleDialog setCancel(boolean isCancel) {
        this.setCancelable(isCancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_campaign_issue_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        campaignRule = findViewById(R.id.campaign_rule);
        sureBtn = findViewById(R.id.sure_btn);
        campaignRule.setText(rule);
        campaignRule.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                if (onSureClick != null) {
                    onSureClick.onSure();
                }
                // The listener runs first, and then the dialog is cancelled, which also fires any
                // cancel listener.
                cancel();
                break;
            case R.id.campaign_rule:
                if (onSureClick != null) {
                    onSureClick.onRuleClick();
                }
                break;
        }
    }

    /**
     * Both callbacks are optional; without a listener, taps only skip the notifications, and
     * confirming still closes the dialog.
     */
    public interface OnSureClick {
        void onSure();

        void onRuleClick();
    }

    public CampaignIssueRuleDialog setMsg(String rule) {
        this.rule = rule;
        return this;
    }

    public CampaignIssueRuleDialog setOnRuleClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
        return this;
    }
}
