package com.example.confide.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Consultants (users with is_consult "1", their settings kept as the user's userset), their package templates and
 * areas, consult orders paid by balance (WeChat Pay / Alipay are OrderRoutes': unpaid), the consult time and
 * free messages a user has with each consultant. Orders and the ledger are OrderRoutes' and WalletRoutes'.
 */
public final class ConsultRoutes {
    private static final Map<MockBackend, ConsultRoutes> BY_BACKEND = new WeakHashMap<>();
    /** Free messages a user may send to one consultant a day. */
    public static final int FREE_MSGS = 3;

    public final List<Map<String, Object>> meals = new ArrayList<>();
    public final List<Map<String, Object>> domains = new ArrayList<>();
    /** Per "userId:consultantId": paid seconds left and free messages used on a day. */
    public final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Barrage lines of paid consult orders, newest last. */
    public final List<Map<String, Object>> events = new ArrayList<>();

    private ConsultRoutes() {}

    public static ConsultRoutes of(MockBackend b) { return BY_BACKEND.get(b); }

    static void register(MockBackend b) {
        ConsultRoutes c = new ConsultRoutes();
        BY_BACKEND.put(b, c);
        Store s = b.store;
        long now = MockBackend.now();
        String[][] meals = {{"1", "1小时", "1", "50.00"}, {"2", "2小时", "2", "90.00"}, {"3", "5小时", "5", "200.00"}, {"4", "10小时", "10", "380.00"}};
        for (String[] m : meals) {
            Map<String, Object> meal = new LinkedHashMap<>();
            meal.put("id", Integer.parseInt(m[0])); meal.put("price", m[3]); meal.put("time_num", Integer.parseInt(m[2])); meal.put("name", m[1]);
            c.meals.add(meal);
        }
        String[] names = {"情感困扰", "婚姻家庭", "职场压力", "亲子教育", "个人成长", "焦虑抑郁"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", i + 1); d.put("name", names[i]); d.put("create_time", now);
            d.put("create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"));
            c.domains.add(d);
        }
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> u = s.newUser(String.format("199000001%02d", i));
            u.put("nickname", "咨询师" + i);
            Store.toIm(u);
            c.makeConsultant(u, names[i % names.length] + "," + names[(i + 1) % names.length], "从业" + (i + 2) + "年，专注倾听与陪伴", "09:00", "21:00", "1,2,3");
        }

        b.route("/api/Consult/getList", false, req -> MockBackend.page(
            consultants(s).stream().map(c::bean).toList(), req.getInt("page", 1), 10));
        b.route("/api/Consult/bannerTop", false, req -> List.of(c.banner(1, "专业咨询师在线倾听"), c.banner(2, "新用户免费咨询")));
        b.route("/api/Consult/bannerUser", false, req -> {
            List<Map<String, Object>> list = new ArrayList<>(c.events);
            java.util.Collections.reverse(list);
            return list.subList(0, Math.min(20, list.size()));
        });
        b.route("/api/Consult/getIndexData", false, req -> consultants(s).stream().limit(3).map(u -> {
            Map<String, Object> bean = c.bean(u);
            Map<String, Object> ic = new LinkedHashMap<>();
            ic.put("consult_id", String.valueOf(u.get("id"))); ic.put("consult_name", u.get("nickname"));
            ic.put("consult_money", ((Map<?, ?>) bean.get("mealArr")).get("price") + "金币起");
            ic.put("consult_desc", bean.get("intro")); ic.put("consult_avatar", u.get("avatar"));
            return ic;
        }).toList());
        b.route("/api/Index/getConsultantPackage", false, req -> {
            Map<String, Object> u = s.users.get(req.getInt("user_id", 0));
            if (u == null || !"1".equals(u.get("is_consult"))) return MockBackend.fail("咨询师不存在");
            return c.bean(u);
        });
        b.route("/api/Index/payConsultant", false, req -> c.meals);
        b.route("/api/Index/domainList", false, req -> c.domains);
        b.route("/api/User/getConsultant", false, req -> {
            if (!"1".equals(req.user.get("is_consult"))) return MockBackend.fail("您还不是咨询师");
            return c.bean(req.user);
        });
        b.route("/api/User/setConsultant", false, req -> {
            Map<String, Object> u = req.user;
            if (!"1".equals(u.get("is_consult"))) return MockBackend.fail("您还不是咨询师");
            @SuppressWarnings("unchecked") Map<String, Object> set = (Map<String, Object>) u.get("userset");
            for (String key : new String[] {"domain", "intro", "start_time", "end_time", "meal"}) {
                if (!req.get(key).isEmpty()) set.put(key, req.get(key));
            }
            u.put("userset", c.bean(u));
            return MockBackend.ok("保存成功", null);
        });
        b.route("/api/User/upOrder", false, req -> {
            req.user.put("is_order", "0");
            return MockBackend.ok("订单已结束", null);
        });
        b.route("/api/Order/isOrder", false, req -> {
            Map<String, Object> session = c.session(req.user, req.getInt("consult_user_id", 0));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("remain_num", FREE_MSGS - (int) session.get("used"));
            d.put("is_order", (long) session.get("seconds") > 0);
            return d;
        });
        b.route("/api/Order/deductCount", false, req -> {
            Map<String, Object> session = c.session(req.user, req.getInt("consult_user_id", 0));
            if ((int) session.get("used") >= FREE_MSGS) return MockBackend.fail("今日免费咨询次数已用完");
            session.put("used", (int) session.get("used") + 1);
            return MockBackend.ok("ok", null);
        });
        b.route("/api/Order/consultRemainNum", false, req ->
            String.valueOf(c.session(req.user, req.getInt("consult_user_id", 0)).get("seconds")));
        b.route("/api/Order/addOrder", false, req -> {
            Map<String, Object> consultant = s.users.get(req.getInt("consult_user_id", 0));
            if (consultant == null || !"1".equals(consultant.get("is_consult"))) return MockBackend.fail("咨询师不存在");
            @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) c.bean(consultant).get("mealList");
            Map<String, Object> meal = list.stream().filter(m -> m.get("time_num").equals(req.getInt("time_num", -1))
                && Double.parseDouble(String.valueOf(m.get("price"))) == Double.parseDouble("0" + req.get("price"))).findFirst().orElse(null);
            if (meal == null) return MockBackend.fail("套餐不存在");
            Map<String, Object> o = OrderRoutes.create(b, req.user, 1, "咨询套餐-" + consultant.get("nickname") + "-" + meal.get("name"),
                (String) meal.get("price"));
            o.put("consult_user_id", consultant.get("id")); o.put("time_num", meal.get("time_num"));
            return MockBackend.ok("下单成功", o.get("order_no"));
        });
        b.route("/api/Pay/money_pay", false, req -> {
            Map<String, Object> o = OrderRoutes.byNo(b, req.user, req.get("order_no"));
            if (o == null || !Integer.valueOf(1).equals(o.get("order_type"))) return MockBackend.fail("订单不存在");
            if (!"0".equals(o.get("status"))) return MockBackend.fail("订单已支付");
            if (!ChatRoutes.spend(b, req.user, Double.parseDouble(String.valueOf(o.get("total_amount"))), "购买咨询套餐")) {
                return MockBackend.fail("余额不足，请先充值");
            }
            OrderRoutes.paid(o, "money");
            Map<String, Object> consultant = s.users.get((Integer) o.get("consult_user_id"));
            Map<String, Object> session = c.session(req.user, (Integer) consultant.get("id"));
            session.put("seconds", (long) session.get("seconds") + 3600L * (Integer) o.get("time_num"));
            consultant.put("is_order", "1");
            @SuppressWarnings("unchecked") Map<String, Object> set = (Map<String, Object>) consultant.get("userset");
            set.put("consult_num", (int) set.get("consult_num") + 1);
            consultant.put("consult_money", String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(consultant.get("consult_money")))
                + Double.parseDouble(String.valueOf(o.get("total_amount")))));
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", c.events.size() + 1); e.put("avatar", req.user.get("avatar"));
            e.put("desc", req.user.get("nickname") + " 刚刚下单了咨询"); e.put("nickname", req.user.get("nickname"));
            c.events.add(e);
            return MockBackend.ok("支付成功", null);
        });
    }

    static List<Map<String, Object>> consultants(Store s) {
        return s.users.values().stream().filter(u -> "1".equals(u.get("is_consult"))).toList();
    }

    /** Makes [u] a consultant with these settings (test code may call it too). */
    public void makeConsultant(Map<String, Object> u, String domain, String intro, String start, String end, String meal) {
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("id", u.get("id")); set.put("domain", domain); set.put("intro", intro);
        set.put("start_time", start); set.put("end_time", end); set.put("meal", meal);
        set.put("consult_num", 0); set.put("comment_rank", 100); set.put("create_time", MockBackend.now());
        u.put("userset", set);
        u.put("is_consult", "1");
        u.put("is_order", "0");
        u.put("userset", bean(u));
    }

    /** The consultant as the app's ConsultantBean: the user's settings with the packages they offer. */
    Map<String, Object> bean(Map<String, Object> u) {
        @SuppressWarnings("unchecked") Map<String, Object> set = (Map<String, Object>) u.get("userset");
        Map<String, Object> bean = new LinkedHashMap<>(set);
        List<String> ids = Arrays.asList(String.valueOf(set.get("meal")).split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : meals) {
            if (!ids.contains(String.valueOf(m.get("id")))) continue;
            Map<String, Object> item = new LinkedHashMap<>(m);
            item.put("id", String.valueOf(m.get("id")));
            list.add(item);
        }
        Map<String, Object> cheapest = list.stream().min(Comparator.comparingDouble(m -> Double.parseDouble(String.valueOf(m.get("price"))))).orElse(null);
        bean.put("avatar", u.get("avatar")); bean.put("nickname", u.get("nickname")); bean.put("user_id", u.get("id"));
        bean.put("mealArr", cheapest == null ? null : Map.of("price", cheapest.get("price"), "time_num", cheapest.get("time_num")));
        bean.put("onlineStatus", "2".equals(u.get("is_order")) ? 2 : 1);
        bean.put("start_time_text", set.get("start_time")); bean.put("end_time_text", set.get("end_time"));
        bean.put("create_time_text", MockBackend.date((Long) set.get("create_time"), "yyyy-MM-dd HH:mm:ss"));
        bean.put("mealList", list);
        return bean;
    }

    /** The user's consult time and today's free messages with the consultant. */
    Map<String, Object> session(Map<String, Object> user, int consultantId) {
        Map<String, Object> session = sessions.computeIfAbsent(user.get("id") + ":" + consultantId, k -> {
            Map<String, Object> m = new HashMap<>();
            m.put("seconds", 0L);
            return m;
        });
        String today = LocalDate.now().toString();
        if (!today.equals(session.get("day"))) { session.put("day", today); session.put("used", 0); }
        return session;
    }

    private Map<String, Object> banner(int id, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        long now = MockBackend.now();
        m.put("id", id); m.put("title", title); m.put("image", ""); m.put("cover", ""); m.put("content", "<p>" + title + "</p>");
        m.put("is_show", "1"); m.put("weigh", id); m.put("create_time", now); m.put("update_time", now); m.put("type", "top");
        m.put("jumpType", 0); m.put("jumpUrl", ""); m.put("jumpParam", "");
        return m;
    }
}
