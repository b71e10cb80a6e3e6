/*
 * Photo and video capture screen started by ShotPresenter.startShotActivity. SHOT_TYPE picks what
 * the button does: a tap takes a photo, holding it records a video until released. The result is
 * shown for review; confirming hands it to ShotPresenter's OnGetResult (uri string, absolute path
 * and, for a video, its length in ms) and returns RESULT_OK with IMAGE_PATH or VIDEO_PATH.
 */
package com.mirozo.camerax_lib;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class ShotActivity extends AppCompatActivity implements View.OnClickListener, ShotCamera.Callback {

    /**
     * One of ShotPresenter's BUTTON_STATE_ values from the intent; BUTTON_STATE_BOTH when the
     * extra is missing.
     */
    private int shotType;
    private ShotCamera camera;
    private ImageView photoView, flashBtn;
    private TextView shotText;
    private View shotLayout, btnLayout;
    /**
     * Last torch state asked for; it sets the flash icon and is pushed to ShotCamera on each
     * toggle.
     */
    private boolean torch;

    /**
     * Non-null exactly while a recording runs; the touch listener, onClick and onPause test it to
     * tell whether a recording is in progress.
     */
    private File recordFile;
    private long recordStart;
    /**
     * Non-null while the review layout is shown; onResume then leaves the camera closed so the
     * result stays on screen.
     */
    private File resultFile;
    /**
     * Recording length in ms handed to onGetVideo; 0 for a photo.
     */
    private long resultDuration;
    private boolean resultIsVideo;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Ticks once a second while recording; startRecord posts it, and stopRecord, onPause and
     * onDestroy remove it.
     */
    private final Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since the start, truncated: 2999 ms shows 2s.
            shotText.setText("录制中 " + (System.currentTimeMillis() - recordStart) / 1000 + "s");
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_shot);
        shotType = getIntent().getIntExtra(ShotPresenter.SHOT_TYPE, ShotPresenter.BUTTON_STATE_BOTH);
        camera = new ShotCamera(this, findViewById(R.id.preview_view), this);
        photoView = findViewById(R.id.image_photoView);
        flashBtn = findViewById(R.id.flash_btn);
        shotText = findViewById(R.id.shot_text);
        shotLayout = findViewById(R.id.shot_layout);
        btnLayout = findViewById(R.id.btn_layout);
        View shotBtn = findViewById(R.id.shot_btn);
        shotBtn.setOnClickListener(this);
        // A hold starts recording; returning false in photo-only mode lets the release go on to
        // the click, so a long press there still takes a photo.
        shotBtn.setOnLongClickListener(v -> {
            if (shotType == ShotPresenter.BUTTON_STATE_ONLY_CAPTURE) return false;
            startRecord();
            return true;
        });
        // Runs on every touch of the button before its click and long-click handling; a release or
        // cancel during a recording ends it, and returning false keeps the click and long click
        // working.
        shotBtn.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && recordFile != null) {
                stopRecord();
            }
            return false;
        });
        findViewById(R.id.back_btn).setOnClickListener(this);
        flashBtn.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        showShooting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a result is under review, because showResult closed the camera;
        // checkPermission requests permission when it is missing, and the camera then opens from
        // onRequestPermissionsResult.
        if (resultFile == null && ShotCamera.checkPermission(this)) {
            camera.open();
        }
    }

    @Override
    protected void onPause() {
        // A recording cut off by leaving the screen is discarded rather than reviewed: its file is
        // deleted and the shooting layout restored.
        if (recordFile != null) {
            handler.removeCallbacks(recordTimer);
            camera.stopRecord();
            recordFile.delete();
            recordFile = null;
            showShooting();
        }
        camera.close();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != ShotCamera.PERMISSION_REQUEST) return;
        // Only the first result is checked, which is the camera permission in the array
        // checkPermission requests; if the microphone is denied the screen still works, and
        // recording then goes without audio.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            camera.open();
        } else {
            Toast.makeText(this, "没有相机权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shot_btn) {
            // In record-only mode a tap just shows a hint toast.
            if (shotType == ShotPresenter.BUTTON_STATE_ONLY_RECORDER) {
                Toast.makeText(this, "长按录像", Toast.LENGTH_SHORT).show();
            } else if (recordFile == null) {
                // ShotCamera saves the next preview frame to a new IMG_ file and calls onPicture
                // on the main thread.
                camera.takePicture(ShotCamera.newFile(this, Environment.DIRECTORY_PICTURES, "IMG_", ".jpg"), this::onPicture);
            }
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.flash_btn) {
            torch = !torch;
            flashBtn.setImageResource(torch ? R.mipmap.flash_u : R.mipmap.flash_d);
            camera.setTorch(torch);
        } else if (id == R.id.cancel) {
            // Discards the reviewed file and goes back to shooting, reopening the camera that
            // showResult closed.
            resultFile.delete();
            resultFile = null;
            showShooting();
            if (ShotCamera.checkPermission(this)) camera.open();
        } else if (id == R.id.confirm) {
            deliver();
        }
    }

    private void startRecord() {
        File file = ShotCamera.newFile(this, Environment.DIRECTORY_MOVIES, "VID_", ".mp4");
        // On failure nothing is recorded and recordFile stays null, so the timer never starts.
        if (!camera.startRecord(file)) {
            Toast.makeText(this, "录像失败", Toast.LENGTH_SHORT).show();
            return;
        }
        recordFile = file;
        recordStart = System.currentTimeMillis();
        handler.post(recordTimer);
    }

    private void stopRecord() {
        handler.removeCallbacks(recordTimer);
        // recordFile is cleared first so a later release or cancel cannot stop the same recording
        // twice.
        File file = recordFile;
        recordFile = null;
        long duration = System.currentTimeMillis() - recordStart;
        // Kept only if the recorder stopped cleanly, at least one second passed and the file has
        // data; an 800 ms recording is deleted and a toast is shown.
        if (camera.stopRecord() && duration >= 1000 && file.length() > 0) {
            resultIsVideo = true;
            resultDuration = duration;
            showResult(file);
        } else {
            file.delete();
            showShooting();
            Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Photo result from ShotCamera; clears the video fields so deliver takes the image branch.
     */
    private void onPicture(File file) {
        resultIsVideo = false;
        resultDuration = 0;
        showResult(file);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showShooting() {
        photoView.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        shotLayout.setVisibility(View.VISIBLE);
        flashBtn.setVisibility(View.VISIBLE);
        shotText.setText(shotType == ShotPresenter.BUTTON_STATE_ONLY_CAPTURE ? "轻触拍照"
                : shotType == ShotPresenter.BUTTON_STATE_ONLY_RECORDER ? "长按录像" : "轻触拍照，长按录像");
    }

    private void showResult(File file) {
        resultFile = file;
        // The camera stays closed during review and is reopened by cancel.
        camera.close();
        // A video shows a MINI_KIND frame thumbnail, and a photo shows the decoded JPEG itself.
        photoView.setImageBitmap(resultIsVideo
                ? ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND)
                : BitmapFactory.decodeFile(file.getAbsolutePath()));
        photoView.setVisibility(View.VISIBLE);
        shotLayout.setVisibility(View.GONE);
        flashBtn.setVisibility(View.GONE);
        btnLayout.setVisibility(View.VISIBLE);
    }

    private void deliver() {
        String uri = Uri.fromFile(resultFile).toString();
        String path = resultFile.getAbsolutePath();
        // The listener is optional; the activity result is set either way.
        ShotPresenter.OnGetResult onGetResult = ShotPresenter.getInstance().getOnGetResult();
        Intent data = new Intent();
        if (resultIsVideo) {
            if (onGetResult != null) onGetResult.onGetVideo(uri, path, resultDuration);
            data.putExtra(ShotPresenter.VIDEO_PATH, path);
        } else {
            if (onGetResult != null) onGetResult.onGetImage(uri, path);
            data.putExtra(ShotPresenter.IMAGE_PATH, path);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any recordTimer tick still queued.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
