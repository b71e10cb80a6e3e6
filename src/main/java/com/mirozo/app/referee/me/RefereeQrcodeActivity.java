/*
 * Displays the current user's referee QR code full screen and lets the user save it. The code text
 * comes from RetrofitHttpTask.getRefereeCode, using the user and club ids read from
 * SharePreferenceUtil. Because of that, sharePreferenceUtil must be set before initView runs.
 * Download re-encodes the same text and saves the bitmap through FileUtil.saveBitmap, whose
 * Observer reports the saved path or a failure as a toast.
 */
package com.mirozo.app.referee.me;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.king.zxing.util.CodeUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.notchtools.NotchTools;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.camerax_lib.util.FileUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RefereeQrcodeActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout actionbarBack, actionbarDownload;
    private ImageView codeImg;
    private SharePreferenceUtil sharePreferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws, so the window is
        // configured fully before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NotchTools.getFullScreenTools().fullScreenUseStatus(RefereeQrcodeActivity.this);

        setContentView(R.layout.activity_referee_qrcode);

        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        actionbarDownload = findViewById(R.id.actionbar_download);
        actionbarDownload.setOnClickListener(this);
        codeImg = findViewById(R.id.code_img);
        // Encoded at screenWidth, a field inherited from BaseActivity, so the bitmap is as wide as
        // the screen.
        Bitmap qrCode = CodeUtils.createQRCode(RetrofitHttpTask.getRefereeCode(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getClubId()), screenWidth);
        codeImg.setImageBitmap(qrCode);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_back) {
            finish();
        } else if (view.getId() == R.id.actionbar_download) {
            // The saved image is re-encoded at a fixed 1160 px rather than reusing the displayed
            // bitmap, so its size does not depend on the device screen; the ids are read again at
            // click time.
            FileUtil.saveBitmap(this, CodeUtils.createQRCode(RetrofitHttpTask.getRefereeCode(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getClubId()), 1160), new Observer<Uri>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Uri uri) {
                    String path;
                    // From Android Q onward the Uri is resolved to an absolute path through
                    // FileUtil; earlier versions use uri.getPath() directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = FileUtil.getUriAbsolutePathAndroidQ(RefereeQrcodeActivity.this, uri);
                    } else {
                        path = uri.getPath();
                    }
                    MyToast.showLongText(RefereeQrcodeActivity.this, resource.getString(R.string.download_save) + path);
                }

                @Override
                public void onError(Throwable e) {
                    // Any error from saving ends here, and the message joins the save and failure
                    // strings.
                    MyToast.showText(RefereeQrcodeActivity.this, resource.getString(R.string.save) + resource.getString(R.string.failure));
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
