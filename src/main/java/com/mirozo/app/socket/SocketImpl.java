/*
 * Keeps one line-based TCP connection to a server through Apache MINA and turns its traffic into
 * callbacks on the Android main thread. initSocket and reConnectSocket connect on a fresh thread.
 * MINA events from ClientSessionHandler and results from sendRunnable are posted as Message codes
 * to a main-looper Handler, which calls the SocketResponse listener and the callbacks of
 * individual requests. Each outgoing request gets a time-based id and waits in dataMap until a
 * reply with the same id arrives as Accept, Error or Closed. The listener, address and port must
 * be set before connecting, and closeSocket ends the session and settles every pending request.
 */
package com.mirozo.app.socket;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.socket.data.MessageQueen;
import com.mirozo.app.socket.data.SocketBean;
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

public class SocketImpl {
    private final String TAG = "SocketImpl";
    private final String TAG_MSG = "SocketMsg";
    private final String THREAD_LOG = "thread_log";
    /**
     * Message.what codes shared by the threads that post and the main-thread handler that
     * dispatches; each value selects one branch of the switch in the constructor.
     */
    private final int CONNECT_ING = 0;
    private final int CONNECT_SUCCESS = 1;
    private final int CONNECT_FAILURE = 2;
    private final int SOCKET_DISCONNECT = 3;
    private final int RE_CONNECT_SUCCESS = 4;
    private final int RE_CONNECT_FAILURE = 5;
    private final int RECEIVE_MESSAGE = 6;
    private final int EXCEPTION_CATCH = 7;
    private Handler handler;
    private ExecutorService exec;
    /**
     * Requests waiting for a reply, keyed by the id that sendRunnable stamps on them. The map is
     * concurrent because sendRunnable inserts from the executor thread while the handler reads and
     * removes on the main thread.
     */
    private Map<Long, MessageQueen> dataMap = new ConcurrentHashMap<>();
    private SocketResponse socketResponse;
    /**
     * Built lazily and reused for every retry; it is set back to null only by closeSocket.
     */
    private CountDownTimer reconnectTimer;
    private String serverAdress = RetrofitHttpTask.BASE_URL;
    private int serverPort;
    /**
     * When true, a failed first connect or a dropped session schedules a reconnect. closeSocket
     * clears it so the disconnect caused by closing does not start retries.
     */
    private boolean isReconnect = false;
    private NioSocketConnector connector;
    private ClientSessionHandler clientSessionHandler;
    private IoSession session;
    public static final CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();


