// Backend replacement: courses and certificates, score/check-in/ranking/coins, VIP, versions, city list, web login, pages and media (api.md §5, §7, §8, §18).
package com.mirozo.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MiscApi extends Api {
    MiscApi(Backend b) {
        super(b);
        courses();
        scores();
        vip();
        // ---- versions, city list, web login, pages, media
        on("GET /version/getUpdateInfo", r -> version(r, r.s("platform") == null ? "android" : r.s("platform")));
        on("GET /update/android", r -> version(r, "android"));
        on("GET /version/getOTAUpdateInfo", r -> version(r, "ota" + r.i("type")));
        on("GET /city.txt", r -> new Backend.Raw("text/plain;charset=UTF-8", b.gson.toJson(st("versions").first(v -> "city".equals(S(v, "platform"))).get("cityList"))));
        on("GET /city", r -> new Backend.Raw("text/plain;charset=UTF-8", b.gson.toJson(st("versions").first(v -> "city".equals(S(v, "platform"))).get("cityList"))));
        on("POST /webLogin/app", r -> webLogin(me(r), r.need("qrCode")));
        on("GET /webLogin/app", r -> webLogin(signed(r, r.l("user")), r.need("key")));
        on("GET /test/testArr", r -> o("arr1", r.all("arr1"), "arr2", r.all("arr2")));
        on("GET /media/", r -> {
            Req.Part p;
            synchronized (b.media) {
                p = b.media.get(r.path.substring(6));
            }
            if (p == null) throw new Fail(404, "文件不存在");
            return new Backend.Raw(mime(p), p.bytes);
        });
        Backend.Route page = r -> new Backend.Raw("text/html;charset=UTF-8",
                ("<html><head><meta charset='utf-8'><title>" + r.path + "</title></head><body><h1>" + r.path
                        + "</h1><p>" + (r.ex.getRequestURI().getQuery() == null ? "" : r.ex.getRequestURI().getQuery()) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        on("GET /regulation/", page);
        on("GET /share/", page);
        on("GET /wx", page);
        on("GET /rule.html", page);
    }

    /** The version record; a stored media path becomes a full URL on this server. */
    private JsonObject version(Req r, String platform) {
        JsonObject v = need(st("versions").first(x -> platform.equals(S(x, "platform"))), "版本");
        JsonObject out = v.deepCopy();
        out.remove("platform");
        out.remove("versionId");
        if (S(v, "url") != null && S(v, "url").startsWith("/")) out.addProperty("url", "http://" + r.header("Host") + "/media" + S(v, "url"));
        return out;
    }

    private Object webLogin(JsonObject u, String qr) {
        JsonObject w = st("webLogins").first(x -> qr.equals(S(x, "qrCode")));
        if (w != null && L(w, "userId") != 0) throw new Fail(409, "二维码已使用");
        if (w == null) w = st("webLogins").add(o("qrCode", qr));
        w.addProperty("userId", L(u, "userId"));
        w.addProperty("loginTime", now());
        return null;
    }

    // ---- courses, questions, shares, organisations, certificates
    private void courses() {
        on("GET /tech-article/list", r -> {
            String k = r.s("keyword");
            List<JsonObject> rows = st("courses").where(c -> (!r.has("subjectId") || L(c, "subjectId") == r.l("subjectId"))
                    && (k == null || S(c, "title").contains(k) || S(c, "content").contains(k)));
            if (r.has("sortType") && r.i("sortType") == 0) java.util.Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) out.add(course(c, 0));
            return page(out, r);
        });
        on("GET /tech-article", r -> {
            JsonObject c = need(st("courses").get(r.l("articleId")), "课程");
            synchronized (c) {
                c.addProperty("readCount", I(c, "readCount") + 1);
                c.addProperty("realReadCount", I(c, "realReadCount") + 1);
            }
            return course(c, r.l("userId"));
        });
        on("POST /tech-article-favorites", r -> {
            long uid = L(me(r), "userId"), cid = r.l("articleId");
            need(st("courses").get(cid), "课程");
            if (st("courseFavorites").first(f -> L(f, "userId") == uid && L(f, "articleId") == cid) != null) throw new Fail(409, "已收藏");
            st("courseFavorites").add(o("userId", uid, "articleId", cid, "createTime", now()));
            return null;
        });
        on("DELETE /tech-article-favorites", r -> {
            long uid = L(me(r), "userId");
            st("courseFavorites").removeIf(f -> L(f, "userId") == uid && L(f, "articleId") == r.l("articleId"));
            return null;
        });
        on("GET /tech-article-favorites/list", r -> {
            long uid = L(me(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st("courseFavorites").where(f -> L(f, "userId") == uid)) {
                JsonObject c = st("courses").get(L(f, "articleId"));
                if (c != null) out.add(course(c, uid));
            }
            return page(out, r);
        });
        on("POST /tech-article-tip-off", r -> {
            need(st("courses").get(r.l("articleId")), "课程");
            st("courseTipOffs").add(o("userId", L(me(r), "userId"), "articleId", r.l("articleId"), "info", r.s("info"), "createTime", now()));
            return null;
        });
        on("GET /techSubject", r -> need(st("subjects").get(r.l("subjectId")), "专题"));
        on("GET /techSubject/list", r -> page(st("subjects").all(), r));
        on("POST /tech-questions", r -> {
            long uid = L(me(r), "userId"), cid = r.l("articleId"), parent = r.l("parentId");
            need(st("courses").get(cid), "课程");
            JsonObject p = parent == 0 ? null : need(st("questions").get(parent), "提问");
            st("questions").add(o("articleId", cid, "userId", uid, "parentId", parent, "notifyUserId", r.l("notifyUserId"),
                    "content", r.need("content"), "createTime", now(), "updateTime", now(), "score", 0));
            if (p != null && L(p, "userId") != uid) bump(L(p, "userId"), "techQuestionMessage");
            if (r.l("notifyUserId") != 0 && r.l("notifyUserId") != uid && (p == null || r.l("notifyUserId") != L(p, "userId")))
                bump(r.l("notifyUserId"), "techQuestionMessage");
            return null;
        });
        on("DELETE /tech-questions", r -> {
            JsonObject q = need(st("questions").get(r.l("questionId")), "提问");
            if (L(q, "userId") != L(me(r), "userId")) throw new Fail(403, "只能删除自己的提问");
            st("questions").remove(r.l("questionId"));
            st("questions").removeIf(x -> L(x, "parentId") == r.l("questionId"));
            return null;
        });
        on("GET /tech-questions/detail", r -> question(need(st("questions").get(r.l("questionId")), "提问")));
        on("GET /tech-questions/list", r -> page(questions(q -> L(q, "articleId") == r.l("articleId") && L(q, "parentId") == 0), r));
        on("GET /tech-questions/getAskList", r -> {
            List<JsonObject> rows = questions(q -> L(q, "parentId") == r.l("questionId"));
            java.util.Collections.reverse(rows);
            return page(rows, r);
        });
        on("GET /tech-questions/getByUserId", r -> {
            long me = L(me(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : st("questions").where(q -> L(q, "userId") != me && L(q, "parentId") != 0)) {
                JsonObject p = st("questions").get(L(q, "parentId"));
                if (p == null || L(p, "userId") != me && L(q, "notifyUserId") != me) continue;
                JsonObject row = question(q);
                row.addProperty("parentUserId", L(p, "userId"));
                row.addProperty("parentContent", S(p, "content"));
                row.addProperty("parentUserName", S(st("users").get(L(p, "userId")), "userName"));
                JsonObject c = st("courses").get(L(q, "articleId"));
                if (c != null) {
                    row.addProperty("articleTitle", S(c, "title"));
                    row.addProperty("articleContent", S(c, "content"));
                    row.add("articleMediaDTOList", c.get("media"));
                }
                out.add(row);
            }
            return page(out, r);
        });
        on("POST /tech-share", r -> {
            JsonObject u = me(r);
            JsonObject c = need(st("courses").get(r.l("articleId")), "课程");
            synchronized (c) {
                c.addProperty("shareCount", I(c, "shareCount") + 1);
            }
            return st("courseShares").add(o("userId", L(u, "userId"), "articleId", r.l("articleId"), "createTime", now(),
                    "expireTime", fmt(System.currentTimeMillis() + 7 * 86_400_000L), "vipExpireTime", S(u, "vipExpTime")));
        });
        on("GET /tech-share/checkShared", r -> {
            JsonObject u = me(r);
            need(st("courses").get(r.l("articleId")), "课程");
            JsonObject s = st("courseShares").first(x -> L(x, "userId") == L(u, "userId") && L(x, "articleId") == r.l("articleId")
                    && parseTime(S(x, "expireTime")) > System.currentTimeMillis());
            JsonObject out = s == null ? o("articleId", r.l("articleId")) : s.deepCopy();
            if (S(u, "vipExpTime") != null) out.addProperty("vipExpireTime", S(u, "vipExpTime"));
            return out;
        });
        on("GET /tech-organization", r -> need(st("orgs").get(r.l("id")), "机构"));
        on("GET /tech-organization/list", r -> page(st("orgs").all(), r));
        on("GET /tech-organization/queryTeachersByOrgId", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st("orgInstructors").where(x -> L(x, "orgId") == r.l("orgId"))) {
                JsonObject row = by(x.deepCopy(), L(x, "userId"));
                row.addProperty("orgName", S(st("orgs").get(L(x, "orgId")), "name"));
                out.add(row);
            }
            return page(out, r);
        });
        on("GET /tech-certificate", r -> st("teacherCerts").where(c -> r.s("userId").equals(S(c, "userId"))));
        on("GET /tech-stu-certificate", r -> st("studentCerts").where(c -> r.s("userId").equals(S(c, "userId"))));
        on("GET /tech-certificate/list", r -> page(certSearch("teacherCerts", r), r));
        on("GET /tech-stu-certificate/list", r -> page(certSearch("studentCerts", r), r));
        on("GET /tech-certificate/queryTeacherList", r -> {
            Map<String, JsonObject> byUser = new LinkedHashMap<>();
            for (JsonObject c : st("teacherCerts").all()) {
                JsonObject row = byUser.computeIfAbsent(S(c, "userId"), k -> {
                    JsonObject u = st("users").get(Long.parseLong(k));
                    return o("userId", Long.parseLong(k), "userName", S(u, "userName"), "userPhoto", S(u, "userPhoto"), "level", 0, "techOrganizationList", new ArrayList<>());
                });
                if (I(c, "level") >= I(row, "level")) {
                    row.addProperty("level", I(c, "level"));
                    row.addProperty("levelName", S(c, "certificateName"));
                }
                JsonObject org = st("orgs").get(L(c, "organizationId"));
                if (org != null && !row.getAsJsonArray("techOrganizationList").contains(org)) row.getAsJsonArray("techOrganizationList").add(org);
            }
            return page(new ArrayList<>(byUser.values()), r);
        });
    }

    private JsonObject course(JsonObject c, long viewer) {
        long id = L(c, "articleId");
        JsonObject out = c.deepCopy();
        out.addProperty("favorites", st("courseFavorites").count(f -> L(f, "articleId") == id));
        out.addProperty("questions", st("questions").count(q -> L(q, "articleId") == id));
        out.addProperty("userFavoriteStatus", st("courseFavorites").first(f -> L(f, "articleId") == id && L(f, "userId") == viewer) != null);
        List<JsonObject> qs = st("questions").where(q -> L(q, "articleId") == id);
        if (!qs.isEmpty()) out.addProperty("lastQuestionTime", S(qs.get(0), "createTime"));
        return out;
    }

    private JsonObject question(JsonObject q) {
        long id = L(q, "questionId");
        JsonObject out = by(q.deepCopy(), L(q, "userId"));
        JsonObject n = st("users").get(L(q, "notifyUserId"));
        if (n != null) out.addProperty("notifyUserName", S(n, "userName"));
        List<JsonObject> kids = st("questions").where(x -> L(x, "parentId") == id);
        out.addProperty("childCount", kids.size());
        List<JsonObject> asks = new ArrayList<>();
        for (int i = kids.size() - 1; i >= 0 && asks.size() < 3; i--) asks.add(question(kids.get(i)));
        out.add("askList", arr(asks));
        return out;
    }

    private List<JsonObject> questions(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : st("questions").where(p)) out.add(question(q));
        return out;
    }

    private List<JsonObject> certSearch(String store, Req r) {
        return st(store).where(c -> (!r.has("certNo") || r.s("certNo").equals(S(c, "certificateNo")))
                && (!r.has("certificateName") || S(c, "certificateName").contains(r.s("certificateName")))
                && (!r.has("organizationName") || (S(c, "organizationName") + "").contains(r.s("organizationName")))
                && (!r.has("realName") || r.s("realName").equals(S(c, "realName")))
                && (!r.has("userId") || r.s("userId").equals(S(c, "userId"))));
    }

    // ---- score, check-in, ranking, coins
    private void scores() {
        on("POST /score/checkIn", r -> checkIn(r.l("userId")));
        on("POST /v5/checkIn", r -> checkIn(r.l("user")));
        on("GET /userScore/getUserScoreList", r -> page(st("scores").where(s -> L(s, "userId") == r.l("userId")
                && (r.i("scoreType") == 0 || I(s, "scoreType") == r.i("scoreType"))), r));
        on("GET /v5/score", r -> from(st("scores").where(s -> L(s, "userId") == r.l("user")), r, "scoreId"));
        on("GET /v5/scoreType", r -> st("scoreTypes").all());
        on("GET /userRank/getList", r -> page(ranking(r.i("type")), r));
        on("GET /v5/ranking", r -> r.has("user") ? myRank(r.l("user"), r.i("type"), r) : from(ranking(r.i("type")), r, "userId"));
        on("GET /userRank/getUser", r -> myRank(r.l("user"), r.i("type"), r));
        on("GET /v5/coinPackage", r -> st("coinPackages").all());
        on("GET /v5/coinOrder", r -> from(st("coinOrders").where(x -> L(x, "userId") == r.l("user") && x.has("payTime")), r, "orderId"));
        on("POST /v5/coinOrder", r -> {
            JsonObject u = user(r.l("user"));
            JsonObject p = need(st("coinPackages").get(r.l("coinPackage")), "充值套餐");
            int num = Math.max(1, r.i("num"));
            long to = r.has("toUser") && r.l("toUser") != 0 ? L(user(r.l("toUser")), "userId") : L(u, "userId");
            String rmb = String.format("%.2f", D(p, "rmb") * num);
            JsonObject order = st("coinOrders").add(o("userId", L(u, "userId"), "payerId", L(u, "userId"), "toUser", to, "packageId", L(p, "id"),
                    "title", S(p, "title"), "coin", D(p, "coin") * num, "orderNum", num, "rmb", rmb, "payRmb", rmb,
                    "outTradeNo", "C" + System.currentTimeMillis(), "createTime", now()));
            return payInfo(order, r.i("payment"), rmb);
        });
    }

    private Object checkIn(long userId) {
        user(userId);
        String today = day(System.currentTimeMillis());
        synchronized (st("scores")) {
            if (st("scores").first(s -> L(s, "userId") == userId && I(s, "scoreType") == 1 && S(s, "createTime").startsWith(today)) != null)
                throw new Fail(409, "今天已签到");
            st("scores").add(o("userId", userId, "score", 5, "scoreType", 1, "scoreTypeName", "每日签到", "createTime", now()));
        }
        return null;
    }

    /** type 0 all time, 1 last 30 days, 2 last 7 days; rankingScore = points earned in the period. */
    private List<JsonObject> ranking(int type) {
        long since = type == 1 ? System.currentTimeMillis() - 30 * 86_400_000L : type == 2 ? System.currentTimeMillis() - 7 * 86_400_000L : 0;
        Map<Long, Integer> pts = new LinkedHashMap<>();
        for (JsonObject s : st("scores").all())
            if (parseTime(S(s, "createTime")) >= since) pts.merge(L(s, "userId"), I(s, "score"), Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st("users").all()) {
            if (!pts.containsKey(L(u, "userId")) || u.has("showRanking") && !B(u, "showRanking")) continue;
            int sc = score(L(u, "userId"));
            out.add(o("userId", L(u, "userId"), "userName", S(u, "userName"), "userPhoto", S(u, "userPhoto"), "clubId", L(u, "clubId"),
                    "score", sc, "level", level(sc), "rankingScore", pts.get(L(u, "userId"))));
        }
        out.sort(Comparator.comparingInt(x -> -I(x, "rankingScore")));
        return out;
    }

    private JsonObject myRank(long userId, int type, Req r) {
        JsonObject u = user(userId);
        List<JsonObject> all = ranking(type);
        int sc = score(userId), pos = 0, pts = 0;
        for (int i = 0; i < all.size(); i++)
            if (L(all.get(i), "userId") == userId) {
                pos = i + 1;
                pts = I(all.get(i), "rankingScore");
            }
        JsonObject me = o("userId", userId, "userName", S(u, "userName"), "userPhoto", S(u, "userPhoto"), "clubId", L(u, "clubId"),
                "score", sc, "level", level(sc), "rankingScore", pts, "ranking", pos, "vipexptime", S(u, "vipExpTime"));
        if (r.v5) me.add("rankList", arr(all.subList(0, Math.min(20, all.size()))));
        else me.add("pageList", page(all, r));
        return me;
    }

    // ---- VIP
    private void vip() {
        on("GET /vip-package/queryList", r -> page(st("vipPackages").all(), r));
        on("GET /v5/vipPackage", r -> {
            if (r.has("code")) return project(channelByCode(r.s("code"), "code"));
            if (r.has("channelId") && r.has("vipPackage"))
                return project(need(st("vipChannels").first(c -> L(c, "channelId") == r.l("channelId") && L(c, "packageId") == r.l("vipPackage")), "渠道套餐"));
            if (r.has("channelId")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : st("vipChannels").where(c -> L(c, "channelId") == r.l("channelId"))) out.add(project(c));
                java.util.Collections.reverse(out);
                return from(out, r, "packageId");
            }
            return from(st("vipPackages").all(), r, "packageId");
        });
        on("GET /vip-package/queryByCode", r -> project(channelByCode(r.s("code"), "code")));
        on("GET /v5/vipSubCode", r -> project(channelByCode(r.s("code"), "subCode")));
        on("POST /vip-order/addOrder", r -> vipOrder(me(r), r.l("packageId"), null));
        on("POST /vip-order/addByCode", r -> vipOrder(me(r), 0, channelByCode(r.s("code"), "code")));
        on("POST /v5/vipOrder", r -> {
            JsonObject u = user(r.l("user"));
            if (r.has("code")) return vipOrder(u, 0, channelByCode(r.s("code"), "code"));
            if (r.has("subCode")) return vipOrder(u, 0, channelByCode(r.s("subCode"), "subCode"));
            if (r.has("channelId"))
                return vipOrder(u, 0, need(st("vipChannels").first(c -> L(c, "channelId") == r.l("channelId") && L(c, "packageId") == r.l("vipPackage")), "渠道套餐"));
            return vipOrder(u, r.l("vipPackage"), null);
        });
        on("POST /vip-order/pay", r -> payVip(L(me(r), "userId"), r.l("orderId"), r.i("payment")));
        on("POST /vipSign/toSign", r -> payVip(L(me(r), "userId"), r.l("orderId"), r.i("payment")));
        on("PATCH /v5/vipOrder", r -> payVip(0, r.l("vipOrder"), r.i("payment")));
        on("PATCH /v5/vipSign", r -> payVip(0, r.l("vipOrder"), r.i("payment")));
        on("GET /vip-order/queryOrder", r -> page(vipOrders(r.l("userId"), r.i("status")), r));
        on("GET /v5/vipOrder", r -> from(vipOrders(r.l("user"), r.i("status")), r, "orderId"));
        on("POST /vipSign/createOrder", r -> signOrder(me(r), r.l("packageId")));
        on("POST /v5/vipSign", r -> signOrder(user(r.l("user")), r.l("vipPackage")));
        on("GET /vipSign/querySignInfo", r -> sign(L(me(r), "userId")));
        on("GET /v5/vipSign", r -> sign(L(me(r), "userId")));
        on("POST /vipSign/unSign", r -> {
            long uid = L(me(r), "userId");
            JsonObject s = need(st("vipSigns").first(x -> L(x, "signId") == r.l("vipSignId") && L(x, "userId") == uid), "签约");
            s.addProperty("invalidTime", now());
            return null;
        });
        on("POST /activation-code", r -> {
            JsonObject u = me(r);
            JsonObject c = st("activationCodes").first(x -> r.need("activationCode").equals(S(x, "code")));
            if (c == null || L(c, "usedBy") != 0) throw new Fail(404, "激活码无效或已使用");
            c.addProperty("usedBy", L(u, "userId"));
            c.addProperty("usedTime", now());
            long base = Math.max(System.currentTimeMillis(), parseTime(S(u, "vipExpTime")));
            u.addProperty("vipExpTime", fmt(base + L(c, "days") * 86_400_000L));
            return o("vipExpireTime", S(u, "vipExpTime"), "title", S(c, "title"), "days", I(c, "days"));
        });
    }

    private JsonObject channelByCode(String code, String key) {
        if (code == null) throw new Fail(400, "缺少兑换码");
        JsonObject c = st("vipChannels").first(x -> code.equals(S(x, key)));
        if (c == null || parseTime(S(c, "stopTime")) != 0 && parseTime(S(c, "stopTime")) < System.currentTimeMillis()) throw new Fail(404, "兑换码无效");
        return c;
    }

    private JsonObject project(JsonObject c) {
        JsonObject p = need(st("vipPackages").get(L(c, "packageId")), "会员套餐").deepCopy();
        for (String k : new String[]{"channelId", "type", "limitNum", "channelRate", "stopTime", "firstTime"}) if (c.has(k)) p.add(k, c.get(k));
        long pid = L(c, "packageId"), ch = L(c, "channelId");
        p.addProperty("soldNum", st("vipOrders").count(x -> L(x, "channelId") == ch && L(x, "packageId") == pid));
        if (c.has("price")) p.addProperty("price", D(c, "price"));
        return p;
    }

    private JsonObject vipOrder(JsonObject u, long packageId, JsonObject channel) {
        JsonObject p = need(st("vipPackages").get(channel != null ? L(channel, "packageId") : packageId), "会员套餐");
        long ch = L(channel, "channelId");
        if (channel != null && I(channel, "limitNum") > 0
                && st("vipOrders").count(x -> L(x, "channelId") == ch && L(x, "userId") == L(u, "userId")) >= I(channel, "limitNum"))
            throw new Fail(403, "已达购买上限");
        double price = channel != null && channel.has("price") ? D(channel, "price") : D(p, "price");
        JsonObject order = st("vipOrders").add(o("userId", L(u, "userId"), "packageId", L(p, "packageId"), "channelId", ch, "title", S(p, "title"),
                "days", I(p, "days"), "paidPrice", price, "channelFee", channel == null ? 0 : price * D(channel, "channelRate"),
                "outTradeNo", "V" + System.currentTimeMillis(), "createTime", now()));
        // A free channel offer is paid at once, which grants its days.
        return channel != null && price == 0 ? b.markPaid("vipOrders", L(order, "orderId"), 0) : order;
    }

    private JsonObject payVip(long userId, long orderId, int payment) {
        JsonObject order = need(st("vipOrders").get(orderId), "订单");
        if (userId != 0 && L(order, "userId") != userId) throw new Fail(403, "不是你的订单");
        if (order.has("payTime")) throw new Fail(409, "订单已支付");
        if (payment == 1 || payment == 4) throw new Fail(400, "会员不支持该支付方式");
        return payInfo(order, payment, String.format("%.2f", D(order, "paidPrice"))).deepCopy();
    }

    /** status 0 all, 1 unpaid, 2 paid. */
    private List<JsonObject> vipOrders(long userId, int status) {
        return st("vipOrders").where(x -> L(x, "userId") == userId && (status == 0 || (x.has("payTime") ? 2 : 1) == status));
    }

    private JsonObject signOrder(JsonObject u, long packageId) {
        JsonObject p = need(st("vipPackages").get(packageId), "会员套餐");
        if (!B(p, "cycle")) throw new Fail(400, "该套餐不支持连续包月");
        JsonObject order = vipOrder(u, packageId, null);
        order.addProperty("sign", true);
        return order;
    }

    private JsonObject sign(long userId) {
        return need(st("vipSigns").first(s -> L(s, "userId") == userId && !s.has("invalidTime")), "签约");
    }
}
