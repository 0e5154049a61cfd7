// Stand-in for MMKV (com.tencent.mmkv), whose native library does not load on the JVM: only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/** The default instance over the application's SharedPreferences file "mmkv.default". */
public class MMKV {
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** null while no application is running (the SDK is not initialised then) */
    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            Context app;
            try {
                app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                app = null;
            }
            if (app == null) return null;
            defaultInstance = new MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
        return this;
    }
}
