// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine), not served here: only the members the app calls.
package com.tencent.cloud.tuikit.engine.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.liteav.base.ContextUtils;

/** Tells one listener when the app goes to the background (no activity started) and back. */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    public interface BackgroundStateListener {
        void onBackgroundStateChanged(boolean background);
    }

    private static AppStateMonitor instance;
    private BackgroundStateListener listener;
    private int started;

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            instance = new AppStateMonitor();
            if (ContextUtils.getApplicationContext() instanceof Application) {
                ((Application) ContextUtils.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public void setBackgroundStateListener(BackgroundStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && listener != null) listener.onBackgroundStateChanged(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0 && listener != null) listener.onBackgroundStateChanged(true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
