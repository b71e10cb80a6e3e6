/*
 * Configurable dialog with a title, body, optional tip line and three buttons: two positive
 * actions and a cancel. Every setter only stores a value. initView, run from onCreate on the first
 * show, applies them, so all configuration has to come before that show. The body is set plain or,
 * when isSpan is true, spannable with link handling, and a positive contentMaxHeight caps its
 * height. Clicks go to one OnBtnClickListener: the two positive buttons only report and leave the
 * dialog open, while cancel reports and then dismisses.
 */
package com.mirozo.app.widget.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;

public class UpdateDialog extends AlertDialog implements View.OnClickListener {
    private TextView titleTxt;
    private TextView submitTxt1;
    private TextView submitTxt2;
    private TextView cancelTxt;
    private TextView contentTxt;
    private TextView contentTip;
    private Context mContext;

    private String title;
    private CharSequence content;
    /**
     * When true, the body is set as spannable with LinkMovementMethod so embedded links respond to
     * taps.
     */
    private boolean isSpan;
    /**
     * A value of 0 (the default) or less means no cap is applied.
     */
    private int contentMaxHeight;
    private String tip;
    private String submitString1;
    private String submitString2;
    private String cancelString;

    private OnBtnClickListener listener;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public UpdateDialog(@NonNull Context context, int themeResId, CharSequence content) {
        super(context, themeResId);
        this.content = content;
        this.mContext = context;
    }

    /**
     * 点击外部是否可以取消
     */
    public UpdateDialog setCancelOutside(boolean isCancelable) {
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_update_dialog);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        contentTip = findViewById(R.id.content_tip);
        titleTxt = findViewById(R.id.title);
        submitTxt1 = findViewById(R.id.submit_1);
        submitTxt1.setOnClickListener(this);
        submitTxt2 = findViewById(R.id.submit_2);
        submitTxt2.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        // In the plain branch, links inside content do not respond to taps, because no
        // LinkMovementMethod is installed.
        if (!isSpan) {
            contentTxt.setText(content);
        } else {
            contentTxt.setText(content, TextView.BufferType.SPANNABLE);
            contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // For example, setContentMaxHeight(600) limits the body to 600 pixels; zero or negative
        // keeps the layout's height rules.
        if(contentMaxHeight > 0) {
            contentTxt.setMaxHeight(contentMaxHeight);
        }
        // Null or empty labels keep the layout's button texts, so a caller can override only some
        // of them.
        if (!TextUtils.isEmpty(submitString1)) {
            submitTxt1.setText(submitString1);
        }
        if (!TextUtils.isEmpty(submitString2)) {
            submitTxt2.setText(submitString2);
        }
        if (!TextUtils.isEmpty(cancelString)) {
            cancelTxt.setText(cancelString);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // The tip view is made visible only when a tip is set; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(tip)) {
            contentTip.setVisibility(View.VISIBLE);
            contentTip.setText(tip);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onNegativeClick(UpdateDialog.this);
            }
            dismiss();
        } else if (view.getId() == R.id.submit_1) {
            if (listener != null) {
                listener.onPositiveClick1(UpdateDialog.this);
            }
        } else if (view.getId() == R.id.submit_2) {
            if (listener != null) {
                listener.onPositiveClick2(UpdateDialog.this);
            }
        }
    }

    /**
     * Keeps the current isSpan value, so this does not switch back to plain text after
     * setContent(text, true).
     */
    public UpdateDialog setContent(CharSequence text) {
        this.content = text;
        return this;
    }

    public UpdateDialog setContent(CharSequence text, boolean isSpan) {
        this.content = text;
        this.isSpan = isSpan;
        return this;
    }


    public UpdateDialog setContentMaxHeight(int height) {
        this.contentMaxHeight = height;
        return this;
    }

    public UpdateDialog setContentTip(String text) {
        this.tip = text;
        return this;
    }

    /**
     * Sets the labels for all three buttons and the single listener for them at once. Null or
     * empty labels fall back to the layout's text.
     */
    public UpdateDialog setPositiveButton(String submitString1, String submitString2, String cancelString, OnBtnClickListener listener) {
        this.submitString1 = submitString1;
        this.submitString2 = submitString2;
        this.cancelString = cancelString;
        this.listener = listener;
        return this;
    }

    /**
     * Overloads the framework setTitle(CharSequence) with a String parameter and only stores the
     * value for titleTxt. An argument typed as CharSequence goes to the framework method instead.
     */
    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnBtnClickListener {
        void onPositiveClick1(Dialog dialog);

        void onPositiveClick2(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }

}
