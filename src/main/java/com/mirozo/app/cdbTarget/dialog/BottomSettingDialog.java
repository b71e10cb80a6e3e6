/*
 * Shows a per-target settings bottom sheet with rows for flash, team change, role, role start/end,
 * receive mode, colour and brightness, and forwards taps to a listener. showDialog fills the rows
 * from a CdbTargetBean and records which target, by dataType and list position, is being edited.
 * Every listener callback gets only that pair, so the listener must look up and change the target
 * in its own data. useFun and unUseFun choose which rows are visible, and the sheet is built once
 * in the constructor and reused across shows. Unlike BottomSettingAllDialog, it caches no row
 * values of its own.
 */
package com.mirozo.app.cdbTarget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirozo.app.R;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.type.typeMulti.CdbMultiPresenter;
import com.mirozo.app.databinding.ViewCdbTargetSettingDialogBinding;

public class BottomSettingDialog implements View.OnClickListener {

    private BottomSheetDialog sheetDialog;
    private Activity activity;
    private BottomSheetBehavior behavior;
    private ViewCdbTargetSettingDialogBinding binding;
    /**
     * Both are 0 until a showDialog sets them; showDialog(int, CdbTargetBean) changes only
     * position and keeps the dataType from an earlier call.
     */
    private int dataType, position;
    private OnDialogListener listener;

    /**
     * Every callback receives the same dataType and position pair, whichever row was tapped.
     */
    public static interface OnDialogListener {
        void onChangeTeamClick(int dataType, int position);

        void onFlashClick(int dataType, int position);

        void onReceiveModeClick(int dataType, int position);

        void onColorClick(int dataType, int position);

        void onBrightnessClick(int dataType, int position);

        void onRoleClick(int dataType, int position);

        void onRoleStartEndClick(int dataType, int position);
    }

    public BottomSettingDialog(Activity context, OnDialogListener onDialogListener) {
        activity = context;
        listener = onDialogListener;
        sheetDialog = new BottomSheetDialog(context);
        binding = ViewCdbTargetSettingDialogBinding.inflate(activity.getLayoutInflater());
        sheetDialog.setContentView(binding.getRoot());
        // Same container handling as BottomSettingAllDialog: the library's design_bottom_sheet is
        // made transparent and its behaviour is used for the hide callback.
        View bottomSheetInternal = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        behavior = BottomSheetBehavior.from(bottomSheetInternal);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A swipe down hides the sheet without closing the dialog, so it is dismissed
                // here, then reset to expanded so the next show opens fully.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetDialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Every row routes to onClick, which separates them by view id.
        binding.cancelBtn.setOnClickListener(this);
        binding.flashLayout.setOnClickListener(this);
        binding.roleLayout.setOnClickListener(this);
        binding.changeTeamLayout.setOnClickListener(this);
        binding.receiveModeLayout.setOnClickListener(this);
        binding.roleStartEndLayout.setOnClickListener(this);
        binding.colorLayout.setOnClickListener(this);
        binding.brightnessLayout.setOnClickListener(this);
    }

    /**
     * Keys for useFun and unUseFun, compared by text; each key maps to exactly one row.
     */
    public static String FUN_FLASH = "FUN_FLASH";
    public static String FUN_CHANGE_TEAM = "FUN_CHANGE_TEAM";
    public static String FUN_RECEIVE_MODE = "FUN_RECEIVE_MODE";
    public static String FUN_ROLE = "FUN_ROLE";
    public static String FUN_ROLE_START_END = "FUN_ROLE_START_END";
    public static String FUN_COLOR = "FUN_COLOR";
    public static String FUN_BRIGHTNESS = "FUN_BRIGHTNESS";

    public void useFun(String... fun) {
        for (int i = 0; i < fun.length; i++) {
            setFunUse(fun[i], true);
        }
    }

    public void unUseFun(String... fun) {
        for (int i = 0; i < fun.length; i++) {
            setFunUse(fun[i], false);
        }
    }

    /**
     * Unknown or null keys match no branch and change nothing; GONE also removes the row's space
     * from the layout.
     */
    private void setFunUse(String fun, boolean isUse) {
        int visibility = isUse ? View.VISIBLE : View.GONE;
        if (TextUtils.equals(fun, FUN_FLASH)) {
            binding.flashLayout.setVisibility(visibility);
        } else if (TextUtils.equals(fun, FUN_CHANGE_TEAM)) {
            binding.changeTeamLayout.setVisibility(visibility);
        } else if (TextUtils.equals(fun, FUN_ROLE)) {
            binding.roleLayout.setVisibility(visibility);
        } else if (TextUtils.equals(fun, FUN_RECEIVE_MODE)) {
            binding.receiveModeLayout.setVisibility(visibility);
        } else if (TextUtils.equals(fun, FUN_ROLE_START_END)) {
            binding.roleStartEndLayout.setVisibility(visibility);
        } else if (TextUtils.equals(fun, FUN_COLOR)) {
            binding.colorLayout.setVisibility(visibility);
        } else if (TextUtils.equals(fun, FUN_BRIGHTNESS)) {
            binding.brightnessLayout.setVisibility(visibility);
        }
    }

