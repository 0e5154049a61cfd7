package com.example.confide.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The backend's state, in memory: users by id, tokens, uploaded files. Areas keep their own tables beside it. */
public final class Store {
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    public final Map<String, Req.Part> uploads = new LinkedHashMap<>();
    /** Orders of every kind (1 consult, 2 recharge, 3 test) in the app's OrderData shape, plus user_id and their own keys. */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Coin ledger in the app's MoneyLog shape; [addMoney] writes a line for each change. */
    public final List<Map<String, Object>> moneyLogs = new ArrayList<>();
    /** Blacklist entries {id, user_id, other_id, create_time}. */
    public final List<Map<String, Object>> blacklist = new ArrayList<>();
    /** Reports {id, user_id, type, target_id, reason_id, content, images, create_time, create_time_text, reply_content}. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextUserId = 1;

    public Map<String, Object> userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public Map<String, Object> userByMobile(String mobile) {
        return users.values().stream().filter(u -> mobile.equals(u.get("mobile"))).findFirst().orElse(null);
    }

    /** A new user with every field the app reads, at its starting value (0 coins, profile to fill in). */
    public Map<String, Object> newUser(String mobile) {
        int id = nextUserId++;
        Map<String, Object> u = new LinkedHashMap<>();
        long now = MockBackend.now();
        u.put("id", id); u.put("type", 0); u.put("user_id", id); u.put("share_user", 0);
        u.put("username", "u" + mobile); u.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.put("mobile", mobile); u.put("avatar", ""); u.put("level", ""); u.put("isVip", 0);
        u.put("money", "0.00"); u.put("gift_money", "0.00"); u.put("invite_money", "0.00");
        u.put("status", "normal"); u.put("online_status", "1"); u.put("is_consult", "2");
        u.put("openid_wx", ""); u.put("openid_qq", ""); u.put("consult_money", "0.00"); u.put("get_all_money", "0.00");
        u.put("createtime", now); u.put("gender", 0); u.put("label_name", ""); u.put("time_ago", "刚刚");
        u.put("birthday", ""); u.put("im_sig", ""); u.put("userset", null); u.put("age", ""); u.put("address", "");
        u.put("lng", ""); u.put("lat", ""); u.put("introduce", ""); u.put("introduce_pic", ""); u.put("introduce_status", 1);
        u.put("sex", ""); u.put("xingzuo", ""); u.put("all_login_days", "1"); u.put("all_login_days_true", "1");
        u.put("create_time", MockBackend.date(now, "yyyy-MM-dd"));
        users.put(id, u);
        return u;
    }

    /** Issues a token for the user (valid 30 days). */
    public String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (Integer) user.get("id"));
        return token;
    }

    /** The user as the app's LoginUser, carrying the given token. */
    public static Map<String, Object> userinfo(Map<String, Object> user, String token) {
        Map<String, Object> u = new LinkedHashMap<>(user);
        long now = MockBackend.now();
        u.put("token", token); u.put("expiretime", now + 30 * 86400L); u.put("expires_in", 30 * 86400L);
        return u;
    }

    /** Adds [delta] coins to the user's balance (negative spends) with a ledger line; false, unchanged, when it would go below 0. */
    public boolean addMoney(Map<String, Object> user, double delta, String memo) {
        double before = Double.parseDouble(String.valueOf(user.get("money")));
        if (before + delta < 0) return false;
        String after = String.format(Locale.US, "%.2f", before + delta);
        user.put("money", after);
        long now = MockBackend.now();
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", moneyLogs.size() + 1); log.put("user_id", user.get("id"));
        log.put("money", String.format(Locale.US, "%.2f", Math.abs(delta)));
        log.put("before", String.format(Locale.US, "%.2f", before)); log.put("status", null); log.put("after", after);
        log.put("memo", memo); log.put("createtime", now); log.put("type", delta < 0 ? "2" : "1");
        log.put("order_type", ""); log.put("order_id", 0); log.put("type_text", delta < 0 ? "支出" : "收入");
        log.put("createtime_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss")); log.put("order_type_text", "");
        moneyLogs.add(log);
        return true;
    }
}
