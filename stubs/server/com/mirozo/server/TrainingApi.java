// Backend replacement: AR/AI paper-target, legacy cvTarget, electronic (CDB) and multi-device (MD) results and statistics (api.md §9-11).
package com.mirozo.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class TrainingApi extends Api {
    static final String[] CDB_FIELDS = {"targetType", "targetTypeName", "shootData", "targetData", "shootAllCount",
            "grenadeAllCount", "shootMaxCount", "shootAllTime", "shootScore", "targetSecond", "trainTime", "avgShootSpeed", "firstGunTime"};

    TrainingApi(Backend b) {
        super(b);
        // ---- AI paper target scores
        on("POST /ai-target-score/uploadScoreWithLogin", r -> upload(r, L(me(r), "userId")));
        on("POST /ai-target-score/uploadScore", r -> upload(r, L(user(r.l("userId")), "userId")));
        on("GET /ai-target-score", r -> {
            // One result also gives its shots as scoreList (the list shootData holds), which the result screen marks on the photo.
            JsonObject c = need(st("atScores").get(r.l("id")), "成绩").deepCopy();
            if (c.has("shootData")) c.add("scoreList", com.google.gson.JsonParser.parseString(S(c, "shootData")));
            return c;
        });
        on("GET /ai-target-score/list", r -> page(filter("atScores", r, "shootData", "showData"), r));
        on("GET /ai-target-score/listForUnion", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.i("type") != 2) for (JsonObject a : filter("atScores", r, "shootData", "showData")) out.add(union(a, 1));
            if (r.i("type") != 1) for (JsonObject c : filter("cdbScores", r, "shootData", "showData")) out.add(union(c, 2));
            out.sort((x, y) -> S(y, "createTime").compareTo(S(x, "createTime")));
            return page(out, r);
        });
        on("GET /ai-target-paper/list", r -> page(st("atPapers").where(p -> !r.has("type") || I(p, "type") == r.i("type")), r));
        on("GET /ai-target-ranking/list", r -> marquee("atScores", r.has("type") ? r.i("type") : null));
        // ---- statistics over the user's AI scores
        on("GET /ai-data-statistics/queryDailyData", r -> {
            List<JsonObject> today = scores(r.l("userId"), null, day(System.currentTimeMillis()));
            return o("sumHits", sum(today, "shootAllCount"), "sumBullets", bullets(today), "allTrainTime", sum(today, "trainTime"), "games", today.size());
        });
        on("GET /ai-data-statistics/queryAiTargetUserPrivateData", r -> {
            JsonObject u = user(r.l("userId"));
            List<JsonObject> all = scores(r.l("userId"), null, null);
            long since = parseTime(all.isEmpty() ? S(u, "createTime") : S(all.get(all.size() - 1), "createTime"));
            return o("gunAge", since == 0 ? 0 : (System.currentTimeMillis() - since) / 86_400_000L + 1, "sumHits", sum(all, "shootAllCount"),
                    "sumBullets", bullets(all), "allTrainTime", sum(all, "trainTime"), "allGames", all.size(), "avgShootSpeed", avg(all, "avgShootSpeed"));
        });
        on("GET /ai-data-statistics/queryPentagon", r -> pentagon(scores(r.l("userId"), null, null)));
        on("GET /ai-data-statistics/queryScoreAnalyst", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = 4; i >= 0; i--) {
                String d = day(System.currentTimeMillis() - i * 86_400_000L);
                out.add(o("playDay", d, "targetType", r.i("targetType"), "score", avg(scores(r.l("userId"), r.i("targetType"), d), scoreKey(r.i("targetType")))));
            }
            return out;
        });
        on("GET /ai-data-statistics/queryByUserIdAndType", r -> trainTime(r.l("userId"), r.has("targetType") ? r.i("targetType") : null, r.has("mode") ? List.of(r.s("mode")) : null));
        on("GET /ai-data-statistics/queryByUserIdAndTypeV2", r -> trainTime(r.l("userId"), r.has("targetType") ? r.i("targetType") : null, r.has("modeArr") ? r.all("modeArr") : null));
        on("GET /ai-data-statistics/getRanking", r -> percentile(r.l("userId"), r.i("targetType")));
        on("GET /ai-data-statistics/queryTodayStatus", r -> {
            List<JsonObject> today = scores(L(me(r), "userId"), null, day(System.currentTimeMillis()));
            return today.isEmpty() ? "今天还没有训练，开始今天的训练吧！"
                    : "今天已训练" + today.size() + "场，平均得分" + avg(today, "shootScore").stripTrailingZeros().toPlainString() + "，继续保持！";
        });
        // ---- electronic (CDB) target scores
        on("POST /color-target-score", r -> {
            JsonObject row = o("userId", L(me(r), "userId"), "createTime", now());
            patch(row, r, CDB_FIELDS);
            st("cdbScores").add(row);
            return null;
        });
        on("GET /color-target-score", r -> need(st("cdbScores").get(r.l("id")), "成绩"));
        on("GET /color-target-score/list", r -> {
            List<JsonObject> out = filter("cdbScores", r, "shootData", "showShootData");
            if (!r.b("showTargetData")) for (JsonObject x : out) x.remove("targetData");
            return page(out, r);
        });
        // ---- legacy cvTarget (colour paper) scores
        on("POST /cvTargetScore", r -> cvUpload(r, L(me(r), "userId")));
        on("POST /v5/cvTargetScore", r -> cvUpload(r, L(user(r.l("user")), "userId")));
        on("GET /cvTarget-score", r -> need(st("cvScores").get(r.l("id")), "成绩"));
        on("GET /cvTarget-score/list", r -> page(cvList(r.l("userId"), r.i("mode"), r.b("withData")), r));
        on("GET /v5/cvTargetScore", r -> r.has("cvTargetScore") ? need(st("cvScores").get(r.l("cvTargetScore")), "成绩")
                : from(cvList(r.l("user"), r.i("mode"), r.b("withData")), r, "id"));
        on("GET /cvTarget-paper", r -> page(st("cvPapers").where(p -> I(p, "color") == r.i("color")), r));
        on("GET /v5/cvTargetPaper", r -> from(st("cvPapers").where(p -> I(p, "color") == r.i("color")), r, "id"));
        on("GET /cvTarget-ranking", r -> marquee("cvScores", null));
        on("GET /v5/cvTargetRanking", r -> marquee("cvScores", null));
        on("GET /v5/targetGroup", r -> need(st("targetGroups").first(g -> L(g, "userId") == r.l("user")), "靶组"));
        // ---- multi-device games (stored by the room server's End, photos uploaded here)
        on("GET /multi-target-game/list", r -> {
            long id = L(me(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st("mdGames").where(g -> L(g, "roomId") == id)) out.add(game(g));
            return page(out, r);
        });
        on("GET /multi-target-game/queryByGameId", r -> {
            JsonObject g = need(st("mdGames").get(r.l("gameId")), "成绩");
            signed(r, L(g, "roomId"));
            return game(g);
        });
        on("POST /multiDeviceTarget/uploadTargetPhoto", r -> {
            if (b.rooms == null) throw new Fail(404, "房间不存在");
            Req.Part file = r.files.get("file");
            b.rooms.photo(r.l("roomId"), r.need("deviceId"), r.l("targetPaperType"), file == null ? null : save(file, "md"));
            return null;
        });
    }

    private Object upload(Req r, long userId) {
        JsonObject row = o("userId", userId, "createTime", now(), "updateTime", now(), "playTime", now());
        for (String k : r.params.keySet()) if (!k.equals("userId")) put(row, k, r.s(k));
        Req.Part f = r.files.get("file");
        if (f != null) row.addProperty("photo", save(f, "at"));
        st("atScores").add(row);
        return null;
    }

    /** A user's rows with the list filters (userId, targetType, startTime, endTime); the data field is dropped unless asked for. */
    private List<JsonObject> filter(String store, Req r, String dataKey, String showKey) {
        long from = parseTime(r.s("startTime")), to = r.has("endTime") ? parseTime(r.s("endTime")) : Long.MAX_VALUE;
        if (r.has("endTime") && r.s("endTime").length() <= 10) to += 86_399_999L;
        long end = to;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st(store).where(x -> L(x, "userId") == r.l("userId") && (!r.has("targetType") || family(I(x, "targetType")) == r.i("targetType"))
                && parseTime(S(x, "createTime")) >= from && parseTime(S(x, "createTime")) <= end)) {
            JsonObject c = x.deepCopy();
            if (!r.b(showKey)) c.remove(dataKey);
            out.add(c);
        }
        return out;
    }

    private JsonObject union(JsonObject x, int type) {
        JsonObject u = o("type", type);
        for (String k : new String[]{"id", "userId", "targetType", "targetTypeName", "shootAllCount", "shootAllRing", "shootScore",
                "shootAllTime", "photo", "shootData", "createTime", "updateTime"})
            if (x.has(k)) u.add(k, x.get(k));
        return u;
    }

    private List<JsonObject> scores(long userId, Integer targetType, String day) {
        return st("atScores").where(x -> L(x, "userId") == userId && (targetType == null || family(I(x, "targetType")) == targetType)
                && (day == null || S(x, "createTime").startsWith(day)));
    }

    private static BigDecimal sum(List<JsonObject> rows, String k) {
        double s = 0;
        for (JsonObject x : rows) s += D(x, k);
        return BigDecimal.valueOf(s).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    private static BigDecimal avg(List<JsonObject> rows, String k) {
        return rows.isEmpty() ? BigDecimal.ZERO : sum(rows, k).divide(BigDecimal.valueOf(rows.size()), 2, RoundingMode.HALF_UP);
    }

    /** The ring targets (101-103, 122, 124, 131-133) are scored in rings, the others in points. */
    private static String scoreKey(int targetType) {
        return Set.of(101, 102, 103, 122, 124, 131, 132, 133).contains(targetType) ? "shootAllRing" : "shootScore";
    }

    private static long bullets(List<JsonObject> rows) {
        long n = 0;
        for (JsonObject x : rows) n += Math.max(L(x, "totalBullets"), L(x, "shootAllCount"));
        return n;
    }

    private static float clamp(double v) {
        return (float) Math.max(0, Math.min(1, Math.round(v * 100) / 100.0));
    }

    /** Abilities in 0..1: hit rate, reaction (first shot time), endurance (train time), perseverance (days in 30), speed. */
    private JsonObject pentagon(List<JsonObject> all) {
        if (all.isEmpty()) return o("hitRate", 0, "reaction", 0, "endurance", 0, "perseverance", 0, "speed", 0);
        long bullets = bullets(all);
        Set<String> days = new HashSet<>();
        for (JsonObject x : all)
            if (parseTime(S(x, "createTime")) > System.currentTimeMillis() - 30 * 86_400_000L) days.add(S(x, "createTime").substring(0, 10));
        return o("hitRate", clamp(bullets == 0 ? 0 : sum(all, "shootAllCount").doubleValue() / bullets),
                "reaction", clamp(1 - avg(all, "firstGunTime").doubleValue() / 5),
                "endurance", clamp(sum(all, "trainTime").doubleValue() / 36000),
                "perseverance", clamp(days.size() / 30.0),
                "speed", clamp(1 - avg(all, "avgShootSpeed").doubleValue() / 5));
    }

    /** A ring round is recorded by its time (5/10/15 s: 101-103, 131-133; 122-123, 124-125); the app asks and colours it by its family's first type. */
    static int family(int type) {
        return type == 102 || type == 103 ? 101 : type == 123 ? 122 : type == 125 ? 124 : type == 132 || type == 133 ? 131 : type;
    }

    /** The target types of each mode, as the app lists them: ATModeActivity's modes 1-4 and the electronic targets' mode 10 (CdbDataBean). */
    static final Map<String, Set<Integer>> MODES = Map.of("1", Set.of(101, 122, 124, 131, 141), "2", Set.of(4, 5, 6, 8, 11, 12),
            "3", Set.of(7, 9, 10, 191, 13, 14, 15), "4", Set.of(10001, 10002, 10003, 10004, 10005, 10006, 10011, 101),
            "10", Set.of(50001, 50002, 50003, 50004, 50005, 50006, 51001, 51002, 51003, 51004, 51005, 51101));
    /** Each mode's name as the app names it (ATParamBean's TARGET_MODE_n_NAME, the 彩灯靶 tab's mode 10); modes 1-3 together, or none, are its 全部模式. */
    static final Map<String, String> MODE_NAMES = Map.of("1", "精度射击", "2", "快反射击", "3", "场景射击", "4", "来稿测试", "10", "彩灯靶");

    /** Train time per target type over the AI and electronic rounds; a mode covers its target types. Electronic rounds count only where a mode or type is asked (the 彩灯靶 tab), not in 全部模式. */
    private JsonObject trainTime(long userId, Integer targetType, List<String> modes) {
        Map<Integer, JsonObject> per = new LinkedHashMap<>();
        List<JsonObject> rounds = scores(userId, targetType, null), counted = new ArrayList<>();
        if (modes != null || targetType != null) rounds.addAll(st("cdbScores").where(x -> L(x, "userId") == userId && (targetType == null || I(x, "targetType") == targetType)));
        for (JsonObject x : rounds) {
            int type = family(I(x, "targetType"));
            if (modes != null && modes.stream().noneMatch(m -> MODES.getOrDefault(m, Set.of()).contains(type))) continue;
            JsonObject row = per.computeIfAbsent(type, k -> o("userId", userId, "targetType", k, "targetTypeName", S(x, "targetTypeName"),
                    "trainTime", 0, "createTime", S(x, "createTime"), "updateTime", S(x, "createTime"), "isDelete", false));
            row.addProperty("trainTime", sum(List.of(row, x), "trainTime"));
            counted.add(x);
        }
        String name = targetType != null ? (per.isEmpty() ? "" + targetType : S(per.values().iterator().next(), "targetTypeName"))
                : modes == null || modes.containsAll(List.of("1", "2", "3")) ? "全部模式"
                : String.join("、", modes.stream().map(m -> MODE_NAMES.getOrDefault(m, "模式" + m)).toList());
        return o("targetModeName", name, "allTrainTime", sum(counted, "trainTime"), "list", arr(new ArrayList<>(per.values())));
    }

    /** Share of users whose average score on this target type is below the user's (0..1). */
    private BigDecimal percentile(long userId, int targetType) {
        Map<Long, List<JsonObject>> byUser = new LinkedHashMap<>();
        for (JsonObject x : st("atScores").where(x -> family(I(x, "targetType")) == targetType))
            byUser.computeIfAbsent(L(x, "userId"), k -> new ArrayList<>()).add(x);
        if (!byUser.containsKey(userId) || byUser.size() == 1) return byUser.containsKey(userId) ? BigDecimal.ONE : BigDecimal.ZERO;
        BigDecimal mine = avg(byUser.get(userId), scoreKey(targetType));
        int below = 0;
        for (List<JsonObject> rows : byUser.values()) if (avg(rows, scoreKey(targetType)).compareTo(mine) < 0) below++;
        return BigDecimal.valueOf(below).divide(BigDecimal.valueOf(byUser.size() - 1), 2, RoundingMode.HALF_UP);
    }

    private List<String> marquee(String store, Integer targetType) {
        List<String> out = new ArrayList<>();
        for (JsonObject x : st(store).where(x -> targetType == null || I(x, "targetType") == targetType)) {
            JsonObject u = st("users").get(L(x, "userId"));
            if (u == null) continue;
            String what = x.has("targetTypeName") ? S(x, "targetTypeName") : "模式" + I(x, "mode");
            out.add(S(u, "userName") + " 在 " + what + " 中获得 " + (x.has("shootScore") ? S(x, "shootScore") : "新成绩") + " 分");
            if (out.size() == 10) break;
        }
        return out;
    }

    private Object cvUpload(Req r, long userId) {
        JsonObject row = o("userId", userId, "mode", r.i("mode"), "modeParam", r.s("modeParam"), "data", r.s("data"), "createTime", now());
        Req.Part f = r.files.values().stream().findFirst().orElse(null);
        if (f != null) row.addProperty("photo", save(f, "cv"));
        return st("cvScores").add(row);
    }

    private List<JsonObject> cvList(long userId, int mode, boolean withData) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st("cvScores").where(x -> L(x, "userId") == userId && (mode == 0 || I(x, "mode") == mode))) {
            JsonObject c = x.deepCopy();
            if (!withData) c.remove("data");
            out.add(c);
        }
        return out;
    }

    private JsonObject game(JsonObject g) {
        JsonObject out = g.deepCopy();
        if (!out.has("list")) out.add("list", new com.google.gson.JsonArray());
        return out;
    }
}
