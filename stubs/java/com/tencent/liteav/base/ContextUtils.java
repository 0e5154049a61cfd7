// Stand-in for the TRTC LiteAV SDK (com.tencent.liteav.base), whose native code does not load here: only the members the app calls.
package com.tencent.liteav.base;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initApplicationContext(Context context) {
        if (context != null) applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
