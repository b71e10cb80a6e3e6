/*
 * Landscape video recording screen started by ShotPresenter.startShotVideoHorizontalActivity. The
 * shot button starts and stops recording; the recording can then be deleted or used, which
 * returns RESULT_OK with its absolute path under ShotPresenter.VIDEO_PATH.
 */
package com.mirozo.camerax_lib;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Locale;

public class ShotVideoHorizontalActivity extends AppCompatActivity implements View.OnClickListener, ShotCamera.Callback {

    /**
     * Created in onCreate on the landscape texture view; opened on resume and closed on pause.
     */
    private ShotCamera camera;
    private ImageView flashBtn;
    private TextView shotText;
    private View shotLayout, btnLayout;
    private boolean torch;
    /**
     * Non-null only while recording; the shot button toggles on it.
     */
    private File recordFile;
    private long recordStart;
    /**
     * The finished recording under review; delete and use act on it.
     */
    private File resultFile;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - recordStart) / 1000;
            // Elapsed time as minutes and seconds: 75000 ms shows 01:15. Locale.ROOT keeps ASCII
            // digits whatever the device language.
            shotText.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_shot_video_horizontal);
        camera = new ShotCamera(this, findViewById(R.id.video_textureView), this);
        flashBtn = findViewById(R.id.flash_btn);
        shotText = findViewById(R.id.shot_text);
        shotLayout = findViewById(R.id.shot_layout);
        btnLayout = findViewById(R.id.btn_layout);
        findViewById(R.id.shot_btn).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.delete_btn).setOnClickListener(this);
        findViewById(R.id.use_btn).setOnClickListener(this);
        flashBtn.setOnClickListener(this);
        showShooting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera reopens on every resume, even while a result sits behind the review buttons.
        if (ShotCamera.checkPermission(this)) {
            camera.open();
        }
    }

    @Override
    protected void onPause() {
        // A recording cut off by leaving the screen is stopped and, when it has data, kept for
        // review rather than deleted.
        if (recordFile != null) {
            stopRecord();
        }
        camera.close();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != ShotCamera.PERMISSION_REQUEST) return;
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
            // The same button starts and stops recording; this screen has no photo mode.
            if (recordFile == null) {
                startRecord();
            } else {
                stopRecord();
            }
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.flash_btn) {
            torch = !torch;
            flashBtn.setImageResource(torch ? R.mipmap.flash_u : R.mipmap.flash_d);
            camera.setTorch(torch);
        } else if (id == R.id.delete_btn) {
            // Deletes the recording and restores the shooting controls; the camera stays open
            // during review, so the preview is still live.
            resultFile.delete();
            resultFile = null;
            showShooting();
        } else if (id == R.id.use_btn) {
            // Only the path is returned; this screen does not call ShotPresenter's OnGetResult
            // listener.
            Intent data = new Intent();
            data.putExtra(ShotPresenter.VIDEO_PATH, resultFile.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void startRecord() {
        File file = ShotCamera.newFile(this, Environment.DIRECTORY_MOVIES, "VID_", ".mp4");
        // On failure recordFile stays null, so the next tap tries again.
        if (!camera.startRecord(file)) {
            Toast.makeText(this, "录像失败", Toast.LENGTH_SHORT).show();
            return;
        }
        recordFile = file;
        recordStart = System.currentTimeMillis();
        handler.post(recordTimer);
    }

    private void stopRecord() {
        // The timer stops first, so the label keeps the last time shown.
        handler.removeCallbacks(recordTimer);
        File file = recordFile;
        recordFile = null;
        // There is no minimum length here; any clean stop with a non-empty file is kept.
        if (camera.stopRecord() && file.length() > 0) {
            resultFile = file;
            // Only the shot controls are hidden; the preview keeps running behind the delete and
            // use buttons.
            shotLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
        } else {
            // A failed or empty recording leaves no file and returns to the start hint.
            file.delete();
            showShooting();
            Toast.makeText(this, "录像失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void showShooting() {
        btnLayout.setVisibility(View.GONE);
        shotLayout.setVisibility(View.VISIBLE);
        shotText.setText("点击开始录像");
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Removes any timer tick still queued.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
