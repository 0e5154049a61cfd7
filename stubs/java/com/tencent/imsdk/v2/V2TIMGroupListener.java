// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {}

    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {}

    public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {}

    public void onQuitFromGroup(String groupID) {}

    public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {}

    public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {}

    public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> changeInfoList) {}
}
