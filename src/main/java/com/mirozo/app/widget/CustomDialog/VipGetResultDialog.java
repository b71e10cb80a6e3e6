/*
 * Shows a blurred dialog with the result of a VIP order. show(bean) opens it and fills in the
 * order title and an expiry date, computed as the order's creation time plus its number of days.
 * The "open VIP center" button dismisses the dialog and then calls an optional caller callback,
 * while the close button only dismisses it. The view binding exists only once the first show has
 * run onCreate, so the text must be set after super.show().
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewVipGetResultDialogBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.bean.VipChannelOrderBean;
import com.mirozo.app.widget.CustomDialog.blurDialog.BlurDialog;

public class VipGetResultDialog extends BlurDialog implements View.OnClickListener {

    private Context mContext;
    private ViewVipGetResultDialogBinding binding;


    protected VipGetResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public VipGetResultDialog(Context context) {
        super(context);
        mContext = context;
    }

    public VipGetResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public VipGetResultDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }


    public VipGetResultDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewVipGetResultDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onCreate runs on the first show, so this overrides any earlier setCancelOutside(true)
        // and makes outside touches never cancel a newly created dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        binding.openVipCenter.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);

    }


    /**
     * The bean must be non-null, since its fields are read right away.
     */
    public void show(VipChannelOrderBean vipChannelOrderBean) {
        // This must come first: the first show runs onCreate, which creates binding, and the
        // setText calls below would hit a null binding without it.
        super.show();

        binding.vipName.setText(vipChannelOrderBean.title);

        // MyUtil adds the bean's days to createTime, which is read and written in "yyyy-MM-dd
        // HH:mm:ss" form, so the label shows the end of the membership period.
        String time = MyUtil.getAddDate(vipChannelOrderBean.createTime, "yyyy-MM-dd HH:mm:ss", vipChannelOrderBean.days);
        binding.startTime.setText("会员有效期至：" + time);

    }


    private OnBtnClickListener listener;

    public interface OnBtnClickListener {
        void onClick();
    }

    /**
     * The dialog is dismissed before the listener runs, so the callback can open another screen
     * without this dialog left on top; when no listener is set, the button only dismisses.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.open_vip_center) {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        } else if (viewId == R.id.close_btn) {
            dismiss();
        }
    }

    public VipGetResultDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
