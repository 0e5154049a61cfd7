// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine), not served here: only the members the app calls.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId = "";
    }
}
