// Stand-in for Umeng common (com.umeng.commonsdk.utils): the served 9.8.9 AAR fails bytecode verification on this JVM
// ("Expecting a stackmap frame"). Only the members the app calls.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class UMUtils {
    /** whether this process is the app's main one (its name is the package name) */
    public static boolean isMainProgress(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                    if (p.pid == Process.myPid()) name = p.processName;
                }
            }
        }
        return context.getPackageName().equals(name);
    }
}
