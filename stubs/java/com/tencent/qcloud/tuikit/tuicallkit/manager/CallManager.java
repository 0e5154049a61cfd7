// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, the app's customised fork), not served here: only the members the app calls.
package com.tencent.qcloud.tuikit.tuicallkit.manager;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState;

/**
 * The kit's call state: the scene and the time limit (callHangupTime, seconds; 0 is none) of the next call.
 * When a call runs past its limit the kit hangs it up and sets callHangupTimeout.
 */
public class CallManager {
    public static final CallManager instance = new CallManager();
    public final CallState callState = new CallState();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int callHangupTime;
    private boolean callHangupTimeout;
    private boolean observing;

    public int getCallHangupTime() {
        return callHangupTime;
    }

    public void setCallHangupTime(int seconds) {
        callHangupTime = seconds;
    }

    public boolean getCallHangupTimeout() {
        return callHangupTimeout;
    }

    public void setCallHangupTimeout(boolean timeout) {
        callHangupTimeout = timeout;
    }

    public void reject(TUICommonDefine.Callback callback) {
        TUICallEngine.createInstance(null).reject(callback);
    }

    /** watches the engine's calls to end each one at the limit set when it was placed */
    public void observe(TUICallEngine engine) {
        if (observing) return;
        observing = true;
        engine.addObserver(new TUICallObserver() {
            @Override
            public void onCallBegin(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {
                int limit = callHangupTime;
                if (limit <= 0) return;
                handler.postDelayed(() -> {
                    TUICallEngine.Call call = engine.getCall();
                    if (call == null || !call.callId.equals(callId)) return;
                    callHangupTimeout = true;
                    engine.hangup(null);
                }, limit * 1000L);
            }
        });
    }
}
