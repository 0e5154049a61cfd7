package com.example.confide.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** System messages (made by the events of other areas through send), notification switches, push tokens. */
public final class MessageRoutes {
    private static final Map<MockBackend, MessageRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<Integer, Map<String, String>> switches = new HashMap<>();
    private final Map<Integer, Map<String, String>> deviceTokens = new HashMap<>();
    private int nextId = 1;

    private MessageRoutes() {}

    /** A map of the given key/value pairs, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int id(Map<String, Object> user) { return ((Number) user.get("id")).intValue(); }

    /**
     * A system message to a user. Types: 1 comment on a post, 2 reply to a comment (bind_id = post id,
     * bind_id_sub = comment id), 3 notice (jumpType 1 url, 2 native page, else detail), 5 balance,
     * 6 withdrawal to confirm (bind_id = withdrawal id), 7 feedback reply, 8 report reply.
     */
    public static Map<String, Object> send(MockBackend b, int userId, int type, String title, String content,
                                           int bindId, int bindIdSub, int jumpType, String jumpUrl, String jumpParam) {
        MessageRoutes m = OF.get(b);
        long now = MockBackend.now();
        Map<String, Object> msg = map("id", m.nextId++, "type", type, "title", title, "desc", content, "content", content,
            "user_id", userId, "bind_id", bindId, "bind_id_sub", bindIdSub, "status", 0, "create_time", now,
            "create_time_text", MockBackend.date(now, "yyyy-MM-dd HH:mm"), "jumpType", jumpType, "jumpUrl", jumpUrl,
            "jumpParam", jumpParam);
        m.messages.add(0, msg);
        return msg;
    }

    /** The push token a user's device uploaded for a platform (huawei, honor, xiaomi, ...). */
    public static String deviceToken(MockBackend b, int userId, String platform) {
        return OF.get(b).deviceTokens.getOrDefault(userId, Map.of()).get(platform);
    }

    public static String setting(MockBackend b, int userId, String type) {
        return OF.get(b).switches.getOrDefault(userId, Map.of()).get(type);
    }

    private List<Map<String, Object>> mine(Req req) {
        return messages.stream().filter(m -> m.get("user_id").equals(id(req.user))).toList();
    }

    private void read(Req req, String key, String value) {
        for (Map<String, Object> m : mine(req)) if (key == null || String.valueOf(m.get(key)).equals(value)) m.put("status", 1);
    }

    static void register(MockBackend b) {
        MessageRoutes s = new MessageRoutes();
        OF.put(b, s);
        b.route("/api/Message/systemList", false, req -> MockBackend.page(s.mine(req), req.getInt("page", 1), 10));
        b.route("/api/Message/unreadNum", false, req -> (int) s.mine(req).stream().filter(m -> m.get("status").equals(0)).count());
        b.route("/api/Message/systemDetails", false, req -> {
            String id = req.get("id");
            Map<String, Object> found = s.mine(req).stream().filter(m -> String.valueOf(m.get("bind_id")).equals(id)).findFirst()
                .orElse(s.mine(req).stream().filter(m -> String.valueOf(m.get("id")).equals(id)).findFirst().orElse(null));
            if (found == null) return MockBackend.fail("消息不存在");
            s.read(req, "bind_id", String.valueOf(found.get("bind_id")));
            found.put("status", 1);
            return found;
        });
        b.route("/api/Message/updateReadJump", false, req -> {
            s.read(req, "bind_id", req.get("id"));
            return null;
        });
        b.route("/api/Message/clearMsg", false, req -> {
            s.read(req, null, null);
            return MockBackend.ok("已全部已读", null);
        });
        b.route("/api/User/setSwitch", false, req -> {
            s.switches.computeIfAbsent(id(req.user), k -> new HashMap<>()).put(req.get("type"), req.get("status"));
            return MockBackend.ok("设置成功", null);
        });
        b.route("/api/User/uploadDeviceToken", false, req -> {
            if (req.get("device_token").isEmpty()) return MockBackend.fail("token不能为空");
            s.deviceTokens.computeIfAbsent(id(req.user), k -> new HashMap<>()).put(req.get("type"), req.get("device_token"));
            return null;
        });
    }
}
