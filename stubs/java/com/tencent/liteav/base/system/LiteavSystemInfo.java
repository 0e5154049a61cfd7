// Stand-in for the TRTC LiteAV SDK (com.tencent.liteav.base), whose native code does not load here: only the members the app calls.
package com.tencent.liteav.base.system;

import android.os.Build;

public class LiteavSystemInfo {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
