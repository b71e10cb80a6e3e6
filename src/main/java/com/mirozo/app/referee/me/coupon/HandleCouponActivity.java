/*
 * Issues a coupon to one user, starting from template data passed in the Intent. `onCreate` reads
 * the extras, and `handle_coupon_way` picks one of three modes that decide whether the discount
 * slider shows and whether the duration comes fixed from the template. Click handling opens a user
 * picker, a start-date picker or a duration dialog. Their results land in `userId`, `startTime`,
 * `date` and the matching text fields. `postModel` checks the text fields, then sends the stored
 * `type`, `discount`, `startTime` and `date` with the typed name, rule and code. A successful send
 * closes the screen.
 */
package com.mirozo.app.referee.me.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 发放优惠券
 */
public class HandleCouponActivity extends BaseActivity implements View.OnClickListener, OnSureLisener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private Button actionbarSave;
    private ImageView searchUser;
    private EditText userId;
    private EditText couponName;
    private EditText couponCode;
    private EditText couponRule;
    private TextView couponDiscount;
    private EditText couponTime;
    private EditText couponStartTime;
    private EditText couponType;
    private LinearLayout seekBarLayout;
    private SeekBar seekBar;

    /**
     * Template type from the Intent, used both as the index into `typeItems` and as the value
     * sent. A missing extra gives 0.
     */
    private int type;
    private int startType;
    private String remark;
    private String cost;
    private String name;
    private String rules;

    /**
     * Discount in tenths: 10 to 100 from the slider, or 0 in the modes that hide it.
     */
    private int discount;
    /**
     * Duration value that is sent. It comes from the Intent in modes 1 and 2, and is overwritten
     * by `MyUtil.getCouponDate` whenever the duration dialog is used.
     */
    private int date;

    private TextView modelRemark;
    private TextView modelCost;

    private int dateSelect;
    /**
     * The duration dialog shows these labels. In mode 2, `MyUtil.getCouponDateOpt` maps the
     * template's duration back to an index in this array.
     */
    private final String[] dateItems = {"1天", "30天", "90天", "180天", "360天"};
    /**
     * Index 0 is empty, so type 0 leaves the type field blank and `postModel` then stops with the
     * empty-type message. Values above 2 fall outside the array.
     */
    private final String[] typeItems = {"", "优惠券", "会员卡"};
    /**
     * Date and midnight text that is sent. Only `onSure` sets it, and it stays null until a date
     * is picked.
     */
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_coupon);
        // The views must be found before the extras are written into them below, otherwise the
        // fields are still null.
        initView();
        Intent intent = getIntent();
        startType = intent.getIntExtra("handle_coupon_way", 0);
        type = intent.getIntExtra("model_coupon_type", 0);
        name = intent.getStringExtra("model_coupon_name");
        rules = intent.getStringExtra("model_coupon_rules");
        remark = intent.getStringExtra("model_coupon_remark");
        cost = intent.getStringExtra("model_coupon_cost");

        modelRemark.setText(remark);
        modelCost.setText(cost);
        actionbarTitle.setText("编辑" + name);
        couponType.setText(typeItems[type]);
        couponRule.setText(rules);

        // Mode 0 keeps the slider and starts at 10, shown as "1.0折". Modes 1 and 2 hide the slider
        // and send a discount of 0. Mode 1 takes the duration value but leaves the field empty, so
        // the user must still pick one, which replaces `date`. Mode 2 shows the template duration
        // and locks the field.
        if (startType == 0) {
            discount = 10;
            couponDiscount.setText(discount / 10 + "." + discount % 10 + "折");
        } else if (startType == 1) {
            seekBarLayout.setVisibility(View.GONE);
            discount = 0;
            date = intent.getIntExtra("model_coupon_date", 0);
        } else if (startType == 2) {
            seekBarLayout.setVisibility(View.GONE);
            discount = 0;
            date = intent.getIntExtra("model_coupon_date", 0);
            couponTime.setText(dateItems[MyUtil.getCouponDateOpt(date)]);//优惠时长
            couponTime.setEnabled(false);
        }
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarSave = findViewById(R.id.actionbar_save);
        searchUser = findViewById(R.id.search_user);
        userId = findViewById(R.id.user_id);
        couponCode = findViewById(R.id.coupon_code);
        couponName = findViewById(R.id.coupon_name);
        couponRule = findViewById(R.id.coupon_rule);
        couponDiscount = findViewById(R.id.coupon_discount);
        couponStartTime = findViewById(R.id.coupon_start_time);
        couponTime = findViewById(R.id.coupon_time);
        couponType = findViewById(R.id.coupon_type);
        seekBarLayout = findViewById(R.id.seek_bar_layout);
        seekBar = findViewById(R.id.seek_bar);
        modelRemark = findViewById(R.id.model_remark);
        modelCost = findViewById(R.id.model_cost);

        searchUser.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        couponStartTime.setOnClickListener(this);
        couponTime.setOnClickListener(this);
        actionbarSave.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 90) {
                    discount = progress + 10;
                    couponDiscount.setText(resource.getString(R.string.full_amount));
                } else {
                    discount = progress + 10;
                    couponDiscount.setText(discount / 10 + "." + discount % 10 + "折");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_save) {
            postModel();
        } else if (id == R.id.coupon_start_time) {
            showStartTimePickDialog();
        } else if (id == R.id.coupon_time) {
            showTimeChoiceDialog();
        } else if (id == R.id.search_user) {
            ActivityStartUtil.startSelectUserActivity(HandleCouponActivity.this);
        }
    }

    private void postModel() {
        // Each check stops at the first empty field. The user ID is converted with
        // `Integer.valueOf`, and text that is not a number stops with a message before the request.
        // A filled start-time field normally means `onSure` has set `startTime`.
        if (TextUtils.isEmpty(userId.getText().toString())) {
            MyToast.showText(HandleCouponActivity.this, "用户ID不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponName.getText().toString())) {
            MyToast.showText(HandleCouponActivity.this, "优惠名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponRule.getText().toString())) {
            MyToast.showText(HandleCouponActivity.this, "优惠规则不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponStartTime.getText().toString())) {
            MyToast.showText(HandleCouponActivity.this, "优惠起始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponTime.getText().toString())) {
            MyToast.showText(HandleCouponActivity.this, "优惠时长不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponType.getText().toString())) {
            MyToast.showText(HandleCouponActivity.this, "优惠类型不能为空");
            return;
        }
        Integer targetUserId;
        try {
            targetUserId = Integer.valueOf(userId.getText().toString());
        } catch (NumberFormatException e) {
            MyToast.showText(HandleCouponActivity.this, "用户ID格式不正确");
            return;
        }
        RetrofitHttpTask.addCoupon(SharePreferenceUtil.getInstance(HandleCouponActivity.this).getClubId(), SharePreferenceUtil.getInstance(HandleCouponActivity.this).getUserId(), targetUserId, SharePreferenceUtil.getInstance(HandleCouponActivity.this).getToken(),
                type,
                couponName.getText().toString(),
                couponRule.getText().toString(),
                discount,
                startTime,
                date,
                couponCode.getText().toString(),
                new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Only success closes the screen, after showing the server message. The
                        // other callbacks only show the message.
                        MyToast.showText(HandleCouponActivity.this, result.message);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        MyToast.showText(HandleCouponActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        MyToast.showText(HandleCouponActivity.this, msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests the result code, not the request code, so any returning screen that
        // sets code 3 fills the field. An ID of 0, which is also the default when the extra is
        // missing, counts as no selection and leaves the field as it was.
        switch (resultCode) {
            case 3:
                int id = data.getIntExtra("user_id", 0);
                if (id != 0) {
                    userId.setText(String.valueOf(id));
                }
                break;
        }
    }

    private void showTimeChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HandleCouponActivity.this);
        // Shows the last chosen position, 0 at first even in mode 1. The selection is converted
        // through `MyUtil.getCouponDate` into the value stored in `date`.
        builder.setSingleChoiceItems(dateItems, dateSelect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//which表示选中的位置
                dateSelect = which;
                date = MyUtil.getCouponDate(which);
                couponTime.setText(dateItems[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showStartTimePickDialog() {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimit(117, 117);
        //设置标题
        dialog.setTitle("选择起始时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //消息格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnSureLisener(this);
        //显示
        dialog.show();
    }

    @Override
    public void onSure(Date date) {
        // The field shows only the year, month and day, while the value sent adds " 00:00:00" so
        // the coupon starts at the beginning of the chosen day.
        String s = new SimpleDateFormat("yyyy-MM-dd").format(date);
        couponStartTime.setText(s);
        startTime = s + " 00:00:00";
    }
}
