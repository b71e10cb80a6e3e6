/*
 * A home screen that inflates its view binding, points six buttons at one click handler and sends
 * each tap to another screen. Every tap except back first plays a click sound, then goes on only
 * when ActivityStartUtil.isLogin returns true. The match and more-setting buttons open a list
 * dialog, and the integer carried by the chosen item decides which activity starts and what number
 * it is given. The SoundCdbImpl instance is fetched in onCreate, before any tap can arrive, and
 * destroyed in onDestroy.
 */
package com.mirozo.app.cdbTarget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.connect.CdbConnectActivity;
import com.mirozo.app.cdbTarget.match.CdbGatewayMatchActivity;
import com.mirozo.app.cdbTarget.result.CdbResultListActivity;
import com.mirozo.app.cdbTarget.sound.SoundCdbImpl;
import com.mirozo.app.cdbTarget.type.CdbStartTypeActivity;
import com.mirozo.app.databinding.ActivityCdbMainBinding;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class CdbMainActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs, so initView and every click can read it without a
     * null check.
     */
    private ActivityCdbMainBinding binding;
    private SoundCdbImpl sound;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CdbMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        sound = SoundCdbImpl.getInstance(this);
        binding = ActivityCdbMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come after setContentView, because initView reads views from the binding created
        // two lines earlier.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sound != null) {
            sound.destroy();
        }
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.result.setOnClickListener(this);
        binding.match.setOnClickListener(this);
        binding.ota.setOnClickListener(this);
        binding.moreSetting.setOnClickListener(this);

    }

    /**
     * 播放音效
     *
     * @param code:音效码
     */
    private void playSound(int code) {
        if (sound != null) {
            sound.playSound(code);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the view id; a view whose id matches none of the branches is ignored.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.play) {
            playSound(R.raw.sound_click);
            // The click sound plays even when the login check fails; only the navigation is
            // skipped.
            if (ActivityStartUtil.isLogin(this)) {
                CdbStartTypeActivity.startActivity(this);
            }
        } else if (id == R.id.result) {
            playSound(R.raw.sound_click);
            if (ActivityStartUtil.isLogin(this)) {
                CdbResultListActivity.startActivity(this);
            }
        } else if (id == R.id.match) {
            playSound(R.raw.sound_click);
            if (ActivityStartUtil.isLogin(this)) {
                matchSelect();
            }
        } else if (id == R.id.ota) {
            playSound(R.raw.sound_click);
            if (ActivityStartUtil.isLogin(this)) {
                // CdbConnectActivity is also started from the two dialogs with 1, 3 and 4, so this
                // integer is all that tells these launches apart.
                CdbConnectActivity.startActivity(this, CdbConnectActivity.CONNECT_TO_OTA);
            }
        } else if (id == R.id.more_setting) {
            playSound(R.raw.sound_click);
            if (ActivityStartUtil.isLogin(this)) {
                moreSelect();
            }
        }
    }


    /**
     * 管理组网
     */
    private void matchSelect() {
        // onItemClick branches only on each item's integer data, and the label is only shown to
        // the user. For example, tapping the third entry yields data 3, which starts
        // CdbGatewayMatchActivity with 3.
        List<SelectBean<Integer>> selects = new ArrayList<>();
        selects.add(new SelectBean<>(1, "靶机配网"));
        selects.add(new SelectBean<>(2, "靶机退网"));
        selects.add(new SelectBean<>(3, "手雷配网"));

        CustomListDialog selectDialog = new CustomListDialog<>(this, R.style.dialog, selects);
        selectDialog.setCancelable(true);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setTitle("管理组网");
        selectDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListDialog dialog, SelectBean<Integer> selectBean, Object tag) {
                // Compares the boxed Integer with an int, which unboxes it, so every item must
                // carry a non-null value; all three built above do.
                if (selectBean.data == 1) {
                    CdbGatewayMatchActivity.startActivity(CdbMainActivity.this, CdbBleMsg.TARGET);
                } else if (selectBean.data == 2) {
                    CdbConnectActivity.startActivity(CdbMainActivity.this, CdbConnectActivity.CONNECT_TO_CANCEL_MATCH);
                } else if (selectBean.data == 3) {
                    CdbGatewayMatchActivity.startActivity(CdbMainActivity.this, CdbBleMsg.GRENADE);
                }
                // Runs after any tap, including a value with no matching branch, so the dialog
                // always closes.
                dialog.cancel();
            }
        });
        selectDialog.show();
    }

    /**
     * 更多设置
     */
    private void moreSelect() {
        // Uses the same pattern as matchSelect: data 1 starts CdbConnectActivity with 3 and data 2
        // starts it with 4.
        List<SelectBean<Integer>> selects = new ArrayList<>();
        selects.add(new SelectBean<>(1, "设备复位"));
        selects.add(new SelectBean<>(2, "设置主机编号"));

        CustomListDialog selectDialog = new CustomListDialog<>(this, R.style.dialog, selects);
        selectDialog.setCancelable(true);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setTitle("更多设置");
        selectDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListDialog dialog, SelectBean<Integer> selectBean, Object tag) {
                if (selectBean.data == 1) {
                    // 设备复位
                    CdbConnectActivity.startActivity(CdbMainActivity.this, CdbConnectActivity.CONNECT_TO_RESET);
                } else if (selectBean.data == 2) {
                    CdbConnectActivity.startActivity(CdbMainActivity.this, CdbConnectActivity.CONNECT_TO_SET_NUMBER);
                }
                dialog.cancel();
            }
        });
        selectDialog.show();
    }

}
