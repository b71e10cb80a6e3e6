// Backend replacement: users, sign-in, SMS codes, WeChat binding, follows, blacklist, reports, feedback (api.md §2-3).
package com.mirozo.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers HTTP handlers keyed by method and path for accounts, sign-in, SMS codes, WeChat
 * binding, follows, blocks, tip-offs, feedback and behaviour logs, backed by named in-memory JSON
 * stores reached through st(). Credentials and codes arrive encrypted and are decrypted through
 * the Backend before checks. The v5 handlers pick a branch by which parameters are present.
 * Sign-in routes return a session object, and failures throw Fail with a status and message.
 * Follow state is computed from follow records, where followType adds 2 for viewer-to-other and 1
 * for the reverse, so mutual follows give 3.
 */
class UserApi extends Api {
    UserApi(Backend b) {
        super(b);
        // ---- N: accounts
        on("GET /user", r -> userOut(user(r.l("userId")), false));
        on("GET /user/getUserSecurity", r -> userOut(me(r), true));
        on("GET /user/getAccount", r -> {
            need(findAccount(b.decrypt(r.s("account"))), "账号");
            return null;
        });
        on("GET /user/checkAccountExist", r -> findAccount(b.decrypt(r.s("account"))) != null);
        on("GET /user/sendSms", r -> sendSms(b.decrypt(r.s("mobile")), r.i("type")));
        on("GET /user/sendSmsByUserId", r -> {
            String mobile = S(me(r), "mobile");
            if (mobile == null) throw new Fail(400, "未绑定手机号");
            return sendSms(mobile, r.i("type"));
        });
        on("GET /user/login", r -> {
            if (r.has("wxCode")) return wxCode(r.s("wxCode"), false);
            if (r.has("vcode")) {
                String mobile = b.decrypt(r.s("mobile"));
                b.checkCode(mobile, b.decrypt(r.s("vcode")));
                return session(need(findAccount(mobile), "账号"));
            }
            return login(b.decrypt(r.s("account")), b.decrypt(r.s("password")));
        });
        on("POST /user/signInByMobile", r -> {
            String mobile = b.decrypt(r.s("mobile"));
            b.checkCode(mobile, r.s("code"));
            return session(newUser(b.decrypt(r.s("account")), mobile, b.decrypt(r.s("password")), r.s("userName")));
        });
        on("POST /user/signInByMobileV2", r -> {
            String mobile = b.decrypt(r.s("mobile"));
            b.checkCode(mobile, b.decrypt(r.s("code")));
            String account = r.has("account") ? b.decrypt(r.s("account")) : null;
            return session(newUser(account, mobile, b.decrypt(r.s("password")), null));
        });
        on("POST /user/signInByWx", r -> wxSignUp(r.need("wxUnionId"), r.s("userName"), r.s("wxName"), r.s("wxPhotoUrl")));
        on("POST /user/bindWxLogin", r -> {
            JsonObject s = login(b.decrypt(r.s("account")), b.decrypt(r.s("password")));
            bindWx(user(L(s, "userId")), r.need("wxUnionId"), r.s("wxName"));
            return s;
        });
        on("POST /user/bindWx", r -> bindWx(me(r), r.need("wxUnionId"), r.s("wxName")));
        on("POST /user/unBindWx", r -> unbindWx(me(r)));
        on("POST /user/checkAccountInfo", r -> {
            JsonObject u = me(r);
            if (r.has("password")) checkPwd(u, b.decrypt(r.s("password")));
            else b.checkCode(S(u, "mobile"), r.need("code"));
            return null;
        });
        on("PUT /user/modifyPwd", r -> {
            JsonObject u = user(r.l("userId"));
            checkPwd(u, b.decrypt(r.s("password")));
            u.addProperty("pwdHash", hash(b.decrypt(r.s("newPwd"))));
            return null;
        });
        on("PUT /user/forgetPwd", r -> resetPwd(b.decrypt(r.s("mobile")), r.s("code"), b.decrypt(r.s("newPwd"))));
        on("DELETE /user/deleteUser", r -> cancel(me(r), r.s("code")));
        on("PUT /user/setAccountV2", r -> {
            JsonObject u = me(r);
            String account = b.decrypt(r.s("account"));
            checkPwd(u, b.decrypt(r.s("password")));
            b.checkCode(S(u, "mobile"), b.decrypt(r.s("vCode")));
            JsonObject other = findAccount(account);
            if (other != null && other != u) throw new Fail(409, "该账号已被使用");
            u.addProperty("account", account);
            return null;
        });
        on("POST /user/setMobile", r -> setMobile(me(r), b.decrypt(r.s("mobile")), r.s("code"), null));
        on("PUT /user/wxBindMobile", r -> setMobile(me(r), b.decrypt(r.s("mobile")), r.s("code"), b.decrypt(r.s("password"))));
        on("POST /user/modifyUserInfo", r -> modify(me(r), r));
        on("GET /user/queryCertCount", r -> st("studentCerts").count(c -> L(c, "userId") == r.l("userId")));
        on("GET /user/searchList", r -> page(search(r.s("keyword")), r));
        // ---- v5: accounts (dispatch on the params present)
        on("GET /v5/user", r -> {
            if (r.has("club")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : st("users").where(u -> L(u, "clubId") == r.l("club"))) out.add(userOut(u, false));
                return out;
            }
            if (r.has("keyword")) return search(r.s("keyword"));
            if (r.has("wxCode")) return wxCode(r.s("wxCode"), true);
            if (r.has("password")) return login(b.decrypt(r.s("account")), b.decrypt(r.s("password")));
            if (r.has("account")) {
                need(findAccount(b.decrypt(r.s("account"))), "账号");
                return null;
            }
            return r.header("Signature") != null ? userOut(me(r), true) : userOut(user(r.l("user")), false);
        });
        on("PATCH /v5/user", r -> {
            if (r.has("vcode") && r.has("account")) return resetPwd(b.decrypt(r.s("account")), r.s("vcode"), b.decrypt(r.s("newPwd")));
            if (r.has("newPwd")) {
                JsonObject u = user(r.l("user"));
                checkPwd(u, b.decrypt(r.s("password")));
                u.addProperty("pwdHash", hash(b.decrypt(r.s("newPwd"))));
                return null;
            }
            if (r.has("wxUnionId") && r.has("account")) {
                JsonObject s = login(b.decrypt(r.s("account")), b.decrypt(r.s("password")));
                bindWx(user(L(s, "userId")), r.s("wxUnionId"), r.s("wxName"));
                return s;
            }
            if (r.has("wxUnionId")) return bindWx(me(r), r.s("wxUnionId"), r.s("wxName"));
            if (r.has("vcode") && r.has("mobile"))
                return setMobile(me(r), b.decrypt(r.s("mobile")), r.s("vcode"), b.decrypt(r.s("password")));
            return modify(user(r.l("user")), r);
        });
        on("POST /v5/user", r -> {
            if (r.header("Signature") != null) return addReferee(me(r), r);
            if (r.has("wxUnionId")) return wxSignUp(r.s("wxUnionId"), r.s("username"), r.s("wxName"), r.s("wxPhotoUrl"));
            String mobile = b.decrypt(r.s("mobile"));
            b.checkCode(mobile, r.s("vcode"));
            return session(newUser(b.decrypt(r.s("account")), mobile, b.decrypt(r.s("password")), r.s("username")));
        });
        on("DELETE /v5/user", r -> cancel(user(r.l("user")), r.s("vcode")));
        on("POST /v5/vcode", r -> sendSms(b.decrypt(r.s("mobile")), 0));

