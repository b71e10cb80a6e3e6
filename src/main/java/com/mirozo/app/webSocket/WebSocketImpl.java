/*
 * Wraps one WebSocket connection from the com.zhangke.websocket library and routes its traffic.
 * Each incoming text frame is parsed into a WebSocketBean by AppResponseDispatcher. onMessage then
 * sorts it by its error code: server pushes go to the registered WebSocketResponse, and replies
 * are matched by sign to pending sends in dataMap, whose callbacks fire once before the entry is
 * removed. The constructor starts the connection, and the other methods reach the manager through
 * WebSocketHandler.getDefault().
 */
package com.mirozo.app.webSocket;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.webSocket.data.WebMessageQueen;
import com.mirozo.app.webSocket.data.WebSocketBean;
import com.zhangke.websocket.SimpleDispatcher;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.dispatcher.ResponseDelivery;
import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.framing.Framedata;

public class WebSocketImpl implements SocketListener {

    private static String TAG_MSG = "WebSocketImpl";
    private static final AtomicLong LAST_SIGN = new AtomicLong();

    private WebSocketResponse webSocketResponse;
    //传送数据的队列
    private Map<Long, WebMessageQueen> dataMap;
    private WebSocketManager socketManager;
    private Gson gson;
    private ExecutorService exec;

    /**
     * All settings must be in place before WebSocketHandler.init builds the manager. The listener
     * is added before start so the first connection events reach this class.
     */
    public WebSocketImpl(String url) {
        gson=new Gson();
        dataMap=new ConcurrentHashMap<>();

        WebSocketSetting setting = new WebSocketSetting();
        setting.setConnectUrl(url);
        setting.setConnectTimeout(10 *1000);
        setting.setConnectionLostTimeout(10);
        setting.setReconnectFrequency(60);
        setting.setResponseProcessDispatcher(new AppResponseDispatcher());//处理response时使用
        setting.setProcessDataOnBackground(true);//收到数据后是否在后台处理
        setting.setReconnectWithNetworkChanged(true);//网络状态发生变化后是否重连
        WebSocketManager manager = WebSocketHandler.init(setting);
        manager.addListener(this);
        manager.start();

    }

    /**
     * Fetches the library's default manager once and caches it; every caller null-checks the
     * result.
     */
    public WebSocketManager getSocketManager(){

        if(socketManager==null)socketManager=WebSocketHandler.getDefault();
        return socketManager;
    }

    /**
     * Sends raw text with no sign, no callback and no line ending; does nothing without a manager.
     */
    public void sendWebSocketMsg(String msg){
        if(getSocketManager()!=null) getSocketManager().send(msg);
    }

    /**
     * Sends only while connected; otherwise the callback, if any, gets a failure at once. The bean
     * is stamped with a unique sign based on the current time in milliseconds so the reply can be
     * matched in onMessage.
     */
    public void sendWebSocketMsg(WebSocketBean socketBean, WebMessageQueen.OnSendWebMsgCallback callback){

        if(isWebSocketConnect()){
            WebMessageQueen queen=new WebMessageQueen(socketBean,callback);
            queen.webSocketBean.sign=nextSign();
            // Stored before sending, so a fast reply cannot arrive before its entry exists.
            dataMap.put(queen.webSocketBean.sign,queen);

            String msg=new Gson().toJson(queen.webSocketBean);
            MyUtil.DLog(TAG_MSG, "send---> "+msg);
            // The line ending is appended after logging, so the log shows only the JSON.
            msg+="\r\n";
            if(getSocketManager()!=null) {
                getSocketManager().send(msg);

            }else if(callback!=null) callback.sendMsgFailure("发送失败");


        }else if(callback!=null) callback.sendMsgFailure("发送失败");

    }

    private static long nextSign(){
        long now=System.currentTimeMillis();
        while(true){
            long last=LAST_SIGN.get();
            long next=Math.max(now,last+1);
            if(LAST_SIGN.compareAndSet(last,next)) return next;
        }
    }

    public void reconnectWebSocket(){
        if(getSocketManager()!=null)getSocketManager().reconnect();
    }

    public void closeWebSocket(){
        if(getSocketManager()!=null)getSocketManager().disConnect();
    }

    /**
     * False when there is no manager.
     */
    public boolean isWebSocketConnect(){
        if(getSocketManager()!=null) return getSocketManager().isConnect();
        else return false;
    }

    /**
     * Connection events are logged and forwarded only when a listener is set; events before
     * setWebSocketListener are lost.
     */
    @Override
    public void onConnected() {
        MyUtil.DLog(TAG_MSG, "onConnected");
        if(webSocketResponse!=null) webSocketResponse.onConnected();
    }

