// Backend replacement: helpers shared by the route families (JSON rows, users, signed calls, paging, media, times).
package com.mirozo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

abstract class Api {
    final Backend b;

    Api(Backend b) {
        this.b = b;
    }

    void on(String key, Backend.Route r) {
        b.on(key, r);
    }

    Store st(String name) {
        return b.store(name);
    }

    // ---- JSON rows
    static long L(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (RuntimeException x) {
            return (long) D(o, k);
        }
    }

    static int I(JsonObject o, String k) {
        return (int) L(o, k);
    }

    static double D(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean B(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** Stores a param value: small integers and booleans as such, the rest as text. */
    static void put(JsonObject row, String k, String v) {
        if (v == null) return;
        if (v.matches("-?(0|[1-9]\\d{0,8})")) row.addProperty(k, Long.parseLong(v));
        else if (v.equals("true") || v.equals("false")) row.addProperty(k, Boolean.parseBoolean(v));
        else row.addProperty(k, v);
    }

    /** Copies the listed params that are present into the row. */
    static void patch(JsonObject row, Req r, String... keys) {
        for (String k : keys) if (r.params.containsKey(k)) put(row, k, r.s(k) == null ? "" : r.s(k));
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    <T> T need(T row, String what) {
        if (row == null) throw new Fail(404, what + "不存在");
        return row;
    }

    // ---- times
    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static long parseTime(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- users
    JsonObject user(long id) {
        return need(st("users").get(id), "用户");
    }

    JsonObject findAccount(String acc) {
        return st("users").first(u -> acc.equals(S(u, "account")) || acc.equals(S(u, "mobile")));
    }

    static String level(long score) {
        return "Lv" + Math.min(10, 1 + score / 100);
    }

    int score(long userId) {
        int sum = 0;
        for (JsonObject s : st("scores").where(x -> L(x, "userId") == userId)) sum += I(s, "score");
        return sum;
    }

    /** A user as the app sees it: private adds the fields only the owner sees. */
    JsonObject userOut(JsonObject u, boolean priv) {
        JsonObject o = u.deepCopy();
        long id = L(u, "userId");
        o.remove("pwdHash");
        o.remove("token");
        if (!priv) for (String k : new String[]{"mobile", "account", "email", "wxUnionId", "rmb"}) o.remove(k);
        int score = score(id);
        o.addProperty("score", score);
        o.addProperty("level", level(score));
        o.addProperty("fansCount", st("follows").count(f -> L(f, "targetUserId") == id));
        o.addProperty("followsCount", st("follows").count(f -> L(f, "userId") == id));
        o.addProperty("serverTime", now());
        o.addProperty("certType", st("teacherCerts").count(c -> ("" + id).equals(S(c, "userId"))) > 0 ? 2 : st("studentCerts").count(c -> ("" + id).equals(S(c, "userId"))) > 0 ? 1 : 0);
        JsonObject club = st("clubs").get(L(u, "clubId"));
        if (club != null) for (String k : new String[]{"clubName", "clubPhoto", "clubType", "clubTypeName", "deviceType"}) if (club.has(k)) o.add(k, club.get(k));
        JsonObject m = st("teamMembers").first(x -> L(x, "userId") == id && x.has("userPassTime") && x.has("adminPassTime"));
        JsonObject team = m == null ? null : st("teams").get(L(m, "teamId"));
        if (team != null) {
            o.addProperty("teamId", L(team, "teamId"));
            o.addProperty("teamName", S(team, "teamName"));
            o.addProperty("teamCount", st("teamMembers").count(x -> L(x, "teamId") == L(team, "teamId") && x.has("userPassTime") && x.has("adminPassTime")));
        }
        return o;
    }

    /** Joins the author's public name, photo and level into a row. */
    JsonObject by(JsonObject row, long userId) {
        JsonObject u = st("users").get(userId);
        if (u != null) {
            row.addProperty("userName", S(u, "userName"));
            row.addProperty("userPhoto", S(u, "userPhoto"));
            row.addProperty("level", level(score(userId)));
        }
        return row;
    }

    static String hash(String pwd) {
        return Backend.md5b64("mirozo:" + pwd);
    }

    JsonObject newUser(String account, String mobile, String password, String userName) {
        if (account != null && findAccount(account) != null || mobile != null && findAccount(mobile) != null)
            throw new Fail(409, "该账号已注册");
        JsonObject u = o("account", account != null ? account : mobile, "mobile", mobile,
                "userName", userName != null && !userName.isEmpty() ? userName : "用户" + (mobile != null && mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : ""),
                "sex", 0, "bio", "", "rmb", "0", "showTargetScore", true, "showRanking", true, "createTime", now());
        if (password != null) u.addProperty("pwdHash", hash(password));
        return st("users").add(u);
    }

    /** Issues a fresh token (the old one stops working) and answers the user with it. */
    JsonObject session(JsonObject u) {
        b.issueToken(L(u, "userId"));
        JsonObject o = userOut(u, true);
        o.addProperty("token", S(u, "token"));
        return o;
    }

    /** Checks TimeStamp/Signature = Base64(MD5(userId&TimeStamp&token)) for this user. */
    JsonObject signed(Req r, long userId) {
        JsonObject u = st("users").get(userId);
        String ts = r.header("TimeStamp"), sig = r.header("Signature"), token = S(u, "token");
        if (u == null || ts == null || sig == null || token == null
                || !Backend.md5b64(userId + "&" + ts.trim() + "&" + token).equals(sig.trim()))
            throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** The signed caller: userId (N) or user (v5). */
    JsonObject me(Req r) {
        return signed(r, r.l(r.v5 ? "user" : "userId"));
    }

    JsonObject club(long id) {
        JsonObject c = st("clubs").get(id);
        if (c == null || "pending".equals(S(c, "status"))) throw new Fail(404, "俱乐部不存在");
        return c;
    }

    /** The signed caller must belong to the club (club param, else the caller's own club). */
    JsonObject staff(Req r) {
        JsonObject u = me(r);
        long club = r.has("club") ? r.l("club") : L(u, "clubId");
        if (club == 0 || L(u, "clubId") != club) throw new Fail(403, "不是该俱乐部的管理员");
        return club(club);
    }

    // ---- paging
    /** N paging (PageHelper shape) over pageNum/pageSize. A pageNum below 1 (the app asks for nextPage 0
     *  after the last page) gives an empty page; every first-page call in the app sends 1. */
    JsonObject page(List<? extends JsonElement> rows, Req r) {
        if (r.has("pageNum") && r.i("pageNum") < 1) rows = List.of();
        int num = Math.max(1, r.has("pageNum") ? r.i("pageNum") : 1);
        int size = r.has("pageSize") ? Math.max(1, r.i("pageSize")) : 20;
        int total = rows.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size), to = Math.min(total, from + size);
        JsonArray nums = new JsonArray();
        for (int i = Math.max(1, num - 3); i <= Math.min(pages, Math.max(1, num - 3) + 7); i++) nums.add(i);
        return o("pageNum", num, "pageSize", size, "size", to - from, "total", total,
                "startRow", to > from ? from + 1 : 0, "endRow", to, "pages", pages,
                "prePage", num > 1 ? num - 1 : 0, "nextPage", num < pages ? num + 1 : 0,
                "isFirstPage", num == 1, "isLastPage", num >= pages, "hasPreviousPage", num > 1,
                "hasNextPage", num < pages, "navigatePages", 8, "navigatepageNums", nums,
                "navigateFirstPage", nums.size() > 0 ? nums.get(0).getAsInt() : 0,
                "navigateLastPage", nums.size() > 0 ? nums.get(nums.size() - 1).getAsInt() : 0,
                "list", arr(rows.subList(from, to)));
    }

    /** v5 paging: the batch after the row whose id is `from` (0 = first batch). */
    JsonArray from(List<JsonObject> rows, Req r, String idKey) {
        long last = r.l("from");
        int start = 0;
        if (last != 0) {
            start = rows.size();
            for (int i = 0; i < rows.size(); i++) if (L(rows.get(i), idKey) == last) start = i + 1;
        }
        return arr(rows.subList(start, Math.min(rows.size(), start + 20)));
    }

    // ---- media
    String save(Req.Part p, String dir) {
        String name = p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/" + dir + "/" + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
        synchronized (b.media) {
            b.media.put(path, p);
        }
        return path;
    }

    static String mime(Req.Part p) {
        if (p.type != null && !p.type.isEmpty()) return p.type;
        String n = p.fileName.toLowerCase();
        return n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".wav") ? "audio/wav" : "image/jpeg";
    }

    /** Every uploaded file part as a Media row {path,name,mime,fileSize,thumb}; thumbN parts become the thumb of the Nth item. */
    JsonArray mediaOf(Req r, String dir) {
        JsonArray a = new JsonArray();
        java.util.Map<String, String> thumbs = new java.util.HashMap<>();
        for (Req.Part p : r.files.values())
            if (p.name.startsWith("thumb")) thumbs.put(p.name.substring(5), save(p, dir));
        for (Req.Part p : r.files.values()) {
            if (p.name.startsWith("thumb")) continue;
            JsonObject m = o("path", save(p, dir), "name", p.name, "mime", mime(p), "fileSize", p.bytes.length);
            String n = p.name.replaceAll("\\D", "");
            if (thumbs.containsKey(n)) m.addProperty("thumb", thumbs.get(n));
            a.add(m);
        }
        return a;
    }

    // ---- message counters
    JsonObject counts(long userId) {
        synchronized (b.stores) {
            JsonObject c = st("msgCounts").get(userId);
            if (c == null) c = st("msgCounts").put(userId, new JsonObject());
            return c;
        }
    }

    void bump(long userId, String key) {
        if (userId <= 0) return;
        JsonObject c = counts(userId);
        synchronized (c) {
            c.addProperty(key + "Count", I(c, key + "Count") + 1);
        }
    }

    /** Payment details the app hands to the payment SDK; the order stays unpaid. */
    JsonObject payInfo(JsonObject order, int payment, String price) {
        order.addProperty("payment", payment);
        String trade = S(order, "outTradeNo");
        if (payment == 2) order.addProperty("aliPay", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + trade + "\",\"total_amount\":\"" + price + "\"}");
        else if (payment == 3) order.add("wxPay", o("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + trade,
                "noncestr", Long.toHexString(b.random.nextLong()), "timestamp", "" + System.currentTimeMillis() / 1000, "packageValue", "Sign=WXPay", "sign", "stand-in"));
        else if (payment != 1 && payment != 4) throw new Fail(400, "不支持的支付方式");
        return order;
    }

    /** v5 favourites of a kind: GET/POST/DELETE with user+target, GET user+from = list. */
    void favorites(String store, String param, String idKey, java.util.function.LongFunction<JsonObject> out) {
        on("GET /v5/" + store, r -> {
            if (r.has(param)) {
                need(st(store).first(x -> L(x, "userId") == r.l("user") && L(x, idKey) == r.l(param)), "收藏");
                return null;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : st(store).where(x -> L(x, "userId") == r.l("user"))) {
                try {
                    JsonObject row = out.apply(L(f, idKey));
                    row.addProperty("favoritesId", L(f, "favoritesId"));
                    list.add(row);
                } catch (Fail gone) {
                    // the target was removed
                }
            }
            return from(list, r, "favoritesId");
        });
        on("POST /v5/" + store, r -> {
            out.apply(r.l(param));
            user(r.l("user"));
            if (st(store).first(x -> L(x, "userId") == r.l("user") && L(x, idKey) == r.l(param)) != null) throw new Fail(409, "已收藏");
            st(store).add(o("userId", r.l("user"), idKey, r.l(param), "createTime", now()));
            return null;
        });
        on("DELETE /v5/" + store, r -> {
            st(store).removeIf(x -> L(x, "userId") == r.l("user") && L(x, idKey) == r.l(param));
            return null;
        });
    }
}
