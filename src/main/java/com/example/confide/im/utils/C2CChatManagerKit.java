/*
 * Runs one-to-one chats on top of ChatManagerKit. It keeps the current ChatInfo, whose id is the
 * peer's user id. Paged message loads, profile lookup, friend checks and blacklist changes go to
 * managerImpl keyed on that id. SDK events are filtered to this peer and passed to an optional
 * C2CNotifyHandler. setChatInfo must come before any call that reads getChatInfo().getId(). Most
 * entry points return early when unSafetyCall() reports true.
 */
package com.example.confide.im.utils;

import android.text.TextUtils;

import com.example.confide.im.bean.ChatInfo;
import com.example.confide.im.bean.IMMemberInfo;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.listener.IUIKitCallback2;
import com.pelsafen.api.WorldChannelMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.Collections;
import java.util.List;

public class C2CChatManagerKit extends ChatManagerKit {

    /**
     * Local copy of the chat set through setChatInfo; destroyChat sets it back to null.
     */
    private ChatInfo chatInfo;
    /**
     * Optional listener for UI updates; every use checks it for null first.
     */
    private C2CNotifyHandler c2CNotifyHandler;

    public C2CChatManagerKit() {
        super();
        // Runs the base class initialisation right after construction.
        super.init();
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void setChatInfo(ChatInfo chat) {
        super.setChatInfo(chat);
        this.chatInfo = chat;
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        chatInfo = null;
    }

    /**
     * Callbacks for a chat screen: peer rename, new messages from the peer, total unread count,
     * send success and world-channel messages.
     */
    public interface C2CNotifyHandler {
        void onFriendNameChanged(String newName);

        void onNewMessage(MessageInfo messageInfo);

        void onTotalUnreadMessageCount(long totalUnreadCount);

        void sendMessageSuccess();

        void notifyPublicWorldChannel(WorldChannelMessage message);
    }

    public void setC2CNotifyHandler(C2CNotifyHandler c2CNotifyHandler) {
        this.c2CNotifyHandler = c2CNotifyHandler;
    }

    @Override
    public void loadMessage(int type, MessageInfo message, IUIKitCallback2<List<MessageInfo>> callback) {
        if (unSafetyCall()) {
            return;
        }

        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        String chatId = getChatInfo().getId();
        if (type == 0) {
            // When no more messages remain, the loading flag is reset and the view is refreshed so
            // its loading indicator can end.
            if (!mIsMore) {
                mIsLoading = false;
                chatProvider.refreshLoadView();
                return;
            }
            // A null anchor message means a fresh first page, so the shown list is cleared before
            // loading.
            if (message == null) {
                chatProvider.clear();
                isHaveMoreNewMessage = false;
            }
            managerImpl.loadC2CMessage(chatId, 20, message, new IUIKitCallback2<List<MessageInfo>>() {
                @Override
                public void onSuccess(List<MessageInfo> v2TIMMessages) {

                    if (null != v2TIMMessages) {
                        // A full page of 20 means more may remain. For example, 13 returned
                        // messages set mIsMore to false, so the next type-0 load stops early.
                        mIsMore = v2TIMMessages.size() < 20 ? false : true;
                        onMessageLoadCompleted(v2TIMMessages, type);
                    }

                    // The caller's callback still gets the result when the list is null, but then
                    // mIsMore and onMessageLoadCompleted are skipped.
                    TUIChatUtils.callbackOnSuccess(callback, v2TIMMessages);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    mIsLoading = false;
                    TUIChatUtils.callbackOnError(callback, errCode, errMsg);
                }

            });
        } else {
            loadHistoryMessageList(chatId, false, type, 20, message, callback);
        }
    }

    public void loadUserInfo(IUIKitCallback2<IMMemberInfo> callBack) {
        if (unSafetyCall()) {
            return;
        }
        managerImpl.loadUserInfo(getChatInfo().getId(), new IUIKitCallback2<IMMemberInfo>() {
            @Override
            public void onSuccess(IMMemberInfo imMemberInfo) {
                TUIChatUtils.callbackOnSuccess(callBack, imMemberInfo);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                TUIChatUtils.callbackOnError(callBack, errCode, errMsg);
            }
        });
    }

    public void isFriend(IMMemberInfo friendInfo, IUIKitCallback2<IMMemberInfo> callBack) {
        if (unSafetyCall()) {
            return;
        }
        managerImpl.isFriend(getChatInfo().getId(), friendInfo, new IUIKitCallback2<IMMemberInfo>() {
            @Override
            public void onSuccess(IMMemberInfo imMemberInfo) {
                TUIChatUtils.callbackOnSuccess(callBack, imMemberInfo);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                TUIChatUtils.callbackOnError(callBack, errCode, errMsg);
            }
        });
    }

    /**
     * Blacklists the current peer. Both callbacks are empty, so the outcome is not passed back to
     * the caller.
     */
    public void addToBlackList() {
        if (unSafetyCall()) {
            return;
        }
        managerImpl.addToBlackList(Collections.singletonList(getChatInfo().getId()), new IUIKitCallback2<Void>() {
            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Void t) {
            }
        });
    }

