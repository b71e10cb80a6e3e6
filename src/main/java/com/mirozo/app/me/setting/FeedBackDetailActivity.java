/*
 * Shows one feedback entry, passed in as four strings through Intent extras by startActivity.
 * onCreate reads the extras and fills the views. When the result is empty the entry is shown as
 * pending and the result section is hidden. Otherwise it is shown as handled, with the reply and
 * its time. The only interaction is the back button.
 */
package com.mirozo.app.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;

public class FeedBackDetailActivity extends MMBaseImmersiveActivity implements View.OnClickListener {


    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView state, content, contentTime, resultTitle, result, resultTime;
    /**
     * Extra keys shared by startActivity and onCreate; renaming one side alone leaves the matching
     * view empty.
     */
    public static final String FEEDBACK_CONTENT = "feedback_content";
    public static final String FEEDBACK_CONTENT_TIME = "feedback_content_time";
    public static final String FEEDBACK_RESULT = "feedback_result";
    public static final String FEEDBACK_RESULT_TIME = "feedback_result_time";
    private String feedBackContent, feedBackContentTime, feedBackResult, feedBackResultTime;

    //启动活动
    public static void startActivity(Context context, String feedBackContent, String feedBackContentTime,
                                     String feedBackResult, String feedBackResultTime) {
        Intent intent = new Intent(context, FeedBackDetailActivity.class);
        intent.putExtra(FEEDBACK_CONTENT, feedBackContent);
        intent.putExtra(FEEDBACK_CONTENT_TIME, feedBackContentTime);
        intent.putExtra(FEEDBACK_RESULT, feedBackResult);
        intent.putExtra(FEEDBACK_RESULT_TIME, feedBackResultTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_feedback_deatil);
        Intent intent = getIntent();

        //头部区域处理
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);

        // Each extra is null if the caller did not supply it.
        feedBackContent = intent.getStringExtra(FEEDBACK_CONTENT);
        feedBackContentTime = intent.getStringExtra(FEEDBACK_CONTENT_TIME);
        feedBackResult = intent.getStringExtra(FEEDBACK_RESULT);
        feedBackResultTime = intent.getStringExtra(FEEDBACK_RESULT_TIME);

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);

        content = findViewById(R.id.content);
        contentTime = findViewById(R.id.content_time);
        state = findViewById(R.id.state);
        resultTitle = findViewById(R.id.result_title);
        result = findViewById(R.id.result);
        resultTime = findViewById(R.id.result_time);

        content.setText(feedBackContent);
        contentTime.setText("反馈时间：" + feedBackContentTime);
        // A null or empty result both count as unhandled, so the result title, text and time are
        // all hidden and no reply time is shown.
        if (TextUtils.isEmpty(feedBackResult)) {
            state.setText("待处理");
            state.setTextColor(resource.getColor(R.color.colorOrderState1));
            resultTitle.setVisibility(View.GONE);
            result.setVisibility(View.GONE);
            resultTime.setVisibility(View.GONE);
        } else {
            // Any non-empty result marks the entry handled and shows all three result views.
            state.setText("已处理");
            state.setTextColor(resource.getColor(R.color.colorOrderState2));
            result.setText(feedBackResult);
            resultTime.setText("处理时间：" + feedBackResultTime);

            resultTitle.setVisibility(View.VISIBLE);
            result.setVisibility(View.VISIBLE);
            resultTime.setVisibility(View.VISIBLE);
        }
    }


    //点击事件
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

}
