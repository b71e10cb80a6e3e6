/*
 * Blurred result dialog that shows a membership name and its expiry, built on BlurDialog with view
 * binding. onCreate inflates the binding and wires the two buttons. show(title, expireTime) calls
 * super.show() first, so onCreate has run and binding exists before the name and expiry lines are
 * filled. The open button dismisses and then notifies the listener; the close button only
 * dismisses. The chained setters return this for builder-style setup.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewVipGetByCodeResultDialogBinding;
import com.mirozo.app.widget.CustomDialog.blurDialog.BlurDialog;

public class VipGetByCodeResultDialog extends BlurDialog implements View.OnClickListener {
    private Context mContext;
    private ViewVipGetByCodeResultDialogBinding binding;
    private OnBtnClickListener listener;

    public VipGetByCodeResultDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public VipGetByCodeResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected VipGetByCodeResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * 点击外部是否可以取消
     */
    public VipGetByCodeResultDialog setCancelOutside(boolean isCancelable) {
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * 点击返回键是否可以取消
     */
    public VipGetByCodeResultDialog setCancel(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewVipGetByCodeResultDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside touches are disabled here. A setCancelOutside(true) made before the first show
        // is overridden, because this runs during that show.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        binding.openVipCenter.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
    }

    /**
     * Must be used instead of plain show(), since only this overload fills the texts. expireTime
     * is appended to a fixed label prefix exactly as given, with no formatting.
     */
    public void show(String title, String expireTime) {
        super.show();
        binding.vipName.setText(title);
        binding.startTime.setText("会员有效期至："+expireTime);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before notifying, so the dialog is already closed when the callback runs. With
        // no listener set, the button only closes the dialog.
        if (view.getId() == R.id.open_vip_center) {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        } else if (view.getId() == R.id.close_btn) {
            dismiss();
        }
    }

    public VipGetByCodeResultDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnBtnClickListener {
        void onClick();
    }
}