    /**
     * Removes the current peer from the blacklist, again without reporting success or failure.
     */
    public void deleteFromBlackList() {
        if (unSafetyCall()) {
            return;
        }
        managerImpl.deleteFromBlackList(Collections.singletonList(getChatInfo().getId()), new IUIKitCallback2<Void>() {
            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Void t) {
            }
        });
    }


    @Override
    protected boolean isGroup() {
        return false;
    }

    @Override
    public void markMessageAsRead(String messageID) {
        managerImpl.c2cReadReport(messageID);
    }

    @Override
    public void onC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
        if (unSafetyCall()) {
            return;
        }
        if (receiptList.isEmpty()) {
            return;
        }
        V2TIMMessageReceipt timMessageReceipt = null;
        for (V2TIMMessageReceipt receipt : receiptList) {
            if (TextUtils.equals(receipt.getUserID(), getChatInfo().getId())) {
                if(timMessageReceipt == null || timMessageReceipt.getTimestamp() < receipt.getTimestamp()){
                    timMessageReceipt = receipt;
                }
            }
        }
        if (timMessageReceipt != null) {
            chatProvider.updateC2CMessageRead(timMessageReceipt);
        }
    }

    @Override
    public void onFriendNameChanged(String userId, String newRemark) {
        if (unSafetyCall()) {
            return;
        }
        // Renames of other users are ignored; only the current peer's new remark reaches the
        // handler.
        if (TextUtils.equals(userId, chatInfo.getId())) {
            if (c2CNotifyHandler != null) {
                c2CNotifyHandler.onFriendNameChanged(newRemark);
            }
        }
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        if (unSafetyCall()) {
            return;
        }
        if (c2CNotifyHandler != null) {
            c2CNotifyHandler.onTotalUnreadMessageCount(totalUnreadCount);
        }
    }

    @Override
    public void sendMessageSuccess() {
        if (unSafetyCall()) {
            return;
        }
        if (c2CNotifyHandler != null) {
            c2CNotifyHandler.sendMessageSuccess();
        }
    }

    @Override
    public void notifyPublicWorldChannel(WorldChannelMessage message) {
        if (c2CNotifyHandler != null) {
            c2CNotifyHandler.notifyPublicWorldChannel(message);
        }
    }

    @Override
    public void onNewMessage(V2TIMMessage message) {
        // The base class handles the message first. The handler is told only for a C2C chat whose
        // peer id matches the message's user id, with the raw message parsed into a MessageInfo.
        super.onNewMessage(message);
        if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            if (TextUtils.equals(chatInfo.getId(), message.getUserID()) && c2CNotifyHandler != null) {
                c2CNotifyHandler.onNewMessage(ChatMessageParser.parseMessage(message));
            }
        }
    }
}
