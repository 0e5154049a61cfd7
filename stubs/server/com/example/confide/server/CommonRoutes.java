package com.example.confide.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Uploads: the first file part is kept and served back at its url. */
final class CommonRoutes {
    private CommonRoutes() {}

    static void register(MockBackend b) {
        b.route("/api/Common/upload", false, req -> {
            if (req.files.isEmpty()) return MockBackend.fail("请选择文件");
            Req.Part file = req.files.values().iterator().next();
            String name = file.filename();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String url = "/uploads/" + MockBackend.date(MockBackend.now(), "yyyyMMdd") + "/"
                + UUID.randomUUID().toString().replace("-", "") + ext;
            b.store.uploads.put(url, file);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", url);
            d.put("fullurl", b.url() + url);
            return MockBackend.ok("上传成功", d);
        });
    }
}
