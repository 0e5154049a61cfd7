// Stand-in for TUICore (com.tencent.qcloud.tuicore), not served here: only the members the app calls.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
