package com.example.confide.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** App start configuration. */
final class IndexRoutes {
    private IndexRoutes() {}

    static void register(MockBackend b) {
        b.page("/index/index/kefu", "<html><head><meta charset=\"utf-8\"><title>联系客服</title></head>"
            + "<body><h3>联系客服</h3><p>工作时间 9:00-21:00，请留言，客服会尽快回复。</p></body></html>");
        b.route("/api/Index/init", true, req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("copyright", List.of("Confide"));
            d.put("confide_desc", "匿名倾诉，说出心里话");
            d.put("kefu_url", b.url() + "/index/index/kefu");
            d.put("wallet_desc", "金币可用于私信、咨询和礼物");
            d.put("third_login_show", 1);
            d.put("show_notice", 1);
            d.put("share_desc", "邀请好友一起来倾诉");
            d.put("shou_yi", "收到的礼物可提现");
            d.put("call_sms_tip", "发送短信提醒对方上线，需消耗1金币");
            d.put("new_version", "1.0.0");
            d.put("send_msg_interval", 5);
            d.put("jumpType", 0);
            d.put("jumpUrl", "");
            d.put("jumpParam", "");
            d.put("jumpId", "");
            d.put("alertTitle", "");
            d.put("alertContent", "");
            d.put("cancelText", "取消");
            d.put("sureText", "确定");
            d.put("talk_title", "倾诉");
            d.put("talk_desc", "有人在听");
            return d;
        });
    }
}
