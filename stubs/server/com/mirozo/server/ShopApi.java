// Backend replacement: campaigns and their schedules/orders/comments/reports, goods, cart, goods orders, union orders, coupons (api.md §12, §14, §15).
package com.mirozo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopApi extends Api {
    static final long DAY = 86_400_000L;

    ShopApi(Backend b) {
        super(b);
        campaigns();
        goods();
        coupons();
        on("GET /v5/unionOrder", r -> {
            long uid = L(me(r), "userId");
            if (r.has("count")) {
                List<JsonObject> all = new ArrayList<>(st("campaignOrders").where(x -> L(x, "userId") == uid && !B(x, "userDeleted")));
                all.addAll(st("goodsOrders").where(x -> L(x, "userId") == uid && !B(x, "userDeleted")));
                int[] n = new int[7];
                for (JsonObject x : all) n[status(x)]++;
                return o("unPay", n[1], "paid", n[2], "requestRefund", n[3], "refund", n[4], "noComment", n[5]);
            }
            long before = r.has("fromTime") ? parseTime(r.s("fromTime")) : Long.MAX_VALUE;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st("campaignOrders").where(x -> L(x, "userId") == uid && !B(x, "userDeleted") && statusIn(x, r)))
                out.add(with(campaignOrder(x), "itemType", 1));
            for (JsonObject x : st("goodsOrders").where(x -> L(x, "userId") == uid && !B(x, "userDeleted") && statusIn(x, r)))
                out.add(with(goodsOrder(x), "itemType", 2));
            out.removeIf(x -> parseTime(S(x, "createTime")) >= before);
            out.sort((x, y) -> S(y, "createTime").compareTo(S(x, "createTime")));
            return out.subList(0, Math.min(20, out.size()));
        });
    }

    static JsonObject with(JsonObject x, String key, int value) {
        x.addProperty(key, value);
        return x;
    }

    /** 1 unpaid, 2 paid, 3 refund requested, 4 refunded, 5 to comment, 6 done (0 = cancelled); a paid campaign order is done once its date has passed. */
    static int status(JsonObject x) {
        if (x.has("refundTime")) return 4;
        if (x.has("requestRefundTime")) return 3;
        boolean past = x.has("payTime") && S(x, "scheduleDate") != null && S(x, "scheduleDate").compareTo(day(System.currentTimeMillis())) < 0;
        if (x.has("finishTime") || past) return x.has("commentTime") ? 6 : 5;
        if (x.has("payTime")) return 2;
        return x.has("cancelTime") ? 0 : 1;
    }

    static boolean statusIn(JsonObject x, Req r) {
        List<String> st = r.all("status");
        return st.isEmpty() || st.contains("0") || st.contains("" + status(x));
    }

    // ---- campaigns
    private void campaigns() {
        on("GET /v5/campaign", r -> {
            if (r.has("campaign") && r.has("date")) {
                JsonObject c = campaignOut(campaign(r.l("campaign")), false, false);
                JsonObject s = schedule(campaign(r.l("campaign")), r.s("date"), false);
                c.add("cheapestSchedule", s == null ? null : scheduleOut(s, false));
                JsonArray one = new JsonArray();
                if (s != null) one.add(scheduleOut(s, false));
                c.add("schedule", one);
                return c;
            }
            if (r.has("campaign")) return campaignOut(campaign(r.l("campaign")), r.b("schedule"), r.b("orders"));
            List<JsonObject> rows = st("campaigns").where(c -> B(c, "onSale") || r.has("club") && r.i("onSale") == 0 && !B(c, "deleted"));
            if (r.has("club")) rows.removeIf(c -> L(c, "clubId") != r.l("club") || (r.has("onSale") && (r.i("onSale") == 1) != B(c, "onSale")));
            if (r.has("city")) rows.removeIf(c -> !r.s("city").equals(S(club(L(c, "clubId")), "city")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) out.add(campaignOut(c, false, false));
            if (r.has("latitude") && r.has("longitude")) {
                double lat = r.d("latitude"), lng = r.d("longitude");
                out.sort(Comparator.comparingDouble(c -> Math.hypot(D(c, "latitude") - lat, D(c, "longitude") - lng)));
                return out.subList(0, Math.min(20, out.size()));
            }
            return r.has("club") ? out : from(out, r, "campaignId");
        });
        on("POST /v5/campaign", r -> {
            JsonObject club = staff(r);
            JsonObject c = o("clubId", L(club, "clubId"), "createTime", now(), "onSale", true, "media", mediaOf(r, "campaign"));
            patch(c, r, "campaignName", "description", "scheduleRule", "unitPrice", "originalPrice", "lowestPrice", "promotionNum", "limitNum", "startTime", "stopTime", "deadline");
            return campaignOut(st("campaigns").add(c), false, false);
        });
        on("PATCH /v5/campaign", r -> {
            JsonObject c = own(r, campaign(r.l("campaign")));
            if (r.has("onSale")) {
                c.addProperty("onSale", r.i("onSale") == 1);
                if (r.i("onSale") == 0) c.addProperty("offTime", now());
            } else patch(c, r, "scheduleRule", "originalPrice", "unitPrice", "lowestPrice", "promotionNum", "limitNum");
            return null;
        });
        on("GET /v5/campaignSchedule", r -> {
            JsonObject c = campaign(r.l("campaign"));
            if (r.has("date")) {
                JsonObject s = schedule(c, r.s("date"), false);
                return s == null ? null : scheduleOut(s, r.b("orders"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (long t = parseTime(r.need("fromDate")); t <= parseTime(r.need("toDate")); t += DAY) {
                JsonObject s = schedule(c, day(t), false);
                if (s != null) out.add(scheduleOut(s, r.b("orders")));
            }
            return out;
        });
        on("PATCH /v5/campaignSchedule", r -> {
            JsonObject s = need(schedule(own(r, campaign(r.l("campaign"))), r.need("date"), true), "场次");
            patch(s, r, "offTime", "lockTime", "originalPrice", "unitPrice", "lowestPrice", "promotionNum", "limitNum");
            for (String k : new String[]{"offTime", "lockTime"}) if ("".equals(S(s, k))) s.remove(k);
            return null;
        });
        on("DELETE /v5/campaignSchedule", r -> {
            JsonObject c = own(r, campaign(r.l("campaign")));
            String fromDate = r.has("fromDate") ? r.s("fromDate") : r.need("date");
            long end = r.has("fromDate") ? (parseTime(S(c, "stopTime")) == 0 ? System.currentTimeMillis() + 365 * DAY : parseTime(S(c, "stopTime"))) : parseTime(fromDate);
            for (long t = parseTime(fromDate); t <= end; t += DAY) {
                JsonObject s = schedule(c, day(t), true);
                if (s != null) s.addProperty("deleted", true);
            }
            return null;
        });
        on("POST /v5/campaignOrder", r -> {
            JsonObject u = me(r);
            JsonObject c = campaign(r.l("campaign"));
            JsonObject env;
            try {
                env = b.envelope(true, 200, "success", campaignOrder(putCampaignOrder(u, c, r.need("date"), r.i("num"))));
            } catch (Fail f) {
                env = b.envelope(true, f.code == 404 ? 404 : 400, f.getMessage(), null);
            }
            return new Backend.Raw("application/json;charset=UTF-8", b.gson.toJson(env));
        });
        on("PATCH /v5/campaignOrder", r -> {
            JsonObject x = mine(me(r), need(st("campaignOrders").get(r.l("campaignOrder")), "订单"));
            if (status(x) != 1) throw new Fail(409, "订单不是待支付状态");
            return payOrder("campaignOrders", x, r.i("payment"), campaignOrder(x));
        });
        on("GET /v5/campaignOrder", r -> {
            if (r.has("campaignOrder")) {
                JsonObject x = mine(me(r), need(st("campaignOrders").get(r.l("campaignOrder")), "订单"));
                JsonObject out = campaignOrder(x);
                if (r.has("payment") && status(x) == 1 && r.i("payment") != 1) payOrder("campaignOrders", x, r.i("payment"), out);
                return out;
            }
            if (r.header("Signature") == null) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject x : st("campaignOrders").where(x -> L(x, "campaignId") == r.l("campaign") && r.s("date").equals(S(x, "scheduleDate")) && status(x) >= 2))
                    out.add(by(o("orderId", L(x, "orderId"), "userId", L(x, "userId"), "payTime", S(x, "payTime"), "createTime", S(x, "createTime")), L(x, "userId")));
                return from(out, r, "orderId");
            }
            JsonObject club = staff(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st("campaignOrders").where(x -> L(x, "clubId") == L(club, "clubId") && statusIn(x, r)
                    && (!r.has("campaign") || L(x, "campaignId") == r.l("campaign")) && (!r.has("date") || r.s("date").equals(S(x, "scheduleDate")))))
                out.add(campaignOrder(x));
            return from(out, r, "orderId");
        });
        on("DELETE /v5/campaignOrder", r -> {
            JsonObject x = mine(me(r), need(st("campaignOrders").get(r.l("campaignOrder")), "订单"));
            int s = status(x);
            if (s == 2 || s == 3) throw new Fail(409, "进行中的订单不能删除");
            if (s == 1) x.addProperty("cancelTime", now());
            x.addProperty("userDeleted", true);
            return null;
        });
        on("GET /v5/campaignComment", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st("campaignComments").where(x -> L(x, "campaignId") == r.l("campaign"))) out.add(by(x.deepCopy(), L(x, "userId")));
            return from(out, r, "commentId");
        });
        on("POST /v5/campaignComment", r -> {
            JsonObject x = mine(me(r), need(st("campaignOrders").get(r.l("campaignOrder")), "订单"));
            if (status(x) != 5) throw new Fail(409, "订单完成后才能评价");
            x.addProperty("commentTime", now());
            x.addProperty("star", r.i("star"));
            st("campaignComments").add(o("orderId", L(x, "orderId"), "campaignId", L(x, "campaignId"), "userId", L(x, "userId"),
                    "scheduleDate", S(x, "scheduleDate"), "star", r.i("star"), "comment", r.s("comment"), "commentTime", now(), "media", mediaOf(r, "comment")));
            return null;
        });
        favorites("campaignFavorites", "campaign", "campaignId", id -> campaignOut(campaign(id), false, false));
        on("POST /v5/campaignTipOff", r -> {
            campaign(r.l("campaign"));
            st("campaignTipOffs").add(o("userId", r.l("user"), "campaignId", r.l("campaign"), "info", r.s("info"), "createTime", now()));
            return null;
        });
        on("GET /v5/campaignReport", r -> {
            JsonObject c = own(r, campaign(r.l("campaign")));
            if (r.has("date")) return dayReport(c, r.s("date"));
            boolean year = r.has("year");
            String prefix = year ? r.s("year") : r.need("month");
            JsonObject rep = o("campaignId", L(c, "campaignId"), "campaignName", S(c, "campaignName"), "startTime", S(c, "startTime"), "stopTime", S(c, "stopTime"));
            if (year) rep.addProperty("date", prefix);
            else rep.addProperty("month", prefix);
            Map<String, JsonObject> parts = new LinkedHashMap<>();
            for (JsonObject x : st("campaignOrders").where(x -> L(x, "campaignId") == L(c, "campaignId") && S(x, "scheduleDate").startsWith(prefix) && status(x) >= 4)) {
                String key = year ? S(x, "scheduleDate").substring(0, 7) : S(x, "scheduleDate");
                parts.computeIfAbsent(key, k -> year ? monthRow(c, k) : dayReport(c, k));
            }
            double[] t = new double[9];
            for (JsonObject x : st("campaignOrders").where(x -> L(x, "campaignId") == L(c, "campaignId") && S(x, "scheduleDate").startsWith(prefix))) add(t, x);
            fill(rep, t);
            rep.add("list", arr(new ArrayList<>(parts.values())));
            return rep;
        });
    }

    JsonObject campaign(long id) {
        JsonObject c = st("campaigns").get(id);
        if (c == null || B(c, "deleted")) throw new Fail(404, "活动不存在");
        return c;
    }

    /** The signed caller must belong to the row's club. */
    JsonObject own(Req r, JsonObject row) {
        JsonObject u = me(r);
        if (L(u, "clubId") != L(row, "clubId")) throw new Fail(403, "无权操作");
        return row;
    }

    JsonObject mine(JsonObject u, JsonObject order) {
        if (L(order, "userId") != L(u, "userId") && L(order, "clubId") != L(u, "clubId")) throw new Fail(403, "不是你的订单");
        return order;
    }

    /** Whether the campaign's rule ("all", "none", "w:0,..." Monday=0, "d:from,to") opens it on that date. */
    static boolean openOn(JsonObject c, String date) {
        long t = parseTime(date);
        if (t == 0 || parseTime(S(c, "startTime")) > t + DAY - 1 || parseTime(S(c, "stopTime")) != 0 && parseTime(S(c, "stopTime")) < t) return false;
        String rule = S(c, "scheduleRule") == null ? "all" : S(c, "scheduleRule");
        if (rule.equals("none")) return false;
        if (rule.startsWith("w:")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(t);
            int w = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            return ("," + rule.substring(2) + ",").contains("," + w + ",");
        }
        if (rule.startsWith("d:")) {
            String[] d = rule.substring(2).split(",");
            return d.length == 2 && date.compareTo(d[0]) >= 0 && date.compareTo(d[1]) <= 0;
        }
        return true;
    }

    /** The date's schedule row, made from the campaign's defaults on first use; null when closed or deleted. */
    JsonObject schedule(JsonObject c, String date, boolean create) {
        long cid = L(c, "campaignId");
        synchronized (st("schedules")) {
            JsonObject s = st("schedules").first(x -> L(x, "campaignId") == cid && date.equals(S(x, "scheduleDate")));
            if (s == null && create && openOn(c, date))
                s = st("schedules").add(o("campaignId", cid, "clubId", L(c, "clubId"), "scheduleDate", date, "createTime", now(),
                        "originalPrice", I(c, "originalPrice"), "unitPrice", I(c, "unitPrice"), "lowestPrice", I(c, "lowestPrice"),
                        "promotionNum", I(c, "promotionNum"), "limitNum", I(c, "limitNum")));
            return s == null || B(s, "deleted") ? null : s;
        }
    }

    int booked(JsonObject s) {
        return st("campaignOrders").where(x -> L(x, "scheduleId") == L(s, "scheduleId") && status(x) >= 1 && status(x) != 4)
                .stream().mapToInt(x -> I(x, "num")).sum();
    }

    JsonObject scheduleOut(JsonObject s, boolean orders) {
        JsonObject out = s.deepCopy();
        out.remove("deleted");
        out.addProperty("curNum", booked(s));
        if (orders) {
            JsonArray a = new JsonArray();
            for (JsonObject x : st("campaignOrders").where(x -> L(x, "scheduleId") == L(s, "scheduleId") && status(x) >= 2))
                a.add(by(o("orderId", L(x, "orderId"), "userId", L(x, "userId"), "payTime", S(x, "payTime"), "createTime", S(x, "createTime")), L(x, "userId")));
            out.add("orders", a);
        }
        return out;
    }

    JsonObject campaignOut(JsonObject c, boolean schedules, boolean orders) {
        JsonObject out = c.deepCopy();
        JsonObject club = club(L(c, "clubId"));
        for (String k : new String[]{"clubName", "clubPhoto", "city", "addr", "latitude", "longitude", "tel"}) if (club.has(k)) out.add(k, club.get(k));
        long cid = L(c, "campaignId");
        List<JsonObject> comments = st("campaignComments").where(x -> L(x, "campaignId") == cid);
        double stars = comments.stream().mapToInt(x -> I(x, "star")).sum();
        out.addProperty("commentCount", comments.size());
        out.addProperty("starCount", comments.size());
        out.addProperty("star", comments.isEmpty() ? "0" : String.format("%.1f", stars / comments.size()));
        out.addProperty("clubStar", comments.isEmpty() ? 0 : (int) Math.round(stars / comments.size()));
        out.addProperty("soldCount", st("campaignOrders").where(x -> L(x, "campaignId") == cid && status(x) >= 2).stream().mapToInt(x -> I(x, "num")).sum());
        out.addProperty("curTime", now());
        JsonArray list = new JsonArray();
        JsonObject cheapest = null;
        for (int i = 0; i < 30; i++) {
            JsonObject s = schedule(c, day(System.currentTimeMillis() + i * DAY), schedules);
            if (s == null) continue;
            if (schedules) list.add(scheduleOut(s, orders));
            if (cheapest == null || I(s, "unitPrice") < I(cheapest, "unitPrice")) cheapest = s;
        }
        if (schedules) out.add("schedule", list);
        if (cheapest != null) out.add("cheapestSchedule", scheduleOut(cheapest, false));
        return out;
    }

    JsonObject putCampaignOrder(JsonObject u, JsonObject c, String date, int num) {
        if (!B(c, "onSale")) throw new Fail(400, "活动已下架");
        if (num <= 0) throw new Fail(400, "数量不正确");
        synchronized (st("campaignOrders")) {
            JsonObject s = schedule(c, date, true);
            if (s == null || s.has("offTime") || s.has("lockTime") && parseTime(S(s, "lockTime")) <= System.currentTimeMillis())
                throw new Fail(400, "该日期不可预约");
            if (I(s, "limitNum") > 0 && booked(s) + num > I(s, "limitNum")) throw new Fail(400, "名额不足");
            int price = I(s, "unitPrice");
            return st("campaignOrders").add(o("userId", L(u, "userId"), "campaignId", L(c, "campaignId"), "clubId", L(c, "clubId"),
                    "scheduleId", L(s, "scheduleId"), "scheduleDate", date, "num", num, "unitPrice", price, "paidPrice", (double) price * num,
                    "outTradeNo", "A" + System.currentTimeMillis(), "createTime", now()));
        }
    }

    JsonObject campaignOrder(JsonObject x) {
        JsonObject out = x.deepCopy();
        JsonObject c = st("campaigns").get(L(x, "campaignId"));
        if (c != null) for (String k : new String[]{"campaignName", "description", "originalPrice", "lowestPrice", "promotionNum", "limitNum", "startTime", "stopTime", "deadline", "media"})
            if (c.has(k) && !out.has(k)) out.add(k, c.get(k));
        JsonObject club = st("clubs").get(L(x, "clubId"));
        for (String k : new String[]{"clubName", "clubPhoto", "tel", "addr", "latitude", "longitude"}) if (club != null && club.has(k)) out.add(k, club.get(k));
        JsonObject s = st("schedules").get(L(x, "scheduleId"));
        if (s != null) out.addProperty("curNum", booked(s));
        if (status(x) >= 5 && !x.has("finishTime")) out.addProperty("finishTime", S(x, "scheduleDate") + " 23:59:59");
        out.addProperty("curTime", now());
        out.addProperty("status", status(x));
        out.addProperty("timeOut", status(x) == 1 && parseTime(S(x, "createTime")) < System.currentTimeMillis() - 15 * 60_000L);
        return by(out, L(x, "userId"));
    }

    /** Attaches what the payment SDK needs (the order stays unpaid); coin payment (1) spends the user's coin balance. */
    JsonObject payOrder(String store, JsonObject x, int payment, JsonObject out) {
        double price = D(x, "paidPrice");
        if (payment == 1) {
            JsonObject u = user(L(x, "userId"));
            synchronized (u) {
                if (D(u, "rmb") < price) throw new Fail(400, "金币余额不足");
                u.addProperty("rmb", String.format("%.2f", D(u, "rmb") - price));
            }
            b.markPaid(store, L(x, "orderId"), 1);
            for (String k : new String[]{"payTime", "payment", "code"}) if (x.has(k)) out.add(k, x.get(k));
            out.addProperty("status", status(x));
            return out;
        }
        JsonObject info = payInfo(o("outTradeNo", S(x, "outTradeNo")), payment, String.format("%.2f", price));
        for (String k : new String[]{"aliPay", "wxPay", "payment"}) if (info.has(k)) out.add(k, info.get(k));
        return out;
    }

    private JsonObject dayReport(JsonObject c, String date) {
        double[] t = new double[9];
        int orders = 0, num = 0;
        for (JsonObject x : st("campaignOrders").where(x -> L(x, "campaignId") == L(c, "campaignId") && date.equals(S(x, "scheduleDate")))) {
            add(t, x);
            if (status(x) >= 5) {
                orders++;
                num += I(x, "num");
            }
        }
        return o("campaignId", L(c, "campaignId"), "date", date, "income", t[0], "platformFee", t[1], "rebate", t[3], "orderNum", orders, "num", num, "paidPrice", t[5]);
    }

    private JsonObject monthRow(JsonObject c, String month) {
        double[] t = new double[9];
        for (JsonObject x : st("campaignOrders").where(x -> L(x, "campaignId") == L(c, "campaignId") && S(x, "scheduleDate").startsWith(month))) add(t, x);
        JsonObject row = o("month", month);
        fill(row, t);
        return row;
    }

    /** Totals: 0 income, 1 platform fee, 2 refund, 3 rebate, 4 finish order count, 5 finished price, 6 finished people, 7 refund orders, 8 refunded people (finished = 5/6, refunded = 4). */
    private static void add(double[] t, JsonObject x) {
        int s = status(x);
        if (s >= 5) {
            t[0] += D(x, "paidPrice") - D(x, "platformFee") - D(x, "rebate");
            t[1] += D(x, "platformFee");
            t[3] += D(x, "rebate");
            t[4]++;
            t[5] += D(x, "paidPrice");
            t[6] += I(x, "num");
        } else if (s == 4) {
            t[2] += D(x, "paidPrice");
            t[7]++;
            t[8] += I(x, "num");
        }
    }

    private void fill(JsonObject rep, double[] t) {
        rep.addProperty("income", t[0]);
        rep.addProperty("platformFee", t[1]);
        rep.addProperty("refund", t[2]);
        rep.addProperty("rebate", t[3]);
        rep.addProperty("finishOrderNum", (int) t[4]);
        rep.addProperty("finishPrice", t[5]);
        rep.addProperty("finishNum", (int) t[6]);
        rep.addProperty("refundOrderNum", (int) t[7]);
        rep.addProperty("refundNum", (int) t[8]);
    }

    // ---- goods, cart, goods orders
    private void goods() {
        on("GET /v5/goods", r -> {
            if (r.has("goods")) return goodsOut(need(st("goods").get(r.l("goods")), "商品"), true);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st("goods").where(g -> L(g, "clubId") == r.l("club") && (!r.has("onSale") || I(g, "onSale") == r.i("onSale"))))
                out.add(goodsOut(g, true));
            return out;
        });
        on("POST /v5/goods", r -> {
            JsonObject club = staff(r);
            JsonObject g = o("clubId", L(club, "clubId"), "onSale", 1, "createTime", now(), "media", mediaOf(r, "goods"));
            patch(g, r, "goodsTagId", "goodsName", "description");
            g.addProperty("unitPrice", r.d("unitPrice"));
            st("goods").add(g);
            if (r.has("schedule")) for (JsonElement e : com.google.gson.JsonParser.parseString(r.s("schedule")).getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                st("goodsSchedules").add(o("goodsId", L(g, "goodsId"), "scheduleName", S(s, "scheduleName"), "scheduleTime", S(s, "scheduleTime"), "numLimit", I(s, "numLimit")));
            }
            return null;
        });
        on("PATCH /v5/goods", r -> {
            JsonObject g = own(r, need(st("goods").get(r.l("goods")), "商品"));
            patch(g, r, "onSale", "goodsName", "description");
            if (r.has("unitPrice")) g.addProperty("unitPrice", r.d("unitPrice"));
            return null;
        });
        on("POST /v5/goodsSchedule", r -> {
            JsonObject g = own(r, need(st("goods").get(r.l("goods")), "商品"));
            st("goodsSchedules").add(o("goodsId", L(g, "goodsId"), "scheduleName", r.s("scheduleName"), "scheduleTime", r.s("scheduleTime"), "numLimit", r.i("numLimit")));
            return null;
        });
        on("PATCH /v5/goodsSchedule", r -> {
            JsonObject s = need(st("goodsSchedules").get(r.l("goodsSchedule")), "规格");
            own(r, st("goods").get(L(s, "goodsId")));
            s.addProperty("numLimit", r.i("numLimit"));
            return null;
        });
        on("DELETE /v5/goodsSchedule", r -> {
            JsonObject s = need(st("goodsSchedules").get(r.l("goodsSchedule")), "规格");
            own(r, st("goods").get(L(s, "goodsId")));
            s.addProperty("deleted", true);
            return null;
        });
        on("GET /v5/goodsTag", r -> st("goodsTags").where(t -> L(t, "clubId") == r.l("club")));
        on("POST /v5/goodsTag", r -> {
            st("goodsTags").add(o("clubId", L(staff(r), "clubId"), "goodsTagName", r.need("goodsTagName")));
            return null;
        });
        on("DELETE /v5/goodsTag", r -> {
            JsonObject t = own(r, need(st("goodsTags").get(r.l("goodsTag")), "分类"));
            if (st("goods").first(g -> L(g, "goodsTagId") == L(t, "goodsTagId") && I(g, "onSale") == 1) != null) throw new Fail(409, "分类下还有在售商品");
            st("goodsTags").remove(L(t, "goodsTagId"));
            return null;
        });
        on("GET /v5/goodsCart", r -> {
            List<JsonObject> rows = st("cart").where(x -> L(x, "userId") == r.l("user") && (!r.has("club") || L(x, "clubId") == r.l("club")));
            java.util.Collections.reverse(rows);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : rows) items.add(cartItem(x));
            if (r.has("club")) return items;
            Map<Long, JsonObject> byClub = new LinkedHashMap<>();
            for (JsonObject i : items) {
                JsonObject group = byClub.computeIfAbsent(L(i, "clubId"), k -> {
                    JsonObject c = club(k);
                    return o("clubId", k, "clubName", S(c, "clubName"), "clubPhoto", S(c, "clubPhoto"), "items", new JsonArray());
                });
                group.getAsJsonArray("items").add(i);
            }
            return new ArrayList<>(byClub.values());
        });
        on("PUT /v5/goodsCart", r -> {
            JsonObject j = r.json();
            long uid = L(user(L(j, "user")), "userId"), club = L(j, "club");
            st("cart").removeIf(x -> L(x, "userId") == uid && L(x, "clubId") == club);
            for (JsonElement e : j.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject g = need(st("goods").get(L(i, "goods")), "商品");
                if (L(g, "clubId") != club) throw new Fail(400, "商品不属于该俱乐部");
                JsonObject row = o("userId", uid, "clubId", club, "goodsId", L(g, "goodsId"), "scheduleId", L(i, "scheduleId"), "num", Math.max(1, I(i, "num")), "selected", B(i, "selected"));
                if (L(i, "goodsCart") != 0) st("cart").put(L(i, "goodsCart"), row);
                else st("cart").add(row);
            }
            return null;
        });
        on("PATCH /v5/goodsCart", r -> {
            if (r.has("goodsCart")) {
                patch(need(st("cart").get(r.l("goodsCart")), "购物车"), r, "num", "selected", "scheduleId");
                return null;
            }
            for (JsonElement e : com.google.gson.JsonParser.parseString(new String(r.body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject(), row = need(st("cart").get(L(i, "goodsCart")), "购物车");
                row.addProperty("num", Math.max(1, I(i, "num")));
                row.addProperty("selected", B(i, "selected"));
                row.addProperty("scheduleId", L(i, "scheduleId"));
            }
            return null;
        });
        on("DELETE /v5/goodsCart", r -> {
            need(st("cart").get(r.l("goodsCart")), "购物车");
            st("cart").remove(r.l("goodsCart"));
            return null;
        });
        on("POST /v5/goodsOrder", r -> {
            JsonObject u = me(r);
            JsonObject env;
            try {
                env = b.envelope(true, 200, "success", goodsOrder(putGoodsOrder(u, r.json())));
            } catch (Fail f) {
                env = b.envelope(true, f.code, f.getMessage(), f.data);
            }
            return new Backend.Raw("application/json;charset=UTF-8", b.gson.toJson(env));
        });
        on("GET /v5/goodsOrder", r -> {
            JsonObject u = me(r);
            if (r.has("goodsOrder")) {
                JsonObject x = mine(u, need(st("goodsOrders").get(r.l("goodsOrder")), "订单"));
                JsonObject out = goodsOrder(x);
                if (r.has("payment") && status(x) == 1 && r.i("payment") != 1) payOrder("goodsOrders", x, r.i("payment"), out);
                return out;
            }
            return orders(r, u, false);
        });
        on("GET /v5/goodsOrderRefund", r -> orders(r, me(r), true));
        on("PATCH /v5/goodsOrder", r -> {
            JsonObject u = me(r);
            JsonObject x = mine(u, need(st("goodsOrders").get(r.l("goodsOrder")), "订单"));
            if (r.has("code")) {
                if (L(u, "clubId") != L(x, "clubId")) throw new Fail(403, "不是该俱乐部的订单");
                if (status(x) != 2 || !r.s("code").equals(S(x, "code"))) throw new Fail(400, "核销码无效");
                x.addProperty("finishTime", now());
                return null;
            }
            if (r.has("refundTime")) {
                if (L(u, "clubId") != L(x, "clubId") || status(x) != 3) throw new Fail(409, "订单没有待处理的退款");
                x.addProperty("refundTime", now());
                b.clubIncome(L(x, "clubId"), L(x, "orderId"), 4, "退款", -D(x, "paidPrice"));
                return null;
            }
            if (status(x) != 1) throw new Fail(409, "订单不是待支付状态");
            return payOrder("goodsOrders", x, r.i("payment"), goodsOrder(x));
        });
        on("DELETE /v5/goodsOrder", r -> {
            JsonObject x = mine(me(r), need(st("goodsOrders").get(r.l("goodsOrder")), "订单"));
            int s = status(x);
            if (s == 2 || s == 3) throw new Fail(409, "进行中的订单不能删除");
            if (s == 1) x.addProperty("cancelTime", now());
            x.addProperty("userDeleted", true);
            return null;
        });
        on("POST /v5/goodsOrderRefund", r -> {
            JsonObject x = mine(me(r), need(st("goodsOrders").get(r.l("goodsOrder")), "订单"));
            if (status(x) != 2) throw new Fail(409, "该订单不能申请退款");
            x.addProperty("requestRefundTime", now());
            x.addProperty("refundReason", r.s("refundReason"));
            x.addProperty("refundId", L(x, "orderId"));
            return null;
        });
        on("DELETE /v5/goodsOrderRefund", r -> {
            JsonObject x = mine(me(r), need(st("goodsOrders").get(r.l("goodsOrder")), "订单"));
            if (status(x) != 3) throw new Fail(409, "没有进行中的退款申请");
            x.remove("requestRefundTime");
            x.remove("refundReason");
            return null;
        });
        on("GET /v5/goodsComment", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st("goodsComments").where(c -> r.has("goods") ? L(c, "goodsId") == r.l("goods") : L(c, "clubId") == r.l("club"))) {
                JsonObject row = by(c.deepCopy(), L(c, "userId"));
                JsonObject g = st("goods").get(L(c, "goodsId")), s = st("goodsSchedules").get(L(c, "scheduleId"));
                row.addProperty("goodsName", S(g, "goodsName"));
                row.addProperty("goodsTagName", S(st("goodsTags").get(L(g, "goodsTagId")), "goodsTagName"));
                row.addProperty("scheduleName", S(s, "scheduleName"));
                out.add(row);
            }
            return from(out, r, "commentId");
        });
        on("POST /v5/goodsComment", r -> {
            JsonObject j = r.json();
            JsonObject x = need(st("goodsOrders").get(L(j, "goodsOrder")), "订单");
            if (status(x) != 5) throw new Fail(409, "订单完成后才能评价");
            x.addProperty("commentTime", now());
            x.addProperty("star", I(j, "star"));
            for (JsonElement e : j.getAsJsonArray("contents")) {
                JsonObject c = e.getAsJsonObject();
                st("goodsComments").add(o("orderId", L(x, "orderId"), "clubId", L(x, "clubId"), "userId", L(x, "userId"), "goodsId", L(c, "goodsId"),
                        "scheduleId", L(c, "scheduleId"), "comment", S(c, "comment"), "star", I(j, "star"), "commentTime", now()));
            }
            return null;
        });
    }

    JsonObject goodsOut(JsonObject g, boolean schedules) {
        JsonObject out = g.deepCopy();
        long gid = L(g, "goodsId");
        JsonObject club = club(L(g, "clubId"));
        out.addProperty("clubName", S(club, "clubName"));
        out.addProperty("clubPhoto", S(club, "clubPhoto"));
        out.addProperty("goodsTagName", S(st("goodsTags").get(L(g, "goodsTagId")), "goodsTagName"));
        if (!out.has("media")) out.add("media", new JsonArray());
        out.addProperty("commentCount", st("goodsComments").count(c -> L(c, "goodsId") == gid));
        int sold = 0;
        JsonArray list = new JsonArray();
        for (JsonObject s : st("goodsSchedules").where(s -> L(s, "goodsId") == gid && !B(s, "deleted"))) {
            JsonObject so = s.deepCopy();
            so.addProperty("soldNum", sold(gid, L(s, "scheduleId")));
            sold += I(so, "soldNum");
            list.add(so);
        }
        if (list.size() == 0) sold = sold(gid, 0);
        out.addProperty("soldNum", sold);
        if (schedules) out.add("schedules", list);
        return out;
    }

    int sold(long goodsId, long scheduleId) {
        int n = 0;
        for (JsonObject x : st("goodsOrders").where(x -> status(x) >= 2 && status(x) != 4))
            for (JsonElement e : x.getAsJsonArray("goods")) {
                JsonObject i = e.getAsJsonObject();
                if (L(i, "goodsId") == goodsId && L(i, "scheduleId") == scheduleId) n += I(i, "num");
            }
        return n;
    }

    JsonObject cartItem(JsonObject x) {
        JsonObject out = x.deepCopy(), g = st("goods").get(L(x, "goodsId")), s = st("goodsSchedules").get(L(x, "scheduleId"));
        JsonObject go = g == null ? new JsonObject() : goodsOut(g, false);
        for (String k : new String[]{"goodsName", "unitPrice", "goodsTagId", "goodsTagName", "clubName", "clubPhoto", "media"}) if (go.has(k)) out.add(k, go.get(k));
        out.addProperty("scheduleName", S(s, "scheduleName"));
        out.addProperty("scheduleTime", S(s, "scheduleTime"));
        out.addProperty("onSale", g != null && I(g, "onSale") == 1 && (L(x, "scheduleId") == 0 || s != null && !B(s, "deleted")));
        return out;
    }

    /** One unpaid order for the items; items no longer on sale answer 400 with those items. */
    JsonObject putGoodsOrder(JsonObject u, JsonObject j) {
        JsonArray gone = new JsonArray(), items = new JsonArray();
        long club = 0;
        double total = 0;
        for (JsonElement e : j.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), g = st("goods").get(L(i, "goods")), s = st("goodsSchedules").get(L(i, "scheduleId"));
            boolean scheduleGone = L(i, "scheduleId") != 0 && (s == null || B(s, "deleted")
                    || I(s, "numLimit") > 0 && sold(L(i, "goods"), L(i, "scheduleId")) + I(i, "num") > I(s, "numLimit"));
            if (g == null || I(g, "onSale") != 1 || scheduleGone) {
                gone.add(i);
                continue;
            }
            club = L(g, "clubId");
            total += D(g, "unitPrice") * Math.max(1, I(i, "num"));
            items.add(o("goodsId", L(g, "goodsId"), "goodsName", S(g, "goodsName"), "goodsTagName", S(st("goodsTags").get(L(g, "goodsTagId")), "goodsTagName"),
                    "scheduleId", L(i, "scheduleId"), "scheduleName", S(s, "scheduleName"), "scheduleTime", S(s, "scheduleTime"), "num", Math.max(1, I(i, "num")),
                    "unitPrice", D(g, "unitPrice"), "originalPrice", D(g, "unitPrice"), "media", g.get("media")));
        }
        if (gone.size() > 0) throw new Fail(400, "部分商品已下架", gone);
        if (items.size() == 0) throw new Fail(400, "没有商品");
        double paid = total;
        JsonObject coupon = L(j, "coupon") == 0 ? null : need(st("coupons").get(L(j, "coupon")), "优惠券");
        if (coupon != null) {
            if (L(coupon, "userId") != L(u, "userId") || coupon.has("usedTime") || L(coupon, "clubId") != club) throw new Fail(400, "优惠券不可用");
            paid = Math.max(0, I(coupon, "discount") > 0 && I(coupon, "discount") < 100 ? total * I(coupon, "discount") / 100 : total - D(coupon, "deduct"));
            coupon.addProperty("usedTime", now());
        }
        long cl = club;
        st("cart").removeIf(x -> L(x, "userId") == L(u, "userId") && L(x, "clubId") == cl && B(x, "selected"));
        for (int k = 0; k < items.size(); k++) items.get(k).getAsJsonObject().addProperty("orderItemId", k + 1);
        return st("goodsOrders").add(o("userId", L(u, "userId"), "clubId", club, "goods", items, "originalPrice", total, "paidPrice", paid,
                "couponId", L(coupon, "couponId"), "couponTitle", S(coupon, "title"), "outTradeNo", "G" + System.currentTimeMillis(), "createTime", now()));
    }

    JsonObject goodsOrder(JsonObject x) {
        JsonObject out = by(x.deepCopy(), L(x, "userId")), club = st("clubs").get(L(x, "clubId"));
        out.addProperty("clubName", S(club, "clubName"));
        out.addProperty("clubPhoto", S(club, "clubPhoto"));
        out.addProperty("tel", S(club, "tel"));
        out.addProperty("status", status(x));
        out.addProperty("timeOut", status(x) == 1 && parseTime(S(x, "createTime")) < System.currentTimeMillis() - 15 * 60_000L);
        return out;
    }

    /** A user's (or, with club, the club's) goods orders by status; refund lists hold orders with a refund request. */
    Object orders(Req r, JsonObject u, boolean refunds) {
        boolean club = r.has("club") && r.l("club") != 0;
        if (club && L(u, "clubId") != r.l("club")) throw new Fail(403, "不是该俱乐部的管理员");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st("goodsOrders").where(x -> (club ? L(x, "clubId") == r.l("club") : L(x, "userId") == L(u, "userId") && !B(x, "userDeleted"))
                && statusIn(x, r) && (!refunds || x.has("requestRefundTime"))))
            out.add(goodsOrder(x));
        return from(out, r, "orderId");
    }

    // ---- coupons
    private void coupons() {
        on("GET /v5/coupon", r -> {
            List<JsonObject> rows;
            if (r.has("event")) {
                long club = L(campaign(r.l("event")), "clubId");
                rows = st("coupons").where(c -> L(c, "userId") == r.l("user") && L(c, "clubId") == club && couponStatus(c) == 1);
            } else if (r.has("club")) rows = st("coupons").where(c -> L(c, "clubId") == r.l("club"));
            else rows = st("coupons").where(c -> L(c, "userId") == r.l("user") && (r.i("status") == 0 || couponStatus(c) == r.i("status")));
            rows.removeIf(c -> r.has("type") && I(c, "type") != r.i("type"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject row = c.deepCopy(), club = st("clubs").get(L(c, "clubId"));
                row.addProperty("clubName", S(club, "clubName"));
                row.addProperty("clubPhoto", S(club, "clubPhoto"));
                row.addProperty("invalid", couponStatus(c) == 1 ? 0 : 1);
                out.add(row);
            }
            return from(out, r, "couponId");
        });
        on("POST /v5/coupon", r -> {
            if (r.has("no")) {
                user(r.l("user"));
                JsonObject c = st("coupons").first(x -> r.s("no").equals(S(x, "no")) && r.need("code").equals(S(x, "code")) && L(x, "userId") == 0);
                if (c == null) throw new Fail(404, "券码无效或已被领取");
                c.addProperty("userId", r.l("user"));
                return null;
            }
            JsonObject club = staff(r);
            JsonObject c = o("clubId", L(club, "clubId"), "userId", L(user(r.l("toUser")), "userId"), "createTime", now());
            patch(c, r, "code", "discount", "effectiveTime", "expiryTime", "rules", "title", "type", "deduct");
            st("coupons").add(c);
            return null;
        });
        on("GET /v5/couponModel", r -> from(st("couponModels").where(m -> L(m, "clubId") == r.l("club")), r, "couponModelId"));
        on("POST /v5/couponModel", r -> {
            JsonObject m = o("clubId", L(staff(r), "clubId"), "createTime", now());
            patch(m, r, "dates", "discount", "name", "rules", "title", "type", "remark", "cost");
            st("couponModels").add(m);
            return null;
        });
        on("DELETE /v5/couponModel", r -> {
            own(r, need(st("couponModels").get(r.l("couponModel")), "模板"));
            st("couponModels").remove(r.l("couponModel"));
            return null;
        });
    }

    /** 1 usable, 2 used, 3 expired or not yet valid. */
    static int couponStatus(JsonObject c) {
        if (c.has("usedTime")) return 2;
        long t = System.currentTimeMillis();
        return parseTime(S(c, "expiryTime")) != 0 && parseTime(S(c, "expiryTime")) + (S(c, "expiryTime").length() <= 10 ? DAY : 0) < t
                || parseTime(S(c, "effectiveTime")) > t ? 3 : 1;
    }
}