        // ---- social: follows
        on("POST /follow", r -> follow(me(r), r.l("targetUser")));
        on("POST /v5/follow", r -> follow(user(r.l("user")), r.l("targetUser")));
        on("POST /follow/unFollow", r -> unfollow(me(r), r.l("targetUser")));
        on("DELETE /v5/follow", r -> unfollow(user(r.l("user")), r.l("targetUser")));
        on("GET /follow/getByTargetUserId", r -> isAttent(r.l("userId"), r.l("targetUser")));
        on("GET /follow/getList", r -> page(social(r.l("userId"), r.i("type")), r));
        on("GET /v5/follow", r -> r.has("targetUser") ? isAttent(r.l("user"), r.l("targetUser"))
                : from(social(r.l("user"), r.i("followType")), r, "followId"));
        // ---- blacklist, reports, feedback, behaviour
        on("POST /user-blacklist", r -> block(r.l("userId"), r.l("targetUserId")));
        on("POST /v5/userBlackList", r -> block(r.l("user"), r.l("targetUser")));
        on("DELETE /user-blacklist", r -> unblock(r.l("userId"), r.l("targetUserId")));
        on("DELETE /v5/userBlackList", r -> unblock(r.l("user"), r.l("targetUser")));
        on("GET /user-blacklist/queryByTargetId", r -> blocked(r.l("userId"), r.l("targetUserId")));
        on("GET /v5/userBlackList", r -> {
            if (r.has("targetUser")) return blocked(r.l("user"), r.l("targetUser"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st("blocks").where(x -> L(x, "userId") == r.l("user"))) {
                JsonObject u = st("users").get(L(x, "targetUserId"));
                if (u != null) out.add(userOut(u, false));
            }
            return from(out, r, "userId");
        });
        on("POST /user-tip-off", r -> {
            JsonObject j = r.json();
            user(L(j, "targetUserId"));
            st("userTipOffs").add(o("userId", L(j, "userId"), "targetUserId", L(j, "targetUserId"), "info", S(j, "info"), "createTime", now()));
            return null;
        });
        on("POST /v5/userTipOff", r -> {
            user(r.l("targetUser"));
            st("userTipOffs").add(o("userId", r.l("user"), "targetUserId", r.l("targetUser"), "info", r.s("info"), "createTime", now()));
            return null;
        });
        on("POST /feedback", r -> feedback(r.l("userId"), r.need("content")));
        on("POST /v5/feedback", r -> feedback(r.l("user"), r.need("content")));
        on("GET /feedback/list", r -> page(st("feedbacks").where(f -> L(f, "userId") == r.l("userId")), r));
        on("GET /v5/feedback", r -> from(st("feedbacks").where(f -> L(f, "userId") == r.l("user")), r, "feedbackId"));
        on("POST /user-behavior", r -> behavior(L(me(r), "userId"), r));
        on("POST /v5/userBehavior", r -> behavior(r.l("user"), r));
    }

