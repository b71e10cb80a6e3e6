/*
 * Agree/decline dialog for a policy, showing a title and body that may contain clickable spans.
 * Title and content must be set before the first show. setTitleText and setContentText only store
 * values, and initView, run from onCreate, copies them into the views once. Both texts are set as
 * spannable with LinkMovementMethod so that ClickableSpan links inside them respond to taps. Agree
 * only invokes the OnPolicyClick callback; decline invokes it and then dismisses.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public class PrivacyPolicyDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private CharSequence title;
    private CharSequence content;
    private TextView titleText;
    private TextView contentText;
    private RoundTextView agreeBtn;
    private TextView cancelBtn;
    private OnPolicyClick onPolicyClick;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public PrivacyPolicyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public PrivacyPolicyDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    protected PrivacyPolicyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * 点击外部是否可以取消
     */
    public PrivacyPolicyDialog setCancelOutside(boolean isCancelable) {
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * 点击返回键是否可以取消
     */
    public PrivacyPolicyDialog setCancel(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_privacy_policy_dialog);
        // Any setCancelOutside(true) call made before the first show is overridden here, since
        // onCreate runs inside that show.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleText = findViewById(R.id.title_text);
        contentText = findViewById(R.id.content_text);
        agreeBtn = findViewById(R.id.agree_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        agreeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // With empty content, the layout's default text stays and no movement method is installed.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content, TextView.BufferType.SPANNABLE);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title, TextView.BufferType.SPANNABLE);
            titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        // Agree does not dismiss; the callback decides what happens to the dialog. Cancel
        // dismisses whether or not a callback is set.
        if (view.getId() == R.id.agree_btn) {
            if (onPolicyClick != null) {
                onPolicyClick.onAgree();
            }
        } else if (view.getId() == R.id.cancel_btn) {
            if (onPolicyClick != null) {
                onPolicyClick.onCancel();
            }
            dismiss();
        }
    }

    /**
     * Only stores the text. Calls made after the dialog has been created do not update the view.
     */
    public PrivacyPolicyDialog setContentText(CharSequence text) {
        content = text;
        return this;
    }

    public PrivacyPolicyDialog setOnPolicyClick(OnPolicyClick onPolicyClick) {
        this.onPolicyClick = onPolicyClick;
        return this;
    }

    /**
     * Only stores the title, which is read once in initView; later calls have no visible effect.
     */
    public PrivacyPolicyDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }


    public interface OnPolicyClick {
        void onAgree();
        void onCancel();
    }

}
