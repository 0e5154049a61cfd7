package com.example.confide.server;

import static com.example.confide.server.MessageRoutes.id;
import static com.example.confide.server.MessageRoutes.map;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Wallet: balances and their ledger, withdrawal accounts and withdrawals, the daily sign-in, invitations. */
public final class WalletRoutes {
    private static final Map<MockBackend, WalletRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());
    /** Coins for signing in on Monday .. Sunday. */
    public static final int[] SIGN_REWARD = {1, 1, 2, 2, 3, 3, 5};
    private static final String WEEK = "一二三四五六日";
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final List<Map<String, Object>> accounts = new ArrayList<>();
    private final List<Map<String, Object>> shares = new ArrayList<>();
    private final Map<Integer, Set<LocalDate>> signs = new HashMap<>();
    private int nextId = 1;

    private WalletRoutes() {}

    /**
     * Changes a user's coin balance by [amount] (negative: spent) and writes the ledger line;
     * [status] is "1" applying / "2" withdrawn / "3" frozen for withdrawals, else null. Returns the line.
     */
    public static Map<String, Object> change(MockBackend b, Map<String, Object> user, BigDecimal amount, String memo,
                                             String orderType, int orderId, String status) {
        WalletRoutes w = OF.get(b);
        BigDecimal before = new BigDecimal(String.valueOf(user.get("money")));
        BigDecimal after = before.add(amount).setScale(2);
        user.put("money", after.toPlainString());
        long now = MockBackend.now();
        boolean in = amount.signum() >= 0;
        Map<String, Object> log = map("id", w.nextId++, "user_id", id(user), "money", amount.abs().setScale(2).toPlainString(),
            "before", before.setScale(2).toPlainString(), "status", status, "after", after.toPlainString(), "memo", memo,
            "createtime", now, "type", in ? "1" : "2", "order_type", orderType, "order_id", orderId,
            "type_text", in ? "收入" : "支出", "createtime_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"),
            "order_type_text", memo);
        w.logs.add(0, log);
        return log;
    }

    /** Records that [invitee] registered through the share of the user [shareUid], if there is one. */
    static void invited(MockBackend b, int shareUid, Map<String, Object> invitee) {
        Map<String, Object> inviter = b.store.users.get(shareUid);
        if (inviter == null) return;
        WalletRoutes w = OF.get(b);
        w.shares.add(0, map("id", w.nextId++, "user_id", id(invitee), "pid", id(inviter), "status", "1", "user", invitee));
        inviter.put("share_user", w.shares.stream().filter(s -> s.get("pid").equals(id(inviter))).count());
    }

    static BigDecimal money(Map<String, Object> user, String key) { return new BigDecimal(String.valueOf(user.get(key))); }

    static void register(MockBackend b) {
        WalletRoutes w = new WalletRoutes();
        OF.put(b, w);
        b.route("/api/Wallet/myMoney", false, req -> {
            Map<String, Object> u = req.user;
            BigDecimal total = money(u, "money").add(money(u, "gift_money")).add(money(u, "invite_money")).add(money(u, "consult_money"));
            return map("user_money", u.get("money"), "invite_money", u.get("invite_money"), "total_money",
                total.setScale(2).toPlainString(), "consult_money", u.get("consult_money"), "gift_money", u.get("gift_money"));
        });
        b.route("/api/Wallet/moneyLog", false, req -> MockBackend.page(w.logs.stream()
            .filter(l -> l.get("user_id").equals(id(req.user)))
            .filter(l -> req.get("type").isEmpty() || req.get("type").equals(l.get("type")))
            .filter(l -> req.get("year_month").isEmpty() || String.valueOf(l.get("createtime_text")).startsWith(req.get("year_month")))
            .toList(), req.getInt("page", 1), 10));
        b.route("/api/Wallet/accountList", false, req -> w.accounts.stream().filter(a -> a.get("user_id").equals(id(req.user))).toList());
        b.route("/api/Wallet/addAccount", false, req -> {
            String type = req.get("type");
            if (!type.equals("alipay") && !type.equals("wechat")) return MockBackend.fail("账户类型不正确");
            if (req.get("real_name").isEmpty() || req.get("card_no").isEmpty()) return MockBackend.fail("请填写完整的账户信息");
            Map<String, Object> a = w.accounts.stream()
                .filter(x -> x.get("user_id").equals(id(req.user)) && x.get("type").equals(type)).findFirst().orElse(null);
            long now = MockBackend.now();
            if (a == null) {
                a = map("id", w.nextId++, "user_id", id(req.user), "type", type, "real_name", "", "card_no", "",
                    "create_time", now, "create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"));
                w.accounts.add(a);
            }
            a.put("real_name", req.get("real_name"));
            a.put("card_no", req.get("card_no"));
            return MockBackend.ok("绑定成功", null);
        });
        b.route("/api/Wallet/applyWithdraw", false, req -> {
            BigDecimal amount;
            try { amount = new BigDecimal(req.get("money")); } catch (NumberFormatException e) { return MockBackend.fail("请输入有效的金币数量"); }
            Map<String, Object> account = w.accounts.stream()
                .filter(a -> a.get("user_id").equals(id(req.user)) && String.valueOf(a.get("id")).equals(req.get("bank_id")))
                .findFirst().orElse(null);
            if (account == null) return MockBackend.fail("请选择提现账户");
            if (amount.signum() <= 0) return MockBackend.fail("提现金币数必须大于0");
            if (amount.compareTo(money(req.user, "money")) > 0) return MockBackend.fail("可提现金币不足");
            Map<String, Object> log = change(b, req.user, amount.negate(), "提现申请", "withdraw", 0, "1");
            MessageRoutes.send(b, id(req.user), 6, "提现申请已提交", "你申请提现" + log.get("money") + "金币，请确认收款",
                (Integer) log.get("id"), 0, 0, "", "");
            return MockBackend.ok("提现申请已提交", null);
        });
        b.route("/api/Wallet/getApplyConfirm", false, req -> MockBackend.fail("提现确认暂不可用"));
        b.route("/api/User/signList", false, req -> {
            Set<LocalDate> mine = w.signs.getOrDefault(id(req.user), Set.of());
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                days.add(map("is_sign", mine.contains(monday.plusDays(i)) ? 1 : 0, "week_name", "周" + WEEK.charAt(i),
                    "gold_num", String.valueOf(SIGN_REWARD[i])));
            }
            return map("todaySign", mine.contains(LocalDate.now()) ? 1 : 0, "dayList", days);
        });
        b.route("/api/User/signUp", false, req -> {
            LocalDate today = LocalDate.now();
            if (!w.signs.computeIfAbsent(id(req.user), k -> new HashSet<>()).add(today)) return MockBackend.fail("今日已签到");
            int coins = SIGN_REWARD[today.getDayOfWeek().getValue() - 1];
            Map<String, Object> log = change(b, req.user, BigDecimal.valueOf(coins), "签到奖励", "sign", 0, null);
            MessageRoutes.send(b, id(req.user), 5, "签到奖励", "签到获得" + coins + "金币", (Integer) log.get("id"), 0, 0, "", "");
            return MockBackend.ok("签到成功，获得" + coins + "金币", null);
        });
        b.route("/api/User/shareLog", false, req -> MockBackend.page(w.shares.stream()
            .filter(s -> s.get("pid").equals(id(req.user))).toList(), req.getInt("page", 1), 10));
        b.route("/api/User/shareData", false, req -> map("url_h5", b.url() + "/h5/invite?share_uid=" + id(req.user),
            "title", "邀请你一起来倾诉", "content", "匿名倾诉，说出心里话"));
    }
}
