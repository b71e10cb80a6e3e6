/*
 * Keeps one Apache MINA TCP connection to a configurable host and port, sends JSON requests as
 * text lines and routes each reply back to the callback of the request it answers. initSocket
 * builds the connector once on a background thread and connects. The MINA handler and the connect
 * threads post event codes to a main-looper Handler, which forwards them to the SocketResponse
 * listener. sendMessage queues writes on a single-thread executor that gives each request an id
 * and stores its callback in dataMap; Accept, Error and Closed replies look that id up, fire the
 * callback and remove the entry. With reconnect enabled, failures and disconnects schedule a
 * two-second timer that calls reConnectSocket, and closeSocket undoes all of this.
 */
package com.mirozo.app.socket;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.socket.data.SendMsgCallback;
import com.mirozo.app.socket.data.SocketBean;
import com.mirozo.app.socket.data.SocketData;
import com.mirozo.app.utils.MyUtil;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.mina.core.RuntimeIoException;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Socket连接类
 */

public class SocketImplNew {
    private final String TAG = "SocketImplNew";
    private final String TAG_MSG = "SocketMsgNew";

    //连接中
    private final int CONNECT_ING = 0;
    //连接成功
    private final int CONNECT_SUCCESS = 1;
    //连接失败
    private final int CONNECT_FAILURE = 2;
    //连接中断
    private final int SOCKET_DISCONNECT = 3;
    //重连成功
    private final int RE_CONNECT_SUCCESS = 4;
    //重连失败
    private final int RE_CONNECT_FAILURE = 5;
    //收到消息成功
    private final int RECEIVE_MESSAGE = 6;
    //捕获到异常
    private final int EXCEPTION_CATCH = 7;

    /**
     * initSocket creates the connector once and reConnectSocket reuses it. Each successful connect
     * replaces the session. sendMessage creates exec lazily and closeSocket drops it.
     */
    private NioSocketConnector connector;
    private IoSession session;
    private ExecutorService exec;

    /**
     * The timer is created lazily and then reused; closeSocket cancels it and nulls it, so the
     * next start builds a fresh one.
     */
    private CountDownTimer reconnectTimer;
    /**
     * 数据回调
     */
    private Map<Long, SendMsgCallback> dataMap = new ConcurrentHashMap<>();
    /**
     * The host and port are read on every connect and reconnect, so set them before initSocket;
     * serverPort stays 0 until setServerPort is called.
     */
    private String serverAdress = HttpTask.SOCKET_URL;
    private int serverPort;
    /**
     * This flag gates retries after CONNECT_FAILURE, SOCKET_DISCONNECT and RE_CONNECT_FAILURE, so
     * a failed reconnect keeps retrying until closeSocket clears it.
     */
    private boolean isReconnect = false;
    private ClientSessionHandler clientSessionHandler;
    private SocketResponse socketResponse;

    public static final CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();

    /**
     * 连接事件回调，把事件和消息分发到主线程
     */
    public class ClientSessionHandler extends IoHandlerAdapter {
        public ClientSessionHandler() {
        }

        /**
         * Closes the outer session field rather than the parameter, then posts EXCEPTION_CATCH so
         * the main thread fails every pending callback.
         */
        @Override
        public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
            MyUtil.DLog(TAG, "exceptionCaught:" + cause.getMessage());
            if (SocketImplNew.this.session != null) {
                SocketImplNew.this.session.closeNow();
            }
            Message msg = new Message();
            msg.what = EXCEPTION_CATCH;
            msg.obj = cause;
            handler.sendMessage(msg);
        }

        /**
         * During a reconnect, reConnectSocket has already posted CONNECT_ING, so the listener can
         * see connectIng twice.
         */
        @Override
        public void sessionCreated(IoSession session) throws Exception {
            handler.sendEmptyMessage(CONNECT_ING);
            MyUtil.DLog(TAG, "sessionCreated");
            super.sessionCreated(session);
        }

        @Override
        public void sessionOpened(IoSession session) throws Exception {
            MyUtil.DLog(TAG, "sessionOpened");
            super.sessionOpened(session);
        }

