package com.example.confide.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** People: other users' profiles, location reports, the circle (Friend), "look" cards, pay-to-DM (Pour siXin). */
public final class PeopleRoutes {
    /** Coins a private-message unlock costs (ConfideConfig.sixin_money). */
    public static final String SIXIN_MONEY = "10.00";

    /** Unlocked pairs "from:to" (either direction opens the chat); chats opened; greetings sent. */
    public final Set<String> siXinUnlocked = new HashSet<>();
    public final List<int[]> siXinRecords = new ArrayList<>();
    public final List<int[]> greetings = new ArrayList<>();
    private final MockBackend b;

    PeopleRoutes(MockBackend b) {
        this.b = b;
        b.route("/api/User/getUserIdinfo", false, req -> {
            Map<String, Object> other = b.store.users.get(req.getInt("user_id", 0));
            if (other == null) return MockBackend.fail("用户不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("info", userInfo(other, req.user));
            d.put("my_info", userInfo(req.user, req.user));
            d.put("meter", meter(req.user, other));
            return d;
        });
        b.route("/api/User/lastKnownLocation", false, req -> {
            String[] c = req.get("coordinate").split(",");
            if (c.length != 2) return MockBackend.fail("定位参数错误");
            req.user.put("lng", c[0].trim());
            req.user.put("lat", c[1].trim());
            if (!req.get("address").isEmpty()) req.user.put("address", req.get("address"));
            return null;
        });
        b.route("/api/Friend/getNewsList", false, req -> others(req.user).stream()
            .sorted(Comparator.comparingLong((Map<String, Object> u) -> num(u.get("createtime"))).reversed()
                .thenComparing(u -> -num(u.get("id"))))
            .limit(10).map(this::publicUser).toList());
        b.route("/api/Friend/getList", false, req -> {
            List<Map<String, Object>> list = new ArrayList<>(others(req.user));
            if (req.get("type").equals("2")) {
                String lng = req.get("lng").isEmpty() ? str(req.user.get("lng")) : req.get("lng");
                String lat = req.get("lat").isEmpty() ? str(req.user.get("lat")) : req.get("lat");
                list.removeIf(u -> str(u.get("lng")).isEmpty());
                list.sort(Comparator.comparingDouble(u -> distance(lat, lng, str(u.get("lat")), str(u.get("lng")))));
            } else {
                list.sort(Comparator.comparingLong((Map<String, Object> u) -> num(u.getOrDefault("logintime", u.get("createtime")))).reversed());
            }
            return MockBackend.page(list.stream().map(this::publicUser).toList(), req.getInt("page", 1), 10);
        });
        b.route("/api/Friend/sendNewUserMsg", false, req -> {
            List<Map<String, Object>> fresh = others(req.user).stream()
                .sorted(Comparator.comparingLong((Map<String, Object> u) -> num(u.get("createtime"))).reversed()).limit(10).toList();
            if (fresh.isEmpty()) return MockBackend.fail("暂无新用户");
            for (Map<String, Object> u : fresh) greetings.add(new int[] {id(req.user), id(u)});
            return MockBackend.ok("已向" + fresh.size() + "位新用户打招呼", null);
        });
        b.route("/api/Look/index", false, req -> {
            Set<String> seen = new HashSet<>(Arrays.asList(req.get("ids").split(",")));
            boolean auditor = num(req.user.get("type")) == 4;
            int first = req.getInt("user_id", 0);
            List<Map<String, Object>> list = new ArrayList<>(others(req.user).stream()
                .filter(u -> num(u.get("introduce_status")) == 2 || auditor && num(u.get("introduce_status")) == 4)
                .filter(u -> !seen.contains(String.valueOf(u.get("id"))) || id(u) == first).toList());
            list.sort(Comparator.comparingInt(u -> id(u) == first ? 0 : 1));
            return MockBackend.page(list.stream().map(u -> userInfo(u, req.user)).toList(), 1, 10);
        });
        b.route("/api/Look/addLookUser", false, req -> {
            if (req.get("introduce").isEmpty()) return MockBackend.fail("请填写个人简介");
            if (req.get("address").isEmpty()) return MockBackend.fail("请选择位置");
            Map<String, Object> u = req.user;
            u.put("introduce", req.get("introduce"));
            u.put("introduce_pic", absolute(req.get("introduce_pic")));
            u.put("address", req.get("address"));
            if (!req.get("longitude").isEmpty()) { u.put("lng", req.get("longitude")); u.put("lat", req.get("latitude")); }
            u.put("introduce_status", 4);
            return MockBackend.ok("提交成功，等待审核", Store.userinfo(u, req.token));
        });
        b.route("/api/Look/auditAuthLook", false, req -> {
            if (num(req.user.get("type")) != 4) return MockBackend.fail("无审核权限");
            Map<String, Object> u = b.store.users.get(req.getInt("user_id", 0));
            int status = req.getInt("status", 0);
            if (u == null || status != 2 && status != 3) return MockBackend.fail("参数错误");
            u.put("introduce_status", status);
            return MockBackend.ok(status == 2 ? "已通过" : "已拒绝", null);
        });
        b.route("/api/Pour/siXinStatus", false, req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            boolean open = canChat(req.user, b.store.users.get(req.getInt("user_id", 0)));
            d.put("status", open ? 1 : 0);
            d.put("tips", open ? "" : "私信需要消耗" + SIXIN_MONEY + "金币，是否继续？");
            return d;
        });
        b.route("/api/Pour/reduceMoneySiXin", false, req -> {
            Map<String, Object> other = b.store.users.get(req.getInt("user_id", 0));
            if (other == null) return MockBackend.fail("用户不存在");
            if (canChat(req.user, other)) return MockBackend.ok("已解锁", null);
            if (!pay(req.user, new BigDecimal(SIXIN_MONEY))) return MockBackend.fail("余额不足");
            siXinUnlocked.add(id(req.user) + ":" + id(other));
            return MockBackend.ok("解锁成功", null);
        });
        b.route("/api/Pour/recordSiXin", false, req -> {
            siXinRecords.add(new int[] {id(req.user), req.getInt("user_id", 0)});
            return null;
        });
    }

