/*
 * Shows a titled slider dialog whose value is displayed as a percentage of a configurable maximum.
 * Callers set the title, button labels, progress, max and a tag through chained setters before
 * showing it. onCreate wires the buttons and the slider, and onShow copies the stored values into
 * the views. Moving the slider updates progress and the percent label, and the sure button hands
 * the dialog, the tag and the current progress to OnPositiveListener.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewSeekbarDialogBinding;

public class SeekBarDialog extends AlertDialog implements View.OnClickListener,
        DialogInterface.OnShowListener, SeekBar.OnSeekBarChangeListener {
    private Context mContext;

    /**
     * These are stored until onShow, so setters called before showing take effect when the dialog
     * appears; an empty button name keeps the layout's own label.
     */
    private String title, positiveName, negativeName;

    private int progress;
    /**
     * Used as the divisor for the percent label, so it must not be zero.
     */
    private int max = 100;

    private OnNegativeListener negativeListener;
    private OnPositiveListener positiveListener;

    /**
     * An opaque value handed back unchanged to the positive listener, so one listener can tell
     * dialogs apart.
     */
    private Object tag;

    private ViewSeekbarDialogBinding binding;

    public SeekBarDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SeekBarDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public SeekBarDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewSeekbarDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Registered in onCreate so that the first show already applies the stored values.
        SeekBarDialog.this.setOnShowListener(this);
    }

    private void initView() {
        binding.sureBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (!TextUtils.isEmpty(positiveName)) {
            binding.sureBtn.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelBtn.setText(negativeName);
        }

        binding.title.setText(title);

        // Max is set before progress, and the label is then computed from the fields: progress 30
        // with max 60 gives 30*100/60 = 50, shown as 50%.
        int startProgress = progress;
        binding.seekBar.setMax(max);
        binding.seekBar.setProgress(startProgress);
        int showNum = progress * 100 / max;
        binding.nowNum.setText(showNum + "%");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            if (negativeListener != null) {
                negativeListener.onNegativeClick(SeekBarDialog.this);
            }
            // Cancel always dismisses after calling its listener, while the sure branch leaves
            // dismissing to the positive listener.
            dismiss();
        } else if (id == R.id.sure_btn) {
            if (positiveListener != null) {
                positiveListener.onPositiveClick(SeekBarDialog.this, tag, progress);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires for changes made in code, so progress holds the slider's latest value;
        // integer division truncates, so 1 out of a max of 3 shows 33%.
        this.progress = progress;
        int showNum = progress * 100 / max;
        binding.nowNum.setText(showNum + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The slider only picks this up in onShow, though the percent label uses the new value on the
     * next progress change.
     */
    public SeekBarDialog setMax(int max) {
        this.max = max;
        return this;
    }

    public SeekBarDialog setNegativeButton(String name, OnNegativeListener listener) {
        this.negativeName = name;
        this.negativeListener = listener;
        return this;
    }

    public SeekBarDialog setPositiveButton(String name, OnPositiveListener listener) {
        this.positiveName = name;
        this.positiveListener = listener;
        return this;
    }

    /**
     * Only the starting value; once the user moves the slider, the sure button reports the
     * slider's current position instead.
     */
    public SeekBarDialog setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public SeekBarDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public SeekBarDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnNegativeListener {
        void onNegativeClick(Dialog dialog);
    }

    public interface OnPositiveListener {
        void onPositiveClick(Dialog dialog, Object tag, int progress);
    }
}
