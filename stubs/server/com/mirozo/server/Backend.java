// Backend replacement: the app's two HTTP API families (v5 and N) served in-process on 127.0.0.1.
package com.mirozo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class Backend {
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** An answer sent as it is, without an envelope. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        public Raw(String type, String text) {
            this(type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final String[][] STORES = {
            {"users", "userId"}, {"follows", "followId"}, {"blocks", "blockId"}, {"userTipOffs", "tipOffId"},
            {"feedbacks", "feedbackId"}, {"behaviors", "behaviorId"}, {"wxBindings", "bindingId"},
            {"categories", "id"}, {"articles", "articleId"}, {"comments", "commentId"}, {"votes", "voteId"},
            {"articleFavorites", "favoritesId"}, {"articleBlocks", "blockId"}, {"articleShares", "shareId"},
            {"articleTipOffs", "tipOffId"}, {"subjects", "subjectId"}, {"courses", "articleId"},
            {"questions", "questionId"}, {"courseShares", "shareId"}, {"courseFavorites", "favoritesId"},
            {"courseTipOffs", "tipOffId"}, {"orgs", "id"}, {"orgInstructors", "id"}, {"teacherCerts", "id"},
            {"studentCerts", "id"}, {"msgCounts", "userId"}, {"announcements", "aid"}, {"scores", "scoreId"},
            {"scoreTypes", "id"}, {"coinPackages", "id"}, {"coinOrders", "orderId"}, {"vipPackages", "packageId"},
            {"vipOrders", "orderId"}, {"vipSigns", "signId"}, {"vipChannels", "projectId"},
            {"activationCodes", "codeId"}, {"atScores", "id"}, {"atPapers", "id"}, {"cvScores", "id"},
            {"cvPapers", "id"}, {"cdbScores", "id"}, {"mdGames", "gameId"}, {"mdDevices", "id"},
            {"versions", "versionId"}, {"webLogins", "loginId"}, {"clubs", "clubId"},
            {"clubFavorites", "favoritesId"}, {"clubAgreements", "agreementId"}, {"agreementSigns", "signId"},
            {"balanceHistory", "historyId"}, {"withdrawals", "withdrawId"}, {"clubPasswords", "clubPasswordId"},
            {"clubMaps", "mapId"}, {"fences", "mapId"}, {"airDrops", "pointId"}, {"airRaids", "pointId"},
            {"campaigns", "campaignId"}, {"schedules", "scheduleId"}, {"campaignOrders", "orderId"},
            {"campaignComments", "commentId"}, {"campaignFavorites", "favoritesId"}, {"campaignTipOffs", "tipOffId"},
            {"goods", "goodsId"}, {"goodsSchedules", "scheduleId"}, {"goodsTags", "goodsTagId"},
            {"cart", "goodsCartId"}, {"goodsOrders", "orderId"}, {"goodsComments", "commentId"},
            {"coupons", "couponId"}, {"couponModels", "couponModelId"}, {"teams", "teamId"},
            {"teamMembers", "memberId"}, {"fights", "fight"}, {"fightPlayers", "playerId"},
            {"fightMissions", "msgId"}, {"fightVideos", "videoId"}, {"targetGroups", "groupId"}};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Req.Part> media = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Random random = new Random();
    /** The room server of this backend, once one is made (uploadTargetPhoto reaches the rooms through it). */
    RoomServer rooms;
    private HttpServer server;
    private ExecutorService pool;
    private KeyPair keys;

    public Backend() {
        for (String[] s : STORES) stores.put(s[0], new Store(s[1]));
        new UserApi(this);
        new CommunityApi(this);
        new TrainingApi(this);
        new MiscApi(this);
        new ShopApi(this);
        new ClubApi(this);
        Seed.load(this);
    }

    public synchronized Backend start(int port) throws Exception {
        if (keys == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    /** Base64 of the X.509 encoding of this run's RSA public key (the app's key setting). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public Store store(String name) {
        Store s = stores.get(name);
        if (s == null) throw new IllegalArgumentException("no store " + name);
        return s;
    }

    /** The last SMS code issued for this phone number (the SMS stand-in), or null. */
    public synchronized String lastCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /**
     * No SMS is sent here. The six-digit code is kept in memory with a ten-minute expiry and
     * printed to standard error. lastCode lets a caller read it back, and checkCode accepts it
     * once before removing it.
     */
    synchronized String issueCode(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, "" + type, "" + (System.currentTimeMillis() + 10 * 60_000L)});
        System.err.println("[backend] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    synchronized void checkCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim())) throw new Fail(400, "验证码错误");
        if (Long.parseLong(c[2]) < System.currentTimeMillis()) throw new Fail(400, "验证码已过期");
        smsCodes.remove(phone);
    }

    /** Marks an unpaid order of vipOrders, coinOrders, campaignOrders or goodsOrders paid (nothing in the app does this). */
    public JsonObject markPaid(String storeName, long orderId, int payment) {
        JsonObject o = store(storeName).get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        synchronized (o) {
            if (o.has("payTime")) return o;
            o.addProperty("payTime", Api.now());
            o.addProperty("payment", payment);
            JsonObject u = store("users").get(Api.L(o, "userId"));
            if (storeName.equals("vipOrders") && u != null) {
                long base = Math.max(System.currentTimeMillis(), Api.parseTime(Api.S(u, "vipExpTime")));
                u.addProperty("vipExpTime", Api.fmt(base + Api.L(o, "days") * 86_400_000L));
                if (Api.B(o, "sign")) store("vipSigns").add(Api.o("userId", Api.L(u, "userId"), "createTime", Api.now(), "signTime", Api.now(),
                        "lastPayTime", Api.now(), "agreementNo", Api.S(o, "outTradeNo")));
            } else if (storeName.equals("coinOrders")) {
                JsonObject to = store("users").get(Api.L(o, "toUser") > 0 ? Api.L(o, "toUser") : Api.L(o, "userId"));
                if (to != null) to.addProperty("rmb", "" + (Api.D(to, "rmb") + Api.D(o, "coin")));
            } else if (storeName.equals("goodsOrders") || storeName.equals("campaignOrders")) {
                if (storeName.equals("goodsOrders")) o.addProperty("code", String.format("%08d", random.nextInt(100_000_000)));
                clubIncome(Api.L(o, "clubId"), orderId, 4, "订单收入", Api.D(o, "paidPrice"));
            }
        }
        return o;
    }

    /** Moves money in or out of a club's balance and records it in its balance history. The income list
     *  prices rows of orderTypeId 4 (orders) and 6 (withdrawals): money in from balanceChange ("+x"),
     *  money out from a negative unSettleChange with balanceChange 0 (printed "-" then its size). */
    void clubIncome(long clubId, long orderId, int orderType, String type, double amount) {
        JsonObject club = store("clubs").get(clubId);
        if (club == null) return;
        synchronized (club) {
            club.addProperty("rmb", Api.D(club, "rmb") + amount);
            store("balanceHistory").add(Api.o("clubId", clubId, "orderId", orderId, "orderTypeId", orderType, "type", type, "createTime", Api.now(),
                    "balance", Api.D(club, "rmb"), "balanceChange", Math.max(0, amount), "platformFee", 0, "unSettle", Api.D(club, "lockRmb"), "unSettleChange", Math.min(0, amount)));
        }
    }

    /** Issues a fresh login token for a user (as a sign-in does) and returns it. */
    public String issueToken(long userId) {
        JsonObject u = store("users").get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        return token;
    }

    String decrypt(String v) {
        if (v == null) throw new Fail(400, "缺少加密参数");
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            String p = new String(c.doFinal(Base64.getMimeDecoder().decode(v.replace(' ', '+'))), StandardCharsets.UTF_8);
            return p.substring(p.indexOf('@') + 1);
        } catch (Exception e) {
            throw new Fail(400, "参数解密失败");
        }
    }

    static String md5b64(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void on(String key, Route r) {
        routes.put(key, r);
    }

    private Route find(Req r) {
        Route h = routes.get(r.method + " " + r.path);
        if (h != null) return h;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("/") && (r.method + " " + r.path).startsWith(k)) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            Route h = find(r);
            if (h == null) {
                System.err.println("[backend] no route: " + r.method + " " + ex.getRequestURI());
                send(ex, 404, "application/json", gson.toJson(envelope(r.v5, 404, "接口不存在", null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env;
            try {
                Object out = h.handle(r);
                if (out instanceof Raw) {
                    send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
                    return;
                }
                env = envelope(r.v5, 200, "操作成功", out);
            } catch (Fail f) {
                env = envelope(r.v5, f.code, f.getMessage(), f.data);
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", ("" + t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    JsonObject envelope(boolean v5, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty(v5 ? "status" : "code", code);
        o.addProperty("message", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
