package com.example.confide.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: its params from the query, a form, a JSON body or multipart fields; its files; its user. */
public final class Req {
    /** A multipart file part. */
    public record Part(String filename, String contentType, byte[] bytes) {}

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final Map<String, Object> user;
    public final String token;

    Req(HttpExchange ex, Store store) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        else if (type.startsWith("application/json")) parseJson(new String(body, StandardCharsets.UTF_8));
        else parseForm(new String(body, StandardCharsets.UTF_8));
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null) t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null) t = params.get("token");
        token = t == null ? null : t.replaceFirst("^Bearer ", "");
        user = store.userByToken(token);
    }

    public String get(String name) { return params.getOrDefault(name, ""); }

    public int getInt(String name, int dflt) {
        try { return (int) Double.parseDouble(get(name)); } catch (NumberFormatException e) { return dflt; }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void parseJson(String s) {
        Map<?, ?> map = new Gson().fromJson(s, Map.class);
        if (map != null) map.forEach((k, v) -> params.put(String.valueOf(k), String.valueOf(v)));
    }

    /** Splits the body on the boundary; bytes are kept 1:1 through ISO-8859-1. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Map<String, String> headers = new HashMap<>();
            for (String line : part.substring(0, end).trim().split("\r\n")) {
                int i = line.indexOf(':');
                if (i > 0) headers.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            String disposition = headers.getOrDefault("content-disposition", "");
            String name = attr(disposition, "name");
            String content = part.substring(end + 4, part.length() - 2);
            String filename = attr(disposition, "filename");
            if (filename != null) files.put(name, new Part(filename, headers.get("content-type"), content.getBytes(StandardCharsets.ISO_8859_1)));
            else if (name != null) params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String header, String key) {
        for (String item : header.split(";")) {
            String[] kv = item.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(key)) return kv[1].replace("\"", "");
        }
        return null;
    }
}
