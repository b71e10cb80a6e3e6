/*
 * Runs the host side of a multi-device shooting room over a socket. It creates and polls a room,
 * keeps the list of joined devices, drives the prepare countdown and the start and end of a round,
 * shows elapsed shooting time, and plays a hit or miss sound for each score the server pushes. One
 * shared instance registers with MDSocketService, whose connect callback starts the chain
 * createRoom, getRoom, then getDeviceList, the clock and a 30 second heartbeat that calls getRoom
 * again. Each reply is parsed with Gson into a SocketBean, and when its data is present it
 * replaces the cached roomBean or a dataList entry before the IMDHostActivity view, which may be
 * absent, is told. Server pushes reach receiveMsg and reuse the same update paths, and
 * clearInstance must be called to unregister, close the socket and stop every timer.
 */
package com.mirozo.app.artargetMore.host;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.type10.ParseImgServiceKnnJy;
import com.mirozo.app.artarget.newTarget.type11_12.ParseImgServiceKnnRhombus;
import com.mirozo.app.artarget.newTarget.type13.ParseImgServiceKnnBottle;
import com.mirozo.app.artarget.newTarget.type15.ParseImgServiceKnnZhanWoNu;
import com.mirozo.app.artarget.newTarget.type7.ParseImgServiceKnnHostage;
import com.mirozo.app.artarget.newTarget.type8.ParseImgServiceKnnMozambique;
import com.mirozo.app.artarget.newTarget.type9.ParseImgServiceKnnThreeGangster;
import com.mirozo.app.artargetMore.MDSocketService;
import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.bean.MDRoomBean;
import com.mirozo.app.artargetMore.bean.MDScoreBean;
import com.mirozo.app.artargetMore.bean.MDScoreForwardBean;
import com.mirozo.app.artargetMore.data.MDBaseData;
import com.mirozo.app.artargetMore.data.MDDeviceRoleData;
import com.mirozo.app.artargetMore.data.MDDeviceRoleStartEndData;
import com.mirozo.app.artargetMore.data.MDRemoveDeviceData;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.socket.SocketImplNew;
import com.mirozo.app.socket.data.SendMsgCallback;
import com.mirozo.app.socket.data.SocketBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sits between the socket service and the host screen; all its state lives in the one instance
 * held by the static presenter field until clearInstance drops it.
 */
public class MDHostPresenter implements SocketImplNew.SocketResponse {
    private final String TAG = "MDHostPresenter";
    /**
     * Shared instance. It is null before the first getInstance and again after clearInstance, and
     * the delayed countdown task checks it to learn whether the presenter was torn down.
     */
    private static MDHostPresenter presenter;
    private IsFirstUseUtil isFirstUseUtil;
    private SharePreferenceUtil sp;
    /**
     * View callbacks. This may be null, so every use below is guarded, and results that arrive
     * with no view attached only update the cached fields.
     */
    private IMDHostActivity iActivity;
    private MDSocketService socketService;
    private CountDownTimer prepareTimer;
    private Timer shootTimer;
    private CountDownTimer heartTimer;
    private Context context;
    /**
     * Picks the gun variant or the plain variant of each sound resource in handleShootSound and
     * getPistol.
     */
    private boolean isUseGunSound;
    /**
     * Last room state from the server. It stays null until a GetRoom, Prepare, Start or End reply
     * carries data, and most commands return early while it is null.
     */
    private MDRoomBean roomBean;
    /**
     * Sentinel values for voiceDeviceId, compared by content. The first makes every device's
     * scores audible and the second silences them all; any other value is treated as the id of the
     * only device whose scores are voiced.
     */
    public static String DEFAULT_VOICE_DEVICE_ID = "全部设备";
    public static String CLOSE_VOICE_DEVICE_ID = "关闭音效";
    private String voiceDeviceId = DEFAULT_VOICE_DEVICE_ID;
    /**
     * Devices of the room other than the host device, in server order. The positions passed to
     * setDeviceRole, setDeviceRoleStartEnd and removeDevice index into this list, and getDataList
     * hands out this same list.
     */
    private List<MDDeviceBean> dataList = new ArrayList<>();
    /**
     * Set from the stored user id in the constructor, so the room is keyed by the user unless
     * setRoomId changes it.
     */
    private long roomId;
    /**
     * This host's own device id. It is filled in from the CreateRoom reply and sent with every
     * later command.
     */
    private String deviceId;
    private int screenTime = 0;
    /**
     * Elapsed shooting time in milliseconds. handleCountTime resets it from server timestamps, and
     * each timer tick sets it from the clock while the room is not in state 0.
     */
    private long shootTime = 0;
    private long shootClockBase = 0;
    /**
     * Bound to the main looper, so Timer ticks and delayed tasks touch shootTime and the view on
     * the UI thread.
     */
    private Handler handler;
    /**
     * Next number shown by the prepare countdown. It starts at 3, drops by one per tick and goes
     * back to 3 when the countdown finishes.
     */
    private int countDownNum = 3;

