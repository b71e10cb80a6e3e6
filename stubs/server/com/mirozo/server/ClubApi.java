// Backend replacement: clubs, agreements, balance and withdrawals, maps and fences, teams, fights and fight chat (api.md §13, §16, §17).
package com.mirozo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ClubApi extends Api {
    ClubApi(Backend b) {
        super(b);
        clubs();
        teams();
        fights();
    }

    private static final String[] PRIVATE = {"rmb", "lockRmb", "bankCardNum", "bankAccount", "bankBranch", "license", "platformFeeAgreementTime", "withdrawAgreementTime"};

    JsonObject clubOut(JsonObject c, boolean priv) {
        JsonObject out = c.deepCopy();
        long id = L(c, "clubId");
        if (!priv) for (String k : PRIVATE) out.remove(k);
        out.remove("status");
        int stars = 0, n = 0;
        JsonArray campaigns = new JsonArray();
        for (JsonObject cp : st("campaigns").where(x -> L(x, "clubId") == id && !B(x, "deleted"))) {
            if (B(cp, "onSale")) campaigns.add(cp);
            for (JsonObject cm : st("campaignComments").where(x -> L(x, "campaignId") == L(cp, "campaignId"))) {
                stars += I(cm, "star");
                n++;
            }
        }
        out.addProperty("totalStar", stars);
        out.addProperty("starCount", n);
        out.addProperty("commentCount", n);
        out.addProperty("star", n == 0 ? "0" : String.format("%.1f", (double) stars / n));
        out.addProperty("fansCount", st("clubFavorites").count(f -> L(f, "clubId") == id));
        out.add("campaign", campaigns);
        return out;
    }

    // ---- clubs
    private void clubs() {
        on("GET /v5/club", r -> {
            if (r.has("club")) return r.header("Signature") != null ? clubOut(staff(r), true) : clubOut(club(r.l("club")), false);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st("clubs").where(c -> !"pending".equals(S(c, "status")) && (!r.has("city") || r.s("city").equals(S(c, "city")))
                    && (!r.has("deviceType") || I(c, "deviceType") == r.i("deviceType"))
                    && (!r.has("campaign") || !r.b("campaign") || st("campaigns").first(x -> L(x, "clubId") == L(c, "clubId") && B(x, "onSale")) != null)))
                out.add(clubOut(c, false));
            if (r.has("latitude") && r.has("longitude")) {
                double lat = r.d("latitude"), lng = r.d("longitude");
                out.sort(Comparator.comparingDouble(c -> Math.hypot(D(c, "latitude") - lat, D(c, "longitude") - lng)));
            }
            return from(out, r, "clubId");
        });
        on("PATCH /v5/club", r -> {
            JsonObject c = staff(r);
            patch(c, r, "tel", "city", "description", "latitude", "longitude", "campaignLisenceTime");
            if (r.has("address")) c.addProperty("addr", r.s("address"));
            Req.Part p = r.files.get("clubPhoto");
            if (p != null) c.addProperty("clubPhoto", save(p, "club"));
            return null;
        });
        on("POST /v5/club", r -> {
            JsonObject u = user(r.l("user"));
            if (L(u, "clubId") != 0) throw new Fail(409, "已经是俱乐部成员");
            if (st("clubs").first(c -> L(c, "applicant") == L(u, "userId") && "pending".equals(S(c, "status"))) != null) throw new Fail(409, "申请审核中");
            st("clubs").add(o("applicant", L(u, "userId"), "status", "pending", "realName", r.s("realName"), "clubName", r.need("clubName"),
                    "tel", r.s("tel"), "city", r.s("city"), "addr", r.s("address"), "description", r.s("description"), "license", mediaOf(r, "club"), "createTime", now()));
            return null;
        });
        favorites("clubFavorites", "club", "clubId", id -> clubOut(club(id), false));
        on("GET /v5/clubAgreement", r -> {
            long uid = L(me(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st("clubAgreements").all()) {
                JsonObject row = a.deepCopy();
                List<JsonObject> signs = st("agreementSigns").where(s -> L(s, "userId") == uid && S(a, "type").equals(S(s, "type")));
                String saved = signs.isEmpty() ? null : S(signs.get(0), "version");
                row.addProperty("savedVersion", saved);
                row.addProperty("agree", saved != null && signs.get(0).get("agree").getAsBoolean());
                row.addProperty("needToSign", !S(a, "version").equals(saved) || !B(row, "agree"));
                out.add(row);
            }
            return out;
        });
        on("POST /v5/clubAgreement", r -> {
            JsonObject u = me(r);
            need(st("clubAgreements").first(a -> r.need("type").equals(S(a, "type")) && r.need("version").equals(S(a, "version"))), "协议");
            st("agreementSigns").add(o("userId", L(u, "userId"), "type", r.s("type"), "version", r.s("version"), "agree", r.b("agree"), "createTime", now()));
            JsonObject c = st("clubs").get(L(u, "clubId"));
            if (c != null && r.b("agree")) c.addProperty(r.s("type").contains("withdraw") ? "withdrawAgreementTime" : "platformFeeAgreementTime", now());
            return null;
        });
        on("GET /v5/clubBalanceHistory", r -> {
            long club = L(staff(r), "clubId");
            return from(st("balanceHistory").where(h -> L(h, "clubId") == club && (!r.b("settleOnly") || D(h, "balanceChange") != 0 || D(h, "unSettleChange") != 0)), r, "historyId");
        });
        on("GET /v5/clubWithdrawals", r -> {
            long club = L(staff(r), "clubId");
            return from(st("withdrawals").where(w -> L(w, "clubId") == club && (r.i("status") == 0 || (w.has("payTime") ? 2 : 1) == r.i("status"))), r, "withdrawId");
        });
        on("POST /v5/clubWithdrawals", r -> {
            JsonObject c = staff(r);
            double amount = r.d("rmb");
            synchronized (c) {
                if (amount <= 0 || D(c, "rmb") - D(c, "lockRmb") < amount) throw new Fail(400, "可提现余额不足");
                c.addProperty("lockRmb", D(c, "lockRmb") + amount);
            }
            st("withdrawals").add(o("clubId", L(c, "clubId"), "userId", r.l("user"), "rmb", amount, "createTime", now()));
            st("balanceHistory").add(o("clubId", L(c, "clubId"), "orderTypeId", 6, "type", "提现", "createTime", now(), "balance", D(c, "rmb") - D(c, "lockRmb"), "balanceChange", 0, "unSettleChange", -amount));
            return null;
        });
        on("GET /v5/clubPassword", r -> from(st("clubPasswords").where(p -> L(p, "club") == r.l("club")), r, "clubPasswordId"));
        on("POST /v5/clubPassword", r -> {
            club(r.l("club"));
            st("clubPasswords").add(o("club", r.l("club"), "password", r.need("password"), "type", "hp", "createTime", now()));
            return null;
        });
        on("GET /v5/clubMap", r -> {
            if (r.has("clubMap")) return mapOut(need(st("clubMaps").get(r.l("clubMap")), "地图"), r.i("fightTypeId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st("clubMaps").where(m -> L(m, "club") == r.l("club"))) out.add(mapOut(m, r.i("fightTypeId")));
            return out;
        });
        on("POST /v5/clubMap", r -> {
            club(r.l("club"));
            Req.Part p = r.files.get("mapPhoto");
            if (p == null) throw new Fail(400, "缺少地图图片");
            return st("clubMaps").add(o("club", r.l("club"), "mapName", r.need("mapName"), "mapPhoto", save(p, "map"), "mapPoints", new JsonArray()));
        });
        on("DELETE /v5/clubMap", r -> {
            JsonObject m = need(st("clubMaps").get(r.l("clubMap")), "地图");
            if (L(me(r), "clubId") != L(m, "club")) throw new Fail(403, "无权操作");
            st("clubMaps").remove(r.l("clubMap"));
            return null;
        });
        on("POST /v5/clubMapPoint", r -> {
            JsonObject m = need(st("clubMaps").get(r.l("clubMap")), "地图");
            JsonArray pts = m.getAsJsonArray("mapPoints");
            if (r.b("replace")) for (int i = pts.size() - 1; i >= 0; i--)
                if (I(pts.get(i).getAsJsonObject(), "fightTypeId") == r.i("fightTypeId")) pts.remove(i);
            List<String> names = r.all("pointName"), xs = r.all("x"), ys = r.all("y");
            for (int i = 0; i < names.size() && i < xs.size() && i < ys.size(); i++)
                pts.add(o("pointName", names.get(i), "x", xs.get(i), "y", ys.get(i), "fightTypeId", r.i("fightTypeId")));
            return null;
        });
        on("GET /v5/clubMapFence", r -> st("fences").where(f -> L(f, "club") == r.l("club")));
        on("POST /v5/clubMapFence", r -> st("fences").add(o("club", L(club(r.l("club")), "clubId"), "mapName", r.s("mapName"), "mapFence", r.s("mapFence"), "mapType", 1)));
        on("PATCH /v5/clubMapFence", r -> {
            JsonObject f = need(st("fences").get(r.l("clubMapFence")), "围栏");
            patch(f, r, "mapName", "mapFence");
            return f;
        });
        on("DELETE /v5/clubMapFence", r -> {
            JsonObject f = need(st("fences").get(r.l("clubMapFence")), "围栏");
            if (L(me(r), "clubId") != L(f, "club")) throw new Fail(403, "无权操作");
            st("fences").remove(r.l("clubMapFence"));
            return st("fences").where(x -> L(x, "club") == L(f, "club"));
        });
        for (String kind : new String[]{"trainingAirDrop", "trainingAirRaid"}) {
            String store = kind.equals("trainingAirDrop") ? "airDrops" : "airRaids";
            on("POST /v5/" + kind, r -> {
                long club = L(staff(r), "clubId");
                List<String> lat = r.all("lat"), lng = r.all("lng"), rad = r.all("radius"), dmg = r.all("damage");
                for (int i = 0; i < lat.size() && i < lng.size(); i++)
                    st(store).add(o("club", club, "lat", lat.get(i), "lng", lng.get(i), "radius", i < rad.size() ? rad.get(i) : null, "damage", i < dmg.size() ? dmg.get(i) : null));
                return null;
            });
            on("DELETE /v5/" + kind, r -> {
                st(store).removeIf(p -> L(p, "club") == r.l("club"));
                return null;
            });
        }
    }

    private JsonObject mapOut(JsonObject m, int fightTypeId) {
        JsonObject out = m.deepCopy();
        JsonArray pts = new JsonArray();
        for (com.google.gson.JsonElement e : m.getAsJsonArray("mapPoints"))
            if (fightTypeId == 0 || I(e.getAsJsonObject(), "fightTypeId") == fightTypeId) pts.add(e);
        out.add("mapPoints", pts);
        return out;
    }

    // ---- teams
    JsonObject team(long id) {
        return need(st("teams").get(id), "球队");
    }

    static boolean active(JsonObject m) {
        return m.has("userPassTime") && m.has("adminPassTime");
    }

    JsonObject member(long team, long user) {
        return st("teamMembers").first(m -> L(m, "teamId") == team && L(m, "userId") == user);
    }

    JsonObject memberOut(JsonObject m) {
        JsonObject out = userOut(user(L(m, "userId")), false);
        for (String k : new String[]{"memberId", "alias", "teamAdmin", "applyText", "userPassTime", "adminPassTime"}) if (m.has(k)) out.add(k, m.get(k));
        return out;
    }

    List<JsonObject> members(long team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st("teamMembers").where(m -> L(m, "teamId") == team && active(m))) out.add(memberOut(m));
        java.util.Collections.reverse(out);
        return out;
    }

    JsonObject teamOut(JsonObject t, long viewer) {
        JsonObject out = t.deepCopy();
        List<JsonObject> ms = members(L(t, "teamId"));
        out.addProperty("memberCount", ms.size());
        out.add("teamMemberList", arr(ms.subList(0, Math.min(10, ms.size()))));
        JsonObject me = member(L(t, "teamId"), viewer);
        if (me != null) {
            out.add("member", memberOut(me));
            out.addProperty("teamAdmin", I(me, "teamAdmin"));
        }
        int score = 0;
        for (JsonObject m : ms) score += I(m, "score");
        out.addProperty("teamScore", score);
        return out;
    }

    JsonObject admin(long team, long user) {
        JsonObject m = member(team, user);
        if (m == null || !active(m) || I(m, "teamAdmin") == 0) throw new Fail(403, "只有管理员可以操作");
        return m;
    }

    void noOtherTeam(long user) {
        if (st("teamMembers").first(m -> L(m, "userId") == user && active(m)) != null) throw new Fail(409, "已经加入了其他球队");
    }

    private void teams() {
        on("GET /v5/team", r -> {
            if (r.has("team")) return teamOut(team(r.l("team")), r.l("user"));
            if (r.has("keyword")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : st("teams").where(t -> S(t, "teamName").contains(r.s("keyword")) || r.s("keyword").equals(S(t, "teamId"))
                        || S(t, "city") != null && S(t, "city").contains(r.s("keyword"))))
                    out.add(teamOut(t, 0));
                return from(out, r, "teamId");
            }
            if (r.has("request")) {
                long uid = r.l("user");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : st("teamMembers").where(m -> !active(m) && (r.b("request")
                        ? member(L(m, "teamId"), uid) != null && I(member(L(m, "teamId"), uid), "teamAdmin") > 0 && !m.has("adminPassTime")
                        : L(m, "userId") == uid && !m.has("userPassTime")))) {
                    JsonObject row = memberOut(m), t = st("teams").get(L(m, "teamId"));
                    for (String k : new String[]{"teamId", "teamName", "teamPhoto", "description", "adminUserId"}) if (t != null && t.has(k)) row.add(k, t.get(k));
                    row.addProperty("memberCount", members(L(m, "teamId")).size());
                    row.addProperty("inviterId", L(m, "inviterId"));
                    row.addProperty("inviterName", S(st("users").get(L(m, "inviterId")), "userName"));
                    out.add(row);
                }
                return from(out, r, "memberId");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st("teamMembers").where(m -> L(m, "userId") == r.l("user") && active(m))) out.add(teamOut(team(L(m, "teamId")), r.l("user")));
            return from(out, r, "teamId");
        });
        on("POST /v5/team", r -> {
            long uid = L(user(r.l("user")), "userId");
            noOtherTeam(uid);
            if (st("teams").first(t -> r.need("teamName").equals(S(t, "teamName"))) != null) throw new Fail(409, "队名已被使用");
            Req.Part p = r.files.get("teamPhoto");
            JsonObject t = st("teams").add(o("adminUserId", uid, "teamName", r.s("teamName"), "city", r.s("city"), "description", r.s("description"),
                    "teamPhoto", p == null ? null : save(p, "team"), "createTime", now()));
            st("teamMembers").add(o("teamId", L(t, "teamId"), "userId", uid, "teamAdmin", 2, "userPassTime", now(), "adminPassTime", now()));
            return teamOut(t, uid);
        });
        on("PATCH /v5/team", r -> {
            JsonObject t = team(r.l("team"));
            patch(t, r, "notify", "teamName", "city", "description");
            Req.Part p = r.files.get("teamPhoto");
            if (p != null) t.addProperty("teamPhoto", save(p, "team"));
            return null;
        });
        on("DELETE /v5/team", r -> {
            JsonObject t = team(r.l("team"));
            if (L(me(r), "userId") != L(t, "adminUserId")) throw new Fail(403, "只有队长可以解散球队");
            st("teams").remove(L(t, "teamId"));
            st("teamMembers").removeIf(m -> L(m, "teamId") == L(t, "teamId"));
            return null;
        });
        on("GET /v5/teamMember", r -> {
            if (r.has("user")) {
                JsonObject m = member(r.l("team"), r.l("user"));
                if (m == null || !active(m)) throw new Fail(404, "不在球队中");
                return null;
            }
            return from(members(team(r.l("team")).get("teamId").getAsLong()), r, "memberId");
        });
        on("POST /v5/teamMember", r -> {
            JsonObject t = team(r.l("team"));
            long uid = L(user(r.l("user")), "userId");
            if (r.has("targetUser")) {
                admin(L(t, "teamId"), uid);
                for (String target : r.all("targetUser")) {
                    long tid = L(user(Long.parseLong(target)), "userId");
                    if (member(L(t, "teamId"), tid) != null) continue;
                    st("teamMembers").add(o("teamId", L(t, "teamId"), "userId", tid, "teamAdmin", 0, "inviterId", uid, "adminPassTime", now()));
                    bump(tid, "teamMessage");
                }
                return null;
            }
            noOtherTeam(uid);
            JsonObject m = member(L(t, "teamId"), uid);
            if (m != null && m.has("adminPassTime")) {
                m.addProperty("userPassTime", now());
                return null;
            }
            if (m == null) st("teamMembers").add(o("teamId", L(t, "teamId"), "userId", uid, "teamAdmin", 0, "applyText", r.s("text"), "userPassTime", now()));
            for (JsonObject a : st("teamMembers").where(x -> L(x, "teamId") == L(t, "teamId") && active(x) && I(x, "teamAdmin") > 0)) bump(L(a, "userId"), "teamMessage");
            return null;
        });
        on("PATCH /v5/teamMember", r -> {
            long team = L(team(r.l("team")), "teamId"), uid = r.l("user");
            if (r.has("alias")) {
                need(member(team, uid), "成员").addProperty("alias", r.s("alias"));
                return null;
            }
            if (r.has("admin")) {
                if (L(me(r), "userId") != L(team(team), "adminUserId")) throw new Fail(403, "只有队长可以设置管理员");
                need(member(team, r.l("targetUser")), "成员").addProperty("teamAdmin", r.i("admin"));
                return null;
            }
            if (r.has("targetUser")) {
                admin(team, uid);
                JsonObject m = need(member(team, r.l("targetUser")), "申请");
                if (r.b("pass")) {
                    noOtherTeam(r.l("targetUser"));
                    m.addProperty("adminPassTime", now());
                } else st("teamMembers").remove(L(m, "memberId"));
                return null;
            }
            JsonObject m = need(member(team, uid), "邀请");
            if (r.b("pass")) {
                noOtherTeam(uid);
                m.addProperty("userPassTime", now());
            } else st("teamMembers").remove(L(m, "memberId"));
            return null;
        });
        on("DELETE /v5/teamMember", r -> {
            JsonObject t = team(r.l("team"));
            long uid = r.l("user"), target = r.has("targetUser") ? r.l("targetUser") : uid;
            if (target != uid) admin(L(t, "teamId"), uid);
            if (target == L(t, "adminUserId")) throw new Fail(400, "队长不能退出球队，请先解散");
            JsonObject m = need(member(L(t, "teamId"), target), "成员");
            st("teamMembers").remove(L(m, "memberId"));
            return null;
        });
    }

    // ---- fights (legacy): fights, players, hp passwords, chat, videos
    private void fights() {
        on("GET /v5/fight", r -> {
            if (r.has("fight")) {
                JsonObject f = fightOut(need(st("fights").get(r.l("fight")), "对战"));
                if (r.has("user")) f.add("player", st("fightPlayers").first(p -> L(p, "fight") == r.l("fight") && L(p, "user") == r.l("user")));
                return f;
            }
            if (r.has("last") || r.has("fightTypeId"))
                return fightOut(need(st("fights").where(f -> L(f, "clubId") == r.l("club") && (!r.has("fightTypeId") || I(f, "fightTypeId") == r.i("fightTypeId"))).stream().findFirst().orElse(null), "对战"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st("fights").where(f -> (r.has("club") ? L(f, "clubId") == r.l("club")
                    : st("fightPlayers").first(p -> L(p, "fight") == L(f, "fight") && L(p, "user") == r.l("user")) != null || L(f, "user") == r.l("user"))
                    && (r.i("status") == 0 || I(f, "status") == r.i("status"))))
                out.add(fightOut(f));
            return from(out, r, "fight");
        });
        on("POST /v5/fight", r -> {
            JsonObject f = o("status", 1, "createTime", now());
            for (String k : r.params.keySet()) put(f, k.equals("club") ? "clubId" : k, r.s(k));
            return fightOut(st("fights").add(f));
        });
        on("POST /v5/fightPassword", r -> {
            need(st("fights").get(r.l("fight")), "对战");
            for (String p : r.all("password")) st("clubPasswords").add(o("fight", r.l("fight"), "password", p, "type", "fight", "createTime", now()));
            return null;
        });
        on("GET /v5/fightPlayer", r -> r.has("user")
                ? need(st("fightPlayers").first(p -> L(p, "fight") == r.l("fight") && L(p, "user") == r.l("user")), "玩家")
                : st("fightPlayers").where(p -> L(p, "fight") == r.l("fight")));
        on("GET /im/history", r -> from(st("fightMissions").where(m -> L(m, "fight") == r.l("fight") && I(m, "type") == r.i("type")
                && (!r.has("team") || r.s("team").equals(S(m, "team")))), r, "msgId"));
        on("POST /im/file", r -> {
            need(st("fights").get(r.l("fight")), "对战");
            Req.Part f = r.files.values().stream().findFirst().orElse(null);
            st("fightMissions").add(o("fight", r.l("fight"), "userId", r.l("user"), "type", r.i("type"), "team", r.s("team"), "text", r.s("text"),
                    "url", f == null ? null : save(f, "im"), "mime", f == null ? null : mime(f), "createTime", now()));
            return null;
        });
        on("GET /v5/shareBackground", r -> "/seed/share-bg.png");
        on("POST /socket/video", r -> {
            need(st("fights").get(r.l("fight")), "对战");
            Req.Part v = r.files.get("video");
            if (v == null) throw new Fail(400, "缺少视频");
            st("fightVideos").add(o("fight", r.l("fight"), "userId", r.l("user"), "path", save(v, "video"), "createTime", now()));
            return null;
        });
    }

    private JsonObject fightOut(JsonObject f) {
        JsonObject out = f.deepCopy();
        JsonObject c = st("clubs").get(L(f, "clubId"));
        if (c != null) {
            out.addProperty("clubName", S(c, "clubName"));
            out.addProperty("clubPhoto", S(c, "clubPhoto"));
        }
        JsonObject u = st("users").get(L(f, "user"));
        if (u != null) {
            out.addProperty("userName", S(u, "userName"));
            out.addProperty("userPhoto", S(u, "userPhoto"));
        }
        out.addProperty("playerCount", st("fightPlayers").count(p -> L(p, "fight") == L(f, "fight")));
        out.addProperty("curTime", now());
        return out;
    }
}
