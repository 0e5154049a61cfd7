package com.example.confide.server;

import static com.example.confide.server.MessageRoutes.id;
import static com.example.confide.server.MessageRoutes.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Self-assessment: one depression scale of 20 questions, options A-D scoring 1-4; a submitted set of answers is
 * scored (standard score = raw x 1.25), given a level, and kept under a free test order (type 3).
 */
public final class QuestionRoutes {
    private static final Map<MockBackend, QuestionRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());
    static final String NAME = "抑郁自评量表";
    static final String[] QUESTIONS = {"我觉得闷闷不乐，情绪低沉", "我觉得一天之中早晨最差", "我一阵阵哭出来或觉得想哭",
        "我晚上睡眠不好", "我吃得比平常少", "我对异性的兴趣减退", "我发觉我的体重在下降", "我有便秘的苦恼", "我心跳比平时快",
        "我无缘无故地感到疲乏", "我的头脑不如平常清楚", "我觉得做经常做的事情有困难", "我觉得不安而平静不下来",
        "我对将来不抱有希望", "我比平常容易生气激动", "我觉得作出决定是困难的", "我觉得自己是个没用的人",
        "我的生活过得很没意思", "我认为如果我死了别人会生活得好些", "平常感兴趣的事我不再感兴趣"};
    static final String[] OPTIONS = {"没有或很少时间", "小部分时间", "相当多时间", "绝大部分或全部时间"};
    private final List<Map<String, Object>> results = new ArrayList<>();

    private QuestionRoutes() {}

    /** The level of a standard score and its advice. */
    static String[] level(int score) {
        if (score < 53) return new String[] {"无抑郁症状", "你的情绪状态良好，请继续保持规律的作息。"};
        if (score < 63) return new String[] {"轻度抑郁", "你可能有轻度的抑郁情绪，多与亲友倾诉，适当运动。"};
        if (score < 73) return new String[] {"中度抑郁", "你的抑郁情绪较明显，建议找心理咨询师聊一聊。"};
        return new String[] {"重度抑郁", "你的抑郁情绪严重，请尽快到专业医疗机构就诊。"};
    }

    static Map<String, Object> exam() {
        long now = MockBackend.now();
        String text = MockBackend.date(now, "yyyy-MM-dd");
        return map("id", 1, "pid", 0, "type", 1, "name", NAME, "jianjie", "评估近一周的情绪状态", "jieshao",
            "<p>本量表共20题，请根据你最近一周的实际感受作答。</p>", "num", QUESTIONS.length, "created_time", now,
            "updated_time", now, "sort", 1, "image", "", "warning_num", "53", "price", "0.00", "status", 1, "is_rule", 0,
            "free_level", 0, "test_type", 1, "share_name", NAME, "share_jianjie", "测一测你的情绪状态",
            "created_time_text", text, "updated_time_text", text);
    }

    static void register(MockBackend b) {
        QuestionRoutes q = new QuestionRoutes();
        OF.put(b, q);
        b.route("/api/Question/index", false, req -> map("title", "心理自测", "desc", "专业量表，了解自己的情绪",
            "info", "测评结果仅供参考，不能代替医生的诊断。", "jumpUrl", ""));
        b.route("/api/Question/getList", false, req -> List.of(exam()));
        b.route("/api/Question/getQuestionList", false, req -> {
            if (req.getInt("hmid", 0) != 1) return MockBackend.fail("量表不存在");
            Map<String, Object> all = new LinkedHashMap<>();
            for (int i = 0; i < QUESTIONS.length; i++) {
                Map<String, Object> options = new LinkedHashMap<>();
                for (int j = 0; j < OPTIONS.length; j++) {
                    String key = String.valueOf((char) ('A' + j));
                    options.put(key, map("name", OPTIONS[j], "sorc", String.valueOf(j + 1), "key", key, "no", String.valueOf(j + 1)));
                }
                all.put(String.valueOf(i + 1), map("no", i + 1, "hmid", 1, "topid", i + 1, "hmna", NAME, "toplr", QUESTIONS[i],
                    "options", options, "key", String.valueOf(i + 1), "optionsList", List.of()));
            }
            return all;
        });
        b.route("/api/Question/submit_result_by_micro", false, req -> {
            if (req.getInt("id", 0) != 1) return MockBackend.fail("量表不存在");
            String[] answers = req.get("options").split(",");
            if (answers.length != QUESTIONS.length) return MockBackend.fail("请回答全部题目");
            int raw = 0;
            for (String a : answers) {
                if (!a.matches("[A-D]")) return MockBackend.fail("答案不正确");
                raw += a.charAt(0) - 'A' + 1;
            }
            int score = (int) Math.round(raw * 1.25);
            Map<String, Object> order = OrderRoutes.create(b, req.user, 3, NAME, "0.00");
            OrderRoutes.paid(order, "");
            int jg = q.results.size() + 1;
            order.put("jg_id", jg);
            q.results.add(map("id", jg, "user_id", id(req.user), "score", score, "order", order, "username", req.get("username"),
                "sex", req.get("sex"), "age", req.get("age"), "timeing", req.get("start_time"),
                "cost_timeing", ""));
            return map("jg_id", String.valueOf(jg));
        });
        b.route("/api/Question/stat", false, req -> {
            Map<String, Object> r = q.results.stream().filter(x -> x.get("user_id").equals(id(req.user))
                && (String.valueOf(x.get("id")).equals(req.get("jg_id"))
                    || ((Map<?, ?>) x.get("order")).get("order_no").equals(req.get("order_sn")))).findFirst().orElse(null);
            if (r == null) return MockBackend.fail("测评结果不存在");
            int score = (Integer) r.get("score");
            String[] level = level(score);
            Map<?, ?> order = (Map<?, ?>) r.get("order");
            return map("title", level[0], "list", List.of(map("name", "标准分 " + score, "a_explain",
                    "<p>标准分低于53分为正常，53-62分为轻度，63-72分为中度，73分及以上为重度。</p>")),
                "orderInfo", map("order_sn", order.get("order_no"), "order_fee", order.get("total_amount")),
                "jg", map("username", r.get("username"), "sex", r.get("sex"), "age", r.get("age"), "timeing", r.get("timeing"),
                    "cost_timeing", r.get("cost_timeing"), "hmna", NAME, "type", "<p>" + level[1] + "</p>"),
                "exam", map("jieshao", exam().get("jieshao")));
        });
        b.route("/api/Question/searchOrder", false, req -> {
            Map<String, Object> order = OrderRoutes.byNo(b, req.user, req.get("order_no"));
            if (order == null || !order.get("order_type").equals(3)) return MockBackend.fail("订单号不存在");
            return map("jg_id", order.get("jg_id"));
        });
    }
}
