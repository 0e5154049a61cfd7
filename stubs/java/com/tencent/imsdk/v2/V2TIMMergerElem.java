// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMergerElem extends V2TIMElem {
    final String title;
    final List<String> abstractList;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMMergerElem(List<V2TIMMessage> messages, String title, List<String> abstractList) {
        for (V2TIMMessage m : messages) this.messages.add(m.copy());
        this.title = title;
        this.abstractList = abstractList;
    }

    public String getTitle() { return title; }

    public List<String> getAbstractList() { return abstractList; }

    /**
     * Fixed false in this stub; the SDK returns true when nesting exceeds its limit.
     */
    public boolean isLayersOverLimit() { return false; }

    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.ok(callback, new ArrayList<>(messages));
    }
}
