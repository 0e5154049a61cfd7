/*
 * A shared instance with one main-looper Handler that sends work to the UI thread.
 */
package com.example.confide.im.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay.
 */
public class BackgroundTasks {
    private static final BackgroundTasks instance = new BackgroundTasks();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, inline; from any other thread it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even from the main thread; returns the Handler's result, which is false
        // if the runnable could not be queued.
        return handler.postDelayed(runnable, delayMillis);
    }
}
