/*
 * Builds a settings overlay that is inflated once and then attached to or removed from a host
 * ViewGroup on demand. Each use method reveals one optional row, sets its initial state and
 * attaches the caller's listener; the matching set-value method only changes the state later. The
 * gun-type and distance rows map between radio ids and fixed strings in both directions. Tapping
 * the overlay's root removes it and notifies an optional cancel listener.
 */
package com.mirozo.app.artarget.newTarget.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewArTargetSettingMoreBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.switchButton.SwitchButton;

/**
 * 设置更多
 */
public class ATSettingMoreUtil {

    private Context context;
    private ViewArTargetSettingMoreBinding binding;
    private ViewGroup root;

    public ATSettingMoreUtil(Activity activity, ViewGroup viewGroup) {
        this.context = activity;
        root = viewGroup;
        // The binding is inflated with attachToRoot false, so it stays detached until showDialog
        // adds it. Tapping its root closes it again.
        binding = ViewArTargetSettingMoreBinding.inflate(activity.getLayoutInflater(),root,false);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
    }

    //使用声音提示
    public void useVoiceSwitch(SwitchButton.OnCheckedChangeListener listener, boolean isChecked) {
        // The row is made visible, then checked, then given the listener, so the initial
        // setChecked is not reported to the listener passed in.
        binding.voiceSwitchLayout.setVisibility(View.VISIBLE);
        binding.voiceSwitchBtn.setChecked(isChecked);
        binding.voiceSwitchBtn.setOnCheckedChangeListener(listener);
    }

    //使用声音提示
    public void setVoiceSwitchValue(boolean isChecked) {
        binding.voiceSwitchBtn.setChecked(isChecked);
    }

    //开枪驱动
    public void useGunFireSwitch(SwitchButton.OnCheckedChangeListener listener, boolean isChecked) {
        binding.gunFireSwitchLayout.setVisibility(View.VISIBLE);
        binding.gunFireSwitchBtn.setChecked(isChecked);
        binding.gunFireSwitchBtn.setOnCheckedChangeListener(listener);
    }

    //开枪驱动
    public void setGunFireSwitchValue(boolean isChecked) {
        binding.gunFireSwitchBtn.setChecked(isChecked);
    }

    //使用室外模式
    public void useOutdoorSwitch(SwitchButton.OnCheckedChangeListener listener, boolean isChecked) {
        binding.outdoorSwitchLayout.setVisibility(View.VISIBLE);
        binding.outdoorSwitchBtn.setChecked(isChecked);
        binding.outdoorSwitchBtn.setOnCheckedChangeListener(listener);
    }

    //使用室外模式
    public void setOutdoorSwitchValue(boolean isChecked) {
        binding.outdoorSwitchBtn.setChecked(isChecked);
    }

    //设置枪类型
    public void useGunTypeSwitch(RadioGroup.OnCheckedChangeListener listener, String gunType) {
        binding.gunTypeSwitchLayout.setVisibility(View.VISIBLE);
        binding.gunTypeRadio.setOnCheckedChangeListener(listener);
        setRadioDrawable(binding.pistolRadio, 60);
        setRadioDrawable(binding.rifleRadio, 60);

        setGunTypeSwitchValue(gunType);
    }

    //设置枪类型
    public void setGunTypeSwitchValue(String gunType) {
        // Any value other than the rifle_radio string, including null, selects the pistol radio.
        if (TextUtils.equals(gunType, "步枪")) {
            binding.gunTypeRadio.check(R.id.rifle_radio);
        } else {
            binding.gunTypeRadio.check(R.id.pistol_radio);
        }
    }

    public String getGunTypeByCheckId(int checkId) {
        // This is the inverse of setGunTypeSwitchValue. Only the rifle id maps to its string;
        // every other id, including -1 from a cleared group, maps to the default.
        if (checkId == R.id.rifle_radio) {//选择枪类型
            return "步枪";
        } else {
            return "手枪";
        }
    }

    //设置射击距离
    public void useShootDistanceSwitch(RadioGroup.OnCheckedChangeListener listener, String shootDistance) {
        binding.distanceSwitchLayout.setVisibility(View.VISIBLE);
        binding.distanceRadio.setOnCheckedChangeListener(listener);

        setRadioDrawable(binding.fiveRadio, 60);
        setRadioDrawable(binding.tenRadio, 60);

        setShootDistanceSwitchValue(shootDistance);
    }

    //设置射击距离
    public void setShootDistanceSwitchValue(String shootDistance) {
        // Any value other than the ten_radio string, including null, checks the five radio.
        if (TextUtils.equals(shootDistance, "10米")) {
            binding.distanceRadio.check(R.id.ten_radio);
        } else {
            binding.distanceRadio.check(R.id.five_radio);
        }
    }

    public String getShootDistanceByCheckId(int checkId) {
        if (checkId == R.id.ten_radio) {
            return "10米";
        } else {
            return "5米";
        }
    }

    private void setRadioDrawable(RadioButton radioButton, int width) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.ar_target_check_selector);
        drawable.setBounds(0, 0, (int) MyUtil.mm2px(context.getResources(), width), (int) MyUtil.mm2px(context.getResources(), width));
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    public void showDialog() {
        // addView throws IllegalStateException if the overlay already has a parent, so
        // cancelDialog must run before showDialog is called again. The background bitmap is
        // reduced to a quarter in each dimension before blurring; for example, 1920x1080 becomes
        // 480x270.
        root.addView(binding.getRoot());
        Bitmap bitmap = MyUtil.getBitmap(context, R.mipmap.ar_target_setting_bg);
        MyUtil.setImageBlur(context, MyUtil.changeBitmapSize(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4), binding.getRoot());
    }

    public void showDialogUseBg() {
        root.addView(binding.getRoot());
        Bitmap bitmap = MyUtil.getBitmap(context, R.mipmap.ar_target_setting_bg);
        MyUtil.setImageBlur(context, MyUtil.changeBitmapSize(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4), binding.getRoot());
    }

    public void cancelDialog() {
        // removeView does nothing if the overlay is not attached, but the cancel listener is still
        // notified.
        root.removeView(binding.getRoot());
        if (cancelListener != null)
            cancelListener.OnCancelClick();
    }

    /**
     * Optional callback run after the overlay is removed. When it is null, no one is notified.
     */
    private OnCancelListener cancelListener;

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnCancelListener {
        void OnCancelClick();
    }
}
