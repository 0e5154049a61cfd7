// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine), not served here: only the members the app calls.
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUICallDefine {
    public enum MediaType { Unknown, Audio, Video }

    public enum Role { None, Caller, Called }

    public static class CallParams {
        public TUICommonDefine.RoomId roomId;
        public int timeout = 30;
        public String userData = "";
        public boolean isEphemeralCall;
    }

    public static class CallObserverExtraInfo {
        public TUICommonDefine.RoomId roomId;
        public Role role = Role.None;
        public String userData = "";
    }
}
