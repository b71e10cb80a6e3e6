/*
 * Modal dialog that invites the user to share, with a fixed message in which two phrases are drawn
 * in a highlight color. onCreate inflates the binding, turns off outside-touch cancelling and
 * builds the message. The close button cancels the dialog, while the share button only notifies
 * the registered DialogListener and hands it the dialog, so the listener decides whether to
 * dismiss. With no listener set, pressing share does nothing.
 */
package com.mirozo.app.communityNew.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewArticleGuideShareDialogBinding;

public class GuideShareDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ViewArticleGuideShareDialogBinding binding;

    public GuideShareDialog(Context context) {
        super(context);
        mContext = context;
    }

    public GuideShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected GuideShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    // 设置点击外部是否消失
    public GuideShareDialog setCancelOutside(boolean isCancelOutside) {
        // onCreate runs during the first show and resets this to false, so it only lasts when
        // called after show.
        setCanceledOnTouchOutside(isCancelOutside);
        return this;
    }

    // 设置按返回键是否消失
    public GuideShareDialog setCancel(boolean isCancel) {
        // Returns the dialog itself so the setters can be chained.
        setCancelable(isCancel);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 声明周期方法 Start
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewArticleGuideShareDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Applied on creation, so it overrides any setCancelOutside call made before the first
        // show.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        binding.close.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        // The message is built from four pieces so that each highlight span can be located by the
        // length of the same literal prefix.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("经验分");
        builder.append("或");
        builder.append("会员功能");
        builder.append("奖励");
        // Covers indices 0 to 3, exactly the first piece; the end index is exclusive.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB33")), 0, "经验分".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start is the length of the first two pieces (4) and end is the length of the first three
        // (8), so only the third piece is highlighted. If any appended text changes, these
        // literals must change to match or the span shifts.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB33")), "经验分或".length(), "经验分或会员功能".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Set after both spans are added, so the TextView receives the styled text.
        binding.content.setText(builder);
    }

    @Override
    public void show() {
        // Only delegates to Dialog.show, which runs onCreate on the first call.
        super.show();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 声明周期方法 End
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // 内部方法 Start
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Close cancels at once; share leaves the dialog open and only passes it to the listener.
        int id = v.getId();
        if (id == R.id.close) {
            // 关闭弹窗
            GuideShareDialog.this.cancel();
        } else if (id == R.id.share) {
            if (listener != null) {
                // The dialog is passed along so the listener can dismiss or cancel it after
                // starting the share.
                listener.shareClick(this);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部方法 End
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // 外部方法 Start
    ///////////////////////////////////////////////////////////////////////////
    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the share button; it receives this dialog and is responsible for closing it.
     */
    public interface DialogListener {
        void shareClick(Dialog dialog);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 外部方法 End
    ///////////////////////////////////////////////////////////////////////////
}
