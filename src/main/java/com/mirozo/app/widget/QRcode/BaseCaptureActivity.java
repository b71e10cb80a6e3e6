/*
 * Hosts a camera QR scanner built on ZXingLite's CaptureHelper, with a toolbar, a torch toggle,
 * album decoding and optional NFC and list buttons that subclasses switch on. onCreate asks for
 * camera permission, wires the helper to the SurfaceView and ViewfinderView, and forwards the
 * activity lifecycle and touch events to it. Text decoded from the camera or from a picked image
 * arrives in onResultCallback, which subclasses override. Scanning is single-shot, so a subclass
 * must call restartPreviewAndDecodeDelay to scan again. The handler that delays those restarts is
 * cleared in onDestroy before the helper is torn down.
 */
package com.mirozo.app.widget.QRcode;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraConfigurationUtils;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityQrCodeCaptureBinding;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.handler.RecyclerHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BaseCaptureActivity extends MMBaseImmersiveActivity implements OnCaptureCallback, View.OnClickListener {

    /**
     * Protected so subclasses can reuse it; the album decode shows it while parsing and cancels it
     * on both success and error.
     */
    protected WaitDialogUtil waitDialogUtil;
    private PermissionsUtil permissionsUtil;
    private static final int REQUEST_PERMISSION_CAMERA = 1000;
    protected CaptureHelper mCaptureHelper;
    private ActivityQrCodeCaptureBinding binding;
    /**
     * Starts false and is flipped only by setTorch, which uses it to decide the next torch state.
     */
    private boolean flashState;

    protected CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrCodeCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        permissionsUtil = new PermissionsUtil();
        // Without camera permission a rationale dialog is shown, but the rest of onCreate still
        // runs while the dialog is up.
        if (!permissionsUtil.checkPermissions(this, Manifest.permission.CAMERA)) {
            showNeedPermissionDialog();
        }

        waitDialogUtil = new WaitDialogUtil(this);

        setImmersiveBar(binding.actionbarLayout);

        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.playBeep(true);
        mCaptureHelper.vibrate(true);
        mCaptureHelper.supportVerticalCode(false);
        // Single scan: preview is restarted manually after each result
        mCaptureHelper.continuousScan(false);
        // Runs after all the options above are set; onResume, onPause and onDestroy below forward
        // the rest of the lifecycle.
        mCaptureHelper.onCreate();

        // Devices without a flash feature get no torch button, so setTorch can only be reached
        // where a flash exists.
        if (!hasTorch()) {
            binding.flashLayout.setVisibility(View.GONE);
        }
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.flashLayout.setOnClickListener(this);
        // The NFC and list buttons route here too, but onClick handles neither id, so they do
        // nothing until setNfcView or setBleView replaces the listener.
        binding.openNfcLayout.setOnClickListener(this);
        binding.chooseListLayout.setOnClickListener(this);
    }


    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(this, "\u5f53\u524d\u529f\u80fd\u9700\u8981\u83b7\u53d6\u201c\u76f8\u673a\u6743\u9650\u201d\uff0c\u7528\u4e8e\u626b\u7801\u83b7\u53d6\u67aa\u6218\u5708\u76f8\u5173\u670d\u52a1\uff0c\u9700\u8981\u6388\u6743\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u662f\u5426\u6388\u6743\uff1f", "\u6388\u6743", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 1102 is the request code that onRequestPermissionsResult checks; a denial there
                // leads to showGetPermissionDialog.
                permissionsUtil.requestAllPermission(BaseCaptureActivity.this, ValueBean.GET_QR_CODE_REQUEST, Manifest.permission.CAMERA);
            }
        }, "\u9000\u51fa", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
    }

    /**
     * Shown after a denial: the positive button opens this app's system details page, and either
     * button finishes the scanner, so the user has to reopen it after granting.
     */
    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(this, "\u60a8\u5df2\u62d2\u7edd\u4e86\u8be5\u529f\u80fd\u6240\u9700\u6743\u9650\u7684\u6388\u6743\uff0c\u5982\u9700\u7ee7\u7eed\u4f7f\u7528\u8be5\u529f\u80fd\u53ef\u524d\u5f80\u5e94\u7528\u6743\u9650\u8bbe\u7f6e\u9875\u9762\u91cd\u65b0\u6388\u6743\u518d\u4f7f\u7528\u8be5\u529f\u80fd\u3002", "\u524d\u5f80\u6388\u6743", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                finish();
            }
        }, "\u9000\u51fa", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
    }

    /**
     * Shows the list button and replaces the base listener, which ignored its id.
     */
    protected void setBleView(View.OnClickListener onChooseList) {
        binding.chooseListLayout.setVisibility(View.VISIBLE);
        binding.chooseListLayout.setOnClickListener(onChooseList);
    }

    protected void setNfcView(View.OnClickListener onNfcOpen, String msg) {
        binding.openNfcLayout.setVisibility(View.VISIBLE);
        binding.openNfcLayout.setOnClickListener(onNfcOpen);
        binding.openNfcMsg.setText(msg);
    }

    /**
     * When usable is false the icon is swapped and the button is disabled, so its click listener
     * cannot fire.
     */
    protected void setNfcUsable(boolean usable) {
        if (usable) {
            binding.openNfc.setImageResource(R.mipmap.nfc_u);
            binding.openNfcLayout.setEnabled(true);
        } else {
            binding.openNfc.setImageResource(R.mipmap.nfc_d);
            binding.openNfcLayout.setEnabled(false);
        }
    }

    protected void setUseAlbum(boolean usable) {
        if (usable) {
            binding.actionbarRight.setVisibility(View.VISIBLE);
        } else {
            binding.actionbarRight.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String title) {
        binding.actionbarTitle.setText(title);
    }

    /**
     * The argument is the current torch state, and the opposite is applied. onClick passes
     * flashState, so each tap toggles: with flashState false the torch goes on, flashState becomes
     * true and the icon becomes flash_u.
     */
    public void setTorch(boolean state) {
        Camera camera = mCaptureHelper.getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, !state);
        camera.setParameters(parameters);
        flashState = !state;
        if (flashState) {
            binding.flash.setImageResource(R.mipmap.flash_u);
        } else {
            binding.flash.setImageResource(R.mipmap.flash_d);
        }
    }

    public boolean hasTorch() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    protected ViewfinderView getViewfinderView() {
        return binding.viewfinderView;
    }

    /**
     * The base version handles nothing and returns false; every subclass overrides it, acts on the
     * text and returns true.
     */
    @Override
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed restarts are dropped first, so none of them runs against the helper
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (albumDisposable != null) {
            albumDisposable.dispose();
        }
        mCaptureHelper.onDestroy();

        // Clears the picture selector's cache directory, which the album pick may have filled.
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Created during field initialization, so it exists before onCreate runs; only
     * restartPreviewAndDecodeDelay posts to it.
     */
    private RecyclerHandler handler = new RecyclerHandler(this);

    private Disposable albumDisposable;

    /**
     * With continuous scan off, decoding stops after one result, and this resumes it after 2000
     * ms. Each call queues its own restart, so several quick calls queue several restarts.
     */
    public void restartPreviewAndDecodeDelay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCaptureHelper.restartPreviewAndDecode();
            }
        }, 2 * 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Below Android 6 (API 23) permissions are granted at install time, so there is nothing to
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        switch (requestCode) {
            case ValueBean.GET_QR_CODE_REQUEST: {
                // A single denial clears allGrant. An empty grantResults, as happens when the
                // request is cancelled, leaves it true, so no dialog is shown.
                boolean allGrant = true;
                for (int j = 0; j < grantResults.length; j++) {
                    if (grantResults[j] == PackageManager.PERMISSION_DENIED) {
                        allGrant = false;
                    }
                }
                if (!allGrant) {
                    showGetPermissionDialog();
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionbar_back) {
            finish();
        } else if (viewId == R.id.actionbar_right) {
            // Opens the image picker; the chosen images go to pictureSelectCallBack.
            MyUtil.getPictureConfig(this, PictureMimeType.ofImage(), PictureConfig.SINGLE, 9, 1, false, false, new ArrayList<>(), pictureSelectCallBack);
        } else if (viewId == R.id.flash_layout) {
            // Passing the current state makes setTorch switch the torch to the opposite state.
            setTorch(flashState);
        }
    }

    /**
     * Decodes a picked image and feeds the text into onResultCallback, the same entry point a
     * camera scan uses.
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> resultList) {
            // An empty selection does nothing and shows no dialog.
            if (resultList.size() > 0) {
                waitDialogUtil.showProgressDialog("");
                // Decoding runs on the io scheduler and delivery happens on the main thread, so
                // the dialog and UI work in onNext and onError run on the UI thread.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Only the first item's path is decoded. If parseCode yields null, the
                        // RxJava 2 emitter turns it into a NullPointerException that goes to
                        // onError instead of onNext.
                        emitter.onNext(CodeUtils.parseCode(((Media) MyUtil.localMediaToMedia(resultList).get(0)).path));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        albumDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        waitDialogUtil.cancelDialog();
                        // The boolean that onResultCallback returns is ignored here.
                        onResultCallback(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        waitDialogUtil.cancelDialog();
                        // Decode failures go to onAlbumError, which does nothing unless a subclass
                        // overrides it.
                        onAlbumError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Hook for subclasses to report a failed album decode; empty by default.
     */
    protected void onAlbumError(Throwable e) {
    }
}
