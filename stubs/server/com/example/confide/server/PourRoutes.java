package com.example.confide.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Anonymous confiding: the waiting queue and its matches, call logs with the free calls of a day, ratings, unlocking a
 * past partner's chat for coins, the page's notices and avatars. The replacement holds one listener who waits when
 * nobody else does, so a request is answered.
 */
public final class PourRoutes {
    private static final Map<MockBackend, PourRoutes> BY_BACKEND = new WeakHashMap<>();
    /** Free anonymous calls a day (ConfideConfig.niming_count). */
    public static final int FREE_CALLS = 2;
    /** Coins to unlock the chat with a past partner (ConfideConfig.sixin_money). */
    public static final int SIXIN_MONEY = 10;

    /** Waiting users {user_id, label_id ("" = any), since}. */
    public final List<Map<String, Object>> queue = new ArrayList<>();
    /** Matches made {id, user_id, op_user_id, status, label_id, create_time, create_time_text}. */
    public final List<Map<String, Object>> sessions = new ArrayList<>();
    /** Call logs {id, user_id, pour_user_id, times, is_pay, create_time}. */
    public final List<Map<String, Object>> logs = new ArrayList<>();
    /** Ratings {user_id, op_user_id, score, create_time}. */
    public final List<Map<String, Object>> ratings = new ArrayList<>();
    /** The listener the replacement holds. */
    public final Map<String, Object> listener;

    private PourRoutes(Store s) {
        listener = s.newUser("19900000200");
        listener.put("nickname", "倾听者");
        Store.toIm(listener);
    }

    public static PourRoutes of(MockBackend b) { return BY_BACKEND.get(b); }

