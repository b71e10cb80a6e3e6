/*
 * Keeps one target device attached to a shooting room over a socket service, holds the room and
 * device state, drives the elapsed-time display and uploads hits. A connect or reconnect calls
 * joinRoom. A good join reply saves the ids and calls getRoom. getRoom refreshes the room, fetches
 * the device, applies the room state to the timer and arms a 30 second heartbeat. When the
 * heartbeat finishes it calls joinRoom again, so the chain repeats. Replies to this device's own
 * commands and server pushes in receiveMsg both replace roomBean and rerun handleCountTime.
 * setRoomId must be called before joinRoom, and clearInstance tears everything down.
 */
package com.mirozo.app.artargetMore.device;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.MDSocketService;
import com.mirozo.app.artargetMore.bean.MDDeviceBean;
import com.mirozo.app.artargetMore.bean.MDRoomBean;
import com.mirozo.app.artargetMore.data.MDBaseData;
import com.mirozo.app.artargetMore.data.MDDeviceScoreData;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.socket.SocketImplNew;
import com.mirozo.app.socket.data.SendMsgCallback;
import com.mirozo.app.socket.data.SocketBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class MDDevicePresenter implements SocketImplNew.SocketResponse {

    private final String TAG = "MDDevicePresenter";
    private MDDeviceBean deviceBean;
    private String deviceId;
    private MDRoomBean roomBean;
    private long roomId;
    private MDSocketService socketService;
    /**
     * The single shared instance. getInstance creates it and clearInstance nulls it; the delayed
     * prepare runnable checks it so a countdown never starts after teardown.
     */
    private static MDDevicePresenter presenter;
    private IsFirstUseUtil isFirstUseUtil;
    private IMDDeviceActivity iActivity;
    private Handler handler;
    /**
     * Non-null only while the elapsed-time ticker exists; cancelTimer nulls it so startCountTime
     * can build a new Timer.
     */
    private Timer shootTimer;  //计时器
    private int screenTime = 0;
    /**
     * Elapsed milliseconds of the current round. It is seeded from server times, follows the clock
     * on each tick while the room is not stopped, and is sent as the time of every uploaded hit.
     */
    private long shootTime = 0;
    private long shootClockBase = 0;
    private CountDownTimer prepareTimer;
    /**
     * The number the next prepare tick shows. Each tick decrements it and the countdown's onFinish
     * puts it back to 3.
     */
    private int countDownNum = 3;
    private CountDownTimer heartTimer;
    private Context context;

    /**
     * Builds the instance on the first call only; a later call ignores its context argument and
     * returns the existing object.
     */
    public static MDDevicePresenter getInstance(Context context) {
        if (presenter == null) {
            presenter = new MDDevicePresenter(context);
        }
        return presenter;
    }

    private MDDevicePresenter(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        // Bound to the main looper so that Timer ticks and delayed steps, which start elsewhere,
        // change state and the view on the main thread.
        handler = new Handler(context.getMainLooper());
        isFirstUseUtil = IsFirstUseUtil.getInstance(context);
        // Restores the device id saved by an earlier join, so a reconnect sends the same id before
        // any reply arrives.
        setDeviceId(isFirstUseUtil.geMDDeviceId());
        socketService = MDSocketService.getInstance(context);
        // Registers under the class name, which is also the key clearInstance removes; from then
        // on the socket callbacks below reach this object.
        socketService.addISocketPresenter(getClass().getName(), this);
    }

    /**
     * Returns the socket service's result for connecting to the fixed socket URL and the port used
     * here.
     */
    public boolean initSocket(boolean isReconnect) {
        return socketService.initSocket(isReconnect, HttpTask.SOCKET_URL, HttpTask.SOCKET_AT_MD_PORT);
    }

    public void initSocketEnforce(boolean isReconnect) {
        socketService.initSocketEnforce(isReconnect, HttpTask.SOCKET_URL, HttpTask.SOCKET_AT_MD_PORT);
    }

    // 开始心跳检查，30秒
    private void startHeartTimer() {
        if (heartTimer == null) {
            // Interval and length are both 30000 ms, so the countdown only matters through
            // onFinish. Its rejoin leads back to startHeartTimer through getRoom, so the heartbeat
            // repeats only while replies keep succeeding.
            heartTimer = new CountDownTimer(30000, 30000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    joinRoom();
                }
            };
        }
        // Cancelling before start leaves one pending finish, so a rejoin's restart does not add a
        // second heartbeat.
        closeHeartTimer();
        heartTimer.start();
    }

    // 关闭心跳检查
    public void closeHeartTimer() {
        if (heartTimer != null) {
            heartTimer.cancel();
        }
    }

    /**
     * A room id of 0 means none was set: the view is told and the room is closed without sending
     * anything. Otherwise DeviceJoin is sent, and the device id in the reply becomes the current
     * id.
     */
    public void joinRoom() {
        if (getRoomId() == 0) {
            if (iActivity != null) {
                iActivity.errorMsg("房间不存在");
                iActivity.closeRoom();
            }
            return;
        }

        MDBaseData data = new MDBaseData();
        data.cmd = "DeviceJoin";
        data.roomId = getRoomId();
        data.deviceId = getDeviceId();

        socketService.sendSocketMsg(data, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String s) {
                Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
                }.getType();
                // The bean is parsed as a raw SocketBean, so data must be cast to the generic type
                // named in the TypeToken.
                SocketBean bean = new Gson().fromJson(s, type);
                if (bean.data != null) {
                    setDeviceId(((MDDeviceBean) bean.data).deviceId);
                    // Writes to preferences only when the stored values differ, so a routine
                    // heartbeat rejoin changes nothing there.
                    if (!TextUtils.equals(((MDDeviceBean) bean.data).deviceId, isFirstUseUtil.geMDDeviceId())) {
                        isFirstUseUtil.putMDDeviceId(((MDDeviceBean) bean.data).deviceId);
                    }
                    if (getRoomId() != isFirstUseUtil.getMDRoomId()) {
                        isFirstUseUtil.putMDRoomId(roomId);
                    }
                    getRoom();
                }
            }

            @Override
            public void sendMsgFailure(String s) {
                if (iActivity != null) {
                    iActivity.errorMsg(s);
                }
                // Stopping the heartbeat here ends the rejoin loop until a connect or reconnect
                // callback calls joinRoom again.
                closeHeartTimer();
            }

            @Override
            public void sendMsgInvalid(String s) {
                if (iActivity != null) {
                    iActivity.errorMsg(s);
                }
                closeHeartTimer();
            }
        });
    }

    /**
     * Asks for this device's current record, caches it as deviceBean and passes it to the view; an
     * invalid reply is ignored.
     */
    public void getDevice() {
        MDBaseData data = new MDBaseData();
        data.cmd = "GetDevice";
        data.roomId = getRoomId();
        data.deviceId = getDeviceId();
        socketService.sendSocketMsg(data, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String s) {
                Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
                }.getType();
                SocketBean bean = new Gson().fromJson(s, type);
                if (bean.data != null) {
                    deviceBean = (MDDeviceBean) bean.data;
                    if (iActivity != null) {
                        iActivity.refreshDevice(deviceBean);
                    }
                }
            }

            @Override
            public void sendMsgFailure(String s) {
                if (iActivity != null) {
                    iActivity.errorMsg(s);
                }
            }

            @Override
            public void sendMsgInvalid(String s) {
            }
        });
    }

    /**
     * Fetches the room. When data is present it replaces roomBean, refreshes the view and then
     * fetches the device.
     */
    public void getRoom() {
        MDBaseData data = new MDBaseData();
        data.cmd = "GetRoom";
        data.roomId = getRoomId();
        data.deviceId = getDeviceId();
        socketService.sendSocketMsg(data, new SendMsgCallback() {
            @Override
            public void sendMsgSuccess(String s) {
                Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                }.getType();
                SocketBean bean = new Gson().fromJson(s, type);
                if (bean.data != null) {
                    roomBean = (MDRoomBean) bean.data;
                    if (iActivity != null) {
                        iActivity.refreshRoom(roomBean);
                    }
                    getDevice();
                }
                // These two run even when the reply had no data. The timer is then driven by the
                // previous roomBean and the heartbeat is still re-armed.
                handleCountTime();
                startHeartTimer();
            }

            @Override
            public void sendMsgFailure(String s) {
                if (iActivity != null) {
                    iActivity.errorMsg(s);
                }
            }

            @Override
            public void sendMsgInvalid(String s) {
            }
        });
    }

    // 根据房间状态以及开始结束时间等数据来显示正确的界面样式
    private void handleCountTime() {
        if (roomBean != null) {
            // Only states 1 and 0 are handled; any other state leaves the timer and the display as
            // they were.
            switch (roomBean.getState()) {
                case 1:
                    // 开始计时
                    startCountTime(roomBean.currentTime, roomBean.startTime);
                    break;

                case 0:
                    // 停止计时
                    cancelTimer();
                    // 设置时间，最后显示出来的时间
                    shootTime = roomBean.endTime - roomBean.startTime;
                    if (shootTime > 0) {
                        String timeText = MyUtil.divBigDecimal(shootTime, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString() + "s";
                        if (iActivity != null) {
                            iActivity.refreshTime(timeText);
                        }
                    } else {
                        if (iActivity != null) {
                            iActivity.refreshTime("0s");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * currentTime is the server's current time and startTime the round's start, so the seed is
     * the elapsed time at the moment of the reply. If a Timer already runs, none is added; the
     * running one keeps counting from the new seed.
     */
    private void startCountTime(long currentTime, long startTime) {
        shootTime = currentTime - startTime;
        shootClockBase = SystemClock.elapsedRealtime() - shootTime;
        if (shootTime > 0) {
            String timeText = MyUtil.divBigDecimal(shootTime, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString() + "s";
            if (iActivity != null) {
                iActivity.refreshTime(timeText);
            }
        }

        // 单位毫秒
        if (shootTimer == null) {
            //实例化定时器
            shootTimer = new Timer();
            //每过10毫秒触发一次
            shootTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            // After a push sets the state to 0, ticks leave shootTime alone but
                            // the Timer keeps firing until cancelTimer runs.
                            if (roomBean.getState() != MDRoomBean.END_STATE) {
                                shootTime = SystemClock.elapsedRealtime() - shootClockBase;
                                if (iActivity != null) {
                                    String timeText = MyUtil.divBigDecimal(shootTime, 1000.0, 2, BigDecimal.ROUND_DOWN).toPlainString() + "s";
                                    iActivity.refreshTime(timeText);
                                }
                            }
                        }
                    });
                }
            }, 10L, 10L); //延迟10毫秒，每次间隔10毫秒
        }
    }

    // 取消计时，清空定时器
    public void cancelTimer() {
        // A cancelled java.util.Timer cannot take new tasks, so the field is nulled and the next
        // start builds a fresh one.
        if (shootTimer != null) {
            shootTimer.cancel();
            shootTimer = null;
        }
    }

    // 准备并开始
    public void prepare() {
        // With no room loaded nothing happens. A running room (state 1) is started at once;
        // otherwise the device plays the prepare sound, sends Prepare and begins the countdown 600
        // ms later.
        if (roomBean != null) {
            if (roomBean.getState() == MDRoomBean.START_STATE) {
                startShoot();
            } else {
                if (iActivity != null) {
                    iActivity.playSound(R.raw.score_prepare);
                }

                prepareShoot();

                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (presenter == null) {
                            return;
                        }
                        // Any countdown still running is cancelled first. After its first creation
                        // the prepareTimer object is reused.
                        cancelPrepareTimer();
                        countDownNum = 3;
                        if (prepareTimer == null) {
                            prepareTimer = new CountDownTimer(3000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (iActivity != null) {
                                        iActivity.refresh321(countDownNum);
                                    }
                                    countDownNum--;
                                }

                                @Override
                                public void onFinish() {
                                    if (iActivity != null) {
                                        iActivity.refresh321(0);
                                    }
                                    countDownNum = 3;
                                    startShoot();
                                }
                            };
                        }
                        prepareTimer.start();
                    }
                }, 600);
            }
        }
    }

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    /**
     * Sends Prepare. A reply with data replaces roomBean, tells the view and reapplies the timer
     * state; with no room loaded nothing is sent.
     */
    public void prepareShoot() {
        if (roomBean != null) {
            MDBaseData data = new MDBaseData();
            data.cmd = "Prepare";
            data.roomId = getRoomId();
            data.deviceId = getDeviceId();

            socketService.sendSocketMsg(data, new SendMsgCallback() {
                @Override
                public void sendMsgSuccess(String s) {
                    Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                    }.getType();
                    SocketBean bean = new Gson().fromJson(s, type);
                    if (bean.data != null) {
                        roomBean = (MDRoomBean) bean.data;
                        if (iActivity != null) {
                            iActivity.receivePrepare();
                        }
                        handleCountTime();
                    }
                }

                @Override
                public void sendMsgFailure(String s) {
                    if (iActivity != null) {
                        iActivity.errorMsg(s);
                    }
                }

                @Override
                public void sendMsgInvalid(String s) {
                }
            });
        }
    }

    /**
     * Same pattern as prepareShoot for Start, plus the start sound before the view is told.
     */
    public void startShoot() {
        if (roomBean != null) {
            MDBaseData data = new MDBaseData();
            data.cmd = "Start";
            data.roomId = getRoomId();
            data.deviceId = getDeviceId();

            socketService.sendSocketMsg(data, new SendMsgCallback() {
                @Override
                public void sendMsgSuccess(String s) {
                    Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                    }.getType();
                    SocketBean bean = new Gson().fromJson(s, type);
                    if (bean.data != null) {
                        roomBean = (MDRoomBean) bean.data;
                        if (iActivity != null) {
                            iActivity.playSound(R.raw.start_shot_target);
                        }
                        if (iActivity != null) {
                            iActivity.receiveStart();
                        }
                        handleCountTime();
                    }
                }

                @Override
                public void sendMsgFailure(String s) {
                    if (iActivity != null) {
                        iActivity.errorMsg(s);
                    }
                }

                @Override
                public void sendMsgInvalid(String s) {
                }
            });
        }
    }

    /**
     * Same pattern for End, but the sound goes through playSoundOrder rather than playSound.
     */
    public void endShoot() {
        if (roomBean != null) {
            MDBaseData data = new MDBaseData();
            data.cmd = "End";
            data.roomId = getRoomId();
            data.deviceId = getDeviceId();

            socketService.sendSocketMsg(data, new SendMsgCallback() {
                @Override
                public void sendMsgSuccess(String s) {
                    Type type = new TypeToken<SocketBean<MDRoomBean>>() {
                    }.getType();
                    SocketBean bean = new Gson().fromJson(s, type);
                    if (bean.data != null) {
                        roomBean = (MDRoomBean) bean.data;
                        if (iActivity != null) {
                            iActivity.playSoundOrder(R.raw.start_shot_target);
                        }
                        if (iActivity != null) {
                            iActivity.receiveEnd();
                        }
                        handleCountTime();
                    }
                }

                @Override
                public void sendMsgFailure(String s) {
                    if (iActivity != null) {
                        iActivity.errorMsg(s);
                    }
                }

                @Override
                public void sendMsgInvalid(String s) {
                }
            });
        }
    }

    /**
     * Reports one hit stamped with the current shootTime, so the stamp is only as current as the
     * last tick. The reply is ignored, and without a loaded room the hit is dropped.
     */
    public void upLoadTargetData(BigDecimal score, int x, int y, int tableX, int tableY) {
        if (roomBean != null) {
            MDDeviceScoreData data = new MDDeviceScoreData();
            data.cmd = "DeviceTarget";
            data.roomId = getRoomId();
            data.deviceId = getDeviceId();
            data.score = score;
            data.x = x;
            data.y = y;
            data.tableX = tableX;
            data.tableY = tableY;
            data.time = shootTime;

            socketService.sendSocketMsg(data, new SendMsgCallback() {
                @Override
                public void sendMsgSuccess(String s) {

                }

                @Override
                public void sendMsgFailure(String s) {
                    if (iActivity != null) {
                        iActivity.errorMsg(s);
                    }
                }

                @Override
                public void sendMsgInvalid(String s) {

                }
            });
        }
    }

    /**
     * Unregisters from the socket service, closes the socket and stops all three timers. It then
     * nulls the singleton, so the next getInstance builds a fresh presenter; this object keeps its
     * fields.
     */
    public void clearInstance() {
        if (presenter != null) {
            if (socketService != null) {
                socketService.removeISocketPresenter(getClass().getName());
                socketService.closeSocket();
            }

            closeHeartTimer();
            cancelTimer();
            cancelPrepareTimer();

            presenter = null;
        }
    }


    // socket 相应方法
    @Override
    public void connectIng() {
        MyUtil.DLog(TAG, "connectIng");
    }

    /**
     * Both a first connect and a reconnect rejoin the room, which restarts the room, device and
     * heartbeat chain.
     */
    @Override
    public void connectSuccess() {
        MyUtil.DLog(TAG, "connectSuccess");
        joinRoom();

        if (iActivity != null) {
            iActivity.connectSuccess();
        }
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
        joinRoom();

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

    /**
     * Dispatches server pushes by cmd. Each check is separate, and the room-carrying commands
     * handle the room the same way as replies to this device's own Prepare, Start and End.
     */
    @Override
    public void receiveMsg(String cmd, String msg) {
        MyUtil.DLog(TAG, "receiveMsg:" + msg);
        if (TextUtils.equals(cmd, "CloseRoom")) {
            if (iActivity != null) {
                iActivity.closeRoom();
            }
        }
        // A DeviceJoin push is matched but causes no action.
        if (TextUtils.equals(cmd, "DeviceJoin")) {

        }
        if (TextUtils.equals(cmd, "DeviceRole")) {
            Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
            }.getType();
            SocketBean bean = new Gson().fromJson(msg, type);
            if (bean.data != null) {
                deviceBean = (MDDeviceBean) bean.data;
                if (iActivity != null) {
                    iActivity.refreshDevice(deviceBean);
                }
            }
        }
        if (TextUtils.equals(cmd, "DeviceRoleStartEnd")) {
            Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
            }.getType();
            SocketBean bean = new Gson().fromJson(msg, type);
            if (bean.data != null) {
                deviceBean = (MDDeviceBean) bean.data;
                if (iActivity != null) {
                    iActivity.refreshDevice(deviceBean);
                }
                if (iActivity != null) {
                    // Passes the cached roomBean, not data from this message; it is null if no
                    // room has been loaded yet.
                    iActivity.refreshRoom(roomBean);
                }
            }
        }
        if (TextUtils.equals(cmd, "RemoveDevice")) {
            Type type = new TypeToken<SocketBean<MDDeviceBean>>() {
            }.getType();
            SocketBean bean = new Gson().fromJson(msg, type);
            if (bean.data != null) {
                // Reacts only when the removed id matches the cached device record; if no device
                // has been fetched yet the push is ignored.
                if (deviceBean != null && TextUtils.equals(deviceBean.deviceId, ((MDDeviceBean) bean.data).deviceId)) {
                    if (iActivity != null) {
                        iActivity.removeDevice();
                    }
                }
            }
        }
        if (TextUtils.equals(cmd, "Prepare")) {
            Type type = new TypeToken<SocketBean<MDRoomBean>>() {
            }.getType();
            SocketBean bean = new Gson().fromJson(msg, type);
            if (bean.data != null) {
                roomBean = (MDRoomBean) bean.data;
                MyUtil.DLog("SocketImplNew", roomBean.getState() + "  " + ((MDRoomBean) bean.data).getState());
                if (iActivity != null) {
                    iActivity.receivePrepare();
                }
                handleCountTime();
            }
        }
        if (TextUtils.equals(cmd, "Start")) {
            Type type = new TypeToken<SocketBean<MDRoomBean>>() {
            }.getType();
            SocketBean bean = new Gson().fromJson(msg, type);
            if (bean.data != null) {
                roomBean = (MDRoomBean) bean.data;
                if (iActivity != null) {
                    iActivity.receiveStart();
                }
                handleCountTime();
            }
        }
        if (TextUtils.equals(cmd, "End")) {
            Type type = new TypeToken<SocketBean<MDRoomBean>>() {
            }.getType();
            SocketBean bean = new Gson().fromJson(msg, type);
            if (bean.data != null) {
                roomBean = (MDRoomBean) bean.data;
                if (iActivity != null) {
                    iActivity.receiveEnd();
                }
                handleCountTime();
            }
        }
    }

    /**
     * Socket exceptions are only logged; no state changes and the view is not told.
     */
    @Override
    public void exceptionCatch(Throwable throwable) {
        MyUtil.DLog(TAG, "exceptionCatch:" + throwable.toString());
    }

    public MDDeviceBean getDeviceBean() {
        return deviceBean;
    }

    /**
     * Called only from the constructor and the join reply, so the id is either the saved one or
     * the server's.
     */
    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    /**
     * The view may be null or replaced at any time, which is why every callback checks iActivity
     * before use.
     */
    public void setIATMoreDeviceActivity(IMDDeviceActivity iActivity) {
        this.iActivity = iActivity;
    }

    /**
     * Must be called before joinRoom; the default 0 makes joinRoom close the room instead of
     * joining.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
