// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    public static final int V2TIM_GROUP_TIPS_TYPE_JOIN = 1;
    public static final int V2TIM_GROUP_TIPS_TYPE_INVITE = 2;
    public static final int V2TIM_GROUP_TIPS_TYPE_QUIT = 3;
    public static final int V2TIM_GROUP_TIPS_TYPE_KICKED = 4;
    public static final int V2TIM_GROUP_TIPS_TYPE_SET_ADMIN = 5;
    public static final int V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN = 6;
    public static final int V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 7;
    public static final int V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 8;
    int type;
    String groupID;
    V2TIMGroupMemberInfo opMember;
    final List<V2TIMGroupMemberInfo> memberList = new ArrayList<>();
    final List<V2TIMGroupChangeInfo> groupChangeInfoList = new ArrayList<>();
    final List<V2TIMGroupMemberChangeInfo> memberChangeInfoList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public String getGroupID() {
        return groupID;
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return opMember;
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        return memberList;
    }

    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() {
        return groupChangeInfoList;
    }

    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() {
        return memberChangeInfoList;
    }
}
