/*
 * Lets a user who signed in through WeChat link that WeChat identity to an existing account by
 * entering that account's phone number and password. startActivity packs the WeChat id and name
 * into the intent, and onCreate reads them back into fields. The confirm button checks the input,
 * shows a wait dialog and sends all four values to HttpTask.wxPhoneLogIn. On success the returned
 * user data is broadcast as a LoginBind event over EventBus and the screen closes. On an error or
 * failure the server's message is shown and the screen stays open.
 */
package com.mirozo.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.databinding.ActivityBindPhoneBinding;
import com.mirozo.app.eventbus.LoginLgout.LoginBind;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

public class BindOldPhoneActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBindPhoneBinding binding;
    private WaitDialogUtil waitDialogUtil;
    private String wxId;
    private String wxName;

    /**
     * The extra keys "wx_id" and "wx_name" must match the keys read back in onCreate, or the
     * request goes out with null WeChat values.
     */
    public static void startActivity(Context context, String wxId, String wxName) {
        Intent intent = new Intent(context, BindOldPhoneActivity.class);
        intent.putExtra("wx_id", wxId);
        intent.putExtra("wx_name", wxName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Either value is null if the activity was started without these extras; both are passed
        // unchanged to the bind request.
        wxId = getIntent().getStringExtra("wx_id");
        wxName = getIntent().getStringExtra("wx_name");

        waitDialogUtil = new WaitDialogUtil(this);

        initView();
    }

    private void initView() {
        binding.actionbarBack.setOnClickListener(this);
        binding.sureBtn.setOnClickListener(this);

        binding.actionbarTitle.setText(resource.getString(R.string.bind_old_phone));

        // The shared phone-binding layout is reused, with the verification code row hidden because
        // this flow authenticates with the account password.
        binding.codeLayout.setVisibility(View.GONE);
        binding.bindTip.setText("请输入已有账号手机号码与密码，绑定已有账号");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.sure_btn:
                // Checks run in order: empty account first, then password length counted in
                // characters and accepted from 6 to 20 inclusive, so 5 is rejected and 20 passes.
                if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.account_warn));
                } else if (binding.passwordEdit.getText().length() < 6 || binding.passwordEdit.getText().length() > 20) {
                    MyToast.showText(this, resource.getString(R.string.password_warn2));
                } else {
                    waitDialogUtil.showProgressDialog("绑定中...");
                    HttpTask.wxPhoneLogIn(wxId, wxName, binding.accountEdit.getText().toString(),
                            binding.passwordEdit.getText().toString(), new HttpTask.OnResponseListener<ResultUserBean>() {
                                @Override
                                public void onSuccess(ResultUserBean data) {
                                    // The response can arrive after the screen is closed, so each
                                    // callback returns early without touching the dialog or views
                                    // once ActivityCollector no longer lists nowClass.
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                        return;
                                    waitDialogUtil.cancelDialog();

                                    // Session storage is left to LoginBind subscribers such as
                                    // GetPhoneActivity.onLoginBind; this screen only finishes
                                    // after posting.
                                    EventBus.getDefault().post(new LoginBind(data));

                                    finish();
                                }

                                @Override
                                public void onError(Throwable e, String errorMsg) {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                        return;
                                    // The dialog is dismissed and the typed values stay in place,
                                    // so the user can correct them and press confirm again.
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(BindOldPhoneActivity.this, errorMsg);
                                }

                                @Override
                                public void onFailure(int code, String errorMsg) {
                                    if (!ActivityCollector.isActivityExist(nowClass))
                                        return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(BindOldPhoneActivity.this, errorMsg);
                                }
                            });
                }

                break;
        }
    }
}
