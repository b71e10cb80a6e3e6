// Stand-in for codbking DatePickDialog: a dialog of platform NumberPickers, one per column of its DateType, that confirms a Date.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickDialog extends Dialog {
    private DateType type = DateType.TYPE_YMDHM;
    private Date startDate = new Date();
    private int yearsBefore = 10;
    private int yearsAfter = 10;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnSureLisener sureListener;
    private CharSequence title;
    private final Calendar calendar = Calendar.getInstance();
    private final List<NumberPicker> pickers = new ArrayList<>();
    private final List<Integer> fields = new ArrayList<>();
    private TextView message;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimit(int yearsBefore, int yearsAfter) {
        this.yearsBefore = yearsBefore;
        this.yearsAfter = yearsAfter;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate == null ? new Date() : startDate;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        sureListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Unlike Dialog.setTitle, this only stores the text. The text reaches the screen when
        // onCreate builds the title view, so a call made after the dialog is first shown changes
        // nothing.
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        message = new TextView(getContext());
        root.addView(message);
        LinearLayout columns = new LinearLayout(getContext());
        root.addView(columns);
        calendar.setTime(startDate);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        boolean timePart = false;
        for (char c : type.name().substring(5).toCharArray()) {
            if (c == 'Y') {
                addColumn(columns, Calendar.YEAR, thisYear - yearsBefore, thisYear + yearsAfter);
            } else if (c == 'M' && !timePart) {
                addColumn(columns, Calendar.MONTH, 1, 12);
            } else if (c == 'D') {
                addColumn(columns, Calendar.DAY_OF_MONTH, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else if (c == 'H') {
                timePart = true;
                addColumn(columns, Calendar.HOUR_OF_DAY, 0, 23);
            } else {
                addColumn(columns, Calendar.MINUTE, 0, 59);
            }
        }
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(getContext());
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sureListener != null) {
                    sureListener.onSure(calendar.getTime());
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons);
        setContentView(root);
        showMessage();
    }

    private void addColumn(LinearLayout columns, final int field, int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        int offset = field == Calendar.MONTH ? 1 : 0;
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, calendar.get(field) + offset)));
        calendar.set(field, picker.getValue() - offset);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldValue, int newValue) {
                setField(field, newValue - (field == Calendar.MONTH ? 1 : 0));
            }
        });
        pickers.add(picker);
        fields.add(field);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    // Keeps the day inside the month when the year or month changes.
    private void setField(int field, int value) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        int dayColumn = fields.indexOf(Calendar.DAY_OF_MONTH);
        if (dayColumn >= 0) {
            NumberPicker dayPicker = pickers.get(dayColumn);
            dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
        showMessage();
    }

    private void showMessage() {
        message.setText(new SimpleDateFormat(messageFormat).format(calendar.getTime()));
    }
}
