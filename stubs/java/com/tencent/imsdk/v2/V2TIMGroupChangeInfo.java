// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 1;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION = 2;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 3;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_FACE = 4;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER = 5;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL = 8;
    final int type;
    final String value;
    final boolean boolValue;

    V2TIMGroupChangeInfo(int type, String value, boolean boolValue) {
        this.type = type;
        this.value = value;
        this.boolValue = boolValue;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
