/*
 * Lets the user toggle push-message and voice notifications, both stored through the
 * IsFirstUseUtil singleton. Each switch starts from the saved value and writes every change
 * straight back, so there is no save step, and leaving the screen only finishes the activity.
 */
package com.mirozo.app.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.widget.switchButton.SwitchButton;

public class MeNoticeActivity extends BaseActivity {
    private ImageView actionbarBack;
    private SwitchButton msgNotice, voiceNotice;
    private IsFirstUseUtil isFirstUseUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before initView, which reads and writes the saved flags through it.
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        setContentView(R.layout.activity_me_notice);
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        msgNotice = findViewById(R.id.msg_notice);
        voiceNotice = findViewById(R.id.voice_notice);
        msgNotice.setChecked(isFirstUseUtil.getUsePush());
        voiceNotice.setChecked(isFirstUseUtil.getUseVoice());
        // Listeners are attached after the initial setChecked calls, so only changes made from
        // here on are written.
        msgNotice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isFirstUseUtil.putUsePush(isChecked);
            }
        });
        voiceNotice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isFirstUseUtil.putUseVoice(isChecked);
            }
        });
        actionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
