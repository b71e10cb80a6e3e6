/*
 * Opens a capture screen for a result and keeps one shared callback for captured media.
 * startShotActivity passes a capture mode as an extra, while startShotVideoHorizontalActivity
 * passes none. Other code can read the callback through getOnGetResult to hand back image or video
 * paths with a thumbnail.
 */
package com.mirozo.camerax_lib;

import android.app.Activity;
import android.content.Intent;

public class ShotPresenter {
    public static final String SHOT_TYPE = "shot_type";
    /**
     * One of these values is passed as shotState and stored under SHOT_TYPE.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * Request codes let the caller's onActivityResult tell which screen returned.
     */
    public static final int IMAGE_VIDEO_RESULT_CODE = 0xBB9;
    public static final int HORIZONTAL_VIDEO_RESULT_CODE = 0xBBA;
    public static final String IMAGE_PATH = "image_path";
    public static final String VIDEO_PATH = "video_path";

    /**
     * Stays null until setOnGetResult is called, so getOnGetResult returns null before then.
     */
    private OnGetResult onGetResult;

    private static ShotPresenter presenter;

    /**
     * Created on the first call and returned unchanged afterwards, so the callback set on it is
     * shared by all callers.
     */
    public static ShotPresenter getInstance() {
        if (presenter == null) {
            presenter = new ShotPresenter();
        }
        return presenter;
    }


    private ShotPresenter() {

    }

    public void startShotActivity(Activity activity, int shotState) {
        Intent intent = new Intent(activity, ShotActivity.class);
        intent.putExtra(SHOT_TYPE, shotState);
        activity.startActivityForResult(intent, IMAGE_VIDEO_RESULT_CODE);
    }

    public void startShotVideoHorizontalActivity(Activity activity) {
        Intent intent = new Intent(activity, ShotVideoHorizontalActivity.class);
        activity.startActivityForResult(intent, HORIZONTAL_VIDEO_RESULT_CODE);
    }

    public OnGetResult getOnGetResult() {
        return onGetResult;
    }

    public void setOnGetResult(OnGetResult onGetResult) {
        this.onGetResult = onGetResult;
    }

    public interface OnGetResult {
        void onGetImage(String picPath, String thumbPicPath);

        void onGetVideo(String videoPath, String thumbPicPath, long duration);
    }
}