    public void setTitle(String text) {
        if (binding != null) {
            binding.deviceName.setText(text);
        }
    }

    /**
     * Only repaints the swatch; the colour is not kept, so a later colour tap reports the position
     * instead of this value.
     */
    public void setColor(int color) {
        if (binding != null) {
            binding.colorImg.setBgWithDownColor(color);
        }
    }

    /**
     * Shown as a percentage with no range check, e.g. 75 becomes "75%".
     */
    public void setBrightness(int i) {
        if (binding != null) {
            binding.brightness.setText(i + "%");
        }
    }

    /**
     * The mode is turned into display text by CdbTargetBean, as setReceiveMode and setRole do for
     * their own values.
     */
    public void setRoleStartEnd(int mode) {
        if (binding != null) {
            binding.roleStartEnd.setText(CdbTargetBean.getRoleStartEndName(mode));
        }
    }

    public void setReceiveMode(int mode) {
        if (binding != null) {
            binding.receiveMode.setText(CdbTargetBean.getReceiveModeName(mode));
        }
    }

    public void setRole(int role) {
        if (binding != null) {
            binding.role.setText(CdbTargetBean.getRoleName(role));
        }
    }

    public boolean isShowing() {
        if (sheetDialog != null) {
            return sheetDialog.isShowing();
        }
        return false;
    }

    public void cancelDialog() {
        if (sheetDialog != null)
            sheetDialog.cancel();
    }

    /**
     * Fills every row, role included, from the bean before showing. dataType is not touched, so
     * callbacks report whatever an earlier call left. The title is address minus one plus a
     * suffix, e.g. address 3 gives "2号靶机".
     */
    public void showDialog(int position, CdbTargetBean bean) {
        this.position = position;
        setColor(bean.getColor());
        setBrightness(bean.brightness);
        setRole(bean.role);
        setRoleStartEnd(bean.roleStartEnd);
        setReceiveMode(bean.receiveMode);
        setTitle((bean.address - 1) + "号靶机");
        if (sheetDialog != null)
            sheetDialog.show();
    }

    /**
     * Fills the rows like the two-argument overload except role, which keeps whatever text it had,
     * and picks the team-change label by side: DATA_LEFT gets one label and every other dataType
     * the other.
     */
    public void showDialog(int dataType, int position, CdbTargetBean bean) {
        this.dataType = dataType;
        this.position = position;
        setColor(bean.getColor());
        setBrightness(bean.brightness);
        setRoleStartEnd(bean.roleStartEnd);
        setReceiveMode(bean.receiveMode);
        if (dataType == CdbMultiPresenter.DATA_LEFT)
            binding.changeTeamText.setText("更换至蓝方");
        else
            binding.changeTeamText.setText("更换至红方");
        // Same numbering as the other overload, so address 1 gives 0; this path writes the title
        // view directly instead of calling setTitle.
        int number = (bean.address - 1);
        binding.deviceName.setText(number + "号靶机");
        if (sheetDialog != null)
            sheetDialog.show();
    }

    /**
     * Shows without refreshing any row, so each keeps the text from the last fill.
     */
    public void showDialog(int dataType) {
        this.dataType = dataType;
        if (sheetDialog != null)
            sheetDialog.show();
    }

    /**
     * -1 marks no type; position keeps its last value.
     */
    public void showDialog() {
        this.dataType = -1;
        if (sheetDialog != null)
            sheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the sheet; each other row maps to one callback with the same stored
        // pair.
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            cancelDialog();
        } else if (id == R.id.flash_layout) {
            if (listener != null) {
                listener.onFlashClick(dataType, position);
            }
        } else if (id == R.id.change_team_layout) {
            if (listener != null) {
                listener.onChangeTeamClick(dataType, position);
            }
        } else if (id == R.id.role_layout) {
            if (listener != null) {
                listener.onRoleClick(dataType, position);
            }
        } else if (id == R.id.role_start_end_layout) {
            if (listener != null) {
                listener.onRoleStartEndClick(dataType, position);
            }
        } else if (id == R.id.receive_mode_layout) {
            if (listener != null) {
                listener.onReceiveModeClick(dataType, position);
            }
        } else if (id == R.id.color_layout) {
            if (listener != null) {
                listener.onColorClick(dataType, position);
            }
        } else if (id == R.id.brightness_layout) {
            if (listener != null) {
                listener.onBrightnessClick(dataType, position);
            }
        }
    }
}