    private Object sendSms(String mobile, int type) {
        if ((type == 1 || type == 3) && findAccount(mobile) == null) throw new Fail(404, "该手机号未注册");
        b.issueCode(mobile, type);
        return null;
    }

    private JsonObject login(String account, String password) {
        JsonObject u = findAccount(account);
        if (u == null) throw new Fail(404, "账号不存在");
        checkPwd(u, password);
        return session(u);
    }

    private void checkPwd(JsonObject u, String password) {
        if (password == null || !hash(password).equals(S(u, "pwdHash"))) throw new Fail(400, "密码错误");
    }

    private Object resetPwd(String mobile, String code, String newPwd) {
        JsonObject u = need(findAccount(mobile), "账号");
        b.checkCode(mobile, code);
        u.addProperty("pwdHash", hash(newPwd));
        return null;
    }

    private Object cancel(JsonObject u, String code) {
        b.checkCode(S(u, "mobile"), code);
        long id = L(u, "userId");
        st("users").remove(id);
        st("follows").removeIf(f -> L(f, "userId") == id || L(f, "targetUserId") == id);
        st("wxBindings").removeIf(w -> L(w, "userId") == id);
        return null;
    }

    private Object setMobile(JsonObject u, String mobile, String code, String password) {
        b.checkCode(mobile, code);
        JsonObject other = findAccount(mobile);
        if (other != null && other != u) throw new Fail(409, "该手机号已被使用");
        u.addProperty("mobile", mobile);
        if (!u.has("account")) u.addProperty("account", mobile);
        if (password != null) u.addProperty("pwdHash", hash(password));
        return null;
    }

    private JsonObject modify(JsonObject u, Req r) {
        patch(u, r, "userName", "sex", "city", "birthday", "bio", "email", "hobbies", "huya", "showRanking", "showTargetScore");
        Req.Part photo = r.files.get("userPhoto");
        if (photo != null) u.addProperty("userPhoto", save(photo, "user"));
        return userOut(u, true);
    }

