// Stand-in for OPPO/HeyTap Push (com.heytap.msp.push), not served here: only the members the app calls.
package com.heytap.msp.push;

import android.content.Context;

/** init only; the app never registers for a token with this SDK. */
public class HeytapPushManager {
    private static Context context;
    private static boolean debug;

    public static void init(Context context, boolean needLog) {
        HeytapPushManager.context = context.getApplicationContext();
        debug = needLog;
    }
}
