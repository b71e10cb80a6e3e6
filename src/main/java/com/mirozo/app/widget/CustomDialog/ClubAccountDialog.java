/*
 * A dialog that shows a club's bank account details (account, branch and card number) with a
 * single confirm button. Callers chain setMsg and the cancel setters, then call show(). onCreate
 * inflates the layout, and initView copies the stored strings into the views once. setMsg must
 * therefore run before the first show.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;

public class ClubAccountDialog extends AlertDialog implements View.OnClickListener {
    public ClubAccountDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ClubAccountDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public ClubAccountDialog(Context context, int theme, String message) {
        super(context, theme);
        mContext = context;
    }


    protected ClubAccountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }
    private TextView bankAccount;
    private TextView bankBranch;
    private TextView bankCardCum;
    private Context mContext;
    private TextView sureBtn;
    private String account;
    private String branch;
    private String cardNum;

    /**
     * Only matters after the first show, because onCreate resets touch-outside cancelling to false
     * when the dialog is first created.
     */
    public ClubAccountDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ClubAccountDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_club_account_dialog);
        // Overrides any earlier setCancelOutside call, because onCreate runs inside the first
        // show().
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        bankAccount = findViewById(R.id.bank_account);
        bankBranch = findViewById(R.id.bank_branch);
        bankCardCum = findViewById(R.id.bank_card_num);
        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);
        // An empty or null value is replaced by the same fixed placeholder text, so a missing
        // field never leaves a blank row.
        if (!TextUtils.isEmpty(account)) {
            bankAccount.setText(account);
        } else {
            bankAccount.setText("暂无");
        }
        if (!TextUtils.isEmpty(branch)) {
            bankBranch.setText(branch);
        } else {
            bankBranch.setText("暂无");
        }
        if (!TextUtils.isEmpty(cardNum)) {
            bankCardCum.setText(cardNum);
        } else {
            bankCardCum.setText("暂无");
        }
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sure_btn) {
            // Calls cancel() rather than dismiss(), so a cancel listener set on the dialog also
            // runs.
            cancel();
        }
    }
    /**
     * Arguments come in the order account, card number, branch, which differs from the order of
     * the fields. The values are only stored and reach the views when onCreate runs.
     */
    public ClubAccountDialog setMsg(String account,String cardNum,String branch) {
        this.account = account;
        this.branch = branch;
        this.cardNum = cardNum;
        return this;
    }
}
