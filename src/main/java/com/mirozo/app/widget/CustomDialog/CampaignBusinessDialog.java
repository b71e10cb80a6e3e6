/*
 * Lets the user pick a business-day rule from four mutually exclusive options: open every day,
 * closed every day, chosen weekdays, or a custom date range. A rule string passed to
 * setScheduleRule is parsed in initView when the dialog is first created, which marks the matching
 * option, ticks weekdays or fills in the date fields. The user's choices live in the SelectBean
 * flags and the shared weekday list. The confirm button validates them, writes the rule into the
 * chosen bean's selectData and passes that bean to OnDialogClickListener.onPositiveClick.
 */
package com.mirozo.app.widget.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe: 营业日期选择对话框
 */

public class CampaignBusinessDialog extends AlertDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private LinearLayout allOpenLayout;
    private ImageView allOpenImg;
    /**
     * Each of the four option beans holds its tick state and, once chosen and confirmed, the rule
     * string given to the listener; the select methods keep at most one of them selected.
     */
    private SelectBean allOpen;
    private LinearLayout allCloseLayout;
    private ImageView allCloseImg;
    private SelectBean allClose;
    private LinearLayout allWeekLayout;
    private ImageView allWeekImg;
    private SelectBean allWeek;
    private LinearLayout allCustomLayout;
    private ImageView allCustomImg;
    private SelectBean allCustom;
    private LinearLayout customLayout;
    private EditText customStart;
    private EditText customStop;
    private TextView sureBtn;
    private TextView cancelBtn;
    private OnDialogClickListener onDialogClickListener;
    /**
     * Read once in initView: "all", "none", "w:" followed by comma-separated weekday codes, or
     * "d:" followed by a start and stop date. Any other value, including the default empty string,
     * leaves no option marked.
     */
    private String scheduleRule = "";
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter, so changing a flag here and notifying the
     * adapter is enough to redraw a cell.
     */
    private List<SelectBean> dataList = new ArrayList<>();
    private Adapter adapter;
    private Context mContext;

    /**
     * Builds the four option beans and the seven weekday entries. The open and close beans already
     * carry their final rule strings, while the week and custom beans get theirs on confirm. Each
     * weekday's code is its index, so the first label gets "0" and the last gets "6".
     */
    public CampaignBusinessDialog(Context context) {
        super(context);
        this.mContext = context;
        initData();
    }

    private void initData() {
        allOpen = new SelectBean(false, "全部开启", "all");
        allClose = new SelectBean(false, "全部关闭", "none");
        allWeek = new SelectBean(false, "按周选择（可多选）", "");
        allCustom = new SelectBean(false, "自定义日期", "");
        String[] strings = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < 7; i++) {
            dataList.add(new SelectBean(false, strings[i], "" + i));
        }
    }

    public CampaignBusinessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initData();
    }

    public CampaignBusinessDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        initData();
    }

    protected CampaignBusinessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initData();
    }

    /**
     * Runs on the first show, so the rule has to be set with setScheduleRule before then; later
     * changes never reach the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_campaign_business_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        allOpenLayout = findViewById(R.id.all_open_layout);
        allOpenImg = findViewById(R.id.all_open_img);
        allCloseLayout = findViewById(R.id.all_close_layout);
        allCloseImg = findViewById(R.id.all_close_img);
        allWeekLayout = findViewById(R.id.all_week_layout);
        allWeekImg = findViewById(R.id.all_week_img);
        allCustomLayout = findViewById(R.id.all_custom_layout);
        allCustomImg = findViewById(R.id.all_custom_img);
        customLayout = findViewById(R.id.custom_layout);
        customStart = findViewById(R.id.custom_start);
        customStop = findViewById(R.id.custom_stop);
        allOpenLayout.setOnClickListener(this);
        allCloseLayout.setOnClickListener(this);
        allWeekLayout.setOnClickListener(this);
        allCustomLayout.setOnClickListener(this);
        customStart.setOnClickListener(this);
        customStop.setOnClickListener(this);

        sureBtn = findViewById(R.id.sure_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // The adapter must exist before the rule is parsed, because the weekday branch calls
        // setNewData on it.
        initRecyclerView();

        if (TextUtils.equals(scheduleRule, "all")) {
            selectOpen();
        } else if (TextUtils.equals(scheduleRule, "none")) {
            selectClose();
        } else if (scheduleRule.startsWith("w:")) {
            String ruleStr = scheduleRule.replace("w:", "");
            String[] rules = ruleStr.split(",");
            for (int i = 0; i < rules.length; i++) {
                if (TextUtils.equals(rules[i], "0")) {
                    dataList.get(0).select = true;
                } else if (TextUtils.equals(rules[i], "1")) {
                    dataList.get(1).select = true;
                } else if (TextUtils.equals(rules[i], "2")) {
                    dataList.get(2).select = true;
                } else if (TextUtils.equals(rules[i], "3")) {
                    dataList.get(3).select = true;
                } else if (TextUtils.equals(rules[i], "4")) {
                    dataList.get(4).select = true;
                } else if (TextUtils.equals(rules[i], "5")) {
                    dataList.get(5).select = true;
                } else if (TextUtils.equals(rules[i], "6")) {
                    dataList.get(6).select = true;
                }
            }
            // Rebinds the list so the ticked weekdays show their checked icons.
            adapter.setNewData(dataList);
            selectWeek();
        } else if (scheduleRule.startsWith("d:")) {
            String ruleStr = scheduleRule.replace("d:", "");
            String[] rules = ruleStr.split(",");
            // The dates are shown only when there are exactly two parts; otherwise the custom
            // option is still selected but both fields stay empty.
            if (rules.length == 2) {
                customStart.setText(rules[0]);
                customStop.setText(rules[1]);
            }
            selectCustom();
        }
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        //每行显示的列数
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new Adapter(dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each select method sets its own bean, clears the other three and swaps the tick icons to
     * match. It then shows only the panel that option needs: the weekday grid in week mode, the
     * date fields in custom mode.
     */
    private void selectOpen() {
        allOpen.select = true;
        allOpenImg.setImageResource(R.drawable.ic_select_d);
        allClose.select = false;
        allCloseImg.setImageResource(R.drawable.ic_select_u);
        allWeek.select = false;
        allWeekImg.setImageResource(R.drawable.ic_select_u);
        recyclerView.setVisibility(View.GONE);
        allCustom.select = false;
        allCustomImg.setImageResource(R.drawable.ic_select_u);
        customLayout.setVisibility(View.GONE);
    }

    private void selectClose() {
        allClose.select = true;
        allCloseImg.setImageResource(R.drawable.ic_select_d);
        allOpen.select = false;
        allOpenImg.setImageResource(R.drawable.ic_select_u);
        allWeek.select = false;
        allWeekImg.setImageResource(R.drawable.ic_select_u);
        recyclerView.setVisibility(View.GONE);
        allCustom.select = false;
        allCustomImg.setImageResource(R.drawable.ic_select_u);
        customLayout.setVisibility(View.GONE);
    }

    /**
     * Weekday ticks are not reset by any select method, so switching away and back keeps the
     * earlier picks.
     */
    private void selectWeek() {
        allWeek.select = true;
        allWeekImg.setImageResource(R.drawable.ic_select_d);
        recyclerView.setVisibility(View.VISIBLE);
        allOpen.select = false;
        allOpenImg.setImageResource(R.drawable.ic_select_u);
        allClose.select = false;
        allCloseImg.setImageResource(R.drawable.ic_select_u);
        allCustom.select = false;
        allCustomImg.setImageResource(R.drawable.ic_select_u);
        customLayout.setVisibility(View.GONE);
    }

    private void selectCustom() {
        allWeek.select = false;
        allWeekImg.setImageResource(R.drawable.ic_select_u);
        recyclerView.setVisibility(View.GONE);
        allOpen.select = false;
        allOpenImg.setImageResource(R.drawable.ic_select_u);
        allClose.select = false;
        allCloseImg.setImageResource(R.drawable.ic_select_u);
        allCustom.select = true;
        allCustomImg.setImageResource(R.drawable.ic_select_d);
        customLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_open_layout:
                selectOpen();
                break;
            case R.id.all_close_layout:
                selectClose();
                break;
            case R.id.all_week_layout:
                selectWeek();
                break;
            case R.id.all_custom_layout:
                selectCustom();
                break;
            // The picker opens on the date already in the field, parsed as yyyy-MM-dd, or on today
            // when the field is empty.
            case R.id.custom_start:
                if (!TextUtils.isEmpty(customStart.getText().toString())) {
                    startPickDialog(MyUtil.getDate(customStart.getText().toString(), "yyyy-MM-dd"));
                } else {
                    startPickDialog(new Date());
                }
                break;
            case R.id.custom_stop:
                if (!TextUtils.isEmpty(customStop.getText().toString())) {
                    stopPickDialog(MyUtil.getDate(customStop.getText().toString(), "yyyy-MM-dd"));
                } else {
                    stopPickDialog(new Date());
                }
                break;
            // Checks the options in the order week, custom, close. When none is selected, as
            // happens when no rule matched at start-up, the open-every-day bean is sent. Every
            // branch needs a listener, and none of them dismisses the dialog, so it stays open
            // unless the listener closes it.
            case R.id.sure_btn:
                if (allWeek.select) {
                    if (onDialogClickListener != null) {
                        // Example: with the first and third days ticked the string grows to
                        // "w:0,2,", and the trailing comma is cut to give "w:0,2".
                        String dayOfWeek = "w:";
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).select) {
                                dayOfWeek = dayOfWeek + dataList.get(i).selectData + ",";
                            }
                        }
                        // If no day is ticked only the prefix is left, so a toast asks for a date
                        // and nothing is sent.
                        if (TextUtils.equals(dayOfWeek, "w:")) {
                            MyToast.showText(mContext, "请选择日期");
                        } else {
                            allWeek.selectData = dayOfWeek.substring(0, dayOfWeek.length() - 1);
                            onDialogClickListener.onPositiveClick(CampaignBusinessDialog.this, allWeek);
                        }
                    }
                } else if (allCustom.select) {
                    if (onDialogClickListener != null) {
                        if (TextUtils.isEmpty(customStart.getText().toString())) {
                            MyToast.showText(mContext, "请选择起始日期");
                        } else if (TextUtils.isEmpty(customStop.getText().toString())) {
                            MyToast.showText(mContext, "请选择结束日期");
                        } else {
                            // Only a negative distance is rejected, and it is reported as the stop
                            // date being earlier than the start.
                            long time = MyUtil.getTimeDistance(customStart.getText().toString(), "yyyy-MM-dd", customStop.getText().toString(), "yyyy-MM-dd");
                            if (time < 0) {
                                MyToast.showText(mContext, "结束日期不能小于起始日期");
                            } else {
                                // Has the same shape initView parses, so passing it back through
                                // setScheduleRule restores both dates.
                                allCustom.selectData = "d:" + customStart.getText().toString() + "," + customStop.getText().toString();
                                onDialogClickListener.onPositiveClick(CampaignBusinessDialog.this, allCustom);
                            }
                        }
                    }
                } else if (allClose.select) {
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onPositiveClick(CampaignBusinessDialog.this, allClose);
                    }
                } else {
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onPositiveClick(CampaignBusinessDialog.this, allOpen);
                    }
                }
                break;
            // The listener is notified before the dialog is cancelled.
            case R.id.cancel_btn:
                if (onDialogClickListener != null) {
                    onDialogClickListener.onNegativeClick(CampaignBusinessDialog.this);
                }
                cancel();
                break;
        }
    }

    /**
     * Both pickers work the same way: each opens on the given date in year-month-day mode and
     * writes the confirmed date back to its field as yyyy-MM-dd. That is the format onClick parses
     * and the custom rule carries.
     */
    public void startPickDialog(Date date) {
        final DatePickDialog dialog = new DatePickDialog(mContext);
        dialog.setStartDate(date);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择起始日期");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                customStart.setText(MyUtil.getDate(date, "yyyy-MM-dd"));
            }
        });
        dialog.show();
    }

    public void stopPickDialog(Date date) {
        final DatePickDialog dialog = new DatePickDialog(mContext);
        dialog.setStartDate(date);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择结束日期");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                customStop.setText(MyUtil.getDate(date, "yyyy-MM-dd"));
            }
        });
        dialog.show();
    }

    /**
     * Flips one weekday on or off without affecting the others and redraws only that cell; the
     * grid is visible only in week mode.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dataList.get(position).select = !dataList.get(position).select;
        adapter.notifyItemChanged(position);
    }

    /**
     * Holds one option: select is its tick state, selectName is the label the grid shows, and
     * selectData is its code or rule string.
     */
    public class SelectBean {
        public boolean select;
        public String selectName;
        public String selectData;

        public SelectBean() {
        }

        public SelectBean(boolean select, String selectName, String selectData) {
            this.select = select;
            this.selectName = selectName;
            this.selectData = selectData;
        }
    }

    /**
     * Binds each weekday bean to a grid cell, showing its label and a checked or unchecked icon
     * according to its select flag.
     */
    public class Adapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
        public Adapter(List<SelectBean> data) {
            super(R.layout.item_campaign_business, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            helper.setText(R.id.select_name, item.selectName);
            if (item.select) {
                helper.setImageResource(R.id.select_img, R.drawable.ic_select_d);
            } else {
                helper.setImageResource(R.id.select_img, R.drawable.ic_select_u);
            }
        }
    }

    /**
     * onPositiveClick receives the confirmed option bean, whose selectData holds the rule.
     * onNegativeClick fires only from the cancel button, not when the dialog is cancelled by a
     * touch outside it.
     */
    public interface OnDialogClickListener {
        void onPositiveClick(Dialog dialog, SelectBean selectBean);

        void onNegativeClick(Dialog dialog);
    }

    public CampaignBusinessDialog setOnDialogClickListener(OnDialogClickListener onclick) {
        this.onDialogClickListener = onclick;
        return this;
    }

    /**
     * Takes effect only if called before the first show, because the rule is parsed when the
     * dialog is created.
     */
    public CampaignBusinessDialog setScheduleRule(String scheduleRule) {
        this.scheduleRule = scheduleRule;
        return this;
    }
}
