// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

import static com.tencent.imsdk.v2.V2TIMManager.*;

/** Keeps each user's push token; no push is sent from here. */
public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager instance = new V2TIMOfflinePushManager();
    static final Map<String, V2TIMOfflinePushConfig> configs = new HashMap<>();

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        configs.put(loginUser, config);
        ok(callback);
    }
}
