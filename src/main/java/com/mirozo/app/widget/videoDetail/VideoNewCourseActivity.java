/*
 * Video screen for a locked course: like VideoNewActivity, but only the first third of the video
 * plays (the same share of a locked course's text that CourseDetailActivity shows).
 */
package com.mirozo.app.widget.videoDetail;

import android.content.Context;
import android.content.Intent;

public class VideoNewCourseActivity extends VideoNewActivity {

    public static void startActivity(Context context, String videoUrl, boolean cacheWithPlay) {
        Intent intent = new Intent(context, VideoNewCourseActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(CACHE_WITH_PLAY, cacheWithPlay);
        context.startActivity(intent);
    }

    @Override
    protected long getPreviewLimit(long duration) {
        return duration / 3;
    }
}
