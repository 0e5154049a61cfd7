package com.example.confide.server;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

/** Users: SMS code, login by code, own info and profile, IM signature. */
final class UserRoutes {
    private UserRoutes() {}

    static void register(MockBackend b) {
        b.route("/api/Sms/send", true, req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) return MockBackend.fail("手机号不正确");
            // No text message goes out here: the gateway only stores the code and prints it to
            // standard output.
            b.sms.send(mobile);
            return MockBackend.ok("发送成功", null);
        });
        b.route("/api/User/mobilelogin", true, req -> {
            String mobile = req.get("mobile");
            if (!b.sms.check(mobile, req.get("captcha"))) return MockBackend.fail("验证码不正确");
            Map<String, Object> user = b.store.userByMobile(mobile);
            if (user == null) {
                user = b.store.newUser(mobile);
                WalletRoutes.invited(b, req.getInt("share_uid", 0), user);
            }
            return LoginRoutes.answer(b, user);
        });
        b.route("/api/User/userInfo", false, req -> Store.userinfo(req.user, req.token));
        // A plain string, not a UserSig signed with the IM app's secret key as the real IM service
        // requires.
        b.route("/api/User/getImSig", false, req -> "sig-" + req.user.get("id") + "-" + UUID.randomUUID());
        b.route("/api/User/profile", false, req -> {
            Map<String, Object> u = req.user;
            for (String key : new String[] {"nickname", "avatar", "lat", "lng"}) {
                if (!req.get(key).isEmpty()) u.put(key, req.get(key));
            }
            if (!req.get("gender").isEmpty()) {
                u.put("gender", req.getInt("gender", 0));
                u.put("sex", req.get("gender").equals("1") ? "男" : "女");
            }
            if (!req.get("birthday").isEmpty()) {
                LocalDate birthday = LocalDate.parse(req.get("birthday"));
                u.put("birthday", req.get("birthday"));
                u.put("age", String.valueOf(birthday.until(LocalDate.now()).getYears()));
                u.put("xingzuo", zodiac(birthday.getMonthValue(), birthday.getDayOfMonth()));
            }
            Store.toIm(u);
            return MockBackend.ok("修改成功", null);
        });
    }

    /** The western zodiac sign of a birthday. */
    static String zodiac(int month, int day) {
        String signs = "摩羯座水瓶座双鱼座白羊座金牛座双子座巨蟹座狮子座处女座天秤座天蝎座射手座摩羯座";
        int[] firstDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int i = day < firstDays[month - 1] ? month - 1 : month;
        return signs.substring(i * 3, i * 3 + 3);
    }
}
