/*
 * Lists camera, storage, microphone, location and phone permission rows. Tapping any row opens the
 * system app-details settings page for this package, where the user changes permissions there; no
 * permission is requested from inside this screen.
 */
package com.mirozo.app.me.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;

public class PermissionManageActivity extends MMBaseImmersiveActivity implements View.OnClickListener{

    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private LinearLayout camera, storage, microphone, locate, phone;
    private IsFirstUseUtil isFirstUseUtil;
    private PermissionsUtil permissionsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        permissionsUtil = new PermissionsUtil();
        setContentView(R.layout.activity_permission_manage);
        initView();
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);

        camera = findViewById(R.id.camera);
        storage = findViewById(R.id.storage);
        microphone = findViewById(R.id.microphone);
        locate = findViewById(R.id.locate);
        phone = findViewById(R.id.phone);

        camera.setOnClickListener(this);
        storage.setOnClickListener(this);
        microphone.setOnClickListener(this);
        locate.setOnClickListener(this);
        phone.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
    }

    /**
     * Targets ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI built from
     * getPackageName(), so the page shown is this app's own details. FLAG_ACTIVITY_NEW_TASK starts
     * that page in its own task.
     */
    private void openSetting(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // All five permission rows lead to the same settings page; the row tapped changes nothing
        // about the destination.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.camera) {
            openSetting();
        } else if (id == R.id.storage) {
            openSetting();
        } else if (id == R.id.microphone) {
            openSetting();
        } else if (id == R.id.locate) {
            openSetting();
        } else if (id == R.id.phone) {
            openSetting();
        }
    }
}
