/*
 * Two-button prompt that explains a permission request using text supplied by the caller. Views
 * are inflated in onCreate, which runs on the first show. So setText stores the string and writes
 * it into the view only if the view already exists, and initView applies any stored text. Agree
 * only notifies the OnPermissionClick callback and leaves the dialog open; cancel notifies and
 * then dismisses. The chained setters return this for builder-style setup.
 */
package com.mirozo.app.widget.CustomDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public class PermissionRequestDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Ready-made explanation text meant to be passed to setText.
     */
    public static String PERMISSION_LOCATE = "为了更好地向您服务，推荐您所在位置附近的精彩内容，需要获取您的定位权限。";
    private Context mContext;
    private String permissionString;
    private TextView permissionText;
    private RoundTextView agreeBtn;
    private TextView cancelBtn;
    private OnPermissionClick onPermissionClick;

    public PermissionRequestDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public PermissionRequestDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public PermissionRequestDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.permissionString = content;
    }

    protected PermissionRequestDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * 点击外部是否可以取消
     */
    public PermissionRequestDialog setCancelOutside(boolean isCancelable) {
        setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * 点击返回键是否可以取消
     */
    public PermissionRequestDialog setCancel(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_primission_request_dialog);
        // Outside touches are turned off here. A setCancelOutside(true) made before the first show
        // is overridden, because onCreate runs during that show.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        permissionText = findViewById(R.id.permission_text);
        agreeBtn = findViewById(R.id.agree_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        agreeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Null or empty stored text keeps the layout's default wording.
        if (!TextUtils.isEmpty(permissionString)) {
            permissionText.setText(permissionString);
        }
    }

    public PermissionRequestDialog setText(String text) {
        this.permissionString = text;
        if (permissionText != null) {
            permissionText.setText(text);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        // Agree leaves dismissal to the callback. Cancel always dismisses, even when no callback
        // is set.
        if (view.getId() == R.id.agree_btn) {
            if (onPermissionClick != null) {
                onPermissionClick.onAgree(PermissionRequestDialog.this);
            }
        } else if (view.getId() == R.id.cancel_btn) {
            if (onPermissionClick != null) {
                onPermissionClick.onCancel(PermissionRequestDialog.this);
            }
            dismiss();
        }
    }

    public PermissionRequestDialog setOnPermissionClick(OnPermissionClick onPermissionClick) {
        this.onPermissionClick = onPermissionClick;
        return this;
    }

    public interface OnPermissionClick {
        void onAgree(PermissionRequestDialog dialog);

        void onCancel(PermissionRequestDialog dialog);
    }
}
