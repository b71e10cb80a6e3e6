/*
 * Small modal dialog with a running frame animation and a waiting message (view_wait_dialog).
 */
package com.mirozo.app.widget.CustomDialog.waitDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.databinding.ViewWaitDialogBinding;

/**
 * Dialog whose text and background colour can be set before or after it is shown; the setters only
 * store values until the layout exists.
 */
public class WaitDialog extends Dialog {

    private ViewWaitDialogBinding binding;
    private String waitText = "";
    private Integer bgColor;

    public WaitDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewWaitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pushes values that were set before the first show into the freshly inflated views.
        apply();
    }

    /** Shows the text under the animation; an empty text hides the line. */
    public void setWaitText(String text) {
        // null is kept as an empty text, which apply then hides.
        waitText = text == null ? "" : text;
        apply();
    }

    public void setBgColor(int color) {
        bgColor = color;
        apply();
    }

    private void apply() {
        // Before onCreate there are no views yet, so the stored values wait for onCreate to apply
        // them.
        if (binding == null) {
            return;
        }
        binding.waitText.setText(waitText);
        binding.waitText.setVisibility(TextUtils.isEmpty(waitText) ? View.GONE : View.VISIBLE);
        // null means no colour was set, so the layout keeps its own background.
        if (bgColor != null) {
            binding.outLayout.setBgColor(bgColor);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Drawable d = binding.animationImg.getDrawable();
        // The animation runs only while the dialog is started, and onStop stops it, so each show
        // restarts it.
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).start();
        }
    }

    @Override
    protected void onStop() {
        Drawable d = binding.animationImg.getDrawable();
        if (d instanceof AnimationDrawable) {
            ((AnimationDrawable) d).stop();
        }
        super.onStop();
    }
}
