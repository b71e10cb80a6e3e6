// Stand-in for date_time_picker's CardDatePickerDialog: a dialog of platform DatePicker/NumberPicker wheels that hands back the chosen time in millis.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends Dialog {
    // Display types 3, 4 and 5: hour, minute and second, each a wheel with its unit beside it.
    private static final int[] WHEEL_FIELDS = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] WHEEL_UNITS = {"时", "分", "秒"};
    private static final String[] WHEEL_PATTERNS = {"HH", "mm", "ss"};
    private final Builder builder;
    private final DatePicker datePicker;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView focusInfo;

    private CardDatePickerDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clamp(builder.defaultTime > 0 ? builder.defaultTime : System.currentTimeMillis()));
        // Any one of types 0, 1 or 2 shows the whole platform DatePicker. Year, month and day
        // can't be shown apart as they can in the library.
        datePicker = builder.shows(0) || builder.shows(1) || builder.shows(2) ? new DatePicker(context) : null;
        if (datePicker != null) {
            if (builder.minTime > 0) {
                datePicker.setMinDate(builder.minTime);
            }
            if (builder.maxTime > 0) {
                datePicker.setMaxDate(builder.maxTime);
            }
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int month, int day) {
                            showFocusInfo();
                        }
                    });
            root.addView(datePicker);
        }
        LinearLayout time = new LinearLayout(context);
        time.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            if (builder.shows(3 + i)) {
                String[] values = new String[i == 0 ? 24 : 60];
                for (int v = 0; v < values.length; v++) {
                    values[v] = String.format("%02d", v);
                }
                wheels[i] = new NumberPicker(context);
                wheels[i].setMaxValue(values.length - 1);
                wheels[i].setDisplayedValues(values);
                wheels[i].setValue(calendar.get(WHEEL_FIELDS[i]));
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                        showFocusInfo();
                    }
                });
                time.addView(wheels[i]);
                TextView unit = new TextView(context);
                unit.setText(WHEEL_UNITS[i]);
                time.addView(unit);
            }
        }
        if (time.getChildCount() > 0) {
            root.addView(time);
        }
        wrapWheels(root);
        focusInfo = new TextView(context);
        focusInfo.setVisibility(builder.focusDateInfo ? View.VISIBLE : View.GONE);
        root.addView(focusInfo);
        showFocusInfo();
        LinearLayout buttons = new LinearLayout(context);
        if (builder.backNow) {
            Button now = new Button(context);
            now.setText("回到现在");
            now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPicked(clamp(System.currentTimeMillis()));
                }
            });
            buttons.addView(now);
        }
        Button choose = new Button(context);
        choose.setText(builder.chooseText);
        choose.setBackgroundTintList(ColorStateList.valueOf(builder.themeColor));
        choose.setTextColor(0xFFFFFFFF);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (CardDatePickerDialog.this.builder.onChoose != null) {
                    CardDatePickerDialog.this.builder.onChoose.invoke(getPicked());
                }
            }
        });
        buttons.addView(choose);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void wrapWheels(View view) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(builder.wrapSelectorWheel);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wrapWheels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private long clamp(long millis) {
        if (builder.minTime > 0 && millis < builder.minTime) {
            millis = builder.minTime;
        }
        if (builder.maxTime > 0 && millis > builder.maxTime) {
            millis = builder.maxTime;
        }
        return millis;
    }

    private long getPicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(builder.defaultTime > 0 ? builder.defaultTime : System.currentTimeMillis());
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                calendar.set(WHEEL_FIELDS[i], wheels[i].getValue());
            }
        }
        return clamp(calendar.getTimeInMillis());
    }

    private void setPicked(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        if (datePicker != null) {
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(calendar.get(WHEEL_FIELDS[i]));
            }
        }
    }

    private void showFocusInfo() {
        if (focusInfo != null) {
            String clock = "";
            for (int i = 0; i < wheels.length; i++) {
                if (wheels[i] != null) {
                    clock += (clock.isEmpty() ? "" : ":") + WHEEL_PATTERNS[i];
                }
            }
            String pattern = (datePicker != null ? "yyyy-MM-dd " : "") + clock;
            focusInfo.setText(DateFormat.format(pattern.trim(), getPicked()));
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean wrapSelectorWheel = true;
        private boolean backNow = true;
        private boolean focusDateInfo = true;
        private int themeColor = 0xFF0A84FF;
        private int[] displayTypes = {0, 1, 2, 3, 4};
        private long defaultTime;
        private long minTime;
        private long maxTime;
        private String chooseText = "确定";
        private Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        boolean shows(int type) {
            for (int t : displayTypes) {
                if (t == type) {
                    return true;
                }
            }
            return false;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWrapSelectorWheel(boolean wrap) {
            wrapSelectorWheel = wrap;
            return this;
        }

        public Builder showBackNow(boolean show) {
            backNow = show;
            return this;
        }

        public Builder showFocusDateInfo(boolean show) {
            focusDateInfo = show;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setDisplayType(int... types) {
            displayTypes = types;
            return this;
        }

        public Builder setDefaultTime(long millis) {
            defaultTime = millis;
            return this;
        }

        public Builder setMinTime(long millis) {
            minTime = millis;
            return this;
        }

        public Builder setMaxTime(long millis) {
            maxTime = millis;
            return this;
        }

        public Builder setOnChoose(String text, Function1<? super Long, Unit> listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }
}