    /**
     * Creates the shared presenter on the first call. Later calls return the same instance and
     * ignore their context argument, and after clearInstance the next call builds and registers a
     * fresh one.
     */
    public static MDHostPresenter getInstance(Context context) {
        if (presenter == null) {
            presenter = new MDHostPresenter(context);
        }
        return presenter;
    }

    private MDHostPresenter(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        handler = new Handler(context.getMainLooper());
        sp = SharePreferenceUtil.getInstance(context);
        // The signed-in user's id doubles as the room id sent with every command.
        setRoomId(sp.getUserId());
        isFirstUseUtil = IsFirstUseUtil.getInstance(context);
        socketService = MDSocketService.getInstance(context);
        // Registers under the class name, so MDSocketService delivers connection events and pushed
        // messages to connectSuccess, receiveMsg and the other SocketResponse methods.
        // clearInstance removes the same key.
        socketService.addISocketPresenter(MDHostPresenter.this.getClass().getName(), MDHostPresenter.this);
    }

    /**
     * Connects to the multi-device socket endpoint. The outcome arrives later through
     * connectSuccess or connectFail, and connectSuccess starts room creation.
     */
    public boolean initSocket(boolean reconnect) {
        return socketService.initSocket(reconnect, HttpTask.SOCKET_URL, HttpTask.SOCKET_AT_MD_PORT);
    }

    /**
     * Uses the same endpoint as initSocket but goes through the service's enforce path, which
     * returns no result.
     */
    public void initSocketEnforce(boolean reconnect) {
        socketService.initSocketEnforce(reconnect, HttpTask.SOCKET_URL, HttpTask.SOCKET_AT_MD_PORT);
    }

