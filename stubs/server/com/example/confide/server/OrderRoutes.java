package com.example.confide.server;

import static com.example.confide.server.MessageRoutes.id;
import static com.example.confide.server.MessageRoutes.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/** Orders (1 consult, 2 recharge, 3 test), the recharge packages, and online payment, which is not open: it stays unpaid. */
public final class OrderRoutes {
    private static final Map<MockBackend, OrderRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());
    public static final List<Map<String, Object>> PACKAGES = List.of(
        map("id", 1, "gold_num", 60, "price", "6.00", "price_ios", "6.00"),
        map("id", 2, "gold_num", 300, "price", "30.00", "price_ios", "30.00"),
        map("id", 3, "gold_num", 980, "price", "98.00", "price_ios", "98.00"));
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;

    private OrderRoutes() {}

    /** A new unpaid order of the user ("0" unpaid, "1" paid); its order_no has 18 digits. */
    public static Map<String, Object> create(MockBackend b, Map<String, Object> user, int type, String title, String price) {
        OrderRoutes o = OF.get(b);
        long now = MockBackend.now();
        Map<String, Object> order = map("id", o.nextId++, "order_type", type,
            "order_no", MockBackend.date(now, "yyyyMMddHHmmss") + (1000 + o.random.nextInt(9000)), "jg_id", 0, "title", title,
            "pay_type", "", "buy_number", 1, "price", price, "total_amount", price, "status", "0", "create_time", now,
            "status_text", "待支付", "create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"), "user_id", id(user));
        o.orders.add(0, order);
        return order;
    }

    public static void paid(Map<String, Object> order, String payType) {
        order.put("status", "1");
        order.put("status_text", "已支付");
        order.put("pay_type", payType);
    }

    public static Map<String, Object> byNo(MockBackend b, Map<String, Object> user, String orderNo) {
        return OF.get(b).orders.stream()
            .filter(o -> o.get("order_no").equals(orderNo) && o.get("user_id").equals(id(user))).findFirst().orElse(null);
    }

    static void register(MockBackend b) {
        OrderRoutes o = new OrderRoutes();
        OF.put(b, o);
        b.route("/api/Index/payMeal", false, req -> PACKAGES);
        b.route("/api/Order/orderList", false, req -> MockBackend.page(o.orders.stream()
            .filter(x -> x.get("user_id").equals(id(req.user)))
            .filter(x -> req.get("order_type").isEmpty() || req.get("order_type").equals(String.valueOf(x.get("order_type"))))
            .filter(x -> req.get("year_month").isEmpty() || String.valueOf(x.get("create_time_text")).startsWith(req.get("year_month")))
            .toList(), req.getInt("page", 1), 10));
        b.route("/api/Order/addRechargeOrder", false, req -> {
            Map<String, Object> meal = PACKAGES.stream().filter(p -> String.valueOf(p.get("id")).equals(req.get("id"))).findFirst().orElse(null);
            if (meal == null) return MockBackend.fail("充值套餐不存在");
            Map<String, Object> order = create(b, req.user, 2, "充值" + meal.get("gold_num") + "金币", (String) meal.get("price"));
            order.put("gold_num", meal.get("gold_num"));
            return map("order_no", order.get("order_no"), "order_id", order.get("id"));
        });
        MockBackend.Route unpaid = req -> byNo(b, req.user, req.get("order_no")) == null
            ? MockBackend.fail("订单不存在") : new MockBackend.Reply(200, 2, "在线支付暂未开通", null);
        b.route("/api/Pay/wechatPay", false, unpaid);
        b.route("/api/Pay/aliPay", false, unpaid);
    }
}
