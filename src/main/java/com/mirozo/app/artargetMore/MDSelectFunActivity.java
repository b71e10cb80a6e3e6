/*
 * Runs a full-screen menu page with three entries, and each tap first plays a click sound. The
 * host entry needs a login, then fetches the user's details, stores the VIP expiry time and opens
 * the host page only when the membership check returns 2. Any other result sends the user to the
 * payment page. The device entry either scans a QR code or offers to rejoin the saved room id. The
 * result entry opens the result list for a logged-in user, and the sound player lives from
 * onCreate to onDestroy.
 */
package com.mirozo.app.artargetMore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.mirozo.app.R;
import com.mirozo.app.artargetMore.device.MDDeviceActivity;
import com.mirozo.app.artargetMore.host.MDHostActivity;
import com.mirozo.app.artargetMore.result.MDResultListActivity;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.databinding.ActivityMdSelectFunBinding;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择功能页面
 */
public class MDSelectFunActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

  private ActivityMdSelectFunBinding binding;
  private SoundImpl sound;
  private WaitDialogUtil waitDialogUtil;

  /**
   * Takes no extras, since the page needs no input.
   */
  public static void startActivity(Context mContext) {
    Intent intent = new Intent(mContext, MDSelectFunActivity.class);
    mContext.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hides the status bar for this window.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    binding = ActivityMdSelectFunBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    waitDialogUtil = new WaitDialogUtil(this);
    initView();
    // This is set after the listeners are attached, but taps cannot arrive before onCreate
    // returns, so sound is ready for the first click.
    sound = SoundImpl.getInstance(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers an onCreate that did not reach the sound assignment.
    if (sound != null) {
      sound.destroy();
    }
  }

  private void initView() {
    binding.actionbarBack.setOnClickListener(this);
    binding.actionbarTitle.setTypeface(MyUtil.getTypeface(this));
    binding.mdHost.setOnClickListener(this);
    binding.mdDevice.setOnClickListener(this);
    binding.mdResult.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.actionbar_back) {
      sound.playSound(R.raw.sound_click);
      finish();
    } else if (id == R.id.md_host) {
      sound.playSound(R.raw.sound_click);
      // When isLogin returns false, nothing more happens in this branch.
      if (ActivityStartUtil.isLogin(MDSelectFunActivity.this)) {
        // Every callback below closes this wait dialog, unless the page has already gone.
        waitDialogUtil.showProgressDialog("");
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
          @Override
          public void onSuccess(ResultUserBean result) {
            // Callbacks can arrive after the page closes. Checking nowClass stops any UI work on a
            // page that no longer exists.
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            waitDialogUtil.cancelDialog();
            // The expiry time is stored before the check, whatever the check returns.
            getSharePreferenceUtil().setVipExpTime(result.vipExpTime);
            // The check compares expiry with the server's time. Going by the messages, 0 means no
            // membership, 1 means expired and 2 means active. Any other value only closes the
            // dialog.
            switch (MyUtil.judgeVip(result.vipExpTime, result.serverTime)) {
              case 0:
                MyToast.showText(MDSelectFunActivity.this, "开通会员才能使用");
                VipPayActivity.startActivity(MDSelectFunActivity.this);
                break;
              case 1:
                MyToast.showText(MDSelectFunActivity.this, "会员已过期，续费后才能使用");
                VipPayActivity.startActivity(MDSelectFunActivity.this);
                break;
              case 2:
                MDHostActivity.startActivity(MDSelectFunActivity.this);
                break;
            }
          }

          @Override
          public void onError(Throwable ex, String errorMsg) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }

            waitDialogUtil.cancelDialog();
            MyToast.showText(MDSelectFunActivity.this, errorMsg);
          }

          @Override
          public void onFailure(int errorNo, String strMsg) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            waitDialogUtil.cancelDialog();
            // 删除到SharedPreferences里所有的数据,然后跳转到登录页面
            getSharePreferenceUtil().deleteSharePreference();
            //极光推送--注销接口
            MainApplication.getInstance().jpushLogout(getApplicationContext());

            EventBus.getDefault().post(new Logout());
            LoginAllActivity.startActivity(MDSelectFunActivity.this);
          }
        });
      }
    } else if (id == R.id.md_device) {
      sound.playSound(R.raw.sound_click);
      // A room id of 0 counts as no saved room, so the QR scan opens at once.
      if (IsFirstUseUtil.getInstance(this).getMDRoomId() == 0) {
        ActivityStartUtil.startActivity(this, ScanHomeQRcodeActivity.class);
      } else {
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("提示")
            .setContent("系统检测到设备加入过靶场，是否继续进入该靶场？")
            .setPositiveButton("进入", new CustomDialog.OnPositiveListener() {
              @Override
              public void onPositiveClick(Dialog dialog) {
                // Reads the saved room id again when the button is clicked rather than reusing the
                // earlier check.
                MDDeviceActivity.startActivity(MDSelectFunActivity.this, IsFirstUseUtil.getInstance(MDSelectFunActivity.this).getMDRoomId());
                dialog.cancel();
              }
            })
            .setNegativeButton("重新扫码", new CustomDialog.OnNegativeListener() {
              @Override
              public void onNegativeClick(Dialog dialog) {
                ActivityStartUtil.startActivity(MDSelectFunActivity.this, ScanHomeQRcodeActivity.class);
              }
            })
            .show();
        customDialog.setCancelOutside(true);

      }
    } else if (id == R.id.md_result) {
      sound.playSound(R.raw.sound_click);
      // The result list needs a login but no membership check, unlike the host entry.
      if (ActivityStartUtil.isLogin(this)) {
        MDResultListActivity.startActivity(this);
      }
    }
  }
}
