/*
 * Lets the user choose between a default mode, whose time limit and bullet count come fixed from
 * the caller, and a train mode where both are typed in; the choice is then reported to an
 * OnBtnClickListener. Callers set values and the mode through the setters or refreshData before
 * showing. onShow, registered in onCreate, copies that state into the views each time the dialog
 * appears, with times held in milliseconds and displayed as seconds. The radio listener swaps
 * which edit fields are visible, and the sure button reads the checked radio to decide what to
 * report before closing.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewCdbModeSettingDialogBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.blurDialog.BlurDialog;
import com.mirozo.app.widget.MyToast;

public class ModeSettingDialog extends BlurDialog implements View.OnClickListener,
        DialogInterface.OnShowListener {
    private ViewCdbModeSettingDialogBinding binding;

    private Context mContext;//上下文

    /**
     * isTrain is only read in onShow to pick the initial radio. useTip decides whether mode
     * switches also toggle the tip view.
     */
    private boolean isTrain, useTip = true;

    /**
     * The cus values seed the editable train fields. The default values are what the sure button
     * reports in default mode, whatever the default fields display.
     */
    private int cusMaxCount, defaultMaxCount, targetType;
    private long cusMaxTime, defaultMaxTime;

    private OnBtnClickListener listener;

    public ModeSettingDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ModeSettingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ModeSettingDialog(@NonNull Context context, boolean cancelable,
                               @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ModeSettingDialog setCancelOutside(boolean isCanCancel) {
        setCanceledOnTouchOutside(isCanCancel);
        return this;
    }

    public ModeSettingDialog setCancel(boolean isCanCancel) {
        setCancelable(isCanCancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewCdbModeSettingDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        // Registered here so onShow runs after the views exist. Values set while the dialog is
        // already showing reach the views only on the next show.
        setOnShowListener(this);
    }

    private void initView() {
        binding.close.setOnClickListener(this);
        binding.sure.setOnClickListener(this);

        Drawable defaultDrawable = getContext().getResources().getDrawable(R.drawable.si_check_type_selector2);
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets a square
        // size from MyUtil.mm2px with 58. Each button gets its own instance so their checked
        // states render independently.
        defaultDrawable.setBounds(0, 0, (int) MyUtil.mm2px(getContext().getResources(), 58),
                (int) MyUtil.mm2px(getContext().getResources(), 58));
        binding.defaultSelect.setCompoundDrawables(defaultDrawable, null, null, null);

        Drawable trainDrawable = getContext().getResources().getDrawable(R.drawable.si_check_type_selector2);
        trainDrawable.setBounds(0, 0, (int) MyUtil.mm2px(getContext().getResources(), 58),
                (int) MyUtil.mm2px(getContext().getResources(), 58));
        binding.trainSelect.setCompoundDrawables(trainDrawable, null, null, null);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Default mode shows the plain time and count fields and hides the custom ones;
                // train mode does the reverse. With useTip false, the tip keeps whatever
                // visibility it already had.
                if (checkedId == R.id.default_select) {
                    isTrain = false;
                    binding.timeEdit.setVisibility(View.VISIBLE);
                    binding.countEdit.setVisibility(View.VISIBLE);
                    binding.timeEditCus.setVisibility(View.GONE);
                    binding.countEditCus.setVisibility(View.GONE);
                    if (useTip) binding.tip.setVisibility(View.INVISIBLE);
                } else if (checkedId == R.id.train_select) {
                    isTrain = true;

                    binding.timeEdit.setVisibility(View.GONE);
                    binding.countEdit.setVisibility(View.GONE);
                    binding.timeEditCus.setVisibility(View.VISIBLE);
                    binding.countEditCus.setVisibility(View.VISIBLE);
                    if (useTip) binding.tip.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only logs the text and changes no state.
            @Override
            public void afterTextChanged(Editable s) {
                MyUtil.DLog("adwq", s.toString());
            }
        });

        binding.timeEditCus.setOnClickListener(this);
    }

    /**
     * Hides or shows the whole count row. onShow calls it on every show, so the outcome follows
     * the target type set beforehand.
     */
    public void useCountEdit(boolean useCountEdit) {
        if (useCountEdit) binding.countEditLayout.setVisibility(View.VISIBLE);
        else binding.countEditLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            cancel();
        } else if (id == R.id.time_edit_cus) {
            selectTime();
        } else if (id == R.id.sure) {
            // Reports defaultMaxTime and defaultMaxCount exactly as stored, not the text in the
            // visible fields.
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.default_select) {
                if (listener != null)
                    listener.onSureClick(defaultMaxTime, defaultMaxCount, false);
            } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.train_select) {
                // Any train-mode validation failure shows a toast and returns early, leaving the
                // dialog open. Failures are: empty time, empty count, count above 9999, or text
                // Long.parseLong cannot read, such as "1.5". Entering 90 and 30 reports 90000 ms
                // and 30 bullets.
                if (TextUtils.isEmpty(binding.timeEditCus.getText().toString())) {
                    MyToast.showText(getContext(), "请输入时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.countEditCus.getText().toString())) {
                    MyToast.showText(getContext(), "请输入弹量");
                    return;
                }
                try {
                    long time = Long.parseLong(binding.timeEditCus.getText().toString()) * 1000;
                    int count = Integer.parseInt(binding.countEditCus.getText().toString());
                    if (count > 9999) {
                        MyToast.showText(getContext(), "弹量不得超过9999发");
                        return;
                    }
                    if (listener != null)
                        listener.onSureClick(time, count, true);
                } catch (NumberFormatException e) {
                    MyToast.showText(getContext(), "无效参数");
                    return;
                }
            }
            // Reached after a successful report, and also when no radio is checked. The early
            // returns above skip it.
            cancel();
        }
    }

    private void selectTime() {
        // The current seconds text becomes the picker's default in milliseconds, e.g. "45" gives
        // 45000, and "1.5" gives 1500. Unreadable text falls back to cusMaxTime. The picker is
        // bounded between 1 and 3,600,000 ms, one hour.
        long time;
        try {
            time = Math.round(Double.parseDouble(binding.timeEditCus.getText().toString()) * 1000);
        } catch (NumberFormatException e) {
            time = cusMaxTime;
        }

        new CardDatePickerDialog
                .Builder(getContext())
                .setTitle("选择时间")
                .setWrapSelectorWheel(true)
                .showBackNow(false)
                .showFocusDateInfo(false)
                .setThemeColor(getContext().getResources().getColor(R.color.si_Background_5))
                .setDisplayType(4, 5)
                .setDefaultTime(time)
                .setMinTime(1)
                .setMaxTime(60 * 60 * 1000)
                .setOnChoose("确定", millisecond -> {
                    // The chosen milliseconds are divided by 1000 through MyUtil.divBigDecimal and
                    // written back with trailing zeros stripped. The callback needs a return
                    // value, so null is returned.
                    binding.timeEditCus.setText(MyUtil.divBigDecimal(millisecond.longValue(),
                            1000.0, 2, 1).stripTrailingZeros().toPlainString());
                    return null;
                })
                .build()
                .show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // check() fires the radio listener only when the checked id changes. On a later show in
        // the same mode, field visibility stays as the listener last set it.
        if (isTrain)
            binding.radioGroup.check(R.id.train_select);
        else
            binding.radioGroup.check(R.id.default_select);
        // these target types hide the bullet count input
        if (targetType == 50005 ||
                targetType == 51005 ||
                targetType == 50006)
            useCountEdit(false);
        else
            useCountEdit(true);

        // Both time fields show milliseconds divided by 1000, e.g. 120000 becomes "120". Counts
        // are shown as plain integers.
        binding.timeEditCus.setText(MyUtil.divBigDecimal(cusMaxTime,
                1000.0, 2, 1).stripTrailingZeros().toPlainString());
        binding.countEditCus.setText(cusMaxCount + "");

        binding.timeEdit.setText(MyUtil.divBigDecimal(defaultMaxTime,
                1000.0, 2, 1).stripTrailingZeros().toPlainString());
        binding.countEdit.setText(defaultMaxCount + "");
    }

    /**
     * The arguments go into cusMaxTime, cusMaxCount and the mode. The default fields change only
     * through setDefaultMaxTime and setDefaultMaxCount.
     */
    public void refreshData(long defaultMaxTime, int defaultMaxCount, boolean isTrain) {
        this.isTrain = isTrain;
        this.cusMaxTime = defaultMaxTime;
        this.cusMaxCount = defaultMaxCount;
    }

    public void setCusMaxCount(int cusMaxCount) {
        this.cusMaxCount = cusMaxCount;
    }

    public void setCusMaxTime(long cusMaxTime) {
        this.cusMaxTime = cusMaxTime;
    }

    public void setDefaultMaxCount(int defaultMaxCount) {
        this.defaultMaxCount = defaultMaxCount;
    }

    public void setDefaultMaxTime(long defaultMaxTime) {
        this.defaultMaxTime = defaultMaxTime;
    }

    public ModeSettingDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Read in onShow to decide whether the count row is shown.
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTrain(boolean train) {
        isTrain = train;
    }

    public void setUseTip(boolean useTip) {
        this.useTip = useTip;
    }

    /**
     * Receives the time limit in milliseconds, the bullet count, and whether train mode was
     * chosen. It is called at most once per sure press, and only after validation passes.
     */
    public interface OnBtnClickListener {
        void onSureClick(long countDownMS, int bulletCount, boolean isTrain);
    }
}
