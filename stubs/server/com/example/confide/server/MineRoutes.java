package com.example.confide.server;

import static com.example.confide.server.MessageRoutes.id;
import static com.example.confide.server.MessageRoutes.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The user's own records: blacklist, comments made, deleting the account. */
public final class MineRoutes {
    private static final Map<MockBackend, MineRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());
    private final List<Map<String, Object>> blacklist = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private int nextId = 1;

    private MineRoutes() {}

    /** Whether [userId] has blacklisted [otherId]. */
    public static boolean isBlack(MockBackend b, int userId, int otherId) {
        return OF.get(b).blacklist.stream().anyMatch(x -> x.get("user_id").equals(userId) && x.get("other_id").equals(otherId));
    }

    /** Keeps a comment a user made (a CommentBean row), for the user's comment records. */
    public static void commented(MockBackend b, Map<String, Object> commentBean) {
        OF.get(b).comments.add(0, commentBean);
    }

    static void register(MockBackend b) {
        MineRoutes m = new MineRoutes();
        OF.put(b, m);
        b.route("/api/User/blacklist", false, req -> MockBackend.page(m.blacklist.stream()
            .filter(x -> x.get("user_id").equals(id(req.user))).toList(), req.getInt("page", 1), 10));
        b.route("/api/User/changeBlacklist", false, req -> {
            int other = req.getInt("user_id", 0);
            Map<String, Object> them = b.store.users.get(other);
            if (them == null || other == id(req.user)) return MockBackend.fail("用户不存在");
            if (m.blacklist.removeIf(x -> x.get("user_id").equals(id(req.user)) && x.get("other_id").equals(other))) {
                return MockBackend.ok("已移出黑名单", null);
            }
            m.blacklist.add(0, map("id", m.nextId++, "user_id", id(req.user), "other_id", other, "create_time", MockBackend.now(),
                "other_user", them, "user", req.user));
            return MockBackend.ok("已加入黑名单", null);
        });
        b.route("/api/User/commentList", false, req -> MockBackend.page(m.comments.stream()
            .filter(x -> x.get("user_id").equals(id(req.user))).toList(), req.getInt("page", 1), 10));
        b.route("/api/User/accountDestroy", false, req -> {
            req.user.put("deleting", true);
            req.user.put("status", "pending_delete");
            b.store.tokens.values().removeIf(v -> v.equals(id(req.user)));
            return MockBackend.ok("注销申请已提交", null);
        });
    }
}
