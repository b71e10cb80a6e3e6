/*
 * Lets the signed-in user either bind a phone number (PHONE_BIND, with phone, password and SMS
 * code) or change it (PHONE_CHANGE, with phone and code only). The mode arrives as an intent
 * extra: onCreate finishes at once when it is missing, and otherwise adjusts the title, hint and
 * password field for the change flow. Requesting a code starts a 60-second countdown that hides
 * the get-code button. Submitting validates the fields and calls bindPhone or changePhone. On
 * success the new phone is stored in shared preferences, PhoneChange is posted on the default
 * EventBus, and the screen closes.
 */
package com.mirozo.app.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.eventbus.LoginLgout.PhoneChange;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    /**
     * Intent extra key for the mode; PHONE_BIND and PHONE_CHANGE are the only values the submit
     * button handles.
     */
    public static final String PHONE_TYPE = "phone_type";
    public static final int PHONE_BIND = 1;
    public static final int PHONE_CHANGE = 2;
    /**
     * Mode read from PHONE_TYPE; 0 means the extra was absent.
     */
    private int type;

    //actionbar
    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;

    //input
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    private TextView codeText;
    private TextView getCode;
    private TextView sureBtn;

    private WaitDialogUtil waitDialogUtil;

    /**
     * type should be PHONE_BIND or PHONE_CHANGE. Any other non-zero value opens the bind layout,
     * but the submit button then does nothing.
     */
    public static void startActivity(Context ctx, int type) {
        Intent intent = new Intent(ctx, BindPhoneActivity.class);
        intent.putExtra(PHONE_TYPE, type);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_bind_phone);

        // Falls back to 0 when the extra is missing, and the check below finishes the screen in
        // that case.
        type = getIntent().getIntExtra(PHONE_TYPE, 0);
        // The dialog helper and the views are set up before the mode check, so the mode-specific
        // changes below can use them.
        waitDialogUtil =new WaitDialogUtil(this);
        initView();

        if (type == 0) {
            finish();
        } else if (type == PHONE_CHANGE) {
            actionbarTitle.setText("修改手机号");
            accountEdit.setHint("请填写要绑定的手机号");
            // The change flow sends no password, so its field is hidden. The bind flow keeps the
            // layout's own title and hints.
            passwordEdit.setVisibility(View.GONE);
        }
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);

        accountEdit = findViewById(R.id.account_edit);
        passwordEdit = findViewById(R.id.password_edit);
        codeEdit = findViewById(R.id.code_edit);
        codeText = findViewById(R.id.code_text);
        getCode = findViewById(R.id.get_code);
        sureBtn = findViewById(R.id.sure_btn);

        actionbarBack.setOnClickListener(this);
        getCode.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.get_code) {
            // Only checks that the phone field is non-empty. The countdown starts only after the
            // server accepts the request, and both failure paths show the same fixed warning
            // instead of the server message.
            if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                MyToast.showText(this, resource.getString(R.string.account_warn));
            } else {
                HttpTask.getVerificationCode(accountEdit.getText().toString(),
                        HttpTask.VCODE_MODIFY_PSW,
                        new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean result) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                // Starting the timer hides the get-code button on its first tick,
                                // so no new code can be requested until onFinish shows it again.
                                cdt.start();

                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                MyToast.showText(BindPhoneActivity.this, resource.getString(R.string.code_warn1));
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                MyToast.showText(BindPhoneActivity.this, resource.getString(R.string.code_warn1));
                            }
                        });
            }
        } else if (id == R.id.sure_btn) {
            if (type == PHONE_BIND) {
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.account_warn));
                } else if (passwordEdit.getText().length() < 6 || passwordEdit.getText().length() > 20) {
                    MyToast.showText(this, resource.getString(R.string.password_warn2));
                } else if (!MyUtil.ispsd(passwordEdit.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.password_warn3));
                } else if (TextUtils.isEmpty(codeEdit.getText())) {
                    MyToast.showText(this, resource.getString(R.string.code_warn));
                } else {
                    // The progress dialog is shown before the call and dismissed in every callback
                    // that passes the activity check.
                    waitDialogUtil.showProgressDialog("绑定中...");
                    HttpTask.bindPhone(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), accountEdit.getText().toString(), passwordEdit.getText().toString(), codeEdit.getText().toString(),
                            new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                @Override
                                public void onSuccess(BaseResultNewBean result) {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    // The saved number is read from the field when the response
                                    // arrives, not when the button was pressed.
                                    getSharePreferenceUtil().setUserPhone(accountEdit.getText().toString());
                                    // Posted after the preference is written, so a subscriber that
                                    // reads the stored phone sees the new number.
                                    EventBus.getDefault().post(new PhoneChange());
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e, String msg) {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(BindPhoneActivity.this, msg);
                                }

                                @Override
                                public void onFailure(int status, String msg) {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(BindPhoneActivity.this, msg);
                                }
                            });
                }
            }else if(type == PHONE_CHANGE){
                // The change flow skips every password check and needs only a non-empty phone and
                // code.
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.account_warn));
                } else if (TextUtils.isEmpty(codeEdit.getText())) {
                    MyToast.showText(this, resource.getString(R.string.code_warn));
                } else {
                    waitDialogUtil.showProgressDialog("修改中...");
                    HttpTask.changePhone(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), accountEdit.getText().toString(), codeEdit.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean result) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            getSharePreferenceUtil().setUserPhone(accountEdit.getText().toString());
                            EventBus.getDefault().post(new PhoneChange());
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(BindPhoneActivity.this, msg);
                        }

                        @Override
                        public void onFailure(int status, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(BindPhoneActivity.this, msg);
                        }
                    });
                }
            }
        }
    }


    /**
     * 倒计时
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {
        // Drives the label with its own counter instead of millisUntilFinished. Each tick
        // decrements before display, so the first tick shows 59 followed by the send-again text.
        private int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setVisibility(View.GONE);
            codeText.setVisibility(View.VISIBLE);
            codeText.setText(--second + "S" + resource.getString(R.string.send_again_count));
        }

        @Override
        public void onFinish() {
            // Brings the get-code button back and resets the counter to 60, so the next start
            // counts down from the top again.
            getCode.setVisibility(View.VISIBLE);
            codeText.setVisibility(View.GONE);
            second = 60;
        }
    };

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }

}
