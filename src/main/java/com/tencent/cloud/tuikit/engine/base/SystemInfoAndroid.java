/*
 * Forwards app background state and phone call state to native code identified by a handle. The
 * constructor registers both listeners on the main thread. Each callback drops values equal to the
 * last one and passes changes to native code with the handle. destroy zeroes the handle and
 * unregisters on the main thread.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.base.annotations.JNINamespace;
import com.tencent.liteav.base.system.LiteavSystemInfo;

@JNINamespace("tuikit::engine::basic")
public class SystemInfoAndroid {
    private long    mNativeSystemInfo;
    private boolean mIsBackground;
    private int     mLastCallState;
    private CallStateMonitor mCallStateMonitor;

    private Handler mHandler;

    public SystemInfoAndroid(long nativeSystemInfo) {
        // Zero matches neither value CallStateMonitor reports, so the first reported call state
        // always reaches native code.
        mLastCallState = 0;
        mIsBackground = false;
        mHandler = new Handler(Looper.getMainLooper());
        mNativeSystemInfo = nativeSystemInfo;

        // When built off the main thread, registration is posted. Until it runs, mCallStateMonitor
        // is null and no events arrive.
        runOnMainThread(() -> {
            AppStateMonitor.getInstance().setBackgroundStateListener(
                    background -> onAppBackgroundStateChanged(background));
            mCallStateMonitor = new CallStateMonitor(state -> onCallStateChanged(state));
        });
    }

    private void runOnMainThread(Runnable run) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mHandler.post(run);
        }
    }

    public void destroy() {
        // Zeroing happens immediately, while unregistering may be posted. A callback in that gap
        // still reaches native code, but with a zero handle.
        mNativeSystemInfo = 0;

        runOnMainThread(() -> {
            AppStateMonitor.getInstance().setBackgroundStateListener(null);
            mCallStateMonitor.destroy();
        });
    }

    public static String getModel() {
        return LiteavSystemInfo.getModel();
    }

    public static String getSystemOSVersion() {
        return LiteavSystemInfo.getSystemOSVersion();
    }

    public void onAppBackgroundStateChanged(final boolean background) {
        if (mIsBackground == background) {
            return;
        }
        mIsBackground = background;
        // Native code receives the flag as an int, 1 for background and 0 for foreground.
        nativeOnAppBackgroundStateChanged(mNativeSystemInfo,
                mIsBackground ? 1 : 0);
    }

    public void onCallStateChanged(int callState) {
        // CallStateMonitor can repeat a state, for example two connected-mode changes in a row.
        // Only the first reaches native code.
        if (mLastCallState == callState) {
            return;
        }
        mLastCallState = callState;
        nativeOnSystemCallStateChanged(mNativeSystemInfo, callState);
    }

    private static native void nativeOnAppBackgroundStateChanged(long nativeSystemInfo, int isBackground);
    private static native void nativeOnSystemCallStateChanged(long nativeSystemInfo, int callState);
}
