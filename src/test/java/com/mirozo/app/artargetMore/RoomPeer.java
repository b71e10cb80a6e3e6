package com.mirozo.app.artargetMore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirozo.app.AppDriver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The other side of a room, played by the test over the room server's line protocol (a camera
 * device, or a host): requests wait for the reply with their id, pushes are kept until asked for.
 */
public final class RoomPeer implements Closeable {
    private final Socket socket;
    private final List<JsonObject> got = new ArrayList<>();
    private long ids;

    public RoomPeer() throws IOException {
        socket = new Socket("127.0.0.1", AppDriver.rooms.port());
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (this) {
                        got.add(JsonParser.parseString(line).getAsJsonObject());
                        notifyAll();
                    }
                }
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Sends cmd with the given fields and returns its Accept, Error or Closed reply. */
    public JsonObject ask(String cmd, Object... kv) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("cmd", cmd);
        long id = ++ids;
        q.addProperty("id", id);
        for (int i = 0; i < kv.length; i += 2) q.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        socket.getOutputStream().write((q + "\r\n").getBytes(StandardCharsets.UTF_8));
        return await(null, id);
    }

    /** Whether a push of this cmd has come and not been taken. */
    public synchronized boolean has(String cmd) {
        for (JsonObject o : got) if (cmd.equals(o.get("cmd").getAsString())) return true;
        return false;
    }

    /** The next push of this cmd. */
    public JsonObject next(String cmd) throws Exception {
        return await(cmd, 0);
    }

    private synchronized JsonObject await(String cmd, long id) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            for (JsonObject o : got) {
                boolean reply = o.get("cmd").getAsString().matches("Accept|Error|Closed");
                if (cmd == null ? reply && o.get("id").getAsLong() == id : !reply && cmd.equals(o.get("cmd").getAsString())) {
                    got.remove(o);
                    return o;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) throw new AssertionError("no " + (cmd == null ? "reply to " + id : cmd) + " in " + got);
            wait(left);
        }
    }

    /** The photo upload a camera device makes once it knows its target paper (no file). */
    public static void uploadPaper(long roomId, String deviceId, int paperType) throws IOException {
        URL url = new URL("http://127.0.0.1:" + AppDriver.backend.port() + "/multiDeviceTarget/uploadTargetPhoto?roomId="
                + roomId + "&deviceId=" + deviceId + "&targetPaperType=" + paperType);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.getInputStream().close();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
