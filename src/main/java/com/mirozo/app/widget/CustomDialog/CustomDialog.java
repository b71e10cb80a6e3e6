/*
 * A reusable confirm dialog with a title, body text, optional tip and two buttons, configured
 * through chained setters and built when first shown. The setters only store values in fields.
 * onCreate inflates view_custom_dialog, and initView copies those fields into the views once, so
 * settings changed after the first show() never reach the screen. The negative button runs its
 * listener and then dismisses. The positive button only runs its listener and leaves closing to
 * the caller.
 */
package com.mirozo.app.widget.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;

public class CustomDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Maximum content height in pixels; 0 or less leaves the height unlimited.
     */
    private int contentMaxHeight;
    private CharSequence content;
    private TextView contentTxt;
    private TextView contentTip;
    private TextView submitTxt;
    private TextView cancelTxt;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;
    private String positiveName;
    private String negativeName;
    private String title;
    private String tip;
    private TextView titleTxt;
    /**
     * When true, the content is set as spannable with a link movement method so clickable spans
     * inside it respond to taps.
     */
    private boolean isSpan;
    private View btnLine;

    public interface OnNegativeListener {
        void onNegativeClick(Dialog dialog);
    }

    public interface OnPositiveListener {
        void onPositiveClick(Dialog dialog);
    }

    public CustomDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public CustomDialog(Context context, int theme, CharSequence message) {
        super(context, theme);
        mContext = context;
        content = message;
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CustomDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_dialog);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        contentTip = findViewById(R.id.content_tip);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        btnLine = findViewById(R.id.btn_line);
        if (!isSpan) {
            contentTxt.setText(content);
        } else {
            contentTxt.setText(content, TextView.BufferType.SPANNABLE);
            // The link movement method is what routes touches to ClickableSpan regions; without it
            // the links would show but would not react.
            contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (contentMaxHeight > 0) {
            contentTxt.setMaxHeight(contentMaxHeight);
        }

        // An empty name keeps whatever label the layout defines for that button.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // The tip view is made visible only when a tip was given; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(tip)) {
            contentTip.setVisibility(View.VISIBLE);
            contentTip.setText(tip);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            // Nothing dismisses here: the dialog stays open unless the listener closes it through
            // the Dialog it receives.
            if (positiveListener != null) {
                positiveListener.onPositiveClick(this);
            }
        } else if (id == R.id.cancel) {
            if (negativeListener != null) {
                negativeListener.onNegativeClick(this);
            }
            // Dismisses even when no negative listener was set.
            dismiss();
        }
    }

    public CustomDialog setContent(CharSequence message) {
        content = message;
        return this;
    }

    public CustomDialog setContent(CharSequence message, boolean isSpan) {
        content = message;
        this.isSpan = isSpan;
        return this;
    }

    public CustomDialog setContentMaxHeight(int maxHeight) {
        contentMaxHeight = maxHeight;
        return this;
    }

    public CustomDialog setContentTip(String message) {
        tip = message;
        return this;
    }

    public CustomDialog setNegativeButton(String message, OnNegativeListener listener) {
        negativeName = message;
        negativeListener = listener;
        return this;
    }

    public CustomDialog setPositiveButton(String message, OnPositiveListener listener) {
        positiveName = message;
        positiveListener = listener;
        return this;
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding it. A
     * String argument lands here and fills the custom title view instead of the window title.
     */
    public CustomDialog setTitle(String message) {
        title = message;
        return this;
    }
}
