/*
 * Keeps a newest-first list of emoji as JSON in shared preferences. updateRecentUseEmoji reads the
 * whole list, reorders it and writes it back in full.
 */
package com.example.confide.im.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The last seven emoji used, newest first, kept in shared preferences.
 */
public class RecentEmojiManager {
    private static final String KEY = "recent_use_emoji";
    private static final int MAX = 7;

    public static List<String> getCollection() {
        String json = SPUtils.getInstance().getString(KEY, "");
        // A missing key gives a fresh empty list that the caller may modify, and so does a null
        // parse result below.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = GsonUtils.fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list != null ? list : new ArrayList<>();
    }

    public static void putCollection(List<String> emojis) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(emojis));
    }

    public static void updateRecentUseEmoji(String emoji) {
        List<String> list = getCollection();
        // Removing first moves a reused emoji to the front instead of adding it twice. When seven
        // are stored, a new one pushes the oldest off the end.
        list.remove(emoji);
        list.add(0, emoji);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        putCollection(list);
    }
}
