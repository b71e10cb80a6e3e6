// Backend replacement: the multi-device target room server (MINA TCP, one JSON object per \r\n line; api.md §19).
package com.mirozo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rooms keyed by the host's user id. The host's device id is roomId_0, guests get roomId_n. A
 * request is answered Accept (with data), Error, or Closed when the asker's room was closed or its
 * device removed; the other commands are pushes.
 */
public class RoomServer extends Api {
    static class Room {
        final long id;
        IoSession host;
        long startTime, endTime;
        int next;
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        final Map<String, IoSession> sessions = new HashMap<>();

        Room(long id) {
            this.id = id;
        }

        boolean started() {
            return startTime != 0 && endTime == 0;
        }
    }

    private final Map<Long, Room> rooms = new HashMap<>();
    private NioSocketAcceptor acceptor;

    public RoomServer(Backend b) {
        super(b);
        b.rooms = this;
    }

    public synchronized RoomServer start(int port) throws IOException {
        acceptor = new NioSocketAcceptor();
        TextLineCodecFactory codec = new TextLineCodecFactory(StandardCharsets.UTF_8, LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
        codec.setDecoderMaxLineLength(1024 * 1024);
        codec.setEncoderMaxLineLength(1024 * 1024);
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
        acceptor.setHandler(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession s, Object message) {
                handle(s, (String) message);
            }

            @Override
            public void exceptionCaught(IoSession s, Throwable cause) {
                s.closeNow();
            }
        });
        acceptor.bind(new InetSocketAddress("127.0.0.1", port));
        return this;
    }

    public int port() {
        return acceptor.getLocalAddress().getPort();
    }

    public synchronized void stop() {
        acceptor.unbind();
        acceptor.dispose();
    }

    synchronized void handle(IoSession s, String line) {
        JsonObject q;
        try {
            q = JsonParser.parseString(line).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        long id = L(q, "id");
        try {
            Object data = answer(s, S(q, "cmd"), q);
            JsonObject a = o("cmd", "Accept", "id", id);
            if (data != null) a.add("data", (JsonElement) data);
            s.write(a.toString());
        } catch (Fail f) {
            s.write(o("cmd", f.code == 410 ? "Closed" : "Error", "id", id, "msg", f.getMessage()).toString());
        }
    }

    private JsonElement answer(IoSession s, String cmd, JsonObject q) {
        long roomId = L(q, "roomId");
        String dev = S(q, "deviceId");
        if ("CreateRoom".equals(cmd)) {
            user(roomId);
            Room room = rooms.computeIfAbsent(roomId, Room::new);
            room.host = s;
            bind(s, roomId, roomId + "_0");
            return roomBean(room, roomId + "_0");
        }
        Room room = rooms.get(roomId);
        if (room == null) throw gone(s, roomId, null, "房间已关闭", "房间不存在");
        if ("DeviceJoin".equals(cmd)) {
            JsonObject d = dev == null ? null : room.devices.get(dev);
            if (d == null) {
                room.next++;
                JsonArray roles = new JsonArray();
                roles.add(0);
                d = o("deviceId", roomId + "_" + room.next, "deviceName", "设备" + room.next, "roles", roles,
                        "roleStartEnd", 0, "targetPaperType", 0, "scoreList", new JsonArray());
                room.devices.put(S(d, "deviceId"), d);
                push(room.host, "DeviceJoin", d);
            }
            room.sessions.put(S(d, "deviceId"), s);
            bind(s, roomId, S(d, "deviceId"));
            return d;
        }
        boolean isHost = s == room.host;
        JsonObject me = isHost ? hostBean(room) : room.devices.get(dev);
        if (me == null) throw gone(s, roomId, dev, "设备已被移出", "设备不在房间中");
        switch (cmd) {
            case "HeartBeat":
                return null;
            case "GetRoom":
                return roomBean(room, S(me, "deviceId"));
            case "GetDevice":
                return me;
            case "GetDeviceList": {
                JsonArray list = new JsonArray();
                list.add(hostBean(room));
                for (JsonObject d : room.devices.values()) list.add(d);
                return list;
            }
            case "Prepare":
                if (room.started()) throw new Fail(400, "已开始");
                room.startTime = 0;
                room.endTime = 0;
                clearScores(room);
                broadcast(room, s, "Prepare");
                return roomBean(room, S(me, "deviceId"));
            case "Start":
                if (room.started()) throw new Fail(400, "已开始");
                room.startTime = System.currentTimeMillis();
                room.endTime = 0;
                clearScores(room);
                broadcast(room, s, "Start");
                return roomBean(room, S(me, "deviceId"));
            case "End":
                if (!room.started()) throw new Fail(400, "未开始");
                room.endTime = System.currentTimeMillis();
                saveGame(room);
                broadcast(room, s, "End");
                return roomBean(room, S(me, "deviceId"));
            case "DeviceTarget": {
                if (isHost) throw new Fail(400, "主设备不能上传成绩");
                if (!room.started()) throw new Fail(400, "未开始");
                JsonObject score = o("score", q.get("score"), "x", L(q, "x"), "y", L(q, "y"), "tableX", L(q, "tableX"),
                        "tableY", L(q, "tableY"), "type", L(me, "targetPaperType"), "time", L(q, "time"));
                me.getAsJsonArray("scoreList").add(score);
                push(room.host, "DeviceTarget", o("deviceId", dev, "score", score));
                return null;
            }
        }
        if (!isHost) throw new Fail(403, "只有主设备可以操作");
        if ("CloseRoom".equals(cmd)) {
            rooms.remove(roomId);
            for (IoSession g : room.sessions.values()) push(g, "CloseRoom", roomBean(room, null));
            return null;
        }
        JsonObject target = room.devices.get(S(q, "targetDeviceId"));
        if (target == null) throw new Fail(404, "设备不在房间中");
        IoSession to = room.sessions.get(S(target, "deviceId"));
        switch (cmd) {
            case "DeviceRole":
                target.add("roles", q.get("roles"));
                break;
            case "DeviceRoleStartEnd":
                if (room.started()) throw new Fail(400, "已开始，不可修改");
                target.addProperty("roleStartEnd", L(q, "roleStartEnd"));
                break;
            case "RemoveDevice":
                room.devices.remove(S(target, "deviceId"));
                room.sessions.remove(S(target, "deviceId"));
                break;
            default:
                throw new Fail(400, "未知命令");
        }
        push(to, cmd, target);
        return target;
    }

    /** A device's recognised target paper (and photo, when one was sent), shown to the host. */
    synchronized void photo(long roomId, String deviceId, long paperType, String photo) {
        Room room = rooms.get(roomId);
        JsonObject d = room == null ? null : room.devices.get(deviceId);
        if (d == null) throw new Fail(404, "设备不在房间中");
        d.addProperty("targetPaperType", paperType);
        if (photo != null) d.addProperty("photo", photo);
        push(room.host, "DevicePhoto", d);
    }

    /** Stores the finished game as api.md §11 MdGame, the host first (type 1), then each device's shots. */
    private void saveGame(Room room) {
        JsonObject g = st("mdGames").add(o("roomId", room.id, "deviceId", room.id + "_0", "startTime", room.startTime,
                "endTime", room.endTime, "createTime", now()));
        JsonArray list = new JsonArray();
        list.add(gameDevice(g, hostBean(room), 1));
        for (JsonObject d : room.devices.values()) list.add(gameDevice(g, d, 0));
        g.add("list", list);
    }

    private JsonObject gameDevice(JsonObject g, JsonObject d, int type) {
        return st("mdDevices").add(o("gameId", L(g, "gameId"), "deviceId", S(d, "deviceId"), "deviceName", S(d, "deviceName"),
                "type", type, "paperType", L(d, "targetPaperType"), "roleStartEnd", L(d, "roleStartEnd"),
                "shootData", d.get("scoreList").toString(), "photo", S(d, "photo"), "createTime", now()));
    }

    private static JsonObject hostBean(Room room) {
        return o("deviceId", room.id + "_0", "deviceName", "主设备", "roles", new JsonArray(), "roleStartEnd", 0,
                "targetPaperType", 0, "scoreList", new JsonArray());
    }

    private static JsonObject roomBean(Room room, String deviceId) {
        return o("roomId", room.id, "deviceId", deviceId, "startTime", room.startTime, "endTime", room.endTime,
                "currentTime", System.currentTimeMillis());
    }

    private static void clearScores(Room room) {
        for (JsonObject d : room.devices.values()) d.add("scoreList", new JsonArray());
    }

    /** Sends the room to everyone in it but the asker. */
    private static void broadcast(Room room, IoSession from, String cmd) {
        if (room.host != from) push(room.host, cmd, roomBean(room, room.id + "_0"));
        for (Map.Entry<String, IoSession> e : room.sessions.entrySet()) {
            if (e.getValue() != from) push(e.getValue(), cmd, roomBean(room, e.getKey()));
        }
    }

    private static void push(IoSession s, String cmd, JsonElement data) {
        if (s != null && s.isConnected()) s.write(o("cmd", cmd, "id", System.currentTimeMillis(), "data", data).toString());
    }

    private static void bind(IoSession s, long roomId, String deviceId) {
        s.setAttribute("room", roomId);
        s.setAttribute("device", deviceId);
    }

    /** Closed when this connection was in that room (or was that device), else a plain error. */
    private static Fail gone(IoSession s, long roomId, String dev, String closed, String missing) {
        boolean was = Long.valueOf(roomId).equals(s.getAttribute("room")) && (dev == null || dev.equals(s.getAttribute("device")));
        return was ? new Fail(410, closed) : new Fail(404, missing);
    }
}
