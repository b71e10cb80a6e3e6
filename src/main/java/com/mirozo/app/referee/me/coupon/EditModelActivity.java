/*
 * Lets the user fill in a coupon template and post it to the server. `initView` wires the views,
 * and one click handler sends each tap to a choice dialog, to `postModel`, or to `finish`. The
 * dialogs store the picked index in `typeSelect` and `dateSelect` and write the label into the
 * read-in text fields. The slider keeps `coupon` current. `postModel` checks that every text field
 * is filled, converts the stored indexes through `MyUtil`, and sends everything with the stored
 * club, user and token. On success it posts `CouponModelRefresh` so listeners reload, then closes
 * the screen.
 */
package com.mirozo.app.referee.me.coupon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.eventbus.coupon.CouponModelRefresh;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 编辑模板
 */
public class EditModelActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private Button actionbarSave;
    private EditText modelName;
    private EditText couponName;
    private EditText couponRule;
    private SeekBar seekBar;
    private TextView couponDiscount;
    private EditText couponTime;
    private EditText couponType;
    /**
     * Index into the type dialog's items. It starts at 0, so the first item is preselected the
     * first time the dialog opens.
     */
    private int typeSelect;
    /**
     * Index into the time dialog's five items. `postModel` converts it with
     * `MyUtil.getCouponDate` rather than sending it as is.
     */
    private int dateSelect;
    /**
     * Discount in tenths, always slider progress plus 10. If the slider listener never fires, 10
     * is what gets sent.
     */
    private int coupon = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_coupon_model);
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarSave = findViewById(R.id.actionbar_save);
        modelName = findViewById(R.id.model_name);
        couponName = findViewById(R.id.coupon_name);
        couponRule = findViewById(R.id.coupon_rule);
        seekBar = findViewById(R.id.seek_bar);
        couponDiscount = findViewById(R.id.coupon_discount);
        couponTime = findViewById(R.id.coupon_time);
        couponType = findViewById(R.id.coupon_type);

        actionbarBack.setOnClickListener(this);
        couponTime.setOnClickListener(this);
        couponType.setOnClickListener(this);
        actionbarSave.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both branches store the same value, and only the label differs: progress 90
                // gives 100, shown as the `full_amount` string. Any other progress, for example
                // 35, gives 45, shown as "4.5折" by splitting into tens and units.
                if (progress == 90) {
                    coupon = progress + 10;
                    couponDiscount.setText(resource.getString(R.string.full_amount));
                } else {
                    coupon = progress + 10;
                    couponDiscount.setText(coupon / 10 + "." + coupon % 10 + "折");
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
        } else if (id == R.id.coupon_type) {
            showTypeChoiceDialog();
        } else if (id == R.id.coupon_time) {
            showTimeChoiceDialog();
        }
    }

    /**
     * The checks run in field order, and only the first empty field is reported before returning.
     * The type and time fields normally get their text only from the dialogs, so passing those
     * checks means a choice was made.
     */
    private void postModel() {
        if (TextUtils.isEmpty(modelName.getText().toString())) {
            MyToast.showText(EditModelActivity.this, "模板名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponName.getText().toString())) {
            MyToast.showText(EditModelActivity.this, "优惠名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponRule.getText().toString())) {
            MyToast.showText(EditModelActivity.this, "优惠规则不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponTime.getText().toString())) {
            MyToast.showText(EditModelActivity.this, "优惠时长不能为空");
            return;
        }
        if (TextUtils.isEmpty(couponType.getText().toString())) {
            MyToast.showText(EditModelActivity.this, "优惠类型不能为空");
            return;
        }
        RetrofitHttpTask.postCouponModel(SharePreferenceUtil.getInstance(EditModelActivity.this).getClubId(), SharePreferenceUtil.getInstance(EditModelActivity.this).getUserId(), SharePreferenceUtil.getInstance(EditModelActivity.this).getToken(),
                MyUtil.getCouponType(typeSelect),
                modelName.getText().toString(),
                couponName.getText().toString(),
                couponRule.getText().toString(),
                coupon,
                MyUtil.getCouponDate(dateSelect), new RetrofitHttpTask.OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The server's reply text is shown as is. The refresh event is posted
                        // before `finish` so other screens can reload the template list.
                        MyToast.showText(EditModelActivity.this, result);
                        EventBus.getDefault().post(new CouponModelRefresh());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // On error or failure the screen stays open with all its inputs, so the
                        // user can retry.
                        MyToast.showText(EditModelActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        MyToast.showText(EditModelActivity.this, msg);
                    }
                });
    }

    private void showTypeChoiceDialog() {
        final String[] items = {"优惠券", "会员卡"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditModelActivity.this);
        builder.setSingleChoiceItems(items, typeSelect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//which表示选中的位置
                // The chosen position is saved so the next opening of the dialog preselects it and
                // `postModel` sends it. The label is shown in the field that the validation reads.
                typeSelect = which;
                couponType.setText(items[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showTimeChoiceDialog() {
        final String[] items = {"1天", "30天", "90天", "180天", "360天"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditModelActivity.this);
        builder.setSingleChoiceItems(items, dateSelect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//which表示选中的位置
                dateSelect = which;
                couponTime.setText(items[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
