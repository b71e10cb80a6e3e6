/*
 * Lets a signed-in user redeem a typed code for VIP membership, and keeps the code entry in view
 * when the soft keyboard opens. onCreate wires the back and redeem buttons to onClick. It also
 * installs a layout listener that scrolls the page by how much the keyboard covers it. The redeem
 * button runs getVipByCode, whose success closes the keyboard and hands the returned title and
 * expiry to a result dialog that is built once and reused.
 */
package com.mirozo.app.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityArVipGetByCodeBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.bean.VipCodeBackBean;
import com.mirozo.app.widget.CustomDialog.VipGetByCodeResultDialog;
import com.mirozo.app.widget.MyToast;

public class VipGetByCodeActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityArVipGetByCodeBinding binding;
    /**
     * Built on the first successful redemption and reused after that, so its cancel settings and
     * button listener are applied only once.
     */
    private VipGetByCodeResultDialog dialog;

    /**
     * Passes no extras, because getVipByCode reads the token and user id from shared preferences
     * when the user redeems.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipGetByCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityArVipGetByCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.getBtn.setOnClickListener(this);


        // 键盘逻辑适配
        final View rootView = getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout pass, even with no keyboard (height 0), counts as a
            // change and records a baseline without scrolling.
            private int mPreviousKeyboardHeight = -1;
            // Stays 0 until a keyboard is first seen, so a hide event before any show does not
            // scroll back. Once set, it is never reset.
            private int mKeyboardHeight = 0;
            // The scroll currently applied for the shown keyboard, kept so the hide branch can
            // undo exactly that amount.
            private int scrollSize = 0;

            // Pixel height of the scrolled content, converted once when the listener is created
            // and then used for every keyboard event.
            private int scrollModuleHeight = (int) MyUtil.mm2px(getResources(), 2068.0F);

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                rootView.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int screenHeight = rootView.getRootView().getHeight();
                // The part of the root below the visible frame is taken as the keyboard height. A
                // 2400 px root whose visible bottom is 1500 gives 900 px.
                int keypadHeight = screenHeight - rect.bottom;

                Log.d("sdfwqer", "screenHeight:" + screenHeight + "   keypadHeight:" + keypadHeight+"   mm2px:"+MyUtil.mm2px(getResources(), 2068.0F));
                //若不可视区域高度大于屏幕高度的15%，则键盘显示
                if (keypadHeight != mPreviousKeyboardHeight) {
                    // The 15% cut-off keeps smaller bars from counting as a keyboard: on a 2400 px
                    // screen, anything up to 360 px is treated as no keyboard.
                    if (keypadHeight > (screenHeight * 0.15)) {
                        // Example: keypad 900, screen 2400 and content height 2000 give 900 -
                        // (2400 - 2000) = 500, so the page scrolls up 500. A content height of
                        // 1200 would give -300 and scroll down.
                        mKeyboardHeight = keypadHeight;

                        // 1、计算出拉 View 的高度 scrollSize
                        int newScrollSize = keypadHeight - (screenHeight - scrollModuleHeight);
                        // 负数代表，需要向下推 View，否则向上拉 View
                        binding.scrollView.scrollBy(0, newScrollSize - scrollSize);
                        scrollSize = newScrollSize;
                    } else {
                        if (mKeyboardHeight > 0) {
                            // Reverses the scroll applied while shown. A change from one keyboard
                            // height to another also goes through the show branch, which scrolls
                            // only by the difference, so scrollSize holds the total amount.
                            binding.scrollView.scrollBy(0, -scrollSize);
                            scrollSize = 0;
                        }
                    }
                    mPreviousKeyboardHeight = keypadHeight;
                }
            }
        });
    }

    private void getVipByCode() {
        String vipCode = binding.editText.getText().toString();
        // An empty code is stopped here with a prompt, so no request is sent.
        if (TextUtils.isEmpty(vipCode)) {
            MyToast.showText(this, "请输入兑换码");
            return;
        }
        HttpTask.getVipByCode(getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(),
                vipCode, new HttpTask.OnResponseListener<VipCodeBackBean>() {
                    @Override
                    public void onSuccess(VipCodeBackBean vipCodeBackBean) {
                        // 关闭软键盘
                        MyUtil.closeKeyboard(VipGetByCodeActivity.this);

                        // 成功后显示领取结果弹窗
                        showDieTipDialog(vipCodeBackBean.title, vipCodeBackBean.vipExpireTime);
                    }

                    // Both failure paths toast the message handed back by HttpTask and leave the
                    // typed code in place for another try.
                    @Override
                    public void onFailure(int code, String msg) {
                        MyToast.showText(VipGetByCodeActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        MyToast.showText(VipGetByCodeActivity.this, msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.get_btn) {
            getVipByCode();
        }
    }

    private void showDieTipDialog(String vipPackage, String vipEnd) {
        if (dialog == null) {
            dialog = new VipGetByCodeResultDialog(this, R.style.dialog);
            // Back or cancel closes the dialog, but touches outside it do not. Its button opens
            // ATTypeActivity while this screen stays on the stack.
            dialog.setCancel(true).setCancelOutside(false).setOnBtnClickListener(new VipGetByCodeResultDialog.OnBtnClickListener() {
                @Override
                public void onClick() {
                    ATTypeActivity.startActivity(VipGetByCodeActivity.this);
                }
            });
        }
        dialog.show(vipPackage, vipEnd);
    }
}
