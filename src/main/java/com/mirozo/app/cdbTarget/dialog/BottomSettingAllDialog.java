/*
 * Wraps a Material bottom sheet of settings rows (receive mode, colour, brightness) that shows
 * current values and reports taps back to a caller-supplied listener. Callers push values in with
 * the setters, choose which rows appear with useFun and unUseFun, then open the sheet with
 * showDialog. A row tap hands the stored dataType and the last value set for that row to
 * OnDialogListener. The sheet never changes those values itself, so the caller must call the
 * matching setter again to refresh a row after a change.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.databinding.ViewCdbTargetSettingAllDialogBinding;

/**
 * One instance owns one sheet and one binding for its whole life, so it can be shown, cancelled
 * and shown again with the same rows.
 */
public class BottomSettingAllDialog implements View.OnClickListener {

    private BottomSheetDialog sheetDialog;
    private Activity activity;
    private BottomSheetBehavior behavior;
    private ViewCdbTargetSettingAllDialogBinding binding;
    /**
     * -1 marks no type; the argument-free showDialog resets to it, and it is passed unchanged to
     * every listener callback.
     */
    private int dataType = -1;

    /**
     * Defaults reported if a row is tapped before its setter runs, e.g. a colour tap with no
     * setColor call reports Color.GREEN and a brightness tap reports 40.
     */
    private int color = Color.GREEN,brightness = 40;
    private int receiveMode = 0;
    private OnDialogListener listener;

    /**
     * Each callback gets the dataType from the latest showDialog and the value cached in this
     * object for that row, not one read back from the views.
     */
    public static interface OnDialogListener{
        void onReceiveModeClick(int dataType,int receiveMode);
        void onColorClick(int dataType,int color);
        void onBrightnessClick(int dataType,int brightness);
    }

    public BottomSettingAllDialog(Activity context, OnDialogListener onDialogListener) {
        activity = context;
        listener = onDialogListener;
        sheetDialog = new BottomSheetDialog(context);
        binding = ViewCdbTargetSettingAllDialogBinding.inflate(activity.getLayoutInflater());
        sheetDialog.setContentView(binding.getRoot());
        // The content sits inside the library's design_bottom_sheet container; clearing its
        // background lets the layout's own shape show, and the behaviour taken from that container
        // drives the hide callback below.
        View bottomSheetInternal = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        behavior = BottomSheetBehavior.from(bottomSheetInternal);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe down hides the sheet without closing the dialog, so it is dismissed
                // here; the state is then put back to expanded so the next show opens fully
                // instead of staying hidden.
                if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // All rows route through onClick, which tells them apart by view id.
        binding.cancelBtn.setOnClickListener(this);
        binding.receiveModeLayout.setOnClickListener(this);
        binding.colorLayout.setOnClickListener(this);
        binding.brightnessLayout.setOnClickListener(this);
    }

    /**
     * Keys for useFun and unUseFun; they are compared by text, so an equal string built elsewhere
     * matches too.
     */
    public static String FUN_RECEIVE_MODE="FUN_RECEIVE_MODE";
    public static String FUN_COLOR="FUN_COLOR";
    public static String FUN_BRIGHTNESS="FUN_BRIGHTNESS";

    public void useFun(String... fun){
        for (int i = 0;i<fun.length;i++){
            setFunUse(fun[i],true);
        }
    }

    public void unUseFun(String... fun){
        for (int i = 0;i<fun.length;i++){
            setFunUse(fun[i],false);
        }
    }

    /**
     * Unknown keys, null included, match no branch and are ignored; GONE removes the row from the
     * layout so a hidden row leaves no gap.
     */
    private void setFunUse(String fun,boolean isUse) {
        int visibility = isUse?View.VISIBLE:View.GONE;
        if(TextUtils.equals(fun,FUN_RECEIVE_MODE)){
            binding.receiveModeLayout.setVisibility(visibility);
        }else  if(TextUtils.equals(fun,FUN_COLOR)){
            binding.colorLayout.setVisibility(visibility);
        }else  if(TextUtils.equals(fun,FUN_BRIGHTNESS)){
            binding.brightnessLayout.setVisibility(visibility);
        }
    }

    /**
     * Caches the colour for the next colour-row tap as well as repainting the swatch.
     */
    public void setColor(int color) {
        this.color=color;
        if(binding!=null) {
            binding.colorImg.setBgWithDownColor(color);
        }
    }

    /**
     * Shown as a percentage with no range check, e.g. 75 becomes "75%".
     */
    public void setBrightness(int i) {
        brightness = i;
        if(binding!=null) {
            binding.brightness.setText(i+"%");
        }
    }

    /**
     * The display text comes from CdbTargetBean.getReceiveModeName, while the raw mode is kept for
     * the listener.
     */
    public void setReceiveMode(int mode) {
        receiveMode = mode;
        if(binding!=null) {
            binding.receiveMode.setText(CdbTargetBean.getReceiveModeName(mode));
        }
    }

    public void setTitle(String text) {
        if(binding!=null) {
            binding.deviceName.setText(text);
        }
    }

    public boolean isShowing(){
        if(sheetDialog!=null){
            return sheetDialog.isShowing();
        }
        return false;
    }

    public void cancelDialog() {
        if(sheetDialog!=null)
            sheetDialog.cancel();
    }

    /**
     * dataType is stored before showing, so every tap during this showing reports it.
     */
    public void showDialog(int dataType) {
        this.dataType = dataType;
        if(sheetDialog!=null)
            sheetDialog.show();
    }

    public void showDialog() {
        this.dataType = -1;
        if(sheetDialog!=null)
            sheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The cancel button only closes the sheet and sends nothing to the listener.
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            cancelDialog();
        }else if (id == R.id.receive_mode_layout) {
            if(listener!=null){
                listener.onReceiveModeClick(dataType,receiveMode);
            }
        }else if (id == R.id.color_layout) {
            if(listener!=null){
                listener.onColorClick(dataType,color);
            }
        }else if (id == R.id.brightness_layout) {
            if(listener!=null){
                listener.onBrightnessClick(dataType,brightness);
            }
        }
    }
}
