/*
 * First-run guide and consent screen, started by SplashActivity for a result. Agreeing returns
 * RESULT_OK, declining (or going back) returns RESULT_CANCELED, and both close the screen. The
 * user agreement and privacy policy open in WebActivity.
 */
package com.mirozo.app;

import android.os.Bundle;
import android.view.View;

import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.widget.web.WebActivity;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        setResult(RESULT_CANCELED);
        findViewById(R.id.user_rule).setOnClickListener(this);
        findViewById(R.id.privacy_rule).setOnClickListener(this);
        findViewById(R.id.agree_btn).setOnClickListener(this);
        findViewById(R.id.disagree_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_rule) {
            WebActivity.startActivity(this, HttpTask.getUserRule(), "用户协议");
        } else if (id == R.id.privacy_rule) {
            WebActivity.startActivity(this, HttpTask.getPrivacyRule(), "隐私政策");
        } else if (id == R.id.agree_btn) {
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.disagree_btn) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
