/*
 * Full-screen video player for one url; the boolean asks the player to cache while playing.
 * Subclasses that limit the preview (VideoNewCourseActivity) return the limit from
 * getPreviewLimit: playback stops there and the limit overlay offers VIP, sharing or going back.
 */
package com.mirozo.app.widget.videoDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.databinding.ActivityVideoBinding;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.MyToast;

public class VideoNewActivity extends BaseActivity implements View.OnClickListener {

    protected static final String VIDEO_URL = "video_url";
    protected static final String CACHE_WITH_PLAY = "cache_with_play";

    protected ActivityVideoBinding binding;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void startActivity(Context context, String videoUrl, boolean cacheWithPlay) {
        Intent intent = new Intent(context, VideoNewActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(CACHE_WITH_PLAY, cacheWithPlay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.limitLayout.setVisibility(View.GONE);
        // Swallows touches so the player under the overlay cannot be restarted.
        binding.limitLayout.setOnClickListener(this);
        binding.limitVip.setOnClickListener(this);
        binding.limitShare.setOnClickListener(this);
        binding.limitBack.setOnClickListener(this);

        String url = getIntent().getStringExtra(VIDEO_URL);
        if (TextUtils.isEmpty(url)) {
            MyToast.showText(this, "视频地址无效");
            finish();
            return;
        }
        binding.videoPlayer.setUp(url, getIntent().getBooleanExtra(CACHE_WITH_PLAY, true), "");
        binding.videoPlayer.startPlayLogic();
        if (getPreviewLimit(0) >= 0) {
            handler.post(limitCheck);
        }
    }

    /**
     * Preview length in ms for a video of the given duration (0 while unknown), or -1 for no
     * limit.
     */
    protected long getPreviewLimit(long duration) {
        return -1;
    }

    private final Runnable limitCheck = new Runnable() {
        @Override
        public void run() {
            long duration = binding.videoPlayer.getDuration();
            long limit = getPreviewLimit(duration);
            if (duration > 0 && binding.videoPlayer.getCurrentPositionWhenPlaying() >= limit) {
                binding.videoPlayer.onVideoPause();
                binding.limitText.setText("试看已结束，开通会员或分享课程后可观看完整视频");
                binding.limitLayout.setVisibility(View.VISIBLE);
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.limit_vip) {
            if (ActivityStartUtil.isLogin(this)) {
                VipPayActivity.startActivity(this);
            }
        } else if (id == R.id.limit_share) {
            // The course page holds the share; sharing there unlocks the whole video.
            MyToast.showText(this, "请在课程页分享课程");
            finish();
        } else if (id == R.id.limit_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.limitLayout.getVisibility() != View.VISIBLE) {
            binding.videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        binding.videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
