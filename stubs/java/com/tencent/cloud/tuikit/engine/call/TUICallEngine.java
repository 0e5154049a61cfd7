// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine), not served here: only the members the app calls.
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.liteav.base.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The call of this process: no media flows, but a call keeps its parties, media type and room.
 * The callee's device answers at once (onCallBegin); the call ends on hangup (onCallEnd with the talk time in
 * seconds).
 */
public class TUICallEngine {
    private static TUICallEngine instance;
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Call call;
    private int rooms;

    public static class Call {
        public final String callId, callerId;
        public final List<String> calleeIdList;
        public final TUICallDefine.MediaType mediaType;
        public final TUICallDefine.CallObserverExtraInfo info = new TUICallDefine.CallObserverExtraInfo();
        public long beginTime;

        Call(String callId, String callerId, List<String> calleeIdList, TUICallDefine.MediaType mediaType) {
            this.callId = callId;
            this.callerId = callerId;
            this.calleeIdList = calleeIdList;
            this.mediaType = mediaType;
        }
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (context != null) ContextUtils.initApplicationContext(context.getApplicationContext());
        if (instance == null) instance = new TUICallEngine();
        return instance;
    }

    public void addObserver(TUICallObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    /** the call going on, or null */
    public Call getCall() {
        return call;
    }

    /** places a call from callerId; fails while another call is going on */
    public void call(String callerId, List<String> calleeIdList, TUICallDefine.MediaType mediaType, TUICommonDefine.Callback callback) {
        if (call != null) {
            if (callback != null) callback.onError(-1, "already in a call");
            return;
        }
        Call c = call = new Call(callerId + "-" + System.currentTimeMillis(), callerId, new ArrayList<>(calleeIdList), mediaType);
        c.info.roomId = new TUICommonDefine.RoomId();
        c.info.roomId.intRoomId = ++rooms;
        c.info.role = TUICallDefine.Role.Caller;
        if (callback != null) callback.onSuccess();
        handler.post(() -> {
            if (call != c) return;
            c.beginTime = SystemClock.elapsedRealtime();
            for (TUICallObserver o : observers) o.onCallBegin(c.callId, c.mediaType, c.info);
        });
    }

    public void hangup(TUICommonDefine.Callback callback) {
        if (call != null) end();
        if (callback != null) callback.onSuccess();
    }

    /** turns down a call that has not begun */
    public void reject(TUICommonDefine.Callback callback) {
        if (call != null && call.beginTime == 0) call = null;
        if (callback != null) callback.onSuccess();
    }

    private void end() {
        Call c = call;
        call = null;
        long total = c.beginTime == 0 ? 0 : (SystemClock.elapsedRealtime() - c.beginTime) / 1000;
        for (TUICallObserver o : observers) o.onCallEnd(c.info.roomId, c.mediaType, c.info.role, total);
    }
}
