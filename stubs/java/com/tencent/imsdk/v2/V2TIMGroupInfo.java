// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class V2TIMGroupInfo {
    String groupID, groupType, groupName, owner;
    String notification = "", introduction = "", faceUrl = "";
    long createTime, lastInfoTime, lastMessageTime;
    /** members of the group with their role and receive option */
    final Map<String, int[]> members = new LinkedHashMap<>();
    final Map<String, byte[]> customInfo = new HashMap<>();

    public String getGroupID() { return groupID; }

    public String getGroupType() { return groupType; }

    public String getGroupName() { return groupName; }

    public String getNotification() { return notification; }

    public String getIntroduction() { return introduction; }

    public String getFaceUrl() { return faceUrl; }

    public String getOwner() { return owner; }

    public long getCreateTime() { return createTime; }

    public int getGroupAddOpt() { return 2; }

    public long getLastInfoTime() { return lastInfoTime; }

    public long getLastMessageTime() { return lastMessageTime; }

    public int getMemberCount() { return members.size(); }

    public int getOnlineCount() { return members.containsKey(V2TIMManager.loginUser) ? 1 : 0; }

    public long getJoinTime() { return createTime; }

    public Map<String, byte[]> getCustomInfo() { return customInfo; }

    /** the logged-in user's role, 0 when not a member */
    public int getRole() {
        int[] m = members.get(V2TIMManager.loginUser);
        return m == null ? 0 : m[0];
    }

    public int getRecvOpt() {
        int[] m = members.get(V2TIMManager.loginUser);
        return m == null ? 0 : m[1];
    }
}
