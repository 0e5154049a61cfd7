// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}

    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {}

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {}
}
