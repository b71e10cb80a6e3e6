// Backend replacement: community articles, comments, votes, favourites, shares, reports, message counters and notices (api.md §4, §6).
package com.mirozo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommunityApi extends Api {
    CommunityApi(Backend b) {
        super(b);
        on("GET /article/getCategoryList", r -> categoryTree());
        on("GET /v5/articleCategory", r -> categoryTree());
        on("GET /article/queryList", r -> page(items(list(r), r.l("viewer")), r));
        on("GET /article/search", r -> {
            String k = r.s("keyword") == null ? "" : r.s("keyword");
            return page(items(visible(r.l("viewer"), a -> S(a, "title").contains(k) || (S(a, "content") + "").contains(k)), r.l("viewer")), r);
        });
        on("GET /article/queryListByUserId", r -> page(items(visible(0, a -> L(a, "userId") == r.l("userId")), 0), r));
        on("GET /article-censor/queryListByConditions", r -> page(items(st("articles").where(a -> L(a, "userId") == r.l("userId") && I(a, "censor") == r.i("censor")), r.l("userId")), r));
        on("GET /article-censor", r -> detail(need(st("articles").get(r.l("articleId")), "文章"), 0));
        on("GET /article", r -> {
            JsonObject a = st("articles").get(r.l("articleId"));
            if (a == null || I(a, "censor") != 0 && L(a, "userId") != r.l("viewer")) throw new Fail(404, "文章已删除");
            synchronized (a) {
                a.addProperty("readCount", I(a, "readCount") + 1);
            }
            return detail(a, r.l("viewer"));
        });
        on("POST /article", r -> issue(r, r.l("userId")));
        on("POST /v5/article", r -> issue(r, r.l("user")));
        on("POST /cheat/addArticle", r -> issue(r, r.l("user")));
        on("DELETE /article", r -> deleteArticle(me(r), r.l("articleId")));
        on("DELETE /v5/article", r -> deleteArticle(user(r.l("user")), r.l("article")));
        on("POST /article-block/addArticleBlock", r -> shield(r.l("userId"), r.l("articleId")));
        on("POST /v5/articleBlock", r -> shield(r.l("user"), r.l("article")));
        on("POST /articleTipOff", r -> tipOff(L(me(r), "userId"), r.l("articleId"), r.s("info")));
        on("POST /v5/articleTipOff", r -> tipOff(r.l("user"), r.l("article"), r.s("info")));
        on("GET /article-share/add", r -> share(me(r), r.l("articleId")));
        // ---- votes and favourites: N signed, v5 plain
        toggle("/article-vote", "votes", "articleVote", "articleId", true);
        toggle("/v5/articleVote", "votes", "articleVote", "article", false);
        toggle("/article-favorites", "articleFavorites", null, "articleId", true);
        toggle("/v5/articleFavorites", "articleFavorites", null, "article", false);
        on("GET /article-favorites/list", r -> {
            long id = L(me(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st("articleFavorites").where(f -> L(f, "userId") == id)) {
                JsonObject a = st("articles").get(L(f, "articleId"));
                if (a == null) continue;
                JsonObject i = item(a, id);
                i.addProperty("favoritesId", L(f, "favoritesId"));
                i.addProperty("favoritesTime", S(f, "createTime"));
                out.add(i);
            }
            return page(out, r);
        });
        on("GET /article-vote/queryByUserId", r -> page(praiseBack(L(me(r), "userId")), r));
        on("GET /v5/articleVote", r -> r.has("article") ? has("votes", r.l("user"), r.l("article")) : from(praiseBack(r.l("user")), r, "voteId"));
        // ---- comments
        on("GET /article-comment", r -> comment(need(st("comments").get(r.l("commentId")), "评论")));
        on("POST /article-comment", r -> addComment(L(me(r), "userId"), r.l("articleId"), r.need("content"), r.l("parentId"), r.l("notifyUserId")));
        on("POST /v5/articleComment", r -> addComment(r.l("user"), r.l("article"), r.need("content"), r.l("parent"), r.l("notifyUser")));
        on("DELETE /article-comment", r -> deleteComment(L(me(r), "userId"), r.l("commentId")));
        on("DELETE /v5/articleComment", r -> deleteComment(-1, r.l("articleComment")));
        on("GET /article-comment/list", r -> page(comments(c -> L(c, "articleId") == r.l("articleId") && L(c, "parentId") == 0, true), r));
        on("GET /article-comment/getChildCommentList", r -> page(comments(c -> L(c, "parentId") == r.l("commentId"), false), r));
        on("GET /article-comment/getByUserId", r -> page(commentBack(L(me(r), "userId")), r));
        on("GET /v5/articleComment", r -> r.has("articleComment")
                ? from(comments(c -> L(c, "parentId") == r.l("articleComment"), false), r, "commentId")
                : from(commentBack(r.l("user")), r, "commentId"));
        // ---- message counters and notices
        on("GET /message-count", r -> msgCount(L(me(r), "userId")));
        on("GET /v5/messageCount", r -> msgCount(r.l("user")));
        on("PUT /message-count", r -> clearCounts(L(me(r), "userId"), r));
        on("PATCH /v5/messageCount", r -> clearCounts(r.l("user"), r));
        on("GET /announcement/list", r -> page(notices(r), r));
        on("GET /v5/announcement", r -> from(notices(r), r, "aid"));
    }

    /** Notices of a type (1 home, 2 AR tab); a stored link path becomes a full URL on this server. */
    private List<JsonObject> notices(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st("announcements").where(a -> I(a, "type") == r.i("type"))) {
            JsonObject n = a.deepCopy();
            if (S(a, "url") != null && S(a, "url").startsWith("/")) n.addProperty("url", "http://" + r.header("Host") + S(a, "url"));
            out.add(n);
        }
        return out;
    }

    private List<JsonObject> categoryTree() {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject c : st("categories").all()) {
            JsonObject x = c.deepCopy();
            x.remove("group");
            groups.computeIfAbsent(S(c, "group"), k -> new JsonArray()).add(x);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) out.add(o("name", e.getKey(), "category", e.getValue()));
        return out;
    }

    /** Published articles the viewer may see (not shielded, author not blacklisted), newest first. */
    private List<JsonObject> visible(long viewer, java.util.function.Predicate<JsonObject> p) {
        return st("articles").where(a -> I(a, "censor") == 0 && p.test(a)
                && st("articleBlocks").first(x -> L(x, "userId") == viewer && L(x, "articleId") == L(a, "articleId")) == null
                && st("blocks").first(x -> L(x, "userId") == viewer && L(x, "targetUserId") == L(a, "userId")) == null);
    }

    /** type 1 featured, 5 video, 6 hot, 7 followed authors; else category (0 = all). */
    private List<JsonObject> list(Req r) {
        long viewer = r.l("viewer");
        int type = r.i("type");
        if (type == 1) return visible(viewer, a -> B(a, "featured"));
        if (type == 5) return visible(viewer, a -> a.get("media").toString().contains("video/mp4"));
        if (type == 7) {
            long uid = r.has("userId") ? r.l("userId") : viewer;
            return visible(viewer, a -> st("follows").first(f -> L(f, "userId") == uid && L(f, "targetUserId") == L(a, "userId")) != null);
        }
        List<JsonObject> all = visible(viewer, a -> r.i("category") == 0 || a.getAsJsonArray("category").contains(new com.google.gson.JsonPrimitive(r.l("category"))));
        if (type == 6) all.sort(Comparator.comparingLong(a -> -hot(a)));
        return all;
    }

    private long hot(JsonObject a) {
        long id = L(a, "articleId");
        return I(a, "readCount") + 3L * st("votes").count(v -> L(v, "articleId") == id) + 5L * st("comments").count(c -> L(c, "articleId") == id);
    }

    private JsonArray categoryNames(JsonObject a) {
        JsonArray names = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("category")) {
            JsonObject c = st("categories").get(id.getAsLong());
            if (c != null) names.add(S(c, "name"));
        }
        return names;
    }

    private JsonObject item(JsonObject a, long viewer) {
        long id = L(a, "articleId");
        JsonObject i = o("articleId", id, "userId", L(a, "userId"), "title", S(a, "title"), "format", I(a, "format"),
                "articleType", I(a, "articleType"), "media", a.get("media"), "categoryList", categoryNames(a),
                "readCount", I(a, "readCount"), "upvoteCount", st("votes").count(v -> L(v, "articleId") == id),
                "commentCount", st("comments").count(c -> L(c, "articleId") == id), "createTime", S(a, "createTime"),
                "reviewTime", S(a, "reviewTime"), "reviewMsg", S(a, "reviewMsg"));
        return by(i, L(a, "userId"));
    }

    private List<JsonObject> items(List<JsonObject> rows, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(item(a, viewer));
        return out;
    }

    private JsonObject detail(JsonObject a, long viewer) {
        JsonObject d = item(a, viewer);
        long author = L(a, "userId");
        d.addProperty("content", S(a, "content"));
        d.addProperty("shareCount", I(a, "shareCount"));
        d.addProperty("hot", hot(a));
        d.addProperty("clubId", L(a, "clubId"));
        d.addProperty("followType", (st("follows").first(f -> L(f, "userId") == viewer && L(f, "targetUserId") == author) != null ? 2 : 0)
                + (st("follows").first(f -> L(f, "userId") == author && L(f, "targetUserId") == viewer) != null ? 1 : 0));
        return d;
    }

    private JsonObject issue(Req r, long userId) {
        JsonObject u = user(userId);
        JsonArray cats = new JsonArray();
        boolean review = false;
        for (String c : r.all("category")) {
            JsonObject cat = need(st("categories").get(Long.parseLong(c)), "分类");
            cats.add(Long.parseLong(c));
            review |= B(cat, "review");
        }
        JsonObject a = st("articles").add(o("userId", userId, "format", r.i("format"), "articleType", r.i("articleType"),
                "title", r.has("title") ? r.s("title") : "", "content", r.s("content"), "category", cats, "media", mediaOf(r, "article"),
                "createTime", now(), "readCount", 0, "shareCount", 0, "clubId", L(u, "clubId"), "censor", review ? 1 : 0));
        return o("articleId", L(a, "articleId"), "userId", userId, "clubId", L(u, "clubId"), "needReview", review ? 1 : 0);
    }

    private Object deleteArticle(JsonObject u, long articleId) {
        JsonObject a = need(st("articles").get(articleId), "文章");
        if (L(a, "userId") != L(u, "userId")) throw new Fail(403, "只能删除自己的文章");
        st("articles").remove(articleId);
        st("comments").removeIf(c -> L(c, "articleId") == articleId);
        st("votes").removeIf(c -> L(c, "articleId") == articleId);
        st("articleFavorites").removeIf(c -> L(c, "articleId") == articleId);
        return null;
    }

    private Object shield(long userId, long articleId) {
        need(st("articles").get(articleId), "文章");
        if (st("articleBlocks").first(x -> L(x, "userId") == userId && L(x, "articleId") == articleId) == null)
            st("articleBlocks").add(o("userId", userId, "articleId", articleId, "createTime", now()));
        return null;
    }

    private Object tipOff(long userId, long articleId, String info) {
        need(st("articles").get(articleId), "文章");
        st("articleTipOffs").add(o("userId", userId, "articleId", articleId, "info", info, "createTime", now()));
        return null;
    }

    /** The first share of a day earns 2 points (type 1 answer with the reward as remark). */
    private JsonObject share(JsonObject u, long articleId) {
        JsonObject a = need(st("articles").get(articleId), "文章");
        long uid = L(u, "userId");
        synchronized (a) {
            a.addProperty("shareCount", I(a, "shareCount") + 1);
        }
        String today = day(System.currentTimeMillis());
        boolean first = st("articleShares").first(s -> L(s, "userId") == uid && S(s, "createTime").startsWith(today)) == null;
        st("articleShares").add(o("userId", uid, "articleId", articleId, "createTime", now()));
        if (!first) return o("type", 0, "remark", "");
        st("scores").add(o("userId", uid, "score", 2, "scoreType", 3, "scoreTypeName", "分享文章", "createTime", now()));
        return o("type", 1, "remark", "2积分");
    }

    /** GET answers 2xx if the row exists else 404; POST adds, DELETE removes. */
    private void toggle(String path, String store, String counter, String articleKey, boolean signed) {
        String userKey = signed ? "userId" : "user";
        on("GET " + path, r -> {
            long uid = signed ? L(me(r), "userId") : r.l(userKey);
            return has(store, uid, r.l(articleKey));
        });
        on("POST " + path, r -> {
            long uid = signed ? L(me(r), "userId") : L(user(r.l(userKey)), "userId");
            long aid = r.l(articleKey);
            JsonObject a = need(st("articles").get(aid), "文章");
            synchronized (st(store)) {
                if (st(store).first(x -> L(x, "userId") == uid && L(x, "articleId") == aid) != null) throw new Fail(409, "已操作过");
                st(store).add(o("userId", uid, "articleId", aid, "createTime", now()));
            }
            if (counter != null && L(a, "userId") != uid) bump(L(a, "userId"), counter);
            return null;
        });
        on("DELETE " + path, r -> {
            long uid = signed ? L(me(r), "userId") : r.l(userKey);
            st(store).removeIf(x -> L(x, "userId") == uid && L(x, "articleId") == r.l(articleKey));
            return null;
        });
    }

    private Object has(String store, long uid, long aid) {
        if (st(store).first(x -> L(x, "userId") == uid && L(x, "articleId") == aid) == null) throw new Fail(404, "否");
        return null;
    }

    private JsonObject comment(JsonObject c) {
        long id = L(c, "commentId");
        JsonObject out = by(c.deepCopy(), L(c, "userId"));
        JsonObject n = st("users").get(L(c, "notifyUserId"));
        if (n != null) out.addProperty("notifyUserName", S(n, "userName"));
        List<JsonObject> kids = st("comments").where(x -> L(x, "parentId") == id);
        out.addProperty("childCount", kids.size());
        JsonArray child = new JsonArray();
        for (int i = kids.size() - 1; i >= 0 && child.size() < 3; i--) child.add(comment(kids.get(i)));
        out.add("child", child);
        return out;
    }

    private List<JsonObject> comments(java.util.function.Predicate<JsonObject> p, boolean newestFirst) {
        List<JsonObject> rows = st("comments").where(p);
        if (!newestFirst) java.util.Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(comment(c));
        return out;
    }

    private Object addComment(long userId, long articleId, String content, long parentId, long notifyUserId) {
        user(userId);
        JsonObject a = need(st("articles").get(articleId), "文章");
        JsonObject parent = parentId == 0 ? null : need(st("comments").get(parentId), "评论");
        JsonObject c = st("comments").add(o("articleId", articleId, "userId", userId, "parentId", parentId,
                "notifyUserId", notifyUserId, "content", content, "createTime", now()));
        if (L(a, "userId") != userId) bump(L(a, "userId"), "articleComment");
        if (notifyUserId != 0 && notifyUserId != userId && notifyUserId != L(a, "userId")) bump(notifyUserId, "articleComment");
        long parentUser = parent == null ? 0 : L(parent, "userId");
        if (parentUser != userId && parentUser != L(a, "userId") && parentUser != notifyUserId) bump(parentUser, "articleComment");
        return o("commentId", L(c, "commentId"));
    }

    private Object deleteComment(long userId, long commentId) {
        JsonObject c = need(st("comments").get(commentId), "评论");
        JsonObject a = st("articles").get(L(c, "articleId"));
        if (userId != -1 && L(c, "userId") != userId && L(a, "userId") != userId) throw new Fail(403, "无权删除");
        st("comments").remove(commentId);
        st("comments").removeIf(x -> L(x, "parentId") == commentId);
        return null;
    }

    private JsonObject articleJoin(JsonObject row, JsonObject a) {
        JsonArray media = a.getAsJsonArray("media");
        row.addProperty("articleId", L(a, "articleId"));
        row.addProperty("articleTitle", S(a, "title"));
        row.addProperty("articleContent", S(a, "content"));
        row.addProperty("articleUserId", L(a, "userId"));
        row.addProperty("articleFormat", I(a, "format"));
        row.addProperty("clubId", L(a, "clubId"));
        row.add("articleMediaDTOList", media);
        if (media.size() > 0) row.add("media", media.get(0));
        return row;
    }

    /** Comments on my articles and replies to me or under my comments, by others. */
    private List<JsonObject> commentBack(long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st("comments").where(c -> L(c, "userId") != me)) {
            JsonObject a = st("articles").get(L(c, "articleId"));
            JsonObject under = st("comments").get(L(c, "parentId"));
            if (a == null || L(a, "userId") != me && L(c, "notifyUserId") != me && (under == null || L(under, "userId") != me)) continue;
            JsonObject row = by(o("commentId", L(c, "commentId"), "parentId", L(c, "parentId"), "userId", L(c, "userId"),
                    "content", S(c, "content"), "createTime", S(c, "createTime"), "notifyUserId", L(c, "notifyUserId")), L(c, "userId"));
            JsonObject n = st("users").get(L(c, "notifyUserId"));
            if (n != null) {
                row.addProperty("notifyUserName", S(n, "userName"));
                row.addProperty("notifyPhoto", S(n, "userPhoto"));
            }
            JsonObject p = st("comments").get(L(c, "parentId"));
            if (p != null) {
                row.addProperty("parentUserId", L(p, "userId"));
                row.addProperty("parentContent", S(p, "content"));
                JsonObject pu = st("users").get(L(p, "userId"));
                if (pu != null) row.addProperty("parentUserName", S(pu, "userName"));
            }
            out.add(articleJoin(row, a));
        }
        return out;
    }

    private List<JsonObject> praiseBack(long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st("votes").where(v -> L(v, "userId") != me)) {
            JsonObject a = st("articles").get(L(v, "articleId"));
            if (a == null || L(a, "userId") != me) continue;
            out.add(articleJoin(by(o("voteId", L(v, "voteId"), "userId", L(v, "userId"), "createTime", S(v, "createTime")), L(v, "userId")), a));
        }
        return out;
    }

    private JsonObject msgCount(long userId) {
        user(userId);
        return counts(userId).deepCopy();
    }

    private Object clearCounts(long userId, Req r) {
        user(userId);
        JsonObject c = counts(userId), done = new JsonObject();
        synchronized (c) {
            for (String k : r.params.keySet()) {
                if (!r.b(k) || k.equals("userId") || k.equals("user")) continue;
                c.addProperty(k.equals("noticeMessage") ? "noticeCount" : k + "Count", 0);
                c.addProperty(k + "Time", now());
                done.addProperty(k, true);
            }
        }
        return r.v5 ? done : null;
    }
}