    /**
     * Heartbeat: a single 30 second CountDownTimer whose onFinish calls getRoom. A successful
     * getRoom restarts this timer, so the room is polled about every 30 seconds for as long as
     * GetRoom keeps succeeding.
     */
    private void startHeartTimer() {
        if (heartTimer == null) {
            // The interval equals the total length, so only onFinish matters.
            heartTimer = new CountDownTimer(30 * 1000, 30 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    getRoom();
                }
            };
        }
        // Cancelling before start makes a restart reset the full 30 second wait rather than leave
        // an earlier countdown running.
        closeHeartTimer();
        heartTimer.start();
    }

    public void closeHeartTimer() {
        if (heartTimer != null) {
            heartTimer.cancel();
        }
    }

    /**
     * First command after connecting or reconnecting. The reply only supplies this host's
     * deviceId, and getRoom then loads the full room state with it.
     */
    public void createRoom() {
        final MDBaseData baseData = new MDBaseData();
        baseData.cmd = "CreateRoom";
        baseData.roomId = getRoomId();
        socketService.sendSocketMsg(baseData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                }.getType();
                SocketBean<MDRoomBean> baseBean = new Gson().fromJson(msg, type);
                if (baseBean.data != null) {
                    // Stored before getRoom so that the GetRoom request carries this device id.
                    // Without data the chain stops here, and no heartbeat starts.
                    setDeviceId(baseBean.data.deviceId);
                    getRoom();
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }
        });
    }

    /**
     * Fetches the room and caches it, refreshes the device list and the view, then syncs the clock
     * and restarts the heartbeat.
     */
    public void getRoom() {
        final MDBaseData baseData = new MDBaseData();
        baseData.cmd = "GetRoom";
        baseData.roomId = getRoomId();
        baseData.deviceId = getDeviceId();
        socketService.sendSocketMsg(baseData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                }.getType();
                SocketBean<MDRoomBean> baseBean = new Gson().fromJson(msg, type);
                if (baseBean.data != null) {
                    roomBean = baseBean.data;

                    // Runs after roomBean is assigned, because getDeviceList returns early while
                    // roomBean is null.
                    getDeviceList();

                    if (iActivity != null) {
                        iActivity.refreshRoom(roomBean);
                    }
                }

                // These run even when data is null, so the clock reflects whatever roomBean was
                // already cached. Any successful reply keeps the 30 second polling loop alive.
                handleCountTime();
                startHeartTimer();
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }
        });
    }

    /**
     * Reloads dataList from the server and drops the host's own entry, so only guest devices
     * remain.
     */
    public void getDeviceList() {
        if (roomBean == null) {
            return;
        }

        final MDBaseData baseData = new MDBaseData();
        baseData.cmd = "GetDeviceList";
        baseData.roomId = getRoomId();
        baseData.deviceId = getDeviceId();
        socketService.sendSocketMsg(baseData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<List<MDDeviceBean>>>() {
                }.getType();
                SocketBean<List<MDDeviceBean>> baseBean = new Gson().fromJson(msg, type);
                if (baseBean.data != null) {
                    // The list is cleared only once a reply with data arrives, so a failed request
                    // leaves the previous list in place.
                    dataList.clear();
                    // Removing inside the for-each works only because of the break right after it;
                    // continuing the iteration after remove would throw
                    // ConcurrentModificationException. Only the first host entry is dropped.
                    for (MDDeviceBean deviceBean : baseBean.data) {
                        if (deviceBean.isHostDevices()) {
                            baseBean.data.remove(deviceBean);
                            break;
                        }
                    }
                    dataList.addAll(baseBean.data);

                    if (iActivity != null) {
                        iActivity.refreshDeviceList(dataList);
                    }
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Turns roomBean's state into the timer display. State 0 stops ticking and freezes the shown
     * time at the recorded round length, state 1 resumes the running clock from server timestamps,
     * and any other state leaves the timer as it is.
     */
    private void handleCountTime() {
        if (roomBean != null) {
            int state = roomBean.getState();
            switch (state) {
                case 0:
                    cancelTimer();
                    // Example: startTime 1000 and endTime 13500 give 12500 ms, which
                    // MyUtil.divBigDecimal turns into seconds with an s suffix. A zero or negative
                    // difference, as before any round, shows 0s.
                    shootTime = roomBean.endTime - roomBean.startTime;
                    if (shootTime > 0) {
                        String time = MyUtil.divBigDecimal(shootTime, 1000, 2, 1).toPlainString() + "s";
                        if (iActivity != null) {
                            iActivity.refreshTime(time);
                        }
                    } else {
                        if (iActivity != null) {
                            iActivity.refreshTime("0s");
                        }
                    }
                    break;
                case 1:
                    // Passes the server's currentTime rather than reading the phone's clock, so
                    // the elapsed time is measured in server time.
                    startCountTime(roomBean.currentTime, roomBean.startTime);
                    break;
            }
        }
    }

    /**
     * Sets shootTime from the two timestamps and makes sure exactly one Timer is updating it from
     * the clock every 10 ms on the main thread.
     */
    private void startCountTime(long currentTimeMillis, long startTime) {
        MyUtil.DLog("startCountTime", currentTimeMillis + "   " + startTime);
        shootTime = currentTimeMillis - startTime;
        shootClockBase = SystemClock.elapsedRealtime() - shootTime;
        // A round that has run for an hour or more (3,600,000 ms) is ended automatically, because
        // in state 1 startOrEndShoot sends End instead of the clock starting. Example: currentTime
        // 3,600,500 and startTime 500 give exactly 3,600,000 and trigger End.
        if (shootTime >= 60 * 60 * 1000) {
            cancelTimer();
            startOrEndShoot();
            return;
        }

        // A zero or negative elapsed time is not displayed, so the previous text stays until the
        // first tick.
        if (shootTime > 0) {
            String time = MyUtil.divBigDecimal(shootTime, 1000, 2, 1).toPlainString() + "s";
            if (iActivity != null) {
                iActivity.refreshTime(time);
            }
        }

        // Only one Timer exists at a time. When one is already running, only shootTime is reset
        // above, and the same timer keeps counting from the new value.
        if (shootTimer == null) {
            shootTimer = new Timer();

            // First run after 10 ms, then every 10 ms with fixed delay. Each tick sets shootTime
            // from the clock, so the display moves in hundredths of a second and late ticks do
            // not make it fall behind the server clock.
            shootTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread only posts work. Reading roomBean and updating shootTime
                    // and the view happen on the main looper.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Updates the time unless the cached room is in state 0, which
                            // covers the gap before handleCountTime cancels the timer.
                            if (roomBean.getState() != MDRoomBean.END_STATE) {
                                shootTime = SystemClock.elapsedRealtime() - shootClockBase;

                                if (iActivity != null) {
                                    String time = MyUtil.divBigDecimal(shootTime, 1000, 2, 1).toPlainString() + "s";
                                    iActivity.refreshTime(time);
                                }
                            }
                        }
                    });
                }
            }, 10, 10);
        }
    }

    /**
     * Stops and discards the Timer so the next startCountTime creates a new one. It does nothing
     * when no timer exists.
     */
    public void cancelTimer() {
        if (shootTimer != null) {
            shootTimer.cancel();
            shootTimer = null;
        }
    }

    /**
     * Host's start and stop action. In a running room (state 1) it ends the round at once.
     * Otherwise it plays the prepare sound, sends Prepare, and 600 ms later runs a 3-2-1 countdown
     * whose finish calls startOrEndShoot, which sends Start while the room is in state 0.
     */
    public void prepare() {
        if (roomBean == null)
            return;

        if (roomBean.getState() == MDRoomBean.START_STATE) {
            startOrEndShoot();
        } else {
            if (iActivity != null) {
                iActivity.playSound(R.raw.score_prepare);
            }

            // Sent before the countdown begins. Its reply replaces roomBean, so startOrEndShoot at
            // the end of the countdown reads the refreshed state whenever that reply has arrived.
            prepareShoot();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the countdown if clearInstance ran during the 600 ms delay.
                    if (presenter == null) {
                        return;
                    }
                    // Cancelling first means a second prepare restarts the countdown instead of
                    // running two in parallel.
                    cancelPrepareTimer();
                    countDownNum = 3;

                    // The timer is built once and reused, and its callbacks always read the
                    // current countDownNum field.
                    if (prepareTimer == null) {
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (iActivity != null) {
                                    // Shows the current number before decrementing it, so the
                                    // first tick shows 3.
                                    iActivity.refresh321(countDownNum);
                                }
                                countDownNum--;
                            }

                            @Override
                            public void onFinish() {
                                if (iActivity != null) {
                                    iActivity.refresh321(0);
                                }
                                // Reset so that the next prepare counts down from 3 again.
                                countDownNum = 3;
                                startOrEndShoot();
                            }
                        };
                    }
                    prepareTimer.start();
                }
            }, 600);
        }
    }

    /**
     * Cancels the timer without discarding it, because prepare reuses the same object.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    /**
     * Sends Prepare for this room. The returned room replaces roomBean, is passed to
     * receivePrepare and re-syncs the clock; receiveMsg handles a Prepare push the same way.
     */
    public void prepareShoot() {
        if (roomBean == null)
            return;

        final MDBaseData baseData = new MDBaseData();
        baseData.cmd = "Prepare";
        baseData.roomId = getRoomId();
        baseData.deviceId = getDeviceId();
        socketService.sendSocketMsg(baseData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                }.getType();
                SocketBean<MDRoomBean> baseBean = new Gson().fromJson(msg, type);
                if (baseBean.data != null) {
                    roomBean = baseBean.data;

                    if (iActivity != null) {
                        iActivity.receivePrepare(roomBean);
                    }

                    handleCountTime();
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Chooses the command from the cached state, so the same call toggles a round: state 0 sends
     * Start and state 1 sends End. Any other state sends the message with cmd as MDBaseData leaves
     * it.
     */
    public void startOrEndShoot() {
        if (roomBean == null)
            return;

        final MDBaseData baseData = new MDBaseData();
        int state = roomBean.getState();
        switch (state) {
            case 0:
                baseData.cmd = "Start";
                break;
            case 1:
                baseData.cmd = "End";
                break;
        }
        baseData.roomId = getRoomId();
        baseData.deviceId = getDeviceId();
        socketService.sendSocketMsg(baseData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                }.getType();
                SocketBean<MDRoomBean> baseBean = new Gson().fromJson(msg, type);
                if (baseBean.data != null) {
                    // On success the new room replaces roomBean, the device list is reloaded, the
                    // start sound plays, and handleCountTime starts or freezes the clock depending
                    // on the new state.
                    roomBean = baseBean.data;

                    getDeviceList();

                    if (iActivity != null) {
                        iActivity.playSound(R.raw.start_shot_target);
                    }

                    if (iActivity != null) {
                        iActivity.refreshStartEnd(roomBean);
                    }

                    handleCountTime();
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Sends a role for the guest device at position in dataList, wrapped as a one-element roles
     * list. A position outside dataList makes get throw IndexOutOfBoundsException before anything
     * is sent.
     */
    public void setDeviceRole(final int position, final int roleType) {
        if (roomBean == null)
            return;

        final MDDeviceRoleData deviceRoleData = new MDDeviceRoleData();
        deviceRoleData.cmd = "DeviceRole";
        deviceRoleData.roomId = getRoomId();
        deviceRoleData.deviceId = getDeviceId();
        deviceRoleData.targetDeviceId = dataList.get(position).deviceId;
        deviceRoleData.roles = new ArrayList<>();
        deviceRoleData.roles.add(roleType);
        socketService.sendSocketMsg(deviceRoleData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
                }.getType();
                SocketBean<MDDeviceBean> baseBean = new Gson().fromJson(msg, type);
                // The reply's device replaces the entry with the same deviceId, found by id rather
                // than by the original position, so the update lands on the right row even if
                // dataList was reloaded in between. A reply for a device no longer listed changes
                // nothing.
                if (baseBean.data != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        MDDeviceBean deviceBean = dataList.get(i);
                        if (TextUtils.equals(deviceBean.deviceId, baseBean.data.deviceId)) {
                            dataList.set(i, baseBean.data);
                            if (iActivity != null) {
                                iActivity.refreshDevice(i);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Same flow as setDeviceRole, except it sends a single roleStartEnd value instead of a roles
     * list.
     */
    public void setDeviceRoleStartEnd(final int position, final int roleType) {
        if (roomBean == null)
            return;

        final MDDeviceRoleStartEndData deviceRoleData = new MDDeviceRoleStartEndData();
        deviceRoleData.cmd = "DeviceRoleStartEnd";
        deviceRoleData.roomId = getRoomId();
        deviceRoleData.deviceId = getDeviceId();
        deviceRoleData.targetDeviceId = dataList.get(position).deviceId;
        deviceRoleData.roleStartEnd = roleType;
        socketService.sendSocketMsg(deviceRoleData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
                }.getType();
                SocketBean<MDDeviceBean> baseBean = new Gson().fromJson(msg, type);
                if (baseBean.data != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        MDDeviceBean deviceBean = dataList.get(i);
                        if (TextUtils.equals(deviceBean.deviceId, baseBean.data.deviceId)) {
                            dataList.set(i, baseBean.data);
                            if (iActivity != null) {
                                iActivity.refreshDevice(i);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Asks the server to remove the guest device at position. On success the view is only given
     * that position, and this method does not change dataList.
     */
    public void removeDevice(final int position) {
        if (roomBean == null)
            return;

        final MDRemoveDeviceData removeDeviceData = new MDRemoveDeviceData();
        removeDeviceData.cmd = "RemoveDevice";
        removeDeviceData.roomId = getRoomId();
        removeDeviceData.deviceId = getDeviceId();
        removeDeviceData.targetDeviceId = dataList.get(position).deviceId;
        socketService.sendSocketMsg(removeDeviceData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                if (iActivity != null) {
                    iActivity.removeDevice(position);
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Closes the room on the server. The heartbeat and clock timers stop and the view is told only
     * after success, so a failed close keeps polling.
     */
    public void closeRoom() {
        if (roomBean == null)
            return;

        final MDBaseData baseData = new MDBaseData();
        baseData.cmd = "CloseRoom";
        baseData.roomId = getRoomId();
        baseData.deviceId = getDeviceId();
        socketService.sendSocketMsg(baseData, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String msg) {
                closeHeartTimer();
                cancelTimer();

                if (iActivity != null) {
                    iActivity.closeRoom();
                }
            }

            @Override
            public void sendMsgFailure(String msg) {
                if (iActivity != null) {
                    iActivity.errorMsg(msg);
                }
            }

            @Override
            public void sendMsgInvalid(String msg) {

            }
        });
    }

    /**
     * Teardown: unregisters from the socket service, closes the socket, stops the heartbeat, clock
     * and countdown timers, and drops the shared instance so getInstance builds a new one. Once
     * presenter is null, calling this again does nothing.
     */
    public void clearInstance() {
        if (presenter != null) {
            if (socketService != null) {
                socketService.removeISocketPresenter(MDHostPresenter.this.getClass().getName());
                socketService.closeSocket();
            }

            closeHeartTimer();

            cancelTimer();

            cancelPrepareTimer();

            presenter = null;
        }
    }

    @Override
    public void connectIng() {
        MyUtil.DLog(TAG, "connectIng");
    }

    @Override
    public void connectSuccess() {
        MyUtil.DLog(TAG, "connectSuccess");
        if (iActivity != null) {
            iActivity.connectSuccess();
        }

        createRoom();
    }

    @Override
    public void connectFail() {
        MyUtil.DLog(TAG, "connectFail");
        if (iActivity != null) {
            iActivity.connectFail();
        }
    }

    @Override
    public void disConnect() {
        MyUtil.DLog(TAG, "disConnect");
        if (iActivity != null) {
            iActivity.disConnect();
        }
    }

    @Override
    public void reConnectSuccess() {
        MyUtil.DLog(TAG, "reConnectSuccess");
        createRoom();
        if (iActivity != null) {
            iActivity.reConnectSuccess();
        }
    }

    @Override
    public void reConnectFail() {
        MyUtil.DLog(TAG, "reConnectFail");
        if (iActivity != null) {
            iActivity.reConnectFail();
        }
    }

    @Override
    public void receiveMsg(String requestCmd, String result) {
        MyUtil.DLog(TAG, "receiveMsg:" + result);
        if (TextUtils.equals(requestCmd, "DeviceJoin")) {
            Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
            }.getType();
            SocketBean<MDDeviceBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                if (iActivity != null) {
                    // The new device is handed to the view with index -1; this branch does not
                    // touch dataList itself.
                    iActivity.addDevice(baseBean.data, -1);
                }
            }
        }

        // Replaces the matching dataList entry by deviceId, as the reply to setDeviceRole does.
        if (TextUtils.equals(requestCmd, "DevicePhoto")) {
            Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
            }.getType();
            SocketBean<MDDeviceBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    MDDeviceBean deviceBean = dataList.get(i);
                    if (TextUtils.equals(deviceBean.deviceId, baseBean.data.deviceId)) {
                        dataList.set(i, baseBean.data);
                        if (iActivity != null) {
                            iActivity.refreshDevice(i);
                        }
                        break;
                    }
                }
            }
        }

        // A score pushed for one device is appended to that device's scoreList, voiced according
        // to voiceDeviceId, and its row refreshed. A push for an unknown device, or one with a
        // null score, changes nothing.
        if (TextUtils.equals(requestCmd, "DeviceTarget")) {
            Type type = new TypeToken<SocketBean<MDScoreForwardBean>>() {
            }.getType();
            SocketBean<MDScoreForwardBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    MDDeviceBean deviceBean = dataList.get(i);
                    if (TextUtils.equals(deviceBean.deviceId, baseBean.data.deviceId)) {
                        if (baseBean.data.score != null) {
                            deviceBean.scoreList.add(baseBean.data.score);

                            //处理音效
                            if (TextUtils.equals(voiceDeviceId, DEFAULT_VOICE_DEVICE_ID)) {
                                // Example: with voiceDeviceId set to one device's id, only that
                                // device's hits are voiced. With CLOSE_VOICE_DEVICE_ID neither
                                // branch plays a sound, but the score is still stored and the row
                                // refreshed.
                                handleShootSound(deviceBean.targetPaperType, baseBean.data.score);
                            } else if (!TextUtils.equals(voiceDeviceId, CLOSE_VOICE_DEVICE_ID)) {
                                if (TextUtils.equals(voiceDeviceId, deviceBean.deviceId)) {
                                    handleShootSound(deviceBean.targetPaperType, baseBean.data.score);
                                }
                            }

                            if (iActivity != null) {
                                iActivity.refreshDevice(i);
                            }
                        }
                        break;
                    }
                }
            }
        }

        // Finds the removed device's current index and reports it to the view; this branch does
        // not change dataList.
        if (TextUtils.equals(requestCmd, "RemoveDevice")) {
            Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
            }.getType();
            SocketBean<MDDeviceBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    MDDeviceBean deviceBean = dataList.get(i);
                    if (TextUtils.equals(deviceBean.deviceId, baseBean.data.deviceId)) {
                        if (iActivity != null) {
                            iActivity.removeDevice(i);
                        }
                        break;
                    }
                }
            }
        }

        if (TextUtils.equals(requestCmd, "Prepare")) {
            Type type = new TypeToken<SocketBean<MDRoomBean>>() {
            }.getType();
            SocketBean<MDRoomBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                roomBean = baseBean.data;

                if (iActivity != null) {
                    iActivity.receivePrepare(roomBean);
                }

                handleCountTime();
            }
        }

        // Start and End pushes follow the reply path of startOrEndShoot, except that they call
        // refreshRoom instead of refreshStartEnd.
        if (TextUtils.equals(requestCmd, "Start")) {
            Type type = new TypeToken<SocketBean<MDRoomBean>>() {
            }.getType();
            SocketBean<MDRoomBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                roomBean = baseBean.data;

                getDeviceList();

                if (iActivity != null) {
                    iActivity.playSound(R.raw.start_shot_target);
                }

                if (iActivity != null) {
                    iActivity.refreshRoom(roomBean);
                }

                handleCountTime();
            }
        }

        if (TextUtils.equals(requestCmd, "End")) {
            Type type = new TypeToken<SocketBean<MDRoomBean>>() {
            }.getType();
            SocketBean<MDRoomBean> baseBean = new Gson().fromJson(result, type);
            if (baseBean.data != null) {
                roomBean = baseBean.data;

                getDeviceList();

                if (iActivity != null) {
                    iActivity.playSound(R.raw.start_shot_target);
                }

                if (iActivity != null) {
                    iActivity.refreshRoom(roomBean);
                }

                handleCountTime();
            }
        }
    }

    /**
     * Chooses the sound for one score from the device's targetPaperType. Each group of type codes
     * compares the BigDecimal score with compareTo, so 8 and 8.00 match alike, against plain
     * numbers or the region constants of the matching ParseImgServiceKnn class, and isUseGunSound
     * picks the resource. In some groups a score that matches no case plays nothing.
     */
    public void handleShootSound(int targetPaperType, MDScoreBean scoreBean) {
        if (iActivity == null)
            return;

        // Ring scoring: 0 plays the miss sound and the whole values 4 to 10 play their numbers.
        // Scores 1 to 3 and fractional scores play nothing.
        if (targetPaperType == 1234
                || targetPaperType == 1239
                || targetPaperType == 12410
                || targetPaperType == 12311
                || targetPaperType == 12312
                || targetPaperType == 12315) {
            //脱靶
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(4)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            }
        }
        //人质靶
        else if (targetPaperType == 1235) {
            // KILL and ARREST play the hit sound, HOSTAGE and GANGSTER_BODY have their own sounds,
            // and any other value plays the out sound.
            if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.KILL) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.ARREST) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.HOSTAGE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnHostage.GANGSTER_BODY) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        }
        //莫桑比克靶
        else if (targetPaperType == 1236) {
            // The head and torso centre zones play the hit sound, the edge and outside zones play
            // the gunmen sound, and any other value plays the out sound.
            if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.HEADER_CENTER) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.HEADER_EDGE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.TORSO_CENTER) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.TORSO_EDGE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnMozambique.TORSO_OUTSIDE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_gunmen : R.raw.target_shoot_gunmen);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 1237) {
            //脱靶
            if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.INVALID) == 0) {
                // Each car region has its own sound, the three gangster regions share one, and any
                // unmatched value falls back to the miss sound like INVALID.
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_GLASS) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_glass : R.raw.target_shoot_glass);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_PLATE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_plate : R.raw.target_shoot_plate);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.CAR_TYRE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_tyre : R.raw.target_shoot_tyre);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.MIDDLE_GANGSTER) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.LEFT_GANGSTER) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen : R.raw.target_shoot_gunmen);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.RIGHT_GANGSTER_GLASS) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_gunmen_glass : R.raw.target_shoot_gunmen_glass);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnThreeGangster.HOSTAGE_GLASS) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage_glass : R.raw.target_shoot_hostage_glass);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 1238 || targetPaperType == 12329) {
            // score with two decimals: integer part, then "point", then the tenths digit
            BigDecimal scaledScore = BigDecimal.valueOf(scoreBean.score.multiply(BigDecimal.valueOf(100)).intValue());
            // Example: 9.47 is multiplied by 100 to give 947, 947 / 10 % 10 gives 4 for the tenths
            // digit, and scaling 947 by 10^-2 gives 9.47, whose intValue 9 is the integer part.
            // intValue truncates, so 9.478 speaks the same as 9.47.
            int tenthsDigit = scaledScore.intValue() / 10 % 10;
            int integerPart = scaledScore.scaleByPowerOfTen(-2).intValue();
            // Zero or negative scores skip the speech and play the miss sound. Positive ones play
            // three clips in sequence: the integer part, the point clip and the tenths digit.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) > 0) {
                iActivity.playSoundListNoLimit(getPistol(integerPart), R.raw.score_dian, getNumSound(tenthsDigit));
            } else {
                //脱靶
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 12313) {
            // Any positive score except exactly 3 counts as a hit; 3 and non-positive scores play
            // the out sound.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) > 0
                    && scoreBean.score.compareTo(BigDecimal.valueOf(3)) != 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 12314) {
            // Any positive score except exactly 4 counts as a hit; 4 and non-positive scores play
            // the out sound.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) > 0
                    && scoreBean.score.compareTo(BigDecimal.valueOf(4)) != 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 12320 || targetPaperType == 12328) {
            // Any positive score is a hit for these types, and zero or negative is a miss.
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) > 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 12317 || targetPaperType == 12318 || targetPaperType == 12319) {
            //命中
            if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_A_3) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_C_3) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.REGION_D_3) == 0) {
                // Only the nine listed REGION constants count as hits; every other value plays the
                // out sound.
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            }
            //脱靶
            else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        }
        //菱形靶
        else if (targetPaperType == 12322
                || targetPaperType == 12323
                || targetPaperType == 12324
                || targetPaperType == 12325
                || targetPaperType == 12326) {
            //命中
            if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_1) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_A_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_C_2) == 0
                    || scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_D_2) == 0) {
                // The six RESIST zones count as hits, while RESIST_HOSTAGE and RESIST_WALL have
                // their own sounds.
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_in : R.raw.target_shoot_in);
            }
            else if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_HOSTAGE) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_resist_hostage : R.raw.target_shoot_resist_hostage);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnRhombus.RESIST_WALL) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_wall : R.raw.target_shoot_wall);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        }
        //瓶子靶
        else if (targetPaperType == 12327) {
            // Equality is tested first because a score equal to BOTTLE_TABLE would otherwise fall
            // into the not-below branch and play the miss sound. Positive scores under
            // BOTTLE_TABLE are bottle hits, and scores above it or not positive are misses.
            if (scoreBean.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) == 0) {
                //脱靶
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_table : R.raw.target_shoot_table);
            } else if (scoreBean.score.compareTo(BigDecimal.ZERO) > 0) {
                if (scoreBean.score.compareTo(ParseImgServiceKnnBottle.BOTTLE_TABLE) < 0) {
                    //命中
                    iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bottle : R.raw.target_shoot_bottle);
                } else {
                    //脱靶
                    iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
                }
            } else {
                //脱靶
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
        }
        //建虞靶
        else if (targetPaperType == 2345 || targetPaperType == 6789 || targetPaperType == 10111213 || targetPaperType == 14151617) {
            //脱靶
            if (scoreBean.score.compareTo(ParseImgServiceKnnJy.SHOT_OUT) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            }
            //命中
            else if (scoreBean.score.compareTo(ParseImgServiceKnnJy.SHOT_IN) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_jianyu_in : R.raw.target_shoot_jianyu_in);
            }
            //无效
            else if (scoreBean.score.compareTo(ParseImgServiceKnnJy.SHOT_INVALID) == 0) {
                // After this last check, a score that matches none of SHOT_OUT, SHOT_IN or
                // SHOT_INVALID plays nothing for these types.
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_jianyu_invalid : R.raw.target_shoot_jianyu_invalid);
            }
        }
        else if (targetPaperType == 12339) {
            // All four regions play the same dog sound whatever isUseGunSound is, and any other
            // value plays the out sound.
            if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_A) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_B) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_C) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            }
            else if (scoreBean.score.compareTo(ParseImgServiceKnnZhanWoNu.REGION_BODY) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_shoot_dog : R.raw.target_shoot_dog);
            } else {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_bullet_out : R.raw.target_shoot_out);
            }
        }
        else if (targetPaperType == 12330
                || targetPaperType == 12331
                || targetPaperType == 12332
                || targetPaperType == 12333
                || targetPaperType == 12334) {
            //脱靶
            if (scoreBean.score.compareTo(BigDecimal.valueOf(0)) == 0) {
                // 0 is a miss, 1 and 2 play the hostage sound, and 4 to 10 play their numbers; 3
                // and any other value play nothing.
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_out : R.raw.target_shoot_out);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(1)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(2)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_hostage : R.raw.target_shoot_hostage);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(4)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(5)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(6)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(7)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(8)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(9)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9);
            } else if (scoreBean.score.compareTo(BigDecimal.valueOf(10)) == 0) {
                iActivity.playSoundNoLimit(isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10);
            }
        } else {
            //普通部分
            if (scoreBean.score.compareTo(BigDecimal.ZERO) > 0) {
                // Fallback for unlisted types. It ignores isUseGunSound and plays the plain hit
                // sound for any positive score and the miss sound otherwise.
                iActivity.playSoundNoLimit(R.raw.target_shoot_in);
            } else {
                iActivity.playSoundNoLimit(R.raw.target_shoot_out);
            }
        }
    }

    /**
     * Maps an integer part from 1 to 10 to its spoken number. Anything else falls through to the
     * generic hit sound: a score of 0.5 gives integer part 0 and 11.2 gives 11, and both play that
     * sound.
     */
    private int getPistol(int score) {
        if (score == 1) {
            return isUseGunSound ? R.raw.target_gun_shoot_1 : R.raw.target_shoot_1;
        } else if (score == 2) {
            return isUseGunSound ? R.raw.target_gun_shoot_2 : R.raw.target_shoot_2;
        } else if (score == 3) {
            return isUseGunSound ? R.raw.target_gun_shoot_3 : R.raw.target_shoot_3;
        } else if (score == 4) {
            return isUseGunSound ? R.raw.target_gun_shoot_4 : R.raw.target_shoot_4;
        } else if (score == 5) {
            return isUseGunSound ? R.raw.target_gun_shoot_5 : R.raw.target_shoot_5;
        } else if (score == 6) {
            return isUseGunSound ? R.raw.target_gun_shoot_6 : R.raw.target_shoot_6;
        } else if (score == 7) {
            return isUseGunSound ? R.raw.target_gun_shoot_7 : R.raw.target_shoot_7;
        } else if (score == 8) {
            return isUseGunSound ? R.raw.target_gun_shoot_8 : R.raw.target_shoot_8;
        } else if (score == 9) {
            return isUseGunSound ? R.raw.target_gun_shoot_9 : R.raw.target_shoot_9;
        } else if (score == 10) {
            return isUseGunSound ? R.raw.target_gun_shoot_10 : R.raw.target_shoot_10;
        }
        return isUseGunSound ? R.raw.target_gun_shoot_in : R.raw.target_shoot_in;
    }

    /**
     * Maps a digit from 0 to 10 to a score clip and returns 0 for anything else. From
     * handleShootSound it only ever receives tenths digits 0 to 9.
     */
    private int getNumSound(int number) {
        if (number == 0) {
            return R.raw.score_0;
        } else if (number == 1) {
            return R.raw.score_1;
        } else if (number == 2) {
            return R.raw.score_2;
        } else if (number == 3) {
            return R.raw.score_3;
        } else if (number == 4) {
            return R.raw.score_4;
        } else if (number == 5) {
            return R.raw.score_5;
        } else if (number == 6) {
            return R.raw.score_6;
        } else if (number == 7) {
            return R.raw.score_7;
        } else if (number == 8) {
            return R.raw.score_8;
        } else if (number == 9) {
            return R.raw.score_9;
        } else if (number == 10) {
            return R.raw.score_10;
        } else {
            return 0;
        }
    }

    @Override
    public void exceptionCatch(Throwable e) {
        MyUtil.DLog(TAG, "exceptionCatch:" + e.toString());
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the live list rather than a copy, so callers see the presenter's updates and can
     * change the list themselves.
     */
    public List<MDDeviceBean> getDataList() {
        return dataList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public MDRoomBean getRoomBean() {
        return roomBean;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getVoiceDeviceId() {
        return voiceDeviceId;
    }

    /**
     * Attaches the view, or detaches it when given null. Results that arrive while detached still
     * update roomBean and dataList.
     */
    public void setIATMoreHostActivity(IMDHostActivity iActivity) {
        this.iActivity = iActivity;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Takes a device id or one of the two sentinel constants. Every DeviceTarget push reads it, so
     * a change applies from the next score.
     */
    public void setVoiceDeviceId(String voiceDeviceId) {
        this.voiceDeviceId = voiceDeviceId;
    }
}
