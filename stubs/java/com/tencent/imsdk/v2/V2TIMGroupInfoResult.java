// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    final int resultCode;
    final String resultMessage;
    final V2TIMGroupInfo groupInfo;

    V2TIMGroupInfoResult(int resultCode, String resultMessage, V2TIMGroupInfo groupInfo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.groupInfo = groupInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
