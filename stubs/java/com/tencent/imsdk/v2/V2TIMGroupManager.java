// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMManager.*;

public class V2TIMGroupManager {
    static final V2TIMGroupManager instance = new V2TIMGroupManager();

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo g = groups.get(id);
            result.add(g == null ? new V2TIMGroupInfoResult(10010, "group does not exist", null) : new V2TIMGroupInfoResult(0, "", g));
        }
        ok(callback, result);
    }
}
