// Stand-in for OpenInstall (com.fm.openinstall), not served here: only the members the app calls.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/** No install referral service is reachable: every install is a plain one, with no channel and no data. */
public class OpenInstall {
    private static Context context;
    private static boolean clipBoardEnabled = true;

    public static void preInit(Context context) {
        OpenInstall.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        OpenInstall.context = context.getApplicationContext();
    }

    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    public static void getInstall(AppInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) listener.onInstallFinish(null, new Error(-1, "not initialised"));
            else listener.onInstallFinish(new AppData("", ""), null);
        });
    }
}
