/*
 * Subclasses supply the chat identity, the group flag, paging and read-marking. This base class
 * sends SDK work through ChatManagerImpl and applies the results to the ChatProvider that the
 * MessageAdapter shows. init registers for IM events, and setChatInfo gives each chat a fresh
 * provider and fresh paging flags. SDK results arrive later, so callbacks check unSafetyCall or
 * the provider again before updating the list.
 */
package com.example.confide.im.utils;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.confide.im.MessageAdapter;
import com.example.confide.im.bean.ChatInfo;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.listener.IMEventListener;
import com.example.confide.im.listener.IUIKitCallback2;
import com.example.confide.im.provider.ChatProvider;
import com.example.confide.im.widgets.MessageRecyclerView;
import com.pelsafen.api.WorldChannelMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one open chat: the shown messages (a ChatProvider bound to the message adapter), paged
 * loads, sending, revoking, deleting, forwarding and locating messages, and the IM events for this
 * chat. setChatInfo starts a chat, destroyChat ends it; while no chat is set unSafetyCall() is true.
 * A reply from the peer resets the count of messages sent to them without an answer (MMKV
 * "user_to_user_msg_num", the user-to-user quota).
 */
public abstract class ChatManagerKit extends IMEventListener {
    /**
     * MMKV key of a JSON object keyed by chat id; this class only removes the current chat's
     * entry.
     */
    private static final String MSG_NUM_KEY = "user_to_user_msg_num";
    /**
     * Group id of the world channel; its messages never enter this chat's list.
     */
    private static final String WORLD_CHANNEL = "Worldchannel";

    protected final ChatManagerImpl managerImpl = new ChatManagerImpl();
    protected ChatProvider chatProvider;
    /**
     * mIsMore means older history may remain, and mIsLoading means a page load is in flight.
     * isHaveMoreNewMessage means newer messages may follow the shown ones; it is set after loading
     * forward or locating a message.
     */
    protected boolean mIsMore = true;
    protected boolean mIsLoading;
    protected boolean isHaveMoreNewMessage;

    private View chatView;
    private MessageAdapter messageListAdapter;
    private MessageRecyclerView messageRecycleView;

    /**
     * Registers this kit for IM events; destroyChat removes it again, so events reach the kit only
     * between the two calls.
     */
    protected void init() {
        IMSDKManger.addIMEventListener(this);
    }

    public abstract ChatInfo getChatInfo();

    public void setChatInfo(ChatInfo chatInfo) {
        mIsMore = true;
        mIsLoading = false;
        isHaveMoreNewMessage = false;
        // A new provider per chat drops the previous chat's messages. If the adapter is already
        // set, it is pointed at the new provider; otherwise setMessageListAdapter does that later.
        chatProvider = new ChatProvider();
        if (messageListAdapter != null) {
            messageListAdapter.setDataSource(chatProvider);
        }
    }

    public void destroyChat() {
        IMSDKManger.removeIMEventListener(this);
        // After these are cleared unSafetyCall() is true, so late SDK callbacks leave the list
        // alone; events resume only after init runs again.
        chatProvider = null;
        messageListAdapter = null;
        messageRecycleView = null;
        chatView = null;
    }

    protected abstract boolean isGroup();

    public abstract void loadMessage(int type, MessageInfo lastMessage, IUIKitCallback2<List<MessageInfo>> callback);

    public abstract void markMessageAsRead(String chatId);

    /**
     * True while no chat is running, so calls from late callbacks do nothing.
     */
    protected boolean unSafetyCall() {
        // getChatInfo comes from the subclass and chatProvider from setChatInfo, and both are
        // required.
        return getChatInfo() == null || chatProvider == null;
    }

