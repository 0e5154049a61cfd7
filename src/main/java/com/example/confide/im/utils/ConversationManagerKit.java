/*
 * Keeps the list of one-to-one conversations behind a ConversationListAdapter in step with the
 * SDK. loadConversation fetches pages, and the new- and refresh-conversation events from the
 * shared IM listener feed the same update path: convert each conversation, replace or append its
 * row, re-sort and redraw. The adapter reads the list through getDataSource and is handed over by
 * attachAdapter; until then, updates change only the list. The constructor registers with
 * IMSDKManger, and destroyConversation must be called to unregister, otherwise this instance stays
 * registered.
 */
package com.example.confide.im.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.example.confide.im.ConversationListAdapter;
import com.example.confide.im.bean.ConversationInfo;
import com.example.confide.im.bean.DraftInfo;
import com.example.confide.im.listener.IMEventListener;
import com.example.confide.im.listener.IUIKitCallback2;
import com.example.confide.im.provider.IConversationProvider;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-to-one conversation list of the Messages tab: loaded in pages from the SDK, kept up to
 * date by its conversation events, pinned rows first then newest first; pin and delete.
 */
@SuppressLint("NotifyDataSetChanged")
public class ConversationManagerKit extends IMEventListener implements IConversationProvider {
    /**
     * Conversations requested per call; a longer list takes further loadConversation calls
     * starting from the next sequence of the previous result.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Shared with the adapter through getDataSource, so it is changed in place and never replaced;
     * its order is the display order.
     */
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final FriendProfileManager converter = new FriendProfileManager();
    private ConversationListAdapter adapter;

    public ConversationManagerKit() {
        IMSDKManger.addIMEventListener(this);
    }

    /**
     * Only hands this provider to the adapter; the adapter field here is set when attachAdapter is
     * called.
     */
    public void setAdapter(ConversationListAdapter adapter) {
        adapter.setDataProvider(this);
    }

    @Override
    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    @Override
    public void attachAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Page from nextSeq (0 starts over and drops the rows shown).
     */
    public void loadConversation(long nextSeq, IUIKitCallback2<V2TIMConversationResult> callback) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // A sequence of 0 means a fresh load, so old rows are cleared before the first
                // page arrives; later pages merge into what is already there.
                if (nextSeq == 0) {
                    dataSource.clear();
                }
                // Rows are merged and redrawn before the caller hears of success, so the callback
                // sees the updated list.
                update(result.getConversationList());
                TUIChatUtils.callbackOnSuccess(callback, result);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    @Override
    public void onNewConversation(List<V2TIMConversation> conversationList) {
        // Both conversation events go through update, which replaces a known conversation by ID
        // and appends an unknown one, so refreshing an unseen conversation simply adds it.
        update(conversationList);
    }

    @Override
    public void onRefreshConversation(List<V2TIMConversation> conversationList) {
        update(conversationList);
    }

    /**
     * Adds or replaces the one-to-one rows among the conversations, then sorts and redraws.
     */
    private void update(List<V2TIMConversation> conversations) {
        for (V2TIMConversation conversation : conversations) {
            ConversationInfo info = converter.convertV2TIMConversation(conversation);
            // Group conversations, and any the converter cannot turn into a row, are skipped,
            // which keeps the list one-to-one.
            if (info == null || info.isGroup()) {
                continue;
            }
            // A draft is attached only when the SDK reports non-empty draft text.
            if (!TextUtils.isEmpty(conversation.getDraftText())) {
                DraftInfo draft = new DraftInfo();
                draft.setDraftText(conversation.getDraftText());
                draft.setDraftTime(conversation.getDraftTimestamp());
                info.setDraft(draft);
            }
            // Linear search by conversation ID. An existing row is replaced with the new object
            // and keeps its slot until the sort below; with no adapter yet, the data changes but
            // nothing redraws.
            int index = indexOf(info.getConversationId());
            if (index >= 0) {
                dataSource.set(index, info);
            } else {
                dataSource.add(info);
            }
        }
        // Pinned rows come first, then rows by descending order key; e.g. pinned A (key 5), B (key
        // 9) and C (key 7) sort as A, B, C.
        dataSource.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getOrderKey(), a.getOrderKey()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (TextUtils.equals(dataSource.get(i).getConversationId(), conversationId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pins the conversation, or unpins a pinned one.
     */
    public void topConversation(ConversationInfo conversation) {
        // The new state is the opposite of the row's current flag and is written to the row only
        // after the SDK confirms it.
        boolean top = !conversation.isTop();
        converter.setConversationTop(conversation.getConversationId(), top, new IUIKitCallback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                conversation.setTop(top);
                // An empty list makes update skip its loop and just re-sort and redraw, which
                // moves the row into or out of the pinned block.
                update(new ArrayList<>());
            }

            // On failure nothing changes locally, so the row keeps its old pin state.
            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Deletes the conversation and its messages.
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Runs only after the SDK has deleted the conversation. The row is removed by
                // equals against the object passed in; if nothing matches, the list is unchanged
                // but still redrawn.
                dataSource.remove(conversation);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Stops event delivery and drops the adapter; the list itself stays as it is.
     */
    public void destroyConversation() {
        IMSDKManger.removeIMEventListener(this);
        adapter = null;
    }
}