    private boolean canChat(Map<String, Object> me, Map<String, Object> other) {
        if (other == null) return false;
        return id(me) == id(other) || "1".equals(other.get("is_consult"))
            || siXinUnlocked.contains(id(me) + ":" + id(other)) || siXinUnlocked.contains(id(other) + ":" + id(me));
    }

    private List<Map<String, Object>> others(Map<String, Object> me) {
        return b.store.users.values().stream().filter(u -> id(u) != id(me) && "normal".equals(u.get("status"))).toList();
    }

    /** Takes [amount] coins from the user; false (nothing taken) when the balance is short. */
    public static boolean pay(Map<String, Object> user, BigDecimal amount) {
        BigDecimal money = new BigDecimal(str(user.get("money")).isEmpty() ? "0" : str(user.get("money")));
        if (money.compareTo(amount) < 0) return false;
        user.put("money", money.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return true;
    }

    /** Adds [amount] to the user's money field [field] (e.g. gift_money). */
    public static void credit(Map<String, Object> user, String field, BigDecimal amount) {
        BigDecimal money = new BigDecimal(str(user.get(field)).isEmpty() ? "0" : str(user.get(field)));
        user.put(field, money.add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** The user as the app's UserInfo, seen by [viewer] (mobile and balance are kept from others). */
    public Map<String, Object> userInfo(Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> u = new LinkedHashMap<>(user);
        boolean self = viewer != null && id(viewer) == id(user);
        u.put("avatar", absolute(str(user.get("avatar"))));
        u.put("introduce_pic", absolute(str(user.get("introduce_pic"))));
        if (!self) { u.put("mobile", ""); u.put("money", "0.00"); }
        u.putIfAbsent("toUserName", "");
        u.putIfAbsent("label", "");
        u.putIfAbsent("is_order", "0");
        u.putIfAbsent("is_black", 0);
        long login = num(user.getOrDefault("logintime", user.get("createtime")));
        u.put("logintime", login);
        u.put("logintime_text", MockBackend.date(login, "yyyy-MM-dd HH:mm:ss"));
        u.put("time_ago", timeAgo(login));
        return u;
    }

    /** Another user as the app's LoginUser (lists of the circle), without token, mobile or balance. */
    public Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> u = userInfo(user, null);
        u.put("token", ""); u.put("expiretime", 0); u.put("expires_in", 0);
        return u;
    }

    /** Metres between two users, 0 if either has no location. */
    static long meter(Map<String, Object> a, Map<String, Object> b) {
        double d = distance(str(a.get("lat")), str(a.get("lng")), str(b.get("lat")), str(b.get("lng")));
        return d == Double.MAX_VALUE ? 0 : Math.round(d);
    }

    /** Haversine metres between two points given as strings; MAX_VALUE if one is unknown. */
    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
            double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    static String timeAgo(long seconds) {
        long s = MockBackend.now() - seconds;
        if (s < 60) return "刚刚";
        if (s < 3600) return s / 60 + "分钟前";
        if (s < 86400) return s / 3600 + "小时前";
        return s / 86400 + "天前";
    }

    /** An uploaded path made absolute on this server (display fields); others are kept. */
    String absolute(String path) { return path.startsWith("/") ? b.url() + path : path; }

    static int id(Map<String, Object> u) { return (int) num(u.get("id")); }

    static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        try { return (long) Double.parseDouble(String.valueOf(o)); } catch (NumberFormatException e) { return 0; }
    }

    static String str(Object o) { return o == null ? "" : String.valueOf(o); }
}