    /**
     * Type 0 loads older messages (the SDK gives them newest first), type 1 newer ones.
     */
    protected void loadHistoryMessageList(String chatId, boolean isGroup, int type, int count, MessageInfo lastMessage,
                                          IUIKitCallback2<List<MessageInfo>> callback) {
        managerImpl.loadHistoryMessageList(chatId, isGroup, count, lastMessage, type, new IUIKitCallback2<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                if (type == 0) {
                    // A full page means more may exist: with count 20, getting 20 back keeps
                    // paging and getting 12 ends it. Type 0 sets mIsMore, and any other type sets
                    // isHaveMoreNewMessage.
                    mIsMore = data.size() >= count;
                } else {
                    isHaveMoreNewMessage = data.size() >= count;
                }
                // The list is updated before the caller's callback runs.
                onMessageLoadCompleted(data, type);
                TUIChatUtils.callbackOnSuccess(callback, data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // The error path clears mIsLoading here; on success onMessageLoadCompleted clears
                // it.
                mIsLoading = false;
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    protected void onMessageLoadCompleted(List<MessageInfo> data, int type) {
        // Cleared before the safety check, so a load that ends after the chat closed does not
        // leave the loading flag set.
        mIsLoading = false;
        if (unSafetyCall()) {
            return;
        }
        List<MessageInfo> list = new ArrayList<>(data);
        if (type == 0) {
            // Older pages arrive newest first, and reversing puts them oldest first for the
            // provider. Working on a copy leaves the list passed to the callback in SDK order.
            Collections.reverse(list);
        }
        chatProvider.onLoadedMessageProcessed(list, type, null);
        // An empty page still asks the provider to refresh its loading view.
        if (list.isEmpty()) {
            chatProvider.refreshLoadView();
        }
        // Each loaded page marks the chat as read.
        markMessageAsRead(getChatInfo().getId());
    }

    /**
     * Shows the message at once and sends it to this chat's peer; a retry replaces the failed one.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallback2<MessageInfo> callback) {
        if (unSafetyCall() || message == null) {
            return;
        }
        if (retry) {
            // The failed entry is removed first; the same object is added back at the end with
            // sending status.
            chatProvider.deleteMessageInfo(message);
        }
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // managerImpl.sendMessage returns an id at once, before either callback runs.
        String msgId = managerImpl.sendMessage(message, isGroup(), getChatInfo().getId(), false, new IUIKitCallback2<MessageInfo>() {
            @Override
            public void onSuccess(MessageInfo data) {
                // On success the message object returned by the SDK is marked and passed to the
                // provider; on failure the original object is marked.
                data.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                // Checked because the chat may have closed before the send finished.
                if (chatProvider != null) {
                    chatProvider.updateMessageInfo(data);
                }
                TUIChatUtils.callbackOnSuccess(callback, data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (chatProvider != null) {
                    chatProvider.updateMessageInfo(message);
                }
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
        // The id from the send call is used only when the message had none.
        if (TextUtils.isEmpty(message.getId())) {
            message.setId(msgId);
        }
        // Added after the send starts, so the message appears with sending status and its id
        // already set.
        chatProvider.addMessageInfo(message);
    }

    /**
     * A new message of this chat (from the peer, or the group) is shown and read at once; a notice
     * on the world channel group (e.g. a consultant taking orders) goes to notifyPublicWorldChannel.
     */
    @Override
    public void onNewMessage(V2TIMMessage message) {
        if (unSafetyCall()) {
            return;
        }
        // The world channel is checked before the chat id, so its notices are handled whichever
        // chat is open and never appear in the list.
        if (WORLD_CHANNEL.equals(message.getGroupID())) {
            if (message.getCustomElem() != null) {
                try {
                    // The custom data is decoded as JSON; data that fails to parse is dropped by
                    // the catch.
                    notifyPublicWorldChannel(GsonUtils.fromJson(new String(message.getCustomElem().getData()), WorldChannelMessage.class));
                } catch (RuntimeException e) {
                    // not a world-channel notice
                }
            }
            return;
        }
        // In a one-to-one chat the sender's user id names the chat; in a group chat the group id
        // does.
        String chatId = isGroup() ? message.getGroupID() : message.getUserID();
        if (!TextUtils.equals(chatId, getChatInfo().getId())) {
            return;
        }
        MessageInfo info = ChatMessageParser.parseMessage(message);
        // parseMessage may return null; such messages are neither shown nor marked as read.
        if (info != null) {
            addMessageAfterPreProcess(info);
            markMessageAsRead(getChatInfo().getId());
        }
    }

    protected void addMessageAfterPreProcess(MessageInfo info) {
        chatProvider.addMessageInfo(info);
        // Any incoming message not sent by this user clears this chat's count, in group chats as
        // well.
        if (!info.isSelf()) {
            resetMessageCount();
        }
    }

    /**
     * On opening a chat whose newest message came from the peer, the peer has answered: the count
     * of unanswered messages starts again.
     */
    public void checkAndResetMessageCountOnOpen() {
        if (unSafetyCall()) {
            return;
        }
        List<MessageInfo> list = chatProvider.getDataSource();
        // Only the newest shown message is checked; an empty list does nothing.
        if (!list.isEmpty() && !list.get(list.size() - 1).isSelf()) {
            resetMessageCount();
        }
    }

    private void resetMessageCount() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The stored JSON defaults to an empty object. A copy without this chat's id is written
        // back only when the id was present, so nothing is written otherwise.
        Map<?, ?> nums = GsonUtils.fromJson(mmkv.getString(MSG_NUM_KEY, "{}"), Map.class);
        if (nums != null && nums.containsKey(getChatInfo().getId())) {
            Map<Object, Object> left = new HashMap<>(nums);
            left.remove(getChatInfo().getId());
            mmkv.putString(MSG_NUM_KEY, GsonUtils.toJson(left));
        }
    }

    @Override
    public void onMessageRevoked(String msgID) {
        if (!unSafetyCall()) {
            chatProvider.updateMessageRevoked(msgID);
        }
    }

    @Override
    public void clearConversationMessage(String chatId, boolean isGroup) {
        // Only a clear event for this chat's id empties the list; the group flag is not compared.
        if (!unSafetyCall() && TextUtils.equals(chatId, getChatInfo().getId())) {
            chatProvider.clear();
        }
    }

    public void revokeMessage(MessageInfo message) {
        if (unSafetyCall()) {
            return;
        }
        managerImpl.revokeMessage(message, new IUIKitCallback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Checked again because the chat may have closed while the revoke ran.
                if (!unSafetyCall()) {
                    chatProvider.updateMessageRevoked(message.getId());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showShort("撤回失败：" + errMsg);
            }
        });
    }

    public void deleteMessage(MessageInfo message) {
        deleteMessageInfoList(Collections.singletonList(message));
    }

    public void deleteMessageInfoList(List<MessageInfo> messages) {
        if (unSafetyCall()) {
            return;
        }
        managerImpl.deleteMessages(messages, new IUIKitCallback2<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The list changes only after the SDK confirms the deletion; on error a toast is
                // shown and the list stays as it was.
                if (!unSafetyCall()) {
                    chatProvider.deleteMessageList(messages);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showShort("删除失败：" + errMsg);
            }
        });
    }

