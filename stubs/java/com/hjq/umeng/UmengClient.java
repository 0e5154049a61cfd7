// Stand-in for the hjq "umeng" module (com.hjq.umeng), never published: only the members the app calls.
package com.hjq.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Login goes through the platform's app: without it the listener gets onError (NameNotFoundException); with it
 * the authorisation would need the Umeng share service, which is not reachable here, so onError as well.
 */
public class UmengClient {
    private static Application application;
    private static boolean logEnable;

    public static void preInit(Application app) {
        application = app;
    }

    public static void init(Application app, boolean enableLog) {
        application = app;
        logEnable = enableLog;
    }

    static boolean isAppInstalled(Context context, Platform platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        if (listener == null) return;
        activity.runOnUiThread(() -> {
            if (!isAppInstalled(activity, platform)) {
                listener.onError(platform, new PackageManager.NameNotFoundException(platform.packageName + " is not installed"));
            } else {
                listener.onError(platform, new IllegalStateException("the Umeng authorisation service is not reachable"));
            }
        });
    }
}