        @Override
        public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
            MyUtil.DLog(TAG, "sessionIdle");
            super.sessionIdle(session, status);
        }

        /**
         * Fires both for a remote close and for local closeNow calls; the main handler then
         * schedules a retry if reconnect is enabled.
         */
        @Override
        public void sessionClosed(IoSession session) throws Exception {
            MyUtil.DLog(TAG, "sessionClosed");
            handler.sendEmptyMessage(SOCKET_DISCONNECT);
            super.sessionClosed(session);
        }

        @Override
        public void messageSent(IoSession session, Object message) throws Exception {
            MyUtil.DLog(TAG, "messageSent:" + message);
            super.messageSent(session, message);
        }

        /**
         * The codec filter has already split the stream at each \r\n and decoded it, so message is
         * one String line. This runs on an ExecutorFilter thread, so the line is handed to the
         * main handler.
         */
        @Override
        public void messageReceived(IoSession session, Object message) throws Exception {
            //解析消息
            InetSocketAddress remoteAddress = (InetSocketAddress) session.getRemoteAddress();
            String remoteIp = remoteAddress.getAddress().getHostAddress();
            int remotePort = remoteAddress.getPort();
            String msgStr = (String) message;
            MyUtil.DLog(TAG, "messageReceived:" + msgStr);
            MyUtil.DLog(TAG_MSG, "messageReceived:" + msgStr);
            //过滤掉空消息
            if (!TextUtils.isEmpty(msgStr)) {
                Message msg = new Message();
                msg.what = RECEIVE_MESSAGE;
                msg.obj = msgStr;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Bound to the main looper, so every SocketResponse and SendMsgCallback call runs on the main
     * thread. dataMap is also written on the exec thread, which is why it is a ConcurrentHashMap.
     * socketResponse is used without a null check.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECT_ING:
                    socketResponse.connectIng();
                    break;

                case CONNECT_SUCCESS:
                    socketResponse.connectSuccess();
                    break;

                case CONNECT_FAILURE:
                    if (isReconnect) {
                        startReconnectTimer();
                    }
                    socketResponse.connectFail();
                    break;

                case SOCKET_DISCONNECT:
                    if (isReconnect) {
                        startReconnectTimer();
                    }
                    socketResponse.disConnect();
                    break;

                case RE_CONNECT_SUCCESS:
                    socketResponse.reConnectSuccess();
                    break;

                case RE_CONNECT_FAILURE:
                    if (isReconnect) {
                        startReconnectTimer();
                    }
                    socketResponse.reConnectFail();
                    break;

                case RECEIVE_MESSAGE:
                    //进行消息处理，分发到对应页面
                    Gson gson = new Gson();
                    // Lines that are not valid JSON are dropped. Example: the reply
                    // {"cmd":"Accept","id":1000} finds the callback stored under 1000, passes it
                    // the whole raw line through sendMsgSuccess and removes the entry. A reply
                    // whose id has no pending entry is ignored.
                    String msgStr = (String) msg.obj;
                    SocketBean socketBean = null;
                    try {
                        socketBean = gson.fromJson(msgStr, SocketBean.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (socketBean.cmd.equals("Accept")) {
                        if(dataMap.get(socketBean.id) != null){
                            if (dataMap.get(socketBean.id) != null) {
                                dataMap.get(socketBean.id).sendMsgSuccess(msgStr);
                            }
                            dataMap.remove(socketBean.id);
                        }
                    } else if (socketBean.cmd.equals("Error")) {
                        if(dataMap.get(socketBean.id) != null) {
                            if (dataMap.get(socketBean.id) != null) {
                                dataMap.get(socketBean.id).sendMsgFailure(socketBean.msg);
                            }
                            dataMap.remove(socketBean.id);
                        }
                    } else if (socketBean.cmd.equals("Closed")) {
                        // Closed only acts when its id matches a pending request. It then calls
                        // closeSocket, which turns off reconnect and marks every other pending
                        // callback invalid.
                        if(dataMap.get(socketBean.id) != null) {
                            if (dataMap.get(socketBean.id) != null) {
                                dataMap.get(socketBean.id).sendMsgInvalid(socketBean.msg);
                            }
                            dataMap.remove(socketBean.id);
                            closeSocket();
                        }
                    } else {
                        //其他都返回
                        socketResponse.receiveMsg(socketBean.cmd, msgStr);
                    }
                    // Any other cmd, such as server pushes, reaches receiveMsg together with the
                    // raw JSON line.
                    break;

                case EXCEPTION_CATCH:
                    // Every pending request fails with the fixed text and the map is emptied,
                    // because the session was closed in exceptionCaught.
                    socketResponse.exceptionCatch((Throwable) msg.obj);
                    for (Map.Entry<Long, SendMsgCallback> entry : dataMap.entrySet()) {
                        if(entry.getValue() != null){
                            entry.getValue().sendMsgFailure("请求失败，请重试");
                        }
                    }
                    dataMap.clear();
                    break;
            }
        }
    };

    /**
     * 断开socket连接
     */
    public void closeSocket() {
        //防止在断开连接的时候不停重连
        setReconnect(false);
        //取消定时器
        if (reconnectTimer != null) {
            // Cancelling first keeps a queued countdown from calling reConnectSocket after the
            // close.
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        //关闭并释放Session
        if (session != null) {
            // closeNow still leads to sessionClosed and a SOCKET_DISCONNECT event. Because the
            // flag was cleared above, that event reaches disConnect without scheduling a retry.
            session.closeNow();
        }
        //释放线程池
        if (exec != null) {
            // shutdown lets sends already queued finish; the next sendMessage creates a new
            // executor.
            exec.shutdown();
            exec = null;
        }
        //释放Handler
        if (handler != null) {
            // Drops events still queued from earlier, such as RECEIVE_MESSAGE or
            // RE_CONNECT_FAILURE, so they cannot fire callbacks or restart the timer after the
            // close.
            handler.removeCallbacksAndMessages(null);
        }
        // Requests still waiting get sendMsgInvalid with the fixed closed text before the map is
        // cleared.
        for (Map.Entry<Long, SendMsgCallback> entry : dataMap.entrySet()) {
            if(entry.getValue() != null) {
                entry.getValue().sendMsgInvalid("已关闭");
            }
        }
        dataMap.clear();
    }

    /**
     * 初始化建立连接
     */
    public void initSocket() {
        // Runs on a new thread because the DNS lookup and awaitUninterruptibly block. The
        // connector and session handler are built only on the first call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (connector == null) {
                    // Connect times out after 1000 ms. Both the encoder and decoder accept lines
                    // of up to 1024*1024 = 1048576 characters. The ExecutorFilter moves handler
                    // callbacks off the I/O threads onto a cached pool.
                    connector = new NioSocketConnector();
                    //设置链接超时时间
                    connector.setConnectTimeoutMillis(1000);
                    //建立过滤器链，主要用于读写数据时处理数据。其中主要用到mina提供的TextLineCodecFactory类
                    // TextLineCodecFactory类可以解决粘包问题，要不然收到服务器返回信息的时候就会收到两个包
                    // 用”\r\n“来识别结尾，这样就可以避免粘包的问题
                    TextLineCodecFactory textLineCodecFactory = new TextLineCodecFactory(Charset.forName("UTF-8"),
                            LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
                    //设置每行文字最大值，超过这个值会引发异常
                    textLineCodecFactory.setDecoderMaxLineLength(1024 * 1024);
                    //设置每行文字最大值，超过这个值会引发异常
                    textLineCodecFactory.setEncoderMaxLineLength(1024 * 1024);
                    //过滤器
                    connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(textLineCodecFactory));
                    //线程池
                    connector.getFilterChain().addLast("threadPool", new ExecutorFilter(Executors.newCachedThreadPool()));
                }
                if (clientSessionHandler == null) {
                    clientSessionHandler = new ClientSessionHandler();
                    //添加消息接收监听器
                    connector.setHandler(clientSessionHandler);
                }
                try {
                    // An unresolvable host throws UnknownHostException and is reported as
                    // CONNECT_FAILURE.
                    InetAddress address = InetAddress.getByName(serverAdress);
                    //连接
                    ConnectFuture connectFuture = connector.connect(new InetSocketAddress(address, serverPort));
                    connectFuture.awaitUninterruptibly();
                    // getSession rethrows a failed or timed-out connect as RuntimeIoException, so
                    // CONNECT_SUCCESS is posted only when a session was obtained.
                    session = connectFuture.getSession();
                    handler.sendEmptyMessage(CONNECT_SUCCESS);
                } catch (RuntimeIoException e) {
                    handler.sendEmptyMessage(CONNECT_FAILURE);
                    e.printStackTrace();
                } catch (UnknownHostException e) {
                    handler.sendEmptyMessage(CONNECT_FAILURE);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 开始定时重新连接,会一直尝试重连
     */
    private void startReconnectTimer() {
        // onTick does nothing, so the timer is only a 2000 ms delay before reConnectSocket. It is
        // started only from handleMessage, so its callbacks run on the main thread.
        if (reconnectTimer == null) {
            reconnectTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    reConnectSocket();
                }
            };
        }
        reconnectTimer.start();
    }

    /**
     * 重连方法
     */
    public void reConnectSocket() {
        // Relies on the connector that initSocket built. It reports RE_CONNECT_SUCCESS or
        // RE_CONNECT_FAILURE, and the failure case reschedules while reconnect is enabled, so it
        // retries about every 2 s until a connect works or closeSocket runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CONNECT_ING);
                try {
                    InetAddress address = InetAddress.getByName(serverAdress);
                    //连接
                    ConnectFuture connectFuture = connector.connect(new InetSocketAddress(address, serverPort));
                    connectFuture.awaitUninterruptibly();
                    session = connectFuture.getSession();
                    handler.sendEmptyMessage(RE_CONNECT_SUCCESS);
                } catch (RuntimeIoException e) {
                    handler.sendEmptyMessage(RE_CONNECT_FAILURE);
                    e.printStackTrace();
                } catch (UnknownHostException e) {
                    handler.sendEmptyMessage(RE_CONNECT_FAILURE);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 是否连接着
     */
    public boolean isConnect() {
        // Returns false before the first connect and after the session closes.
        if (session != null) {
            return session.isConnected();
        }
        return false;
    }

    public void sendMessage(SocketData data, SendMsgCallback callback) {
        // When not connected, the callback fails at once on the calling thread and nothing is
        // stored. Otherwise the single thread serializes id assignment and writes.
        if (isConnect()) {
            if (exec == null) {
                exec = Executors.newSingleThreadExecutor();
            }
            exec.execute(new sendRunnable(data, callback));
        } else {
            if(callback != null) {
                callback.sendMsgFailure("发送失败");
            }
        }
    }

    public class sendRunnable implements Runnable {
        SocketData data;
        SendMsgCallback callback;
        public sendRunnable(SocketData data, SendMsgCallback callback){
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void run() {
            // The id is the current millisecond, or the next value after it that is not pending.
            // Example: two sends in millisecond 1000 get ids 1000 and 1001.
            long time = System.currentTimeMillis();
            while(dataMap.get(time) != null){
                time++;
            }
            data.id = time;
            // HeartBeat callbacks are never stored, so no reply ever reaches them.
            if(!TextUtils.equals(data.cmd, "HeartBeat")) {
                dataMap.put(data.id, callback);
            }
            Gson gson = new Gson();
            String text = gson.toJson(data);
            MyUtil.DLog(TAG_MSG, "send---> " + text);
            //以 \r\n 作为一行的结束
            text += "\r\n";
            byte[] dataByte;
            try {
                dataByte = text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // An encoding failure becomes a synthetic Error reply with this id. It goes
                // through RECEIVE_MESSAGE, so the main handler fails and removes the callback as
                // for a server error.
                SocketBean socketBean = new SocketBean("Error", data.id);
                Message msg = new Message();
                msg.what = RECEIVE_MESSAGE;
                msg.obj = gson.toJson(socketBean);
                handler.sendMessage(msg);
                return;
            }
            IoBuffer buffer = IoBuffer.wrap(dataByte);
            buffer.setAutoExpand(true);
            WriteFuture writeFuture = session.write(buffer);
            // The wait is at most 500 ms. If the write has not completed by then, the same
            // synthetic Error path fails the request.
            writeFuture.awaitUninterruptibly(500L);
            if(!writeFuture.isWritten()){
                SocketBean socketBean = new SocketBean("Error", data.id);
                Message msg = new Message();
                msg.what = RECEIVE_MESSAGE;
                msg.obj = gson.toJson(socketBean);
                handler.sendMessage(msg);
            }
        }
    }

    public String getServerAdress() {
        return serverAdress;
    }

    public int getServerPort() {
        return serverPort;
    }

    /**
     * Must be set before initSocket, since the handler calls it without a null check.
     */
    public void setOnSocketResponse(SocketResponse socketResponse) {
        this.socketResponse = socketResponse;
    }

    /**
     * Call with true to get automatic retries after a failed connect or a disconnect; closeSocket
     * resets it to false.
     */
    public void setReconnect(boolean reconnect) {
        isReconnect = reconnect;
    }

    public void setServerAdress(String serverAdress) {
        this.serverAdress = serverAdress;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public interface SocketResponse {
        /** 正在连接服务器 **/
        void connectIng();

        /** 连接服务器成功 */
        void connectSuccess();

        /** 连接服务器失败 */
        void connectFail();

        /** 断开服务器 */
        void disConnect();

        /** 断开连接后重连服务器成功 */
        void reConnectSuccess();

        /** 断开连接后重连服务器失败 */
        void reConnectFail();

        /**
         * 收到服务器信息
         * @param cmd
         * @param msg
         */
        void receiveMsg(String cmd, String msg);

        /**
         * 异常捕获
         * @param throwable
         */
        void exceptionCatch(Throwable throwable);

    }
}