    static void register(MockBackend b) {
        Store s = b.store;
        PourRoutes p = new PourRoutes(s);
        BY_BACKEND.put(b, p);
        b.route("/api/Pour/rollingList", false, req -> List.of(
            ChatRoutes.notice(1, "匿名倾诉，对方看不到你的身份"), ChatRoutes.notice(2, "每天有免费倾诉次数"), ChatRoutes.notice(3, "请文明倾诉，友善交流")));
        b.route("/api/Pour/getConfig", false, req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mins", 1); d.put("del_money", "0"); d.put("money", "1"); d.put("chat_num", "0");
            d.put("niming_count", String.valueOf(FREE_CALLS)); d.put("niming_times", 0);
            d.put("sixin_money", String.valueOf(SIXIN_MONEY)); d.put("can_use_time", 20);
            d.put("alert_yuyin", "语音通话按时长消耗金币，是否继续？");
            d.put("alert_sixin", "与TA私信需要消耗" + SIXIN_MONEY + "金币，是否继续？");
            d.put("niming_count_have", Math.max(0, FREE_CALLS - p.usedToday(req.user)));
            return d;
        });
        b.route("/api/Pour/pourList", false, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : p.queue) list.add(ChatRoutes.userInfo(b, s.users.get((Integer) w.get("user_id")), req.user));
            if (list.isEmpty()) list.add(ChatRoutes.userInfo(b, p.listener, req.user));
            return list.subList(0, Math.min(20, list.size()));
        });
        b.route("/api/Pour/addWait", false, req -> {
            p.queue.removeIf(w -> w.get("user_id").equals(req.user.get("id")));
            p.queue.add(wait(req.user, req.get("label_id")));
            return MockBackend.ok("已加入等待", null);
        });
        b.route("/api/Pour/delWait", false, req -> {
            p.queue.removeIf(w -> w.get("user_id").equals(req.user.get("id")));
            return MockBackend.ok("已退出等待", null);
        });
        b.route("/api/Pour/matchWait", false, req -> {
            long now = MockBackend.now();
            p.queue.removeIf(w -> now - (Long) w.get("since") > 600);
            Map<String, Object> mine = p.queue.stream().filter(w -> w.get("user_id").equals(req.user.get("id"))).findFirst().orElse(null);
            if (mine == null) return MockBackend.ok("未在等待", null);
            String label = (String) mine.get("label_id");
            Map<String, Object> other = p.queue.stream().filter(w -> w != mine
                && (label.isEmpty() || ((String) w.get("label_id")).isEmpty() || label.equals(w.get("label_id")))).findFirst()
                .orElse(wait(p.listener, ""));
            p.queue.remove(mine);
            p.queue.remove(other);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.sessions.size() + 1); m.put("user_id", req.user.get("id")); m.put("op_user_id", other.get("user_id"));
            m.put("status", "doing"); m.put("label_id", label.isEmpty() ? 0 : Integer.parseInt(label));
            m.put("create_time", now); m.put("create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"));
            p.sessions.add(m);
            return MockBackend.ok("匹配成功", m);
        });
        b.route("/api/Pour/addPourLog", false, req -> {
            Map<String, Object> partner = s.users.get(req.getInt("pour_user_id", 0));
            if (partner == null) return MockBackend.fail("用户不存在");
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("id", p.logs.size() + 1); log.put("user_id", req.user.get("id")); log.put("pour_user_id", partner.get("id"));
            log.put("times", String.valueOf(req.getInt("times", 0)));
            log.put("is_pay", p.logs.stream().anyMatch(l -> p.pair(l, req.user, partner) && (int) l.get("is_pay") == 1) ? 1 : 0);
            log.put("create_time", MockBackend.now());
            p.logs.add(log);
            int used = p.usedToday(req.user);
            return Map.of("count", Math.max(0, FREE_CALLS - used), "use_count", used, "config_count", FREE_CALLS);
        });
        b.route("/api/Pour/comment", false, req -> {
            int score = req.getInt("score", 0);
            if (score < 1 || score > 5 || s.users.get(req.getInt("op_user_id", 0)) == null) return MockBackend.fail("评价失败");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", req.user.get("id")); r.put("op_user_id", req.getInt("op_user_id", 0));
            r.put("score", score); r.put("create_time", MockBackend.now());
            p.ratings.add(r);
            return MockBackend.ok("评价成功", null);
        });
        b.route("/api/Pour/userPourList", false, req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = p.logs.size() - 1; i >= 0; i--) {
                Map<String, Object> l = p.logs.get(i);
                if (!l.get("user_id").equals(req.user.get("id"))) continue;
                Map<String, Object> item = new LinkedHashMap<>(l);
                item.remove("pour_user_id");
                item.put("user", ChatRoutes.userInfo(b, req.user, req.user));
                item.put("pour_user", ChatRoutes.userInfo(b, s.users.get((Integer) l.get("pour_user_id")), req.user));
                mine.add(item);
            }
            return MockBackend.page(mine, req.getInt("page", 1), 10);
        });
        b.route("/api/Pour/reduceMoney", false, req -> {
            Map<String, Object> partner = s.users.get(req.getInt("user_id", 0));
            List<Map<String, Object>> pairLogs = partner == null ? List.of() : p.logs.stream().filter(l -> p.pair(l, req.user, partner)).toList();
            if (pairLogs.isEmpty()) return MockBackend.fail("没有与TA的倾诉记录");
            if (pairLogs.stream().noneMatch(l -> (int) l.get("is_pay") == 1) && !ChatRoutes.spend(b, req.user, SIXIN_MONEY, "倾诉私信")) {
                return MockBackend.fail("余额不足");
            }
            pairLogs.forEach(l -> l.put("is_pay", 1));
            return MockBackend.ok("解锁成功", null);
        });
    }

    private static Map<String, Object> wait(Map<String, Object> user, String label) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user_id", user.get("id"));
        w.put("label_id", label.equals("null") ? "" : label);
        w.put("since", MockBackend.now());
        return w;
    }

    private boolean pair(Map<String, Object> log, Map<String, Object> me, Map<String, Object> partner) {
        return log.get("user_id").equals(me.get("id")) && log.get("pour_user_id").equals(partner.get("id"));
    }

    /** Calls the user logged today. */
    int usedToday(Map<String, Object> user) {
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return (int) logs.stream().filter(l -> l.get("user_id").equals(user.get("id")) && (Long) l.get("create_time") >= start).count();
    }
}
