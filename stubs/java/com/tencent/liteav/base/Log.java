// Stand-in for the TRTC LiteAV SDK (com.tencent.liteav.base), whose native code does not load here: only the members the app calls.
package com.tencent.liteav.base;

public class Log {
    public static void e(String tag, String format, Object... args) {
        android.util.Log.e(tag, args.length == 0 ? format : String.format(format, args));
    }
}
