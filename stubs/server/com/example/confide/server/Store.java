package com.example.confide.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import com.tencent.imsdk.v2.V2TIMManager;

/** The backend's state, in memory: users by id, tokens, uploaded files. Areas keep their own tables beside it. */
public final class Store {
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    public final Map<String, Req.Part> uploads = new LinkedHashMap<>();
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
        toIm(u);
        return u;
    }

    /** Imports the user's nickname and avatar into IM, as the real server does for each account it makes or changes. */
    public static void toIm(Map<String, Object> user) {
        V2TIMManager.importAccount(String.valueOf(user.get("id")), String.valueOf(user.get("nickname")), String.valueOf(user.get("avatar")));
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
}
