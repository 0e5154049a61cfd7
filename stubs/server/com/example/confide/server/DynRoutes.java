package com.example.confide.server;

import static com.example.confide.server.PeopleRoutes.num;
import static com.example.confide.server.PeopleRoutes.str;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/** Mood posts ("dyn"): topic labels, posts, comments and replies, likes. */
public final class DynRoutes {
    /** Topic labels by id. */
    public final Map<Integer, String> labels = new LinkedHashMap<>();
    /** Posts and comments as stored (images relative, "deleted" flag), oldest first. */
    public final List<Map<String, Object>> posts = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** Likes as "userId:id". */
    public final Set<String> postLikes = new HashSet<>();
    public final Set<String> commentLikes = new HashSet<>();
    private final MockBackend b;

    DynRoutes(MockBackend b) {
        this.b = b;
        String[] names = {"情感", "职场", "家庭", "学业", "其他"};
        for (int i = 0; i < names.length; i++) labels.put(i + 1, names[i]);
        b.route("/api/Index/labelList", false, req -> labels.entrySet().stream().map(e -> {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("id", e.getKey()); l.put("name", e.getValue());
            l.put("create_time", 0); l.put("update_time", 0);
            l.put("create_time_text", ""); l.put("update_time_text", "");
            return l;
        }).toList());
        b.route("/api/Dyn/addDyn", false, req -> {
            if (req.get("content").isBlank()) return MockBackend.fail("请输入内容");
            if (!labels.containsKey(req.getInt("label_id", 0))) return MockBackend.fail("请选择话题");
            Map<String, Object> p = post(PeopleRoutes.id(req.user), req.getInt("label_id", 0), req.get("content"),
                req.get("images"), req.get("address"), req.get("latitude"), req.get("longitude"));
            return MockBackend.ok("发布成功", String.valueOf(p.get("id")));
        });
        b.route("/api/Dyn/dynList", false, req -> {
            Stream<Map<String, Object>> list = visible().sorted(newest());
            String lat = req.get("lat"), lng = req.get("lng");
            if (req.get("type").equals("2") && !lng.isEmpty()) {
                list = list.sorted(Comparator.comparingDouble(p -> PeopleRoutes.distance(lat, lng, str(p.get("latitude")), str(p.get("longitude")))));
            }
            return page(list, req);
        });
        b.route("/api/Dyn/myDynList", false, req -> page(visible().filter(p -> num(p.get("user_id")) == PeopleRoutes.id(req.user)).sorted(newest()), req));
        b.route("/api/Dyn/userDynList", false, req -> page(visible().filter(p -> num(p.get("user_id")) == req.getInt("user_id", 0)).sorted(newest()), req));
        b.route("/api/Dyn/dynInfo", false, req -> {
            Map<String, Object> p = find(posts, req.getInt("id", req.getInt("dyn_id", 0)));
            if (p == null) return MockBackend.fail("动态不存在或已删除");
            p.put("watch_num", num(p.get("watch_num")) + 1);
            return dyn(p, req.user);
        });
        b.route("/api/Dyn/delDyn", false, req -> {
            Map<String, Object> p = find(posts, req.getInt("id", 0));
            if (p == null) return MockBackend.fail("动态不存在或已删除");
            if (num(p.get("user_id")) != PeopleRoutes.id(req.user)) return MockBackend.fail("只能删除自己的动态");
            p.put("deleted", true);
            return MockBackend.ok("删除成功", null);
        });
        b.route("/api/Dyn/dynLike", false, req -> {
            if (find(posts, req.getInt("dyn_id", 0)) == null) return MockBackend.fail("动态不存在或已删除");
            String key = PeopleRoutes.id(req.user) + ":" + req.getInt("dyn_id", 0);
            return MockBackend.ok(postLikes.remove(key) ? "已取消" : postLikes.add(key) ? "点赞成功" : "", null);
        });
        b.route("/api/Dyn/commentList", false, req -> {
            int dynId = req.getInt("dyn_id", 0), target = req.getInt("comment_id", 0);
            Map<String, Object> t = find(comments, target);
            int top = t == null ? 0 : num(t.get("parent_id")) == 0 ? target : (int) num(t.get("parent_id"));
            List<Map<String, Object>> list = live(dynId).filter(c -> num(c.get("parent_id")) == 0)
                .sorted(newest()).toList();
            list = Stream.concat(list.stream().filter(c -> num(c.get("id")) == top), list.stream().filter(c -> num(c.get("id")) != top)).toList();
            return MockBackend.page(list.stream().map(c -> comment(c, req.user, true)).toList(), req.getInt("page", 1), req.getInt("limit", 10));
        });
        b.route("/api/Dyn/childCommentList", false, req -> {
            int parent = req.getInt("parent_id", req.getInt("comment_id", 0));
            List<Map<String, Object>> rest = replies(parent).skip(2).toList();
            return MockBackend.page(rest.stream().map(c -> comment(c, req.user, false)).toList(), 1, Math.max(1, req.getInt("limit", rest.size())));
        });
        b.route("/api/Dyn/addComment", false, req -> {
            Map<String, Object> p = find(posts, req.getInt("dyn_id", 0));
            if (p == null) return MockBackend.fail("动态不存在或已删除");
            if (req.get("content").isBlank()) return MockBackend.fail("请输入评论内容");
            int targetId = req.getInt("comment_id", req.getInt("parent_id", 0));
            Map<String, Object> target = find(comments, targetId);
            if (targetId != 0 && target == null) return MockBackend.fail("评论不存在或已删除");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", comments.size() + 1);
            c.put("user_id", PeopleRoutes.id(req.user));
            c.put("dyn_id", p.get("id"));
            c.put("content", req.get("content"));
            c.put("address", str(req.user.get("address")).isEmpty() ? "未知" : req.user.get("address"));
            c.put("parent_id", target == null ? 0 : num(target.get("parent_id")) == 0 ? targetId : num(target.get("parent_id")));
            c.put("to_user_id", target == null ? p.get("user_id") : target.get("user_id"));
            c.put("create_time", MockBackend.now());
            c.put("deleted", false);
            comments.add(c);
            // the commenter's record (CommentBean) and the system message to the one answered
            int to = (int) num(c.get("to_user_id"));
            Map<String, Object> toUser = b.store.users.getOrDefault(to, Map.of());
            Map<String, Object> record = new LinkedHashMap<>(c);
            record.put("parent_id_true", target == null ? 0 : targetId);
            record.put("parent_user_id", target == null ? 0 : target.get("user_id"));
            record.put("dyn_images", dyn(p, req.user).get("images"));
            record.put("dyn_content", p.get("content"));
            record.put("to_user_avatar", b.people.absolute(str(toUser.get("avatar"))));
            record.put("to_user_nickname", toUser.get("nickname"));
            record.put("create_time_text", MockBackend.date(num(c.get("create_time")), "yyyy-MM-dd HH:mm"));
            MineRoutes.commented(b, record);
            if (to != PeopleRoutes.id(req.user)) {
                MessageRoutes.send(b, to, target == null ? 1 : 2, target == null ? "收到一条评论" : "收到一条回复",
                    req.get("content"), (int) num(p.get("id")), (int) num(c.get("id")), 0, "", "");
            }
            return MockBackend.ok("评论成功", null);
        });
        b.route("/api/Dyn/commentLike", false, req -> {
            if (find(comments, req.getInt("dyn_comment_id", 0)) == null) return MockBackend.fail("评论不存在或已删除");
            String key = PeopleRoutes.id(req.user) + ":" + req.getInt("dyn_comment_id", 0);
            return MockBackend.ok(commentLikes.remove(key) ? "已取消" : commentLikes.add(key) ? "点赞成功" : "", null);
        });
        b.route("/api/Dyn/delComment", false, req -> {
            Map<String, Object> c = find(comments, req.getInt("id", 0));
            if (c == null) return MockBackend.fail("评论不存在或已删除");
            Map<String, Object> p = find(posts, (int) num(c.get("dyn_id")));
            int me = PeopleRoutes.id(req.user);
            if (num(c.get("user_id")) != me && (p == null || num(p.get("user_id")) != me)) return MockBackend.fail("无权删除该评论");
            c.put("deleted", true);
            return MockBackend.ok("删除成功", null);
        });
    }

