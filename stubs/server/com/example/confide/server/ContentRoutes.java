package com.example.confide.server;

import static com.example.confide.server.MessageRoutes.id;
import static com.example.confide.server.MessageRoutes.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Notices, banners, rich texts (1 about us, 5 recharge agreement, 7 level rules), feedback and reports. */
public final class ContentRoutes {
    private static final Map<MockBackend, ContentRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());
    static final Map<String, Map<String, Object>> RICH_TEXTS = Map.of(
        "1", map("title", "关于我们", "content", "<p>倾诉是一个匿名倾诉与心理陪伴的平台，愿每一份心事都有人倾听。</p>"),
        "5", map("title", "充值协议", "content", "<p>金币为平台虚拟货币，充值后不可退款，仅限本平台内使用。</p>"),
        "7", map("title", "等级说明", "content", "<p>累计登录天数越多，等级越高：7天一级，30天二级，90天三级。</p>"));
    final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId = 1;

    private ContentRoutes() {
        long now = MockBackend.now();
        String text = MockBackend.date(now, "yyyy-MM-dd HH:mm:ss");
        notices.add(map("id", 1, "title", "平台公约", "watch_num", 0, "content", "<p>请友善发言，尊重每一位倾诉者。</p>",
            "create_time", now, "create_time_text", text, "jumpType", 0, "jumpUrl", "", "jumpParam", ""));
        notices.add(map("id", 2, "title", "心理自测上线啦", "watch_num", 0, "content", "<p>在“我的”里可以做心理自测。</p>",
            "create_time", now, "create_time_text", text, "jumpType", 2,
            "jumpUrl", "com.example.confide.ui.activity.MainActivity", "jumpParam", "index=4"));
    }

    /** Answers a user's feedback (kind "feedback") or report ("report"); the user gets a system message (7 / 8). */
    public static void reply(MockBackend b, String kind, int id, String reply) {
        ContentRoutes c = OF.get(b);
        for (Map<String, Object> row : kind.equals("report") ? c.reports : c.feedback) {
            if (!row.get("id").equals(id)) continue;
            row.put("reply_content", reply);
            MessageRoutes.send(b, (Integer) row.get("user_id"), kind.equals("report") ? 8 : 7,
                kind.equals("report") ? "举报处理结果" : "意见反馈回复", reply, id, 0, 0, "", "");
        }
    }

    private Object add(List<Map<String, Object>> table, Req req, Map<String, Object> extra) {
        if (req.get("content").trim().isEmpty()) return MockBackend.fail("请输入内容");
        long now = MockBackend.now();
        Map<String, Object> row = map("id", nextId++, "user_id", id(req.user), "content", req.get("content"),
            "images", req.get("images"), "create_time", now, "create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm:ss"),
            "reply_content", "");
        row.putAll(extra);
        table.add(0, row);
        return MockBackend.ok("提交成功", null);
    }

    private static Object find(List<Map<String, Object>> table, Req req) {
        return table.stream().filter(x -> String.valueOf(x.get("id")).equals(req.get("id"))).findFirst()
            .map(x -> (Object) x).orElse(MockBackend.fail("内容不存在"));
    }

    private List<Map<String, Object>> mine(List<Map<String, Object>> table, Req req) {
        return table.stream().filter(x -> x.get("user_id").equals(id(req.user))).toList();
    }

    static void register(MockBackend b) {
        ContentRoutes c = new ContentRoutes();
        OF.put(b, c);
        b.route("/api/Index/noticeList", false, req -> c.notices);
        b.route("/api/Index/noticeInfo", false, req -> {
            Object n = find(c.notices, req);
            if (n instanceof Map<?, ?> m) ((Map<String, Object>) m).merge("watch_num", 1, (x, y) -> (Integer) x + (Integer) y);
            return n;
        });
        b.route("/api/Index/bannerInfo", false, req -> find(b.home.banners, req));
        b.route("/api/Index/richTextInfo", false, req -> RICH_TEXTS.containsKey(req.get("type"))
            ? RICH_TEXTS.get(req.get("type")) : MockBackend.fail("内容不存在"));
        b.route("/api/Index/addFeedback", false, req -> c.add(c.feedback, req, Map.of()));
        b.route("/api/Index/feedbackList", false, req -> MockBackend.page(c.mine(c.feedback, req), req.getInt("page", 1), 10));
        b.route("/api/Report/addReport", false, req -> {
            if (req.get("target_id").isEmpty()) return MockBackend.fail("举报对象不存在");
            return c.add(c.reports, req, map("type", req.get("type"), "target_id", req.get("target_id"), "reason_id", req.get("reason_id")));
        });
        b.route("/api/Report/reportList", false, req -> MockBackend.page(c.mine(c.reports, req), req.getInt("page", 1), 10));
    }
}
