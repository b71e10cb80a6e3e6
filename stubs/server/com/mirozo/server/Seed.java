// Backend replacement: the small set of data a fresh run starts with (users, categories, articles, notices, courses, clubs, shop, VIP, versions, city list).
package com.mirozo.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import static com.mirozo.server.Api.o;

final class Seed {
    private Seed() {
    }

    /** A plain solid picture with a darker band, served under /media/seed/. */
    private static String png(Backend b, String name, int rgb) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 160, 120);
        g.setColor(new Color(rgb).darker());
        g.fillRect(0, 80, 160, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file(b, name + ".png", "image/png", out.toByteArray());
    }

    private static String file(Backend b, String name, String type, byte[] bytes) {
        Req.Part p = new Req.Part();
        p.name = name;
        p.fileName = name;
        p.type = type;
        p.bytes = bytes;
        b.media.put("/seed/" + name, p);
        return "/seed/" + name;
    }

    private static JsonObject img(String path) {
        return o("path", path, "name", "image0", "mime", "image/jpeg");
    }

    static void load(Backend b) {
        long day = 86_400_000L, now = System.currentTimeMillis();
        Store users = b.store("users");
        String[][] people = {{"13800000001", "射击教练"}, {"13800000002", "靶场达人"}, {"13800000003", "俱乐部主理人"}};
        int[] colors = {0x3F7FBF, 0xBF7F3F, 0x3FBF7F, 0xBF3F7F, 0x7F3FBF, 0x7FBF3F};
        for (int i = 0; i < people.length; i++)
            users.add(o("account", people[i][0], "mobile", people[i][0], "userName", people[i][1], "pwdHash", Api.hash("123456"),
                    "userPhoto", png(b, "user" + (i + 1), colors[i]), "sex", i % 2, "bio", "", "city", "北京市", "rmb", "0",
                    "showTargetScore", true, "showRanking", true, "createTime", Api.fmt(now - 60 * day)));
        JsonObject owner = users.get(3);
        owner.addProperty("clubId", 1);
        owner.addProperty("clubOwner", true);
        owner.addProperty("clubContact", true);
        owner.addProperty("clubFight", true);
        owner.addProperty("clubFinance", true);
        for (int i = 1; i <= 3; i++)
            for (int d = 1; d <= 4 - i; d++)
                b.store("scores").add(o("userId", i, "score", 5, "scoreType", 1, "scoreTypeName", "每日签到", "createTime", Api.fmt(now - d * day)));
        String[][] scoreTypes = {{"1", "每日签到"}, {"2", "训练"}, {"3", "分享文章"}};
        for (String[] t : scoreTypes) b.store("scoreTypes").put(Long.parseLong(t[0]), o("name", t[1]));
        b.store("follows").add(o("userId", 2, "targetUserId", 1, "followTime", Api.fmt(now - 5 * day)));

        // community: pseudo categories 1/6/5/7 (featured, hot, video, followed) and real ones
        Store cats = b.store("categories");
        Object[][] cs = {{1, "精选", "推荐", false}, {6, "热门", "推荐", false}, {5, "视频", "推荐", false}, {7, "关注", "推荐", false},
                {11, "装备", "分类", false}, {12, "技巧", "分类", false}, {13, "赛事", "分类", true}};
        for (Object[] c : cs)
            cats.put((Integer) c[0], o("name", c[1], "group", c[2], "review", c[3], "photo", png(b, "cat" + c[0], 0x556677 + (Integer) c[0] * 0x0A0A0A)));
        Object[][] arts = {
                {1, "手枪射击的正确握姿", "握枪时虎口贴紧握把，三指均匀发力，食指只负责扣压扳机。", 12, true},
                {2, "周末靶场训练记录", "今天在靶场完成了 100 发精度训练，十环率有明显提升。", 12, false},
                {1, "新手如何挑选护目镜", "护目镜要选抗冲击等级高、贴合面部的款式。", 11, true},
                {3, "俱乐部春季联赛报名开始", "本季联赛分为手枪和步枪两个组别，欢迎报名。", 11, false},
                {2, "呼吸与击发的节奏", "在自然呼吸间歇中完成击发，可以减少枪口晃动。", 12, false}};
        for (int i = 0; i < arts.length; i++) {
            Object[] a = arts[i];
            b.store("articles").add(o("userId", a[0], "format", 1, "articleType", 0, "title", a[1], "content", a[2],
                    "category", List.of(a[3]), "media", List.of(img(png(b, "article" + (i + 1), colors[i % colors.length]))),
                    "createTime", Api.fmt(now - (arts.length - i) * day), "readCount", 10 * (i + 1), "shareCount", 0,
                    "clubId", (Integer) a[0] == 3 ? 1 : 0, "censor", 0, "featured", a[4]));
        }
        b.store("votes").add(o("userId", 2, "articleId", 1, "createTime", Api.fmt(now - day)));
        b.store("comments").add(o("articleId", 1, "userId", 2, "parentId", 0, "notifyUserId", 0, "content", "很实用，谢谢分享！", "createTime", Api.fmt(now - day)));
        for (int type = 1; type <= 2; type++)
            for (int i = 1; i <= 2; i++)
                b.store("announcements").add(o("type", type, "title", (type == 1 ? "首页公告" : "AR靶公告") + i,
                        "image", png(b, "banner" + type + i, colors[(type * 2 + i) % colors.length]), "url", i == 1 ? "/share/article.html?articleId=" + type : "/share/notice.html?id=" + type + i,
                        "createTime", Api.fmt(now - i * day)));

        // AR results of the coach, so rankings and the marquee show something
        for (int i = 0; i < 2; i++)
            b.store("atScores").add(o("userId", 1, "targetType", 101, "targetTypeName", "精度训练", "targetPaperName", "10环胸环靶",
                    "targetPaperWidth", 500, "targetPaperHeight", 500, "shootDistance", "10", "gunType", "手枪", "totalBullets", 10,
                    "shootAllCount", 10, "shootAllRing", 90 + i * 3, "shootScore", 90 + i * 3, "shootAllTime", 30, "firstGunTime", 2.5,
                    "avgShootSpeed", 3, "trainTime", 300, "identifyType", 1, "shootData", "[]",
                    "createTime", Api.fmt(now - (2 - i) * day), "updateTime", Api.fmt(now - (2 - i) * day), "playTime", Api.fmt(now - (2 - i) * day)));
        byte[] pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 1; i <= 2; i++) {
            b.store("atPapers").add(o("title", "靶纸" + i, "description", "A4 训练靶纸", "type", i, "uri", file(b, "paper" + i + ".pdf", "application/pdf", pdf),
                    "thumb", png(b, "paper" + i, colors[i]), "color", i, "createTime", Api.fmt(now - 10 * day), "updateTime", Api.fmt(now - 10 * day)));
            b.store("cvPapers").add(o("title", "彩靶纸" + i, "uri", "/seed/paper" + i + ".pdf", "type", i, "color", i, "createTime", Api.fmt(now - 10 * day)));
        }

        // courses and training organisations
        for (int i = 1; i <= 2; i++)
            b.store("subjects").add(o("name", i == 1 ? "手枪基础" : "实战技巧", "cover", png(b, "subject" + i, colors[i + 2]),
                    "preamble", "专题简介" + i, "creator", "射击教练", "createTime", Api.fmt(now - 30 * day), "updateTime", Api.fmt(now - 30 * day)));
        String[] courses = {"第一课：安全规则", "第二课：瞄准基础", "第三课：快速射击"};
        for (int i = 0; i < courses.length; i++)
            b.store("courses").add(o("subjectId", i < 2 ? 1 : 2, "title", courses[i], "content", courses[i] + "的课程内容。",
                    "media", List.of(img(png(b, "course" + (i + 1), colors[i]))), "openStatus", i == 0 ? 1 : 0, "readCount", 0,
                    "realReadCount", 0, "upVoteCount", 0, "shareCount", 0, "createTime", Api.fmt(now - (10 - i) * day)));
        b.store("orgs").add(o("name", "北京射击训练中心", "logoUrl", png(b, "org1", 0x336699), "mobile", "010-12345678", "address", "北京市朝阳区",
                "area", "北京", "email", "org@example.com", "bio", "专业射击培训机构", "webSite", "", "contactName", "王老师",
                "createTime", Api.fmt(now - 100 * day), "mediaList", List.of()));
        b.store("orgInstructors").add(o("orgId", 1, "userId", 1, "createTime", Api.fmt(now - 90 * day)));
        b.store("teacherCerts").add(o("type", 1, "certificateNo", "T0001", "certificateName", "初级教练", "level", 1, "realName", "张教练",
                "userName", "射击教练", "userId", "1", "sex", 0, "organizationId", 1, "organizationName", "北京射击训练中心",
                "sponsor", "北京射击协会", "testAddress", "北京", "imageUrl", png(b, "cert1", 0xCCAA33), "publishTime", Api.fmt(now - 80 * day),
                "createTime", Api.fmt(now - 80 * day), "updateTime", Api.fmt(now - 80 * day)));
        b.store("studentCerts").add(o("type", 2, "certificateNo", "S0001", "certificateName", "射击学员证", "level", 1, "realName", "李学员",
                "userName", "靶场达人", "userId", "2", "sex", 1, "teacherId", 1, "teacherName", "张教练", "organizationId", 1,
                "organizationName", "北京射击训练中心", "sponsor", "北京射击协会", "testAddress", "北京", "imageUrl", png(b, "cert2", 0x33AACC),
                "publishTime", Api.fmt(now - 40 * day), "createTime", Api.fmt(now - 40 * day), "updateTime", Api.fmt(now - 40 * day)));

        // VIP, coins
        Object[][] pk = {{"月度会员", 30, 18.0, 25.0, false}, {"季度会员", 90, 45.0, 75.0, false}, {"连续包月", 30, 15.0, 25.0, true}};
        for (Object[] p : pk)
            b.store("vipPackages").add(o("title", p[0], "tag", (Boolean) p[4] ? "自动续费" : "", "days", p[1], "price", p[2],
                    "decorativePrice", p[3], "description", p[0] + "，AR 靶全部模式可用", "cycle", p[4]));
        b.store("vipChannels").add(o("channelId", 1, "packageId", 1, "code", "CH2024", "subCode", "SUB2024", "type", 1, "price", 9.9,
                "limitNum", 1, "channelRate", 0.1, "firstTime", true));
        b.store("coinPackages").add(o("title", "60金币", "rmb", "6", "coin", "60", "createTime", Api.fmt(now - 100 * day)));
        b.store("coinPackages").add(o("title", "300金币", "rmb", "30", "coin", "300", "createTime", Api.fmt(now - 100 * day)));

        // club, campaign, goods, coupon, agreements
        b.store("clubs").add(o("clubType", 1, "clubTypeName", "射击俱乐部", "clubName", "北京飞靶俱乐部", "city", "北京市", "addr", "北京市朝阳区靶场路1号",
                "clubPhoto", png(b, "club1", 0x2E8B57), "shop", 1, "deviceType", 1, "rmb", 0.0, "lockRmb", 0.0, "tel", "010-88886666",
                "description", "室内外靶场，提供手枪、步枪训练。", "latitude", "39.9", "longitude", "116.4"));
        b.store("clubs").add(o("clubType", 1, "clubTypeName", "射击俱乐部", "clubName", "深圳精准射击馆", "city", "深圳市", "addr", "深圳市南山区",
                "clubPhoto", png(b, "club2", 0x8B2E57), "shop", 0, "deviceType", 1, "rmb", 0.0, "lockRmb", 0.0, "tel", "0755-6666888",
                "description", "专业射击场馆。", "latitude", "22.5", "longitude", "113.9"));
        b.store("campaigns").add(o("clubId", 1, "campaignName", "周末射击体验", "description", "含教练指导和 50 发子弹。", "scheduleRule", "all",
                "unitPrice", 199, "originalPrice", 299, "lowestPrice", 159, "promotionNum", 5, "limitNum", 20, "startTime", "09:00",
                "stopTime", "21:00", "deadline", "20:00", "deviceType", 1, "onSale", true, "createTime", Api.fmt(now - 30 * day),
                "media", List.of(img(png(b, "campaign1", 0xDD8844)))));
        b.store("goodsTags").add(o("clubId", 1, "goodsTagName", "训练课"));
        b.store("goodsTags").add(o("clubId", 1, "goodsTagName", "装备"));
        b.store("goods").add(o("clubId", 1, "goodsTagId", 1, "goodsName", "手枪入门课", "unitPrice", 99.0, "description", "一对一教学 1 小时",
                "onSale", 1, "createTime", Api.fmt(now - 20 * day), "media", List.of(img(png(b, "goods1", 0x4488DD)))));
        b.store("goods").add(o("clubId", 1, "goodsTagId", 2, "goodsName", "射击护目镜", "unitPrice", 59.0, "description", "防冲击护目镜",
                "onSale", 1, "createTime", Api.fmt(now - 20 * day), "media", List.of(img(png(b, "goods2", 0x44DD88)))));
        b.store("goodsSchedules").add(o("goodsId", 1, "scheduleName", "周六上午", "scheduleTime", Api.day(now + 3 * day) + " 09:00:00", "numLimit", 10));
        b.store("coupons").add(o("clubId", 1, "userId", 0, "no", "C001", "code", "WELCOME", "type", 1, "title", "新人立减20", "deduct", "20",
                "discount", 0, "rules", "满100可用", "effectiveTime", Api.day(now - day), "expiryTime", Api.day(now + 90 * day), "createTime", Api.fmt(now - day)));
        b.store("clubAgreements").add(o("title", "平台服务协议", "url", "/regulation/platform-fee.html", "version", "1", "type", "platformFee", "baseOn", "2024"));
        b.store("clubAgreements").add(o("title", "提现协议", "url", "/regulation/withdraw.html", "version", "1", "type", "withdraw", "baseOn", "2024"));

        // versions: the app record equals the current build, so no update is offered unless a test changes it
        b.store("versions").add(o("platform", "android", "versionCode", 1, "versionName", "1.0", "info", "当前版本", "url",
                file(b, "app.apk", "application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6}), "policyCode", 1, "force", false));
        for (int t = 1; t <= 3; t++)
            b.store("versions").add(o("platform", "ota" + t, "versionCode", 1, "versionName", "1.0", "info", "固件", "policyCode", 1, "force", false,
                    "reVersionCode", 1, "subVersionCode", 1, "url", file(b, "ota" + t + ".bin", "application/octet-stream", new byte[]{1, 0, 0, 0})));
        b.store("versions").add(o("platform", "city", "cityList", o("version", 1, "data", List.of(
                o("name", "北京", "city", List.of("北京市")), o("name", "上海", "city", List.of("上海市")),
                o("name", "广东", "city", List.of("广州市", "深圳市")), o("name", "浙江", "city", List.of("杭州市", "宁波市"))))));
        png(b, "share-bg", 0x222244);
    }
}
