package com.example.confide.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Chat: the moderation of texts (a banned-word list), the chat page's notices, the SMS nudge. */
public final class ChatRoutes {
    private static final Map<MockBackend, ChatRoutes> BY_BACKEND = new WeakHashMap<>();

    /** Words a text may not contain (Chat/checkMsg). */
    public final List<String> bannedWords = new ArrayList<>(List.of("赌博", "代开发票", "加微信转账", "色情"));
    /** SMS nudges "sent" {user_id, to_user_id, mobile, create_time}. */
    public final List<Map<String, Object>> callSms = new ArrayList<>();

    private ChatRoutes() {}

    public static ChatRoutes of(MockBackend b) { return BY_BACKEND.get(b); }

    static void register(MockBackend b) {
        ChatRoutes c = new ChatRoutes();
        BY_BACKEND.put(b, c);
        Store s = b.store;
        b.route("/api/Chat/checkMsg", false, req -> {
            for (String word : c.bannedWords) {
                if (req.get("content").contains(word)) return MockBackend.fail("消息包含违规内容，请修改后再发送");
            }
            return MockBackend.ok("ok", null);
        });
        b.route("/api/Chat/rollingList", false, req -> List.of(
            notice(1, "文明聊天，请勿发送违规内容"), notice(2, "谨防诈骗，切勿向陌生人转账")));
        b.route("/api/Sms/sendCallSms", false, req -> {
            Map<String, Object> to = s.users.get(req.getInt("user_id", 0));
            if (to == null) return MockBackend.fail("用户不存在");
            if (!spend(b, req.user, 1, "短信提醒")) return MockBackend.fail("余额不足");
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("user_id", req.user.get("id")); sms.put("to_user_id", to.get("id"));
            sms.put("mobile", to.get("mobile")); sms.put("create_time", MockBackend.now());
            c.callSms.add(sms);
            System.out.println("[sms] " + to.get("mobile") + ": " + req.user.get("nickname") + " 邀请你上线聊天");
            return MockBackend.ok("短信已发送", null);
        });
    }

    static Map<String, Object> notice(int id, String title) {
        long now = MockBackend.now();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", id); n.put("title", title); n.put("watch_num", 0); n.put("content", title);
        n.put("create_time", now); n.put("create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"));
        n.put("jumpType", 0); n.put("jumpUrl", ""); n.put("jumpParam", "");
        return n;
    }

    /** Spends [coins] of the user's balance with a ledger line; false, unchanged, when the balance is short. */
    static boolean spend(MockBackend b, Map<String, Object> user, double coins, String memo) {
        BigDecimal amount = BigDecimal.valueOf(coins).setScale(2, RoundingMode.HALF_UP);
        if (new BigDecimal(String.valueOf(user.get("money"))).compareTo(amount) < 0) return false;
        WalletRoutes.change(b, user, amount.negate(), memo, "", 0, null);
        return true;
    }

    /** [user] as the app's UserInfo seen by [viewer]: every field, balance and mobile hidden from others. */
    static Map<String, Object> userInfo(MockBackend b, Map<String, Object> user, Map<String, Object> viewer) {
        Map<String, Object> u = new LinkedHashMap<>(user);
        boolean self = viewer != null && viewer.get("id").equals(user.get("id"));
        if (!self) { u.put("money", "0.00"); u.put("mobile", ""); }
        u.put("toUserName", "");
        u.putIfAbsent("label", "");
        u.putIfAbsent("is_order", "0");
        u.put("is_black", viewer != null && MineRoutes.isBlack(b, (Integer) viewer.get("id"), (Integer) user.get("id")) ? 1 : 0);
        long login = user.get("logintime") instanceof Long l ? l : (Long) user.get("createtime");
        u.put("logintime", login);
        u.put("logintime_text", MockBackend.date(login, "yyyy-MM-dd HH:mm:ss"));
        return u;
    }
}
