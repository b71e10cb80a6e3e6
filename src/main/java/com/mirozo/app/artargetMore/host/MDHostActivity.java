/*
 * Runs the host screen of a multi-device target room, showing each joined device as a grid card
 * with its target image, shot marks and hit and fire counts, plus room totals, a socket status
 * label, a timer and a countdown overlay. The activity only renders and forwards input;
 * MDHostPresenter owns the device list, the room and the socket. onCreate gets the presenter
 * singleton, builds the adapter over the presenter's own list, registers itself as the presenter's
 * view, then opens the socket and creates the room. The presenter reports back through the
 * IMDHostActivity callbacks, and onDestroy unregisters and clears the presenter.
 */
package com.mirozo.app.artargetMore.host;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.king.zxing.util.CodeUtils;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.bean.MDRoomBean;
import com.mirozo.app.artargetMore.device.ParseImgServiceKnnDevice;
import com.mirozo.app.artargetMore.view.MDBulletLayout;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityMdHostBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListSelectDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MDHostActivity extends MMBaseImmersiveActivity implements View.OnClickListener, IMDHostActivity, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * View binding for the layout; set in onCreate and read by every callback, so no callback may
     * run before onCreate has inflated it.
     */
    private ActivityMdHostBinding binding;
    private RecyclerAdapter adapter;
    private MDHostPresenter presenter;
    /**
     * Sound player used for click feedback and for sounds the presenter asks for; the play methods
     * check it for null before use.
     */
    protected SoundImpl sound;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MDHostActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, which is why this runs
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
        binding = ActivityMdHostBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        sound = SoundImpl.getInstance(this);
        presenter = MDHostPresenter.getInstance(this);
        initView();
        // The adapter is built before the activity registers with the presenter, so presenter
        // callbacks such as addDevice or refreshDeviceList never find it null.
        initRecyclerView();
        presenter.setIATMoreHostActivity(this);
        initSocket();
        // Reports the start of a session; onDestroy sends the matching end report.
        HttpTask.postUserBehavior(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                "开始使用", "多设备靶", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume so the screen stays on while the room is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open QR-code panel; only when no panel is open does it ask what to
        // do with the room.
        if (binding.codeLayout.getVisibility() == View.VISIBLE) {
            binding.codeLayout.setVisibility(View.GONE);
        } else {
            new CustomDialog(this, R.style.dialog)
                    .setTitle("提示")
                    .setContent("关闭靶场后再次开启子设备需要重新扫码进入")
                    .setCancelOutside(true)
                    .setPositiveButton("关闭靶场", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // Closing the room is left to the presenter, while the negative button
                            // finishes the screen without closing the room.
                            presenter.closeRoom();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("返回上一级", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the view before the presenter singleton is cleared, so late presenter
        // callbacks no longer reach this finished activity.
        presenter.setIATMoreHostActivity(null);
        presenter.clearInstance();
        HttpTask.postUserBehavior(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                "结束使用", "多设备靶", null);
    }

    private void initSocket() {
        // The status label turns to connected and a room is created only when initSocket returns
        // true; otherwise the layout's default label stays.
        boolean isInit = presenter.initSocket(true);
        if (isInit) {
            binding.socketState.setText("已连接");
            binding.socketState.setTextColor(Color.parseColor("#239A00"));
            presenter.createRoom();
        }
    }

    private void initView() {
        binding.outBtn.setOnClickListener(this);
        binding.refreshBtn.setOnClickListener(this);
        binding.voiceDevice.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.roomCodeBtn.setOnClickListener(this);
        binding.closeCodeBtn.setOnClickListener(this);

        binding.switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(
                (int) MyUtil.mm2px(getResources(), 30), 4));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is handed the presenter's own list, so the grid and the presenter share one
        // list of devices.
        adapter = new RecyclerAdapter(presenter.getDataList());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Recursively finds how many item columns fit beside the right-hand panel: spanCount items plus
     * spanCount+1 paddings must not be wider than screenWidth minus rightWidth. With items of 500
     * px, padding of 30 px and 1600 px free, spanCount=1 gives 560 and spanCount=2 gives 1090,
     * both smaller, while spanCount=3 gives 1620, which is too wide, so the result is 2. An exact
     * fit returns spanCount itself.
     */
    private int getSpanCount(int spanCount) {
        int itemWidth = (int) MyUtil.mm2px(resource, 562);
        int padding = (int) MyUtil.mm2px(resource, 30);
        int rightWidth = (int) MyUtil.mm2px(resource, 310);

        int rowWidth = itemWidth * spanCount + padding * (spanCount + 1);
        if (rowWidth < screenWidth - rightWidth) {
            return getSpanCount(spanCount + 1);
        } else if (rowWidth == screenWidth - rightWidth) {
            return spanCount;
        } else {
            return spanCount - 1;
        }
    }

    @Override
    public void refreshRoom(MDRoomBean roomBean) {
        // State 0 shows the start image and state 1 the end image; any other state leaves the
        // button image unchanged.
        switch (roomBean.getState()) {
            case 0:
                binding.startBtn.setImageResource(R.mipmap.md_result_start_btn);
                break;
            case 1:
                binding.startBtn.setImageResource(R.mipmap.md_result_end_btn);
                break;
        }
    }

    @Override
    public void refreshTime(String time) {
        // Posted to the UI thread so that callers on other threads can update the label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyUtil.DLog("NXCSD", time + "..text");
                binding.countTime.setText("计时：" + time);
            }
        });
    }

    @Override
    public void refresh321(int num) {
        // Zero hides the countdown overlay; any other number shows the overlay with that number.
        if (num == 0) {
            binding.countdownTextLayout.setVisibility(View.GONE);
        } else {
            binding.countdownTextLayout.setVisibility(View.VISIBLE);
            binding.countdownText.setText(num + "");
        }
    }

    @Override
    public void refreshDeviceList(List<MDDeviceBean> list) {
        // Empty-state visibility follows the list that was passed in, while the totals are
        // recomputed from the presenter's list.
        if (list.size() > 0)
            binding.emptyView.setVisibility(View.GONE);
        else
            binding.emptyView.setVisibility(View.VISIBLE);
        adapter.setNewData(list);
        refreshCountBullet(presenter.getDataList());
    }

    @Override
    public void refreshDevice(int position) {
        adapter.notifyItemChanged(position);
        refreshCountBullet(presenter.getDataList());
    }

    /**
     * A shot counts as a hit only when its score is above zero; every score entry counts as fired.
     * For two devices with scores [0, 8.5] and [10], the totals are hits 2 and fired 3. A null
     * list leaves both labels as they were.
     */
    private void refreshCountBullet(List<MDDeviceBean> list) {
        if (list != null) {
            int count = 0;
            int bullet = 0;
            for (int i = 0; i < list.size(); i++) {
                MDDeviceBean item = list.get(i);
                for (int j = 0; j < item.scoreList.size(); j++) {
                    if (item.scoreList.get(j).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                        count++;
                    }
                    bullet++;
                }
            }
            binding.shootAllCount.setText("总上靶数：" + count);
            binding.shootAllBullet.setText("总击发数：" + bullet);
        }
    }

    @Override
    public void receivePrepare(MDRoomBean roomBean) {
        // Both totals are reset to zero when a new round is being prepared, before any new scores
        // come in.
        binding.shootAllCount.setText("总上靶数：0");
        binding.shootAllBullet.setText("总击发数：0");
    }

    @Override
    public void refreshStartEnd(MDRoomBean roomBean) {
        // The presenter's start or end reply stops the lockout timer and enables the button at
        // once, instead of waiting for the timer's four seconds.
        startEndClickUseTimer.cancel();
        binding.startBtn.setClickable(true);
        switch (roomBean.getState()) {
            case 0:
                binding.startBtn.setImageResource(R.mipmap.md_result_start_btn);
                break;
            case 1:
                binding.startBtn.setImageResource(R.mipmap.md_result_end_btn);
                break;
        }
    }

    /**
     * Lockout for the start button. The click handler disables the button and starts this timer;
     * it is enabled again by refreshStartEnd, or by onFinish after 4000 ms if no reply came. The
     * ticks do nothing.
     */
    private CountDownTimer startEndClickUseTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The timer can finish after the activity is gone, so it returns early unless
            // ActivityCollector still lists nowClass.
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            if (binding.startBtn != null)
                binding.startBtn.setClickable(true);
        }
    };

    @Override
    public void addDevice(MDDeviceBean bean, int position) {
        // A non-negative position inserts the card at that index; any negative value appends it to
        // the end.
        if (position >= 0)
            adapter.addData(position, bean);
        else
            adapter.addData(bean);
        if (presenter.getDataList().size() > 0)
            binding.emptyView.setVisibility(View.GONE);
        else
            binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeDevice(int position) {
        if (presenter.getDataList().size() > 0)
            binding.emptyView.setVisibility(View.GONE);
        else
            binding.emptyView.setVisibility(View.VISIBLE);
        // The empty-state check runs before the adapter removes the item.
        adapter.remove(position);
    }

    @Override
    public void closeRoom() {
        finish();
    }

    @Override
    public void errorMsg(String msg) {
        // Like refreshTime, the toast is posted to the UI thread so callers on other threads can
        // report errors.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.showText(MDHostActivity.this, msg);
            }
        });
    }

    @Override
    public void playSound(int id) {
        if (sound != null)
            sound.playSound(id);
    }

    @Override
    public void playSoundNoLimit(int id) {
        if (sound != null)
            sound.playSoundNoLimit(id);
    }

    @Override
    public void playSoundListNoLimit(int... ids) {
        if (sound != null)
            sound.playSoundListNoLimit(ids);
    }

    /**
     * The four connection callbacks below only switch the status label between connected and
     * disconnected text and colour.
     */
    @Override
    public void connectSuccess() {
        binding.socketState.setText("已连接");
        binding.socketState.setTextColor(Color.parseColor("#239A00"));
    }

    @Override
    public void connectFail() {
        binding.socketState.setText("已断开");
        binding.socketState.setTextColor(Color.parseColor("#FF5733"));
    }

    @Override
    public void disConnect() {
        binding.socketState.setText("已断开");
        binding.socketState.setTextColor(Color.parseColor("#FF5733"));
    }

    @Override
    public void reConnectSuccess() {
        binding.socketState.setText("已连接");
        binding.socketState.setTextColor(Color.parseColor("#239A00"));
    }

    @Override
    public void reConnectFail() {
        binding.socketState.setText("已断开");
        binding.socketState.setTextColor(Color.parseColor("#FF5733"));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long-pressing a card asks for confirmation before the presenter removes that device; the
        // position is the one captured at long-press time.
        new CustomDialog(this, R.style.dialog)
                .setTitle("提示")
                .setContent("是否踢出设备？")
                .setCancelOutside(true)
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        presenter.removeDevice(position);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The three role buttons send role 0 (normal), 1 (start) or 2 (end) to the presenter. The
        // adapter uses the same numbers for roleStartEnd, and changes are refused while no room
        // exists or the room state is 1.
        if (id == R.id.set_normal_role) {
            if (presenter.getRoomBean() == null || presenter.getRoomBean().getState() == MDRoomBean.START_STATE)
                MyToast.showText(this, "已开始，不可修改");
            else
                presenter.setDeviceRoleStartEnd(position, MDDeviceBean.NORMAL_ROLE);

        } else if (id == R.id.set_start_role) {
            if (presenter.getRoomBean() == null || presenter.getRoomBean().getState() == MDRoomBean.START_STATE)
                MyToast.showText(this, "已开始，不可修改");
            else
                presenter.setDeviceRoleStartEnd(position, MDDeviceBean.START_ROLE);

        } else if (id == R.id.set_end_role) {
            if (presenter.getRoomBean() == null || presenter.getRoomBean().getState() == MDRoomBean.START_STATE)
                MyToast.showText(this, "已开始，不可修改");
            else
                presenter.setDeviceRoleStartEnd(position, MDDeviceBean.END_ROLE);

        } else if (id == R.id.role_btn) {
            // The role button only toggles the role panel inside that card; the presenter is not
            // involved.
            View viewByPosition = adapter.getViewByPosition(binding.recyclerView, position, R.id.role_start_end_layout);
            if (viewByPosition.getVisibility() == View.VISIBLE) {
                viewByPosition.setVisibility(View.GONE);
            } else {
                viewByPosition.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.out_btn) {
            sound.playSound(R.raw.sound_click);
            onBackPressed();

        } else if (id == R.id.refresh_btn) {
            sound.playSound(R.raw.sound_click);
            presenter.createRoom();

        } else if (id == R.id.voice_device) {
            selectVoiceDevice();

        } else if (id == R.id.start_btn) {
            sound.playSound(R.raw.sound_click);
            // A round can start only with at least one device. The button is disabled and the
            // timer is restarted, with cancel first so the four seconds count from this click,
            // before the presenter prepares the round.
            if (presenter.getDataList().size() > 0) {
                binding.startBtn.setClickable(false);
                startEndClickUseTimer.cancel();
                startEndClickUseTimer.start();
                presenter.prepare();
            } else
                MyToast.showText(this, "暂无设备加入，无法开始");

        } else if (id == R.id.room_code_btn) {
            sound.playSound(R.raw.sound_click);
            // The QR image is square, with each side as long as the screen height, and encodes the
            // join code built from the current room id.
            Bitmap qrImage = CodeUtils.createQRCode(HttpTask.getATMDCode(presenter.getRoomId()), screenHeight);
            binding.codeImg.setImageBitmap(qrImage);
            binding.codeLayout.setVisibility(View.VISIBLE);

        } else if (id == R.id.close_code_btn) {
            sound.playSound(R.raw.sound_click);
            binding.codeLayout.setVisibility(View.GONE);

        }
    }

    private void selectVoiceDevice() {
        List<SelectBean<String>> titles = new ArrayList<>();
        // Two fixed entries come first, the default and the silent option, each using its constant
        // as both value and title; then comes one entry per device, with deviceId as value and
        // deviceName as title.
        titles.add(new SelectBean<String>(MDHostPresenter.DEFAULT_VOICE_DEVICE_ID, MDHostPresenter.DEFAULT_VOICE_DEVICE_ID));//默认
        titles.add(new SelectBean<String>(MDHostPresenter.CLOSE_VOICE_DEVICE_ID, MDHostPresenter.CLOSE_VOICE_DEVICE_ID));//不播放

        List<MDDeviceBean> dataList = presenter.getDataList();
        for (MDDeviceBean deviceBean : dataList) {
            titles.add(new SelectBean<String>(deviceBean.deviceId, deviceBean.deviceName));
        }
        for (SelectBean<String> title : titles) {
            // Marks only the entry whose value equals the presenter's current voice device id;
            // Objects.equals also matches when both are null.
            title.select = Objects.equals(title.data, presenter.getVoiceDeviceId());
        }

        CustomListSelectDialog<String> selectDialog = new CustomListSelectDialog<>(this, R.style.dialog, titles);
        selectDialog.setUseSelect(true);
        selectDialog.setCancelable(true);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setTitle("选择播放击中音效的设备");
        selectDialog.setOnItemClickListener(new CustomListSelectDialog.OnItemClickListener<String>() {
            @Override
            public void onItemClick(CustomListSelectDialog dialog, SelectBean<String> selectBean, Object tag) {
                // Stores the chosen id in the presenter and shows the chosen title on the button
                // with a trailing marker.
                presenter.setVoiceDeviceId(selectBean.data);
                binding.voiceDevice.setText(selectBean.title + ">");
                dialog.cancel();
            }
        });
        selectDialog.show();
    }

    /**
     * Builds one grid card per device; the host device shows a fixed label and no role controls,
     * while other devices show their name, role controls, shot marks and counts.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<MDDeviceBean, BaseViewHolder> {

        public RecyclerAdapter(List<MDDeviceBean> data) {
            super(R.layout.item_ar_target_more, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MDDeviceBean item) {
            ImageView img = helper.getView(R.id.img);
            // No disk cache and no fade animation for the local target image; a resource id of
            // zero or less loads no image.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            int imgRes = ParseImgServiceKnnDevice.getTargetPaperImgRes(item.targetPaperType);
            if (imgRes > 0)
                Glide.with(getApplicationContext())
                        .load(Integer.valueOf(imgRes))
                        .apply(options)
                        .into(img);
            if (item.isHostDevices()) {
                helper.setText(R.id.address, "主设备");
                // With BaseQuickAdapter's setGone, false hides the view, so the host card has no
                // role button and no role panel.
                helper.setGone(R.id.role_btn, false);
                helper.setGone(R.id.role_start_end_layout, false);
            } else {
                helper.setText(R.id.address, item.deviceName);
                helper.setGone(R.id.role_btn, true);
                helper.addOnClickListener(R.id.role_btn);
                // roleStartEnd 1 is the start target and 2 is the end target; any other value, 0
                // included, is shown as a normal target.
                if (item.roleStartEnd == MDDeviceBean.START_ROLE) {
                    helper.setText(R.id.role_start_end, "开始靶");
                } else if (item.roleStartEnd == MDDeviceBean.END_ROLE) {
                    helper.setText(R.id.role_start_end, "结束靶");
                } else {
                    helper.setText(R.id.role_start_end, "常规靶");
                }

                List<RoundTextView> rtvList = new ArrayList<>();
                rtvList.add(helper.getView(R.id.set_normal_role));
                rtvList.add(helper.getView(R.id.set_start_role));
                rtvList.add(helper.getView(R.id.set_end_role));
                if (item.roleStartEnd == MDDeviceBean.START_ROLE) {
                    setRoleSelect(rtvList, R.id.set_start_role);
                } else if (item.roleStartEnd == MDDeviceBean.END_ROLE) {
                    setRoleSelect(rtvList, R.id.set_end_role);
                } else {
                    setRoleSelect(rtvList, R.id.set_normal_role);
                }
                helper.addOnClickListener(R.id.set_normal_role);
                helper.addOnClickListener(R.id.set_start_role);
                helper.addOnClickListener(R.id.set_end_role);

                MDBulletLayout bulletLayout = helper.getView(R.id.bulletLayout);
                // A width of 0 means the layout has not been measured yet, so drawing the shot
                // marks is put off by 120 ms; a measured layout draws at once.
                if (bulletLayout.getWidth() == 0) {
                    bulletLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bulletLayout.setPoints(item.scoreList, item.targetPaperType);
                        }
                    }, 120);
                } else {
                    bulletLayout.setPoints(item.scoreList, item.targetPaperType);
                }
                // Uses the same hit rule as refreshCountBullet: only scores above zero count as
                // hits, while the fire count is the full list size.
                int count = 0;
                for (int i = 0; i < item.scoreList.size(); i++) {
                    if (item.scoreList.get(i).score.compareTo(BigDecimal.valueOf(0)) > 0) {
                        count++;
                    }
                }
                helper.setText(R.id.shoot_count, "上靶数：" + count);
                helper.setText(R.id.shoot_bullet, "击发数：" + item.scoreList.size());
            }
        }

        /**
         * Highlights only the button whose id matches and gives the other two a transparent
         * background, so exactly one role appears selected.
         */
        private void setRoleSelect(List<RoundTextView> rtvList, int id) {
            for (RoundTextView textView : rtvList) {
                if (textView.getId() == id) {
                    textView.setBgColor(resource.getColor(R.color.si_Background_3));
                } else {
                    textView.setBgColor(resource.getColor(R.color.transparent));
                }
            }
        }
    }

}
