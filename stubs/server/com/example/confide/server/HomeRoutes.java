package com.example.confide.server;

import static com.example.confide.server.PeopleRoutes.num;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home: banners by position, the gift shop and gifts paid in coins. */
public final class HomeRoutes {
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> gifts = new ArrayList<>();
    /** Gifts given: {from, to, gift id, count, dyn id or 0}. */
    public final List<int[]> given = new ArrayList<>();

    HomeRoutes(MockBackend b) {
        // a 1x1 PNG served as the seed pictures
        b.store.uploads.put("/uploads/seed/pic.png", new Req.Part("pic.png", "image/png", Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")));
        String pic = b.url() + "/uploads/seed/pic.png";
        long now = MockBackend.now();
        String[][] seedBanners = {{"1", "说出心里话", "1"}, {"1", "每日心情", "2"}, {"2", "专业咨询师", "3"}};
        for (String[] s : seedBanners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", banners.size() + 1); m.put("title", s[1]); m.put("image", pic); m.put("cover", pic);
            m.put("content", "<p>" + s[1] + "</p>"); m.put("is_show", "1"); m.put("weigh", Integer.parseInt(s[2]));
            m.put("create_time", now); m.put("update_time", now); m.put("type", s[0]);
            m.put("jumpType", 0); m.put("jumpUrl", ""); m.put("jumpParam", "");
            banners.add(m);
        }
        String[][] seedGifts = {{"玫瑰", "1.00"}, {"棒棒糖", "2.00"}, {"爱心", "5.00"}, {"蛋糕", "10.00"}};
        for (String[] s : seedGifts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", gifts.size() + 1); m.put("name", s[0]); m.put("image", pic); m.put("price", s[1]);
            m.put("create_time", now); m.put("update_time", now);
            m.put("create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"));
            m.put("update_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss")); m.put("giftnum", 0);
            gifts.add(m);
        }
        b.route("/api/Index/bannerList", false, req -> banners.stream()
            .filter(m -> m.get("type").equals(req.get("type").isEmpty() ? "1" : req.get("type"))).toList());
        b.route("/api/Index/giftList", false, req -> gifts);
        b.route("/api/Pay/giftPay", false, req -> {
            int giftId = req.getInt("gift_id", 0), count = req.getInt("num", 0), toId = req.getInt("to_id", 0);
            if (giftId < 1 || giftId > gifts.size() || count < 1) return MockBackend.fail("请选择礼物");
            int dynId = 0;
            if (req.getInt("type", 1) == 2) {
                Map<String, Object> post = toId < 1 || toId > b.dyn.posts.size() ? null : b.dyn.posts.get(toId - 1);
                if (post == null || Boolean.TRUE.equals(post.get("deleted"))) return MockBackend.fail("动态不存在或已删除");
                dynId = toId;
                toId = (int) num(post.get("user_id"));
            }
            Map<String, Object> to = b.store.users.get(toId);
            if (to == null) return MockBackend.fail("用户不存在");
            if (toId == PeopleRoutes.id(req.user)) return MockBackend.fail("不能给自己送礼物");
            BigDecimal amount = new BigDecimal((String) gifts.get(giftId - 1).get("price")).multiply(BigDecimal.valueOf(count));
            if (!PeopleRoutes.pay(req.user, amount)) return MockBackend.fail("余额不足");
            PeopleRoutes.credit(to, "gift_money", amount);
            given.add(new int[] {PeopleRoutes.id(req.user), toId, giftId, count, dynId});
            return MockBackend.ok("赠送成功", null);
        });
    }
}
