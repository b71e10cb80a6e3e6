/*
 * Modal dialog that shows a caller-supplied message and two buttons, both of which just cancel it.
 * The view binding is inflated in onCreate, and the stored text is copied into the view from
 * onShow, so setContent must be called before show for the text to appear. Outside touches do not
 * cancel it by default, because onCreate turns that off.
 */
package com.mirozo.app.communityNew.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewArticleShareRewardDialogBinding;

public class ArticleShareRewardDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener {

    private Context mContext;
    private ViewArticleShareRewardDialogBinding binding;
    /**
     * Pending message, held here because the view may not exist yet when setContent is called.
     */
    private String content;

    public ArticleShareRewardDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ArticleShareRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ArticleShareRewardDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    // 设置点击外部是否消失
    public ArticleShareRewardDialog setCancelOutside(boolean isCancelOutside) {
        // A call made before the first show does not last: onCreate runs during that first show
        // and sets outside-touch cancelling back to false. Call it after show for it to take
        // effect.
        setCanceledOnTouchOutside(isCancelOutside);
        return this;
    }

    // 设置按返回键是否消失
    public ArticleShareRewardDialog setCancel(boolean isCancel) {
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
        // binding exists only from this point on; before it, onShow and any view access would find
        // it null.
        binding = ViewArticleShareRewardDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs on every first show, so it overrides any earlier setCancelOutside call.
        setCanceledOnTouchOutside(false);
        // The dialog listens to its own show event, so the stored content is copied into the view
        // each time it becomes visible, including when it is shown again after a cancel.
        setOnShowListener(this);
        initView();
    }

    private void initView() {
        binding.sure.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Only delegates to Dialog.show, which on the first call runs onCreate before the show
        // listener fires.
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
        // Both buttons end in cancel, which also fires an OnCancelListener passed through the
        // protected constructor before the dialog is dismissed.
        int id = v.getId();
        if (id == R.id.close) {
            // 关闭弹窗
            ArticleShareRewardDialog.this.cancel();
        } else if (id == R.id.sure) {
            // Confirm takes the same path as close; no result is passed back to the caller.
            ArticleShareRewardDialog.this.cancel();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部方法 End
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // 外部方法 Start
    ///////////////////////////////////////////////////////////////////////////
    // 设置内容参数
    public void setContent(String content) {
        // Only stores the text. It reaches the view in onShow, so a call made while the dialog is
        // already visible shows nothing until the next show.
        this.content = content;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // binding is null until onCreate has run, so an early call does nothing instead of
        // throwing.
        if (null != binding) {
            binding.content.setText(content);
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // 外部方法 End
    ///////////////////////////////////////////////////////////////////////////
}
