// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine), not served here: only the members the app calls.
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;

public abstract class TUICallObserver {
    public void onCallReceived(String callId, String callerId, List<String> calleeIdList, TUICallDefine.MediaType mediaType,
                               TUICallDefine.CallObserverExtraInfo info) {}

    public void onCallBegin(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {}

    public void onCallCancelled(String callerId) {}

    public void onCallEnd(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType mediaType, TUICallDefine.Role role, long totalTime) {}

    public void onUserReject(String userId) {}
}