    public boolean checkFailedMessageInfoList(List<MessageInfo> messages) {
        for (MessageInfo info : messages) {
            // Returns true at the first message that managerImpl's check flags; an empty list
            // gives false.
            if (managerImpl.checkFailedMessageInfo(info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls to a message: shown already, or found in the history and shown on its own.
     */
    public void locateMessage(String originMsgId, IUIKitCallback2<Void> callback) {
        if (unSafetyCall()) {
            return;
        }
        // A message already in the list is handled by the provider without any SDK call.
        if (chatProvider.locateMessageHandled(originMsgId)) {
            TUIChatUtils.callbackOnSuccess(callback, null);
            return;
        }
        managerImpl.findMessage(Collections.singletonList(originMsgId), new IUIKitCallback2<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                // A missing or revoked original counts as not found and is reported with code -1.
                if (unSafetyCall() || data.isEmpty() || data.get(0).getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                    TUIChatUtils.callbackOnError(callback, -1, "message not found");
                    return;
                }
                // The list is replaced by the found message alone, so both directions are marked
                // as having more to load; the provider receives type 3 with the found message.
                chatProvider.clear();
                mIsMore = true;
                isHaveMoreNewMessage = true;
                chatProvider.onLoadedMessageProcessed(data, 3, data.get(0));
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    public void locateMessageBySeq(String chatId, long seq, IUIKitCallback2<Void> callback) {
        // A group sequence number is turned into a message id, which is then located as above;
        // locateMessage performs the safety check.
        managerImpl.getGroupMessageBySeq(chatId, seq, new IUIKitCallback2<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                if (data.isEmpty()) {
                    TUIChatUtils.callbackOnError(callback, -1, "message not found");
                } else {
                    locateMessage(data.get(0).getId(), callback);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                TUIChatUtils.callbackOnError(callback, errCode, errMsg);
            }
        });
    }

    /**
     * Forwards each message as it is to the chat id (this chat when selfConversation).
     */
    public void forwardMessageOneByOne(List<MessageInfo> messages, boolean isGroup, String id, boolean selfConversation,
                                       IUIKitCallback2<MessageInfo> callback) {
        List<MessageInfo> forwards = new ArrayList<>();
        for (MessageInfo info : messages) {
            // createForwardMessage builds a new SDK message from each original, which is parsed
            // back into a MessageInfo for sending.
            forwards.add(ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createForwardMessage(info.getV2TIMMessage())));
        }
        forwardMessageSend(forwards, isGroup, id, selfConversation, callback);
    }

    /**
     * Forwards the messages as one chat record titled offlineTitle, listing up to three of them.
     */
    public void forwardMessageMerge(List<MessageInfo> messages, boolean isGroup, String id, String offlineTitle,
                                    boolean selfConversation, IUIKitCallback2<MessageInfo> callback) {
        List<V2TIMMessage> v2Messages = new ArrayList<>();
        List<String> abstracts = new ArrayList<>();
        for (MessageInfo info : messages) {
            v2Messages.add(info.getV2TIMMessage());
            // Only the first three messages give summary lines of the form name:extra, but every
            // message goes into the record.
            if (abstracts.size() < 3) {
                abstracts.add(info.getDisplayName() + ":" + info.getExtra());
            }
        }
        // The last argument is the record's compatible text, a fixed label.
        V2TIMMessage merger = V2TIMManager.getMessageManager().createMergerMessage(v2Messages, offlineTitle, abstracts, "[聊天记录]");
        forwardMessageSend(Collections.singletonList(ChatMessageParser.parseMessage(merger)), isGroup, id, selfConversation, callback);
    }

    public void forwardMessageSend(List<MessageInfo> messages, boolean isGroup, String id, boolean selfConversation,
                                   IUIKitCallback2<MessageInfo> callback) {
        for (MessageInfo info : messages) {
            // Forwarding into the open chat goes through sendMessage, so the message shows in this
            // list. Other targets go straight to managerImpl with the given id, and the callback
            // fires once per message.
            if (selfConversation) {
                sendMessage(info, false, callback);
            } else {
                managerImpl.sendMessage(info, isGroup, id, false, callback);
            }
        }
    }

    /**
     * Remembers the newest message seen in this chat.
     */
    public void saveLastViewMessageId() {
        if (unSafetyCall() || chatProvider.getDataSource().isEmpty()) {
            return;
        }
        List<MessageInfo> list = chatProvider.getDataSource();
        // Stored per chat under last_view_msg_ plus the chat id, and read back by
        // getLastViewMessageId.
        SPUtils.getInstance().put("last_view_msg_" + getChatInfo().getId(), list.get(list.size() - 1).getId());
    }

    public String getLastViewMessageId() {
        // Null when no chat is set or nothing was saved for this chat.
        return getChatInfo() == null ? null : SPUtils.getInstance().getString("last_view_msg_" + getChatInfo().getId(), null);
    }

    public View getChatView() {
        return chatView;
    }

    public void setChatView(View chatView) {
        this.chatView = chatView;
    }

    public MessageAdapter getMessageListAdapter() {
        return messageListAdapter;
    }

    public void setMessageListAdapter(MessageAdapter adapter) {
        messageListAdapter = adapter;
        // The adapter receives the current provider now if one exists; otherwise setChatInfo hands
        // it over later.
        if (chatProvider != null) {
            adapter.setDataSource(chatProvider);
        }
    }

    public MessageRecyclerView getMessageRecycleView() {
        return messageRecycleView;
    }

    public void setMessageRecycleView(MessageRecyclerView messageRecycleView) {
        this.messageRecycleView = messageRecycleView;
    }

    public boolean isHaveMoreNewMessage() {
        return isHaveMoreNewMessage;
    }
}