    @Override
    public void onConnectFailed(Throwable e) {
        MyUtil.DLog(TAG_MSG, "onConnectFailed:"+e.toString());
        if(webSocketResponse!=null)webSocketResponse.onConnectFailed(e);
    }

    @Override
    public void onDisconnect() {
        MyUtil.DLog(TAG_MSG, "onDisconnect");
        if(webSocketResponse!=null) webSocketResponse.onDisconnect();
    }

    @Override
    public void onSendDataError(ErrorResponse errorResponse) {
        MyUtil.DLog(TAG_MSG, "onSendDataError");
        if(webSocketResponse!=null)webSocketResponse.onSendDataError(errorResponse);
    }

    /**
     * data is the WebSocketBean built by AppResponseDispatcher, so the cast matches what the
     * dispatcher delivers. Code 100 is dropped, 0 is forwarded as a push, and 1, -1 and -2
     * complete a pending send. A reply whose sign is no longer pending, or any other code, is
     * ignored.
     */
    @Override
    public <T> void onMessage(String message, T data) {
        MyUtil.DLog(TAG_MSG, "get---> "+message);
        WebSocketBean socketBean=(WebSocketBean) data;
        if(socketBean.error==WebSocketBean.JSON_PARSE_ERROR){
            //无法解析的消息，忽略
        }else if(socketBean.error==WebSocketBean.WEB_FORWARD_SUCCESS){   //后台推送的消息

            if(webSocketResponse!=null) webSocketResponse.onMessage(message,socketBean);

        }else if(socketBean.error==WebSocketBean.WEB_RESPONSE_SUCCESS){   //发送消息成功的回调

            // E.g. a reply with error 1 and sign 42 finds the entry stored under 42 and passes the
            // raw text to sendMsgSuccess.
            WebMessageQueen queen=dataMap.get(socketBean.sign);
            if(queen!=null){
                if(queen.onSendWebMsgCallback!=null) queen.onSendWebMsgCallback.sendMsgSuccess(message);
                // Removed after the callback, so each send receives at most one result; a repeated
                // reply finds nothing.
                dataMap.remove(socketBean.sign);
            }

        }else if(socketBean.error==WebSocketBean.WEB_RESPONSE_PARSE_ERROR){   //发送消息失败的回调

            WebMessageQueen queen=dataMap.get(socketBean.sign);
            if(queen!=null){
                if(queen.onSendWebMsgCallback!=null) queen.onSendWebMsgCallback.sendMsgFailure("发送出错");
                dataMap.remove(socketBean.sign);
            }

        }else if(socketBean.error==WebSocketBean.WEB_RESPONSE_SERVER_ERROR){   //服务器错误的回调

            WebMessageQueen queen=dataMap.get(socketBean.sign);
            if(queen!=null){
                if(queen.onSendWebMsgCallback!=null) queen.onSendWebMsgCallback.sendMsgFailure("服务器错误");
                dataMap.remove(socketBean.sign);
            }

        }
    }

    /**
     * Binary frames, pings and pongs are ignored.
     */
    @Override
    public <T> void onMessage(ByteBuffer bytes, T data) {

    }

    @Override
    public void onPing(Framedata framedata) {

    }

    @Override
    public void onPong(Framedata framedata) {

    }


    /**
     * Runs before onMessage for every text frame, so parsing happens once here. Invalid JSON does
     * not throw; it becomes a bean with error 100 and sign 0, which onMessage drops.
     */
    class AppResponseDispatcher extends SimpleDispatcher {
        @Override
        public void onMessage(String message, ResponseDelivery delivery) {

            WebSocketBean socketBean=null;
            try {
                socketBean = gson.fromJson(message, WebSocketBean.class);
                delivery.onMessage(message,socketBean);
            } catch (JsonSyntaxException e) {
                socketBean=new WebSocketBean();
                socketBean.error=WebSocketBean.JSON_PARSE_ERROR;
                socketBean.sign=0;
                delivery.onMessage(message,socketBean);
            }

        }

        @Override
        public void onSendDataError(ErrorResponse error,
                                    ResponseDelivery delivery) {
            // Send errors pass through unchanged to onSendDataError.
            delivery.onSendDataError(error);
        }
    }


    /**
     * Only one listener is kept: a new call replaces the old one, and null stops forwarding.
     */
    public void setWebSocketListener(WebSocketResponse listener){
        this.webSocketResponse=listener;
    }

    /**
     * Callbacks for whoever owns the connection; results of individual sends go to their own
     * OnSendWebMsgCallback instead.
     */
    public interface WebSocketResponse{
        void onMessage(String message, WebSocketBean socketBean);

        void onConnected();

        void onConnectFailed(Throwable e);

        void onDisconnect();

        void onSendDataError(ErrorResponse errorResponse);
    }

}
