// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine), not served here: only the members the app calls.
package com.tencent.cloud.tuikit.engine.store;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named text values, written as key=value lines. */
public class StoredValue {
    public final Map<String, String> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        return b.toString();
    }

    public static StoredValue fromString(String text) {
        StoredValue v = new StoredValue();
        for (String line : text.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) v.values.put(line.substring(0, eq), line.substring(eq + 1));
        }
        return v;
    }
}
