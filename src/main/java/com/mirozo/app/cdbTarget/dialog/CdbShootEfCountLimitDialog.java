/*
 * Shows a dialog for choosing a combo count limit and an optional time limit. The default choice
 * means count 1 and no time limit, while the custom choice means a count of at least 2 and,
 * optionally, a time typed in seconds but stored in milliseconds. Callers chain the setters before
 * showing the dialog. onCreate builds the view binding and wires the radio-group listeners. onShow
 * then applies the button names and title, and checks radio buttons from the stored values, which
 * makes those listeners fill the edit boxes. The confirm button validates the input and passes the
 * count, the milliseconds and the tag to the positive listener.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbShootEfCountLimitDialogBinding;
import com.mirozo.app.widget.MyToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 连击次数限制输入
 */
@Deprecated
public class CdbShootEfCountLimitDialog extends AlertDialog implements View.OnClickListener, DialogInterface.OnShowListener {
    private OnNegativeListener negativeListener;
    private OnPositiveListener positiveListener;
    /**
     * 1 means the default, no combo limit, and custom values are at least 2. onShow picks the
     * radio button by whether this is below 2.
     */
    private int countLimit;
    /**
     * Held in milliseconds, where 0 means no time limit. The edit box shows it in seconds.
     */
    private long timeLimit;
    private String negativeName;
    private String positiveName;
    private String title;
    private Object tag;
    private ViewCdbShootEfCountLimitDialogBinding binding;

    private Context mContext;

    public CdbShootEfCountLimitDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CdbShootEfCountLimitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CdbShootEfCountLimitDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding exists only after this runs, and initView, onShow and onClick all read it.
        binding = ViewCdbShootEfCountLimitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //允许输入框获取焦点并弹出虚拟键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置键盘弹出类型:键盘弹出时调整布局大小,默认隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setOnShowListener(this);
    }

    private void initView() {
        binding.sureBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);

        binding.countSelectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // The default count also resets the time to 0 and hides the whole time section,
                // since a time limit only applies to custom counts.
                if (checkId == R.id.default_count_select) {
                    countLimit = 1;
                    binding.countLimitEdit.setText("");
                    binding.countLimitEdit.setEnabled(false);

                    timeLimit = 0;
                    binding.timeLimitEdit.setText("");
                    binding.timeSelectLayout.setVisibility(View.GONE);
                    binding.timeSelectTitle.setVisibility(View.GONE);
                } else {
                    // Switching from the default keeps the count usable: a stored 1 becomes 2, so
                    // the edit box shows "2".
                    if (countLimit < 2) countLimit = 2;
                    binding.countLimitEdit.setText(countLimit + "");
                    binding.countLimitEdit.setEnabled(true);
                    binding.countLimitEdit.requestFocus();

                    binding.timeSelectLayout.setVisibility(View.VISIBLE);
                    binding.timeSelectTitle.setVisibility(View.VISIBLE);
                }
            }
        });


        binding.timeSelectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.default_time_select) {
                    timeLimit = 0;
                    binding.timeLimitEdit.setText("");
                    binding.timeLimitEdit.setEnabled(false);
                } else {
                    //数据转换(单位转换:毫秒->秒,并去掉数字后多余的0)
                    String time = timeLimit > 0 ? new BigDecimal(timeLimit).divide(new BigDecimal(1000), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() : "";
                    binding.timeLimitEdit.setText(time);
                    binding.timeLimitEdit.setEnabled(true);
                    binding.timeLimitEdit.requestFocus();
                }
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        //处理可能存在的定制化
        if (!TextUtils.isEmpty(positiveName)) {
            binding.sureBtn.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelBtn.setText(negativeName);
        }
        // The title is applied on every show, so a title set through the setter takes effect the
        // next time the dialog is shown.
        binding.title.setText(title);
        //数据更新
        if (countLimit < 2) {
            binding.countSelectLayout.clearCheck();
            binding.countSelectLayout.check(R.id.default_count_select);
        } else {
            binding.countSelectLayout.clearCheck();
            binding.countSelectLayout.check(R.id.custom_count_select);
        }

        binding.timeSelectLayout.clearCheck();
        if (timeLimit == 0) {
            binding.timeSelectLayout.check(R.id.default_time_select);
        } else {
            binding.timeSelectLayout.check(R.id.custom_time_select);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            if (negativeListener != null) negativeListener.onNegativeClick(this);
            dismiss();
        } else if (id == R.id.sure_btn) {
            //连击次数
            if (binding.countSelectLayout.getCheckedRadioButtonId() == R.id.default_count_select) {
                countLimit = 1;
                timeLimit = 0;
            } else {
                try {
                    // Empty, non-numeric or overflowing text throws, so a toast is shown and the
                    // dialog stays open with countLimit unchanged.
                    countLimit = Integer.parseInt(binding.countLimitEdit.getText().toString());
                } catch (Exception exception) {
                    MyToast.showText(getContext(), "请输入有效的连击次数");
                    return;
                }
                // A count below 2 is rejected, and the dialog stays open for correction.
                if (countLimit < 2) {
                    MyToast.showText(getContext(), "连击次数需大于" + "2");
                    return;
                }
                //连击时间
                if (binding.timeSelectLayout.getCheckedRadioButtonId() == R.id.default_time_select) {
                    timeLimit = 0;
                } else {
                    try {
                        //数据转换(单位转换:秒->毫秒)
                        timeLimit = new BigDecimal(binding.timeLimitEdit.getText().toString()).multiply(new BigDecimal(1000)).longValue();
                    } catch (Exception exception) {
                        MyToast.showText(getContext(), "请输入有效的秒数");
                        return;
                    }
                }
            }

            // Only validated values reach the listener. This branch does not dismiss, so closing
            // the dialog is left to the listener.
            if (positiveListener != null)
                positiveListener.onPositiveClick(this, tag, countLimit, timeLimit);
        } else if (id == R.id.reduce) {
            // The decrement stops at 2, so the custom minimum holds.
            if (countLimit > 2) {
                countLimit--;
                binding.countLimitEdit.setText(countLimit + "");
            }
        } else if (id == R.id.add) {
            countLimit++;
            binding.countLimitEdit.setText(countLimit + "");
        }
    }

    /**
     * The setters only store values. onShow reads them, so they must be called before show, and
     * onClick later overwrites them.
     */
    public CdbShootEfCountLimitDialog setCountLimit(int countLimit) {
        this.countLimit = countLimit;
        return this;
    }

    public CdbShootEfCountLimitDialog setNegativeButton(String name, OnNegativeListener listener) {
        this.negativeName = name;
        this.negativeListener = listener;
        return this;
    }

    public CdbShootEfCountLimitDialog setPositiveButton(String name, OnPositiveListener listener) {
        this.positiveName = name;
        this.positiveListener = listener;
        return this;
    }

    public CdbShootEfCountLimitDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public CdbShootEfCountLimitDialog setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
        return this;
    }

    public CdbShootEfCountLimitDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * timeLimit is in milliseconds, with 0 meaning no limit. countLimit is 1 for the default,
     * otherwise at least 2.
     */
    public interface OnPositiveListener {
        void onPositiveClick(Dialog dialog, Object tag, int countLimit, long timeLimit);
    }

    /**
     * Called before the dialog dismisses itself on cancel.
     */
    public interface OnNegativeListener {
        void onNegativeClick(Dialog dialog);
    }

}
