package com.example.confide.server;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Logins besides the SMS one (UserRoutes): one-click, WeChat/QQ with phone binding, and reactivating an account
 * being deleted. A user carries the flag "deleting" while its deletion (accountDestroy) is pending: a login then
 * answers code 101 with the mobile, and loginDelete (for that mobile only) clears the flag and logs in.
 */
final class LoginRoutes {
    private LoginRoutes() {}

    /** Mobiles answered 101 after a checked login, so loginDelete may restore them. */
    private static final Set<String> restorable = new HashSet<>();

    /** The login answer for [user]: a token, or code 101 while its deletion is pending. */
    static MockBackend.Reply answer(MockBackend b, Map<String, Object> user) {
        if (Boolean.TRUE.equals(user.get("deleting"))) {
            restorable.add(String.valueOf(user.get("mobile")));
            return new MockBackend.Reply(200, 101, "账号正在注销中，是否恢复账号并登录？", Map.of("userinfo", Store.userinfo(user, "")));
        }
        return MockBackend.ok("登录成功", Map.of("userinfo", Store.userinfo(user, b.store.login(user))));
    }

    static void register(MockBackend b) {
        // the one-click stand-in never yields an access token, so none is known here
        b.route("/api/User/getMobile", true, req -> MockBackend.fail("一键登录token无效，请使用其他方式登录"));
        b.route("/api/User/thirdLogin", true, req -> {
            String type = req.get("type"), openid = req.get("openid");
            if (!type.matches("wx|qq") || openid.isEmpty()) return MockBackend.fail("登录参数错误");
            String key = "openid_" + type;
            Map<String, Object> user = b.store.users.values().stream()
                    .filter(u -> openid.equals(u.get(key))).findFirst().orElse(null);
            if (user == null) {
                // a new third-party account has no mobile yet: the app has it bound next
                user = b.store.newUser("");
                user.put(key, openid);
                if (!req.get("nickname").isEmpty()) user.put("nickname", req.get("nickname"));
                user.put("avatar", req.get("avatar"));
                Store.toIm(user);
                user.put("gender", req.getInt("gender", 0));
                WalletRoutes.invited(b, req.getInt("share_uid", 0), user);
            }
            return answer(b, user);
        });
        b.route("/api/User/bindMobile", false, req -> {
            String mobile = req.get("mobile");
            if (!b.sms.check(mobile, req.get("captcha"))) return MockBackend.fail("验证码不正确");
            Map<String, Object> user = req.user, owner = b.store.userByMobile(mobile);
            if (owner != null && owner != user) {
                // the number has an account already: the third-party login joins it
                for (String key : new String[] {"openid_wx", "openid_qq"}) {
                    if (!String.valueOf(user.get(key)).isEmpty()) owner.put(key, user.get(key));
                }
                b.store.users.remove((Integer) user.get("id"));
                b.store.tokens.values().remove(user.get("id"));
                user = owner;
            }
            user.put("mobile", mobile);
            return answer(b, user);
        });
        b.route("/api/User/loginDelete", true, req -> {
            String mobile = req.get("mobile");
            Map<String, Object> user = b.store.userByMobile(mobile);
            if (user == null || !restorable.remove(mobile)) return MockBackend.fail("请先登录");
            user.put("deleting", false);
            return MockBackend.ok("账号已恢复", Map.of("userinfo", Store.userinfo(user, b.store.login(user))));
        });
    }
}