    private List<JsonObject> search(String keyword) {
        String k = keyword == null ? "" : keyword;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st("users").where(u -> (S(u, "userName") + "").contains(k) || k.equals(S(u, "account")) || k.equals(S(u, "userId"))))
            out.add(userOut(u, false));
        return out;
    }

    // ---- WeChat stand-in: a code maps to the union id "wx-" + code
    private Object wxCode(String code, boolean v5) {
        String union = "wx-" + code;
        JsonObject bind = st("wxBindings").first(w -> union.equals(S(w, "unionId")));
        JsonObject env = bind != null
                ? b.envelope(v5, 200, "success", session(user(L(bind, "userId"))))
                : b.envelope(v5, 404, "微信未绑定", o("unionid", union, "openid", "open-" + code, "nickname", "微信用户", "headimgurl", "", "sex", 0));
        return new Backend.Raw("application/json;charset=UTF-8", b.gson.toJson(env));
    }

    private JsonObject wxSignUp(String union, String userName, String wxName, String photo) {
        if (st("wxBindings").first(w -> union.equals(S(w, "unionId"))) != null) throw new Fail(409, "该微信已注册");
        JsonObject u = newUser(null, null, null, userName != null ? userName : wxName);
        u.remove("account");
        if (photo != null) u.addProperty("userPhoto", photo);
        bindWx(u, union, wxName);
        return session(u);
    }

    private Object bindWx(JsonObject u, String union, String wxName) {
        JsonObject bind = st("wxBindings").first(w -> union.equals(S(w, "unionId")));
        if (bind != null && L(bind, "userId") != L(u, "userId")) throw new Fail(409, "该微信已绑定其他账号");
        if (bind == null) st("wxBindings").add(o("unionId", union, "userId", L(u, "userId")));
        u.addProperty("wxUnionId", union);
        u.addProperty("wxName", wxName);
        return null;
    }

    private Object unbindWx(JsonObject u) {
        st("wxBindings").removeIf(w -> L(w, "userId") == L(u, "userId"));
        u.remove("wxUnionId");
        u.remove("wxName");
        return null;
    }

    private JsonObject addReferee(JsonObject owner, Req r) {
        if (L(owner, "clubId") == 0 || !B(owner, "clubOwner")) throw new Fail(403, "只有俱乐部主账号可以添加子账号");
        JsonObject u = newUser(r.need("account"), r.s("mobile"), r.need("password"), r.s("username"));
        u.addProperty("clubId", L(owner, "clubId"));
        for (String k : new String[]{"clubContact", "clubFight", "clubFinance"}) u.addProperty(k, r.b(k));
        return userOut(u, true);
    }

    // ---- follows
    int followType(long viewer, long other) {
        return (st("follows").first(f -> L(f, "userId") == viewer && L(f, "targetUserId") == other) != null ? 2 : 0)
                + (st("follows").first(f -> L(f, "userId") == other && L(f, "targetUserId") == viewer) != null ? 1 : 0);
    }

    private JsonObject attent(long viewer, long other) {
        JsonObject o = userOut(user(other), false);
        JsonObject f = st("follows").first(x -> L(x, "userId") == viewer && L(x, "targetUserId") == other);
        o.addProperty("followId", L(f, "followId"));
        o.addProperty("followTime", S(f, "followTime"));
        o.addProperty("followType", followType(viewer, other));
        return o;
    }

    private JsonObject follow(JsonObject me, long target) {
        long id = L(me, "userId");
        user(target);
        if (id == target) throw new Fail(400, "不能关注自己");
        synchronized (st("follows")) {
            if (st("follows").first(f -> L(f, "userId") == id && L(f, "targetUserId") == target) == null) {
                st("follows").add(o("userId", id, "targetUserId", target, "followTime", now()));
                bump(target, "fansMessage");
            }
        }
        return attent(id, target);
    }

    private JsonObject unfollow(JsonObject me, long target) {
        long id = L(me, "userId");
        st("follows").removeIf(f -> L(f, "userId") == id && L(f, "targetUserId") == target);
        return attent(id, target);
    }

    private JsonObject isAttent(long viewer, long target) {
        if (followType(viewer, target) == 0) throw new Fail(404, "没有关注关系");
        return attent(viewer, target);
    }

    /** type 1: my fans, 2: whom I follow, 3: mutual. */
    private List<JsonObject> social(long userId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st("follows").where(f -> type == 1 ? L(f, "targetUserId") == userId : L(f, "userId") == userId)) {
            long other = type == 1 ? L(f, "userId") : L(f, "targetUserId");
            if (st("users").get(other) == null || type == 3 && followType(userId, other) != 3) continue;
            JsonObject a = attent(userId, other);
            a.addProperty("followId", L(f, "followId"));
            a.addProperty("followTime", S(f, "followTime"));
            out.add(a);
        }
        return out;
    }

    private Object block(long userId, long target) {
        user(target);
        if (!blocked(userId, target)) st("blocks").add(o("userId", userId, "targetUserId", target, "createTime", now()));
        return null;
    }

    private Object unblock(long userId, long target) {
        st("blocks").removeIf(x -> L(x, "userId") == userId && L(x, "targetUserId") == target);
        return null;
    }

    private boolean blocked(long userId, long target) {
        return st("blocks").first(x -> L(x, "userId") == userId && L(x, "targetUserId") == target) != null;
    }

    private Object feedback(long userId, String content) {
        user(userId);
        st("feedbacks").add(o("userId", userId, "content", content, "createTime", now()));
        return null;
    }

    private Object behavior(long userId, Req r) {
        st("behaviors").add(o("userId", userId, "action", r.s("action"), "view", r.s("view"), "createTime", now()));
        return null;
    }
}