    /** Stores a new post of [userId] and returns it (the route of addDyn; tests add posts the same way). */
    public Map<String, Object> post(int userId, int labelId, String content, String images, String address, String lat, String lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", posts.size() + 1);
        p.put("user_id", userId);
        p.put("label_id", labelId);
        p.put("content", content);
        p.put("images", images == null ? "" : images);
        p.put("address", address == null ? "" : address);
        p.put("latitude", lat == null ? "" : lat);
        p.put("longitude", lng == null ? "" : lng);
        p.put("is_hot", "0");
        p.put("is_show", "1");
        p.put("watch_num", 0);
        p.put("create_time", MockBackend.now());
        p.put("deleted", false);
        posts.add(p);
        return p;
    }

    /** Live (not deleted, not under a deleted comment) comments of a post. */
    public Stream<Map<String, Object>> live(int dynId) {
        return comments.stream().filter(c -> num(c.get("dyn_id")) == dynId && !deleted(c));
    }

    private boolean deleted(Map<String, Object> c) {
        if (Boolean.TRUE.equals(c.get("deleted"))) return true;
        int parent = (int) num(c.get("parent_id"));
        return parent > 0 && Boolean.TRUE.equals(comments.get(parent - 1).get("deleted"));
    }

    private Stream<Map<String, Object>> replies(int parent) {
        return comments.stream().filter(c -> parent != 0 && num(c.get("parent_id")) == parent && !deleted(c))
            .sorted(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("create_time"))).thenComparing(c -> num(c.get("id"))));
    }

    private Stream<Map<String, Object>> visible() {
        return posts.stream().filter(p -> !Boolean.TRUE.equals(p.get("deleted")) && "1".equals(p.get("is_show"))
            && b.store.users.containsKey((int) num(p.get("user_id"))));
    }

    private static Comparator<Map<String, Object>> newest() {
        return Comparator.comparingLong((Map<String, Object> p) -> num(p.get("create_time"))).thenComparing(p -> num(p.get("id"))).reversed();
    }

    private Object page(Stream<Map<String, Object>> list, Req req) {
        return MockBackend.page(list.map(p -> dyn(p, req.user)).toList(), req.getInt("page", 1), 10);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, int id) {
        Map<String, Object> o = id < 1 || id > list.size() ? null : list.get(id - 1);
        return o == null || Boolean.TRUE.equals(o.get("deleted")) ? null : o;
    }

    /** The post as the app's DynBean, seen by [viewer]. */
    public Map<String, Object> dyn(Map<String, Object> p, Map<String, Object> viewer) {
        Map<String, Object> author = b.store.users.get((int) num(p.get("user_id")));
        String images = String.join(",", Arrays.stream(str(p.get("images")).split(","))
            .filter(s -> !s.isEmpty()).map(b.people::absolute).toList());
        long time = num(p.get("create_time"));
        String content = str(p.get("content"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", p.get("id"));
        d.put("user_id", p.get("user_id"));
        d.put("user", b.people.userInfo(author, viewer));
        d.put("content", content);
        d.put("images", images);
        d.put("init_images", images);
        d.put("address", p.get("address"));
        d.put("label_id", p.get("label_id"));
        d.put("label_name", labels.getOrDefault((int) num(p.get("label_id")), ""));
        d.put("is_hot", p.get("is_hot"));
        d.put("create_time", time);
        d.put("is_show", p.get("is_show"));
        d.put("is_hot_text", "1".equals(p.get("is_hot")) ? "热门" : "");
        d.put("create_time_text", MockBackend.date(time, "yyyy-MM-dd HH:mm:ss"));
        d.put("time_ago", PeopleRoutes.timeAgo(time));
        d.put("comment_count", live((int) num(p.get("id"))).count());
        d.put("watch_num", str(p.get("watch_num")));
        d.put("auth_delete", viewer != null && PeopleRoutes.id(viewer) == num(p.get("user_id")));
        Map<String, Object> related = null;
        if (num(author.get("introduce_status")) == 2) {
            related = new LinkedHashMap<>();
            related.put("id", author.get("id"));
            related.put("avatar", b.people.absolute(str(author.get(str(author.get("introduce_pic")).isEmpty() ? "avatar" : "introduce_pic"))));
            related.put("content", str(author.get("introduce")));
        }
        d.put("relatedData", related);
        d.put("shareUrl", b.url() + "/h5/dyn/" + p.get("id"));
        d.put("shareTitle", content.length() > 20 ? content.substring(0, 20) : content);
        d.put("shareDesc", d.get("label_name"));
        d.put("shareImg", images.isEmpty() ? str(((Map<?, ?>) d.get("user")).get("avatar")) : images.split(",")[0]);
        return d;
    }

    /** The comment as the app's DynComment, with its first two replies when [withReplies]. */
    private Map<String, Object> comment(Map<String, Object> c, Map<String, Object> viewer, boolean withReplies) {
        int me = viewer == null ? 0 : PeopleRoutes.id(viewer);
        int id = (int) num(c.get("id"));
        Map<String, Object> post = find(posts, (int) num(c.get("dyn_id")));
        Map<String, Object> user = b.people.userInfo(b.store.users.get((int) num(c.get("user_id"))), viewer);
        Map<String, Object> to = b.store.users.get((int) num(c.get("to_user_id")));
        boolean reply = num(c.get("parent_id")) != 0;
        user.put("toUserName", reply && to != null ? to.get("nickname") : "");
        long time = num(c.get("create_time"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("user_id", c.get("user_id"));
        d.put("dyn_id", c.get("dyn_id"));
        d.put("content", c.get("content"));
        d.put("address", c.get("address"));
        d.put("parent_id", c.get("parent_id"));
        d.put("level", reply ? 2 : 1);
        d.put("like_num", commentLikes.stream().filter(k -> k.endsWith(":" + id)).count());
        d.put("is_like", commentLikes.contains(me + ":" + id));
        d.put("create_time", time);
        d.put("user", user);
        d.put("child_comment", withReplies ? replies(id).limit(2).map(r -> comment(r, viewer, false)).toList() : List.of());
        d.put("child_comment_count", reply ? 0 : replies(id).count());
        d.put("time_ago", PeopleRoutes.timeAgo(time));
        d.put("create_time_text", MockBackend.date(time, "yyyy-MM-dd HH:mm:ss"));
        d.put("auth_delete", num(c.get("user_id")) == me || post != null && num(post.get("user_id")) == me);
        return d;
    }
}
