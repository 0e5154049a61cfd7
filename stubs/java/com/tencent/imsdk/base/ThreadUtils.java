// Stand-in for the Tencent IM SDK's com.tencent.imsdk.base.ThreadUtils, not served here: only the members the app calls.
package com.tencent.imsdk.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static boolean postOnUiThreadDelayed(Runnable task, long delayMillis) {
        return new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
