// Stand-in for Bugly (com.tencent.bugly.crashreport), not in the build: its crash reports go to a server that
// can't be reached here. Only the members the app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Takes the app id; crashes stay with the platform's own handler. */
public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
