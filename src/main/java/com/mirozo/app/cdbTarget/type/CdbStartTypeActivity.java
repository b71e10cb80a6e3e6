/*
 * Lets the user pick single or multi mode, playing a click and opening the matching screen only
 * when ActivityStartUtil.isLogin allows it. It takes the shared sound instance on creation and
 * drops any BLE connection held by CdbBleService when it is destroyed.
 */
package com.mirozo.app.cdbTarget.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.sound.SoundCdbImpl;
import com.mirozo.app.cdbTarget.type.typeMulti.CdbModeMultiActivity;
import com.mirozo.app.cdbTarget.type.typeSingle.CdbModeActivity;
import com.mirozo.app.databinding.ActivityCdbStartTypeBinding;
import com.mirozo.app.utils.ActivityStartUtil;

public class CdbStartTypeActivity extends MMBaseImmersiveActivity implements View.OnClickListener{

    private ActivityCdbStartTypeBinding binding;

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,CdbStartTypeActivity.class));
    }

    private SoundCdbImpl sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // Clips load in the background after the first getInstance, so a click right after launch
        // may be silent.
        sound = SoundCdbImpl.getInstance(this);
        binding = ActivityCdbStartTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CdbBleService bleService = CdbBleService.getInstance(this);
        // Disconnects only when a link is up, whichever way this screen ends.
        if(bleService.isBleConnect()) {
            bleService.disConnectBle();
        }
    }

    private void initView(){
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.single.setOnClickListener(this);
        binding.multi.setOnClickListener(this);
    }

    private void playSound(int raw){
        if(sound != null){
            sound.playSound(raw);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionbar_back){
            finish();
        }else if(id == R.id.single){
            playSound(R.raw.sound_click);
            // The click sound has already played, so it is heard even when isLogin returns false
            // and no screen opens.
            if(ActivityStartUtil.isLogin(this)) {
                CdbModeActivity.startActivity(this);
            }
        }else if(id == R.id.multi){
            playSound(R.raw.sound_click);
            if(ActivityStartUtil.isLogin(this)) {
                CdbModeMultiActivity.startActivity(this);
            }
        }
    }
}
