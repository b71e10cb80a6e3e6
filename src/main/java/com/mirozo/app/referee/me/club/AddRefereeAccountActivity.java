/*
 * Collects the details for a new referee account: login, password, name, mobile and three checkbox
 * flags. On confirm it sends them, together with the stored token and user id, through
 * RetrofitHttpTask.addRefereeAccount. Views are looked up once in initView, which has to run after
 * setContentView. The back arrow closes the screen.
 */
package com.mirozo.app.referee.me.club;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

public class AddRefereeAccountActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private RoundEditTextView userAccount;
    private RoundEditTextView userPassword;
    private RoundEditTextView userName;
    private RoundEditTextView userMobile;
    private CheckBox clubContact;
    private CheckBox clubFight;
    private CheckBox clubFinance;
    private RoundTextView sureBtn;

    /**
     * Set in onCreate before any view exists, so the confirm handler can always read the saved
     * token and user id.
     */
    private SharePreferenceUtil sharePreferenceUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referee_add_account);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(AddRefereeAccountActivity.this);
        // Must follow setContentView, because findViewById looks up views in the layout set there.
        initView();
    }

    /**
     * Only the back arrow and the confirm button get click listeners; the text fields and
     * checkboxes are read only when confirm is pressed.
     */
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);


        userAccount = findViewById(R.id.user_account);
        userPassword = findViewById(R.id.user_password);
        userName = findViewById(R.id.user_name);
        userMobile = findViewById(R.id.user_mobile);
        clubContact = findViewById(R.id.club_contact);
        clubFight = findViewById(R.id.club_fight);
        clubFinance = findViewById(R.id.club_finance);

        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both clickable views, and it dispatches on the view id.
        int i = v.getId();

        if (i == R.id.actionbar_back) {
            this.finish();

        } else if (i == R.id.sure_btn) {
            // Values are sent exactly as entered. Empty fields go through as empty strings,
            // because nothing is checked before the request.
            String account = userAccount.getText().toString();
            String password = userPassword.getText().toString();
            String name = userName.getText().toString();
            String mobile = userMobile.getText().toString();
            // The state of each checkbox is sent as its own boolean, in the order contact, fight,
            // finance.
            boolean contact = clubContact.isChecked();
            boolean fight = clubFight.isChecked();
            boolean finance = clubFinance.isChecked();

            // Token comes before user id here. The other RetrofitHttpTask calls use different
            // argument orders, so match this one to addRefereeAccount's signature when changing
            // it.
            RetrofitHttpTask.addRefereeAccount(sharePreferenceUtil.getToken(), sharePreferenceUtil.getUserId(),
                    account, password, name, mobile, contact, fight, finance, new RetrofitHttpTask.OnResponseListener<ResultUserBean>() {
                        @Override
                        public void onSuccess(ResultUserBean resultUserBean) {

                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            Toast.makeText(AddRefereeAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Toast.makeText(AddRefereeAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