    public SocketImpl() {
        // Bound to the main looper, so every SocketResponse and send callback runs on the UI
        // thread in the order posted. socketResponse is called without a null check, so
        // setOnSocketResponse must run before any connect.
        handler = new Handler(Looper.getMainLooper()) {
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
                    // A failed first connect retries only when reconnecting is enabled, but the
                    // listener is told of the failure either way.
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
                    // Like the two cases above, a failed reconnect schedules another attempt
                    // only while isReconnect is set, so attempts repeat about every two seconds
                    // while they keep failing.
                    case RE_CONNECT_FAILURE:
                        if (isReconnect) {
                            startReconnectTimer();
                        }
                        socketResponse.reConnectFail();
                        break;
                    case RECEIVE_MESSAGE:
                        Gson gson = new Gson();
                        String msgObj = (String) msg.obj;
                        SocketBean socketBean;
                        try {
                            // A line that is not valid JSON for SocketBean is dropped without
                            // notifying anyone.
                            socketBean = gson.fromJson(msgObj, SocketBean.class);
                        } catch (JsonSyntaxException e) {
                            break;
                        }
                        MyUtil.DLog(TAG_MSG, "get--->  cmd:" + socketBean.cmd + "   id:" + socketBean.id + "  msg_map_size:" + dataMap.size());
                        MyUtil.DLog(THREAD_LOG, "RECEIVE_MESSAGE:" + Thread.currentThread().getId());
                        // Accept, Error and Closed are replies to requests sent through
                        // sendMessage. The id picks the waiting entry, its callback is told the
                        // outcome, and the entry is removed. A reply whose id has no entry, such
                        // as one for a HeartBeat that was never stored, is ignored.
                        if (socketBean.cmd.equals("Accept")) {
                            if (dataMap.get(socketBean.id) != null) {
                                if (dataMap.get(socketBean.id).OnSendMsgCallback != null) {
                                    dataMap.get(socketBean.id).OnSendMsgCallback.sendMsgSuccess(msgObj);
                                }
                                dataMap.remove(socketBean.id);
                            }

                        } else if (socketBean.cmd.equals("Error")) {
                            if (dataMap.get(socketBean.id) != null) {
                                if (dataMap.get(socketBean.id).OnSendMsgCallback != null) {
                                    dataMap.get(socketBean.id).OnSendMsgCallback.sendMsgFailure(socketBean.msg);
                                }
                                dataMap.remove(socketBean.id);
                            }

                        } else if (socketBean.cmd.equals("Closed")) {
                            if (dataMap.get(socketBean.id) != null) {
                                if (dataMap.get(socketBean.id).OnSendMsgCallback != null) {
                                    dataMap.get(socketBean.id).OnSendMsgCallback.sendMsgInvalid(socketBean.msg);
                                }
                                dataMap.remove(socketBean.id);
                                // Closing here also settles every other pending request with
                                // sendMsgInvalid and disables reconnecting. This happens only when
                                // the Closed reply matched a pending id.
                                closeSocket();
                            }

                        } else {
                            socketResponse.receiveMsg(socketBean.cmd, msgObj);
                        }
                        break;
                    case EXCEPTION_CATCH:
                        socketResponse.exceptionCatch((Throwable) msg.obj);
                        MyUtil.DLog(THREAD_LOG, "EXCEPTION_CATCH:" + Thread.currentThread().getId());
                        // Every pending request fails here, because exceptionCaught has already
                        // closed the session they were sent on.
                        for (Map.Entry<Long, MessageQueen> data : dataMap.entrySet()) {
                            if (data.getValue().OnSendMsgCallback != null) {
                                data.getValue().OnSendMsgCallback.sendMsgFailure("请求失败，请重试");
                            }
                        }
                        dataMap.clear();
                        break;
                }
            }
        };
    }

    /**
     * Order matters here. Disabling reconnect first keeps the disconnect that closeNow triggers
     * from starting a new timer. Removing the handler's messages drops replies still queued, so
     * none of them can reach a callback after the loop below has settled the map.
     */
    public void closeSocket() {
        setReconnect(false);
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (session != null) {
            session.closeNow();
        }

        if (exec != null) {
            exec.shutdown();
            exec = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        MyUtil.DLog(THREAD_LOG, "closeSocket:" + Thread.currentThread().getId());
        // Every request still waiting is told it is invalid with a fixed message. The map is then
        // emptied, so a later reply with the same id finds nothing.
        for (Map.Entry<Long, MessageQueen> data : dataMap.entrySet()) {
            if (data.getValue().OnSendMsgCallback != null) {
                data.getValue().OnSendMsgCallback.sendMsgInvalid("对局已结束");
            }
        }
        dataMap.clear();

    }

    /**
     * Connects on a new thread because awaitUninterruptibly blocks. The connector and its handler
     * are built once and reused by reConnectSocket, which therefore needs initSocket to have run
     * first.
     */
    public void initSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The codec splits incoming bytes on CRLF and decodes each line as a UTF-8 String,
                // with lines limited to 1024 * 1024 = 1,048,576 characters. The ExecutorFilter
                // placed after it hands decoded lines to ClientSessionHandler on pooled threads
                // instead of the I/O thread.
                if (connector == null) {
                    connector = new NioSocketConnector();
                    connector.setConnectTimeoutMillis(1000);
                    TextLineCodecFactory factory = new TextLineCodecFactory(Charset.forName("UTF-8"),
                            LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());

                    factory.setDecoderMaxLineLength(1024 * 1024);// 1M
                    factory.setEncoderMaxLineLength(1024 * 1024);// 1M
                    connector.getFilterChain().addLast("codec",
                            new ProtocolCodecFilter(factory));
                    connector.getFilterChain().addLast("threadPool",
                            new ExecutorFilter(Executors.newCachedThreadPool()));
                }
                if (clientSessionHandler == null) {
                    clientSessionHandler = new ClientSessionHandler();
                    connector.setHandler(clientSessionHandler);
                }
                try {
                    InetAddress address = InetAddress.getByName(serverAdress);
                    ConnectFuture connectFuture = connector.connect(new InetSocketAddress(address, serverPort));
                    connectFuture.awaitUninterruptibly();
                    // When the connect fails, getSession throws RuntimeIoException, so
                    // CONNECT_SUCCESS is posted only once a session exists. An unresolvable
                    // address fails in getByName before any connect attempt.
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
     * Counts down 2000 ms with 1000 ms ticks that do nothing, so a retry runs about two seconds
     * after each failure or disconnect that asks for one.
     */
    private void startReconnectTimer() {
        if (reconnectTimer == null) {
            reconnectTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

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
     * Runs the same connect sequence as initSocket but reports through the RE_CONNECT codes,
     * posting CONNECT_ING first. It reuses the existing connector.
     */
    public void reConnectSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CONNECT_ING);
                try {
                    InetAddress address = InetAddress.getByName(serverAdress);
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
     * Returns false before the first successful connect, because session is assigned only after
     * getSession succeeds.
     */
    public boolean isConnect() {
        if (session != null) {
            return session.isConnected();
        }
        return false;
    }

    /**
     * Sends run one at a time on a single-thread executor, created on first use and again after
     * closeSocket shuts it down. When not connected, the callback fails at once and nothing is
     * stored in dataMap.
     */
    public void sendMessage(SocketBean socketBean, MessageQueen.OnSendMsgCallback callback) {
        if (isConnect()) {
            if (exec == null) {
                exec = Executors.newSingleThreadExecutor();
            }
            exec.execute(new sendRunnable(socketBean, callback));
        } else {
            if (callback != null) {
                callback.sendMsgFailure("发送失败");
            }
        }
    }


    public class ClientSessionHandler extends IoHandlerAdapter {
        /**
         * 会话异常时关闭会话，并通知主线程
         */
        @Override
        public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
            // Closing the session here also leads to sessionClosed. The listener then receives
            // both exceptionCatch and disConnect, and a retry is scheduled if reconnecting is
            // enabled.
            MyUtil.DLog(TAG, "exceptionCaught:" + cause.getMessage());
            if (SocketImpl.this.session != null) {
                SocketImpl.this.session.closeNow();
            }
            Message msg = new Message();
            msg.what = EXCEPTION_CATCH;
            msg.obj = cause;
            handler.sendMessage(msg);
        }

        @Override
        public void sessionCreated(IoSession session) throws Exception {
            // Every new session reports CONNECT_ING to the listener, whether it came from
            // initSocket or reConnectSocket.
            handler.sendEmptyMessage(CONNECT_ING);
            MyUtil.DLog(TAG, "sessionCreated");
            super.sessionCreated(session);
        }

        /**
         * 会话已打开
         */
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
         * 会话断开，通知主线程
         */
        @Override
        public void sessionClosed(IoSession session) throws Exception {
            MyUtil.DLog(TAG, "sessionClosed");
            // Every close is posted here as SOCKET_DISCONNECT, whether the server closed the
            // session or exceptionCaught or closeSocket did.
            handler.sendEmptyMessage(SOCKET_DISCONNECT);
            super.sessionClosed(session);
        }

        @Override
        public void messageSent(IoSession session, Object message) throws Exception {
            MyUtil.DLog(TAG, "messageSent:" + message);
            super.messageSent(session, message);
        }

        /**
         * 接收到服务端发来的消息，非空时交给主线程处理
         */
        @Override
        public void messageReceived(IoSession session, Object message) throws Exception {
            InetSocketAddress socketSession = (InetSocketAddress) session.getRemoteAddress();
            String ip = socketSession.getAddress().getHostAddress();
            int port = socketSession.getPort();
            String msg = (String) message;
            MyUtil.DLog(TAG, "messageReceived:" + msg);
            MyUtil.DLog(TAG_MSG, "messageReceived:" + msg);
            // The codec has already stripped the CRLF, so a blank line from the server arrives
            // empty and is skipped.
            if (!TextUtils.isEmpty(msg)) {
                Message msgObj = new Message();
                msgObj.what = RECEIVE_MESSAGE;
                msgObj.obj = msg;
                handler.sendMessage(msgObj);
            }
        }

    }

    /**
     * Wraps one request and its callback. run stamps the id, registers the request, and writes it.
     * When writing fails, it posts a synthetic Error reply, so the failure goes through the same
     * handler branch as an Error sent by the server.
     */
    public class sendRunnable implements Runnable {
        MessageQueen queen;

        public sendRunnable(SocketBean socketBean, MessageQueen.OnSendMsgCallback callback) {
            queen = new MessageQueen(socketBean, callback);
        }

        @Override
        public void run() {
            // The id is the current time in milliseconds, and one is added while that id is already
            // waiting. For example, two sends in millisecond 5000 get ids 5000 and 5001. Further
            // values are tried until a free one is found.
            long id = System.currentTimeMillis();
            while (dataMap.get(id) != null) {
                id++;
            }
            queen.socketBean.id = id;
            // HeartBeat requests are never stored, so their replies and write failures never reach
            // a callback.
            if (!TextUtils.equals(queen.socketBean.cmd, "HeartBeat")) {
                dataMap.put(queen.socketBean.id, queen);
            }
            Gson gson = new Gson();
            final String msg_send = gson.toJson(queen.socketBean);
            MyUtil.DLog(TAG_MSG, "send---> " + msg_send);
            // The bytes are written as a raw IoBuffer rather than a String, so the CRLF that ends
            // the line is appended here by hand.
            String msg = msg_send + "\r\n";
            byte[] array;
            try {
                array = msg.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                SocketBean socketBean = new SocketBean("Error", queen.socketBean.id);
                Message msgObj = new Message();
                msgObj.what = RECEIVE_MESSAGE;
                msgObj.obj = gson.toJson(socketBean);
                handler.sendMessage(msgObj);
                return;
            }
            IoBuffer buffer = IoBuffer.wrap(array);
            buffer.setAutoExpand(true);
            WriteFuture writeFuture = session.write(buffer);
            writeFuture.awaitUninterruptibly(500);
            // The write gets at most 500 ms. One not finished by then is reported through a posted
            // Error reply, and the handler then removes the request from dataMap.
            if (!writeFuture.isWritten()) {
                SocketBean socketBean = new SocketBean("Error", queen.socketBean.id);
                Message msgObj = new Message();
                msgObj.what = RECEIVE_MESSAGE;
                msgObj.obj = gson.toJson(socketBean);
                handler.sendMessage(msgObj);
            }
        }
    }


    public String getServerAdress() {
        return serverAdress;
    }

    public void setServerAdress(String serverAdress) {
        this.serverAdress = serverAdress;
    }

    /**
     * Must be set before initSocket or reConnectSocket; otherwise the int default of 0 is used as
     * the port.
     */
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public int getServerPort() {
        return serverPort;
    }

    /**
     * Listener for connection state and server pushes; the handler calls all of its methods on the
     * main thread.
     */
    public interface SocketResponse {
        void connectIng();

        void connectSuccess();

        void connectFail();

        void reConnectSuccess();

        void reConnectFail();

        void disConnect();

        void exceptionCatch(Throwable cause);

        void receiveMsg(String cmd, String json);
    }

    /**
     * Must be called before connecting, because the handler calls the listener without checking
     * for null.
     */
    public void setOnSocketResponse(SocketResponse socketResponse) {
        this.socketResponse = socketResponse;
    }

    /**
     * Turns automatic retries after a failed first connect or a disconnect on or off; closeSocket
     * always turns them off.
     */
    public void setReconnect(boolean reconnect) {
        isReconnect = reconnect;
    }

}
