/*
 * Sends a request to join one team, with a short message that the user can edit. The team id
 * arrives in the launching intent under "team_id", and the message box is prefilled with the
 * user's nickname from SharePreferenceUtil. The right-hand action bar button posts the team id,
 * user id and message through RetrofitHttpTask.applyJoinTeam. A successful send shows a toast and
 * closes the screen; a failure only shows the server or error text.
 */
package com.mirozo.app.me.team;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;

public class ApplyTeamActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private TextView actionbarRight;
    private EditText applyMsg;
    private int teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_team);
        // Defaults to 0 when the launcher sets no "team_id" extra; the value is sent unchecked.
        teamId = getIntent().getIntExtra("team_id", 0);
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarRight = findViewById(R.id.actionbar_right);
        applyMsg = findViewById(R.id.apply_msg);

        actionbarBack.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);
        // The nickname is read from preferences once, when the view is built; later edits by the
        // user replace it.
        applyMsg.setText("我是“" + SharePreferenceUtil.getInstance(this).getUserNickname() + "”");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right) {
            // The current text of the message box is sent at tap time, so any edits the user made
            // are included.
            RetrofitHttpTask.applyJoinTeam(
                    teamId,
                    SharePreferenceUtil.getInstance(this).getUserId(),
                    applyMsg.getText().toString(),
                    new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean data) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ApplyTeamActivity.this,
                                    resource.getString(R.string.send)
                                            + resource.getString(R.string.success));
                            // The screen closes only on success; on an error or failure it stays
                            // open so the same request can be sent again.
                            finish();
                        }

                        @Override
                        public void onError(Throwable throwable, String error) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ApplyTeamActivity.this, error);
                        }

                        @Override
                        public void onFailure(int status, String statusMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ApplyTeamActivity.this, statusMsg);
                        }
                    }
            );
        }
    }
}
