/*
 * Wraps calls to the Tencent IM V2TIM SDK for one chat screen: user and friend lookups, blacklist
 * changes, paged history loading, unread clearing, sending with an offline push payload, local
 * inserts, revoking, deleting, drafts and merged-message download. The class holds no fields, so
 * its methods can be called in any order. Each asynchronous SDK result goes back through
 * TUIChatUtils.callbackOnSuccess or callbackOnError to the caller's IUIKitCallback2. Raw
 * V2TIMMessage lists are turned into MessageInfo lists by ChatMessageParser before they are
 * delivered. A MessageInfo carries its V2TIMMessage, and the send and insert paths swap in the
 * message object the SDK hands back.
 */
package com.example.confide.im.utils;

import android.text.TextUtils;

import com.example.confide.im.bean.IMMemberInfo;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageMergeBean;
import com.example.confide.im.bean.OfflineMessageBean;
import com.example.confide.im.bean.OfflineMessageContainerBean;
import com.example.confide.im.listener.IUIKitCallback2;
import com.google.gson.Gson;
import com.pelsafen.api.LoginUser;
import com.pelsafen.api.UserManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatManagerImpl {
    /**
     * Wraps the single id in a one-element list, fetches its profile and copies the user id,
     * nickname and face URL into a new IMMemberInfo. An empty result is reported as error -1 "user
     * info is empty". SDK error codes and text are passed through unchanged.
     */
    public void loadUserInfo(String id, IUIKitCallback2<IMMemberInfo> callBack) {
        List<String> userIds = Collections.singletonList(id);
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if(!v2TIMUserFullInfos.isEmpty()) {
                    // Only the first entry is read, because the request held exactly one id.
                    V2TIMUserFullInfo profile = v2TIMUserFullInfos.get(0);
                    IMMemberInfo memberBean = new IMMemberInfo();
                    memberBean.setAccount(profile.getUserID());
                    memberBean.setNickName(profile.getNickName());
                    memberBean.setIconUrl(profile.getFaceUrl());
                    TUIChatUtils.callbackOnSuccess(callBack, memberBean);
                } else {
                    TUIChatUtils.callbackOnError(callBack, -1, "user info is empty");
                }
            }

            @Override
            public void onError(int i, String s) {
                TUIChatUtils.callbackOnError(callBack, i,s);
            }
        });
    }

    /**
     * Fetches the whole friend list and scans it in order for an entry whose user id equals
     * chatId. On a match the caller's memberInfo object itself is changed: the friend flag is set
     * true, and the remark and profile face URL are copied in. With no match, or with a null or
     * empty list, the same memberInfo is returned unchanged through the success path. Not being a
     * friend is therefore never reported as an error.
     */
    public void isFriend(String chatId, IMMemberInfo memberInfo, IUIKitCallback2<IMMemberInfo> callBack) {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if(v2TIMFriendInfos != null && !v2TIMFriendInfos.isEmpty()) {
                    for(V2TIMFriendInfo info : v2TIMFriendInfos) {
                        if(TextUtils.equals(info.getUserID(), chatId)) {
                            memberInfo.setFriend(true);
                            memberInfo.setRemark(info.getFriendRemark());
                            memberInfo.setIconUrl(info.getUserProfile().getFaceUrl());
                            TUIChatUtils.callbackOnSuccess(callBack, memberInfo);
                            // Returning here stops the loop from falling through to the second
                            // success call below, so the callback fires only once.
                            return;
                        }
                    }
                    TUIChatUtils.callbackOnSuccess(callBack, memberInfo);
                } else {
                    TUIChatUtils.callbackOnSuccess(callBack, memberInfo);
                }
            }

            @Override
            public void onError(int i, String s) {
                TUIChatUtils.callbackOnError(callBack, i,s);
            }
        });
    }

    /**
     * The per-user operation results are ignored. The callback gets success with null as soon as
     * the SDK call itself succeeds.
     */
    public void addToBlackList(List<String> id,IUIKitCallback2<Void> callback){
        V2TIMManager.getFriendshipManager().addToBlackList(id, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int i, String s) {
                   TUIChatUtils.callbackOnError(callback, i, s);
            }
        });
    }


    /**
     * Mirrors addToBlackList: the per-user results are dropped and success is reported with null.
     */
    public void deleteFromBlackList(List<String> id,IUIKitCallback2<Void> callback){
        V2TIMManager.getFriendshipManager().deleteFromBlackList(id, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int i, String s) {
                TUIChatUtils.callbackOnError(callback, i, s);
            }
        });
    }



    /**
     * The paging anchor is the V2TIMMessage wrapped in lastMessageInfo. When lastMessageInfo is
     * null the SDK gets a null anchor. The fetched page is parsed into MessageInfo objects before
     * the callback runs.
     */
    public void loadC2CMessage(String userId, int pageSize, MessageInfo lastMessageInfo, IUIKitCallback2<List<MessageInfo>> callBack) {
        V2TIMMessage lastMessage = null;
        if(lastMessageInfo != null) {
            lastMessage = lastMessageInfo.getV2TIMMessage();
        }

        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, pageSize, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 成功
                List<MessageInfo> result = ChatMessageParser.parseMessageList(v2TIMMessages);
                TUIChatUtils.callbackOnSuccess(callBack, result);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * Same flow as loadC2CMessage, but it calls the group history call keyed by the group id in
     * chatId.
     */
    public void loadGroupMessage(String chatId, int pageSize, MessageInfo lastMessageInfo, IUIKitCallback2<List<MessageInfo>> callBack) {
        V2TIMMessage lastMessage = null;
        if(lastMessageInfo != null) {
            lastMessage = lastMessageInfo.getV2TIMMessage();
        }

        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, pageSize, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 成功
                List<MessageInfo> result = ChatMessageParser.parseMessageList(v2TIMMessages);
                TUIChatUtils.callbackOnSuccess(callBack, result);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }


    /**
     * Builds one V2TIMMessageListGetOption so a single SDK call serves both chat kinds. Example:
     * isGroup true, userId "g1", pageSize 20, messageGetType 1 gives an option with group id "g1",
     * count 20 and cloud-newer messages, anchored at lastMessageInfo's message if one is given.
     */
    public void loadHistoryMessageList(String userId,boolean isGroup, int pageSize, MessageInfo lastMessageInfo,int messageGetType, IUIKitCallback2<List<MessageInfo>> callBack) {
        V2TIMMessage lastMessage = null;
        V2TIMMessageListGetOption messageListGetOption = new V2TIMMessageListGetOption();
        messageListGetOption.setCount(pageSize);

        // Only 0 (older cloud messages) and 1 (newer cloud messages) are mapped. Any other value
        // leaves the get type as the option's default.
        if(messageGetType==0){
            messageListGetOption.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);

        } else if(messageGetType==1){
            messageListGetOption.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG);

        }

        if(lastMessageInfo != null) {
            lastMessage = lastMessageInfo.getV2TIMMessage();
            // The anchor is set only when a previous message exists, so the first page is
            // requested with no last message.
            messageListGetOption.setLastMsg(lastMessage);
        }
        // Exactly one of group id or user id is set, chosen by isGroup, so the same id string is
        // read as either kind.
        if(isGroup){
            messageListGetOption.setGroupID(userId);
        }else {
            messageListGetOption.setUserID(userId);
        }

        V2TIMManager.getMessageManager().getHistoryMessageList(messageListGetOption, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 成功
                List<MessageInfo> result = ChatMessageParser.parseMessageList(v2TIMMessages);
                TUIChatUtils.callbackOnSuccess(callBack, result);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * Turns the user id into a conversation id with the group flag false, then clears that
     * conversation's unread count, passing 0 for both numeric arguments. Both callbacks are empty,
     * so the caller never learns the outcome.
     */
    public void c2cReadReport(String conversationID) {
        String conversationId = TUIChatUtils.getConversationIdByUserId(conversationID, false);
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Group counterpart of c2cReadReport: the id is converted with the group flag true, and the
     * outcome is likewise not reported.
     */
    public void groupReadReport(String groupID) {
        String conversationId = TUIChatUtils.getConversationIdByUserId(groupID, true);
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Builds an offline push description from the logged-in user and the message extra, then sends
     * the wrapped V2TIMMessage. The returned string is whatever the SDK's sendMessage call
     * returns, which is available before the send finishes.
     */
    public String sendMessage(MessageInfo messageInfo, boolean isGroup, String id, boolean onlineUserOnly, IUIKitCallback2<MessageInfo> callBack) {
        // The nickname and face URL stay empty strings when no user is logged in, so the push
        // fields are never null because of a missing login.
        String nickname = "";
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        String faceUrl = "";
        LoginUser loginUser = UserManager.Companion.get();
        if(loginUser != null) {
            nickname = loginUser.getNickname();
        }
        // The push payload text comes from the message extra, which is also used below as the push
        // description.
        entity.content = messageInfo.getExtra();
        entity.sender = messageInfo.getSenderId();
        entity.nickname = nickname;
        entity.faceUrl = loginUser!=null?loginUser.getAvatar():faceUrl;
        // For group chats the sender field is overwritten with the group id and chatType is set to
        // 2. For C2C messages, sender stays the message's sender id.
        if(isGroup){
            entity.sender = id;
            entity.chatType = 2;
        }
        containerBean.entity = entity;

        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setTitle(nickname);
        info.setDesc(messageInfo.getExtra());
        // The container is serialized to JSON with Gson, and its bytes, in the platform default
        // charset, become the push extension data.
        info.setExt(new Gson().toJson(containerBean).getBytes());
        // Fixed vendor-specific channel, category and notify-level fields for the offline push,
        // the same for every message.
        info.setAndroidOPPOChannelID("IM");
        info.setAndroidOPPOCategory("IM");
        info.setAndroidOPPONotifyLevel(2);
        info.setAndroidHuaWeiCategory("IM");
        info.setAndroidVIVOCategory("IM");
        info.setAndroidXiaoMiChannelID("139520");
        // The vendor image fields are filled only when a user is logged in, because the avatar
        // comes from that user.
        if (loginUser!=null){
            info.setAndroidHuaWeiImage(loginUser.getAvatar());
            info.setAndroidHonorImage(loginUser.getAvatar());

        }
        // When onlineUserOnly is true, offline push is disabled for this message.
        info.disablePush(onlineUserOnly);

        V2TIMMessage message = messageInfo.getV2TIMMessage();
        // isGroup decides which slot gets the id: C2C passes it as the receiver with a null group
        // id, and group passes it as the group id with a null receiver. The SDK's own online-only
        // argument is fixed at false, so the method's onlineUserOnly flag acts only through
        // disablePush above.
        return V2TIMManager.getMessageManager().sendMessage(message,isGroup?null:id,  isGroup?id:null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, info, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // The wrapped message is replaced with the one the SDK returns, so the caller's
                // MessageInfo reflects the sent state.
                messageInfo.setV2TIMMessage(v2TIMMessage);
                TUIChatUtils.callbackOnSuccess(callBack, messageInfo);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * Writes the message into local storage without sending it, recording the current login user
     * as the sender. The id is a group id or a C2C user id depending on isGroup. Returns the
     * string the SDK insert call gives back.
     */
    public String insertToLocalStorage(MessageInfo messageInfo, boolean isGroup, String id, IUIKitCallback2<MessageInfo> callBack) {
        if(isGroup){
            return  V2TIMManager.getMessageManager()
                    .insertGroupMessageToLocalStorage(messageInfo.getV2TIMMessage(),
                            id, V2TIMManager.getInstance().getLoginUser(),
                            new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // As in sendMessage, the caller's MessageInfo is updated with
                                    // the stored message before success is reported.
                                    messageInfo.setV2TIMMessage(v2TIMMessage);
                                    TUIChatUtils.callbackOnSuccess(callBack, messageInfo);
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    TUIChatUtils.callbackOnError(callBack, code, desc);
                                }
                            });
        }else {
            return   V2TIMManager.getMessageManager()
                    .insertC2CMessageToLocalStorage(messageInfo.getV2TIMMessage(),
                            id, V2TIMManager.getInstance().getLoginUser(),
                            new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // Same update as the group branch, for the C2C insert.
                                    messageInfo.setV2TIMMessage(v2TIMMessage);
                                    TUIChatUtils.callbackOnSuccess(callBack, messageInfo);
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    TUIChatUtils.callbackOnError(callBack, code, desc);
                                }
                            });
        }

    }

    /**
     * Revokes the wrapped V2TIMMessage. Success carries null, and SDK errors are passed through.
     */
    public void revokeMessage(MessageInfo msg, IUIKitCallback2<Void> callBack) {
        V2TIMMessage v2TIMMessage = msg.getV2TIMMessage();
        V2TIMManager.getMessageManager().revokeMessage(v2TIMMessage, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIChatUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }


    /**
     * Unwraps every MessageInfo in list order and deletes them all in one SDK call, so the batch
     * has a single success or error.
     */
    public void deleteMessages(List<MessageInfo> msgs, IUIKitCallback2<Void> callBack) {
        List<V2TIMMessage> messageList = new ArrayList<>();
        for(int i = 0; i < msgs.size(); i++) {
            messageList.add(msgs.get(i).getV2TIMMessage());
        }
        V2TIMManager.getMessageManager().deleteMessages(messageList, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIChatUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * The id is passed straight through as the conversation id, with no conversion like the read
     * reports do. The remark argument is the draft text. Both callbacks are empty, so failures are
     * not reported.
     */
    public void setDraft(String id, String remark) {
        V2TIMManager.getConversationManager().setConversationDraft(id, remark, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * Looks up the conversation by the given id and parses its last message into a MessageInfo for
     * the callback.
     */
    public void getConversationLastMessage(String mCurrentChatId, IUIKitCallback2<MessageInfo> callBack) {
        V2TIMManager.getConversationManager().getConversation(mCurrentChatId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                MessageInfo messageInfo = ChatMessageParser.parseMessage(v2TIMConversation.getLastMessage());
                TUIChatUtils.callbackOnSuccess(callBack, messageInfo);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });

    }


    /**
     * Does no network work: it reads the group tips element of the message and reports the
     * affected user ids synchronously, before the method returns.
     */
    public void addLeaveGroupMessage(MessageInfo messageInfo, IUIKitCallback2<List<String>> callback) {
        V2TIMGroupTipsElem groupTipsElem;
        V2TIMMessage v2TIMMessage = messageInfo.getV2TIMMessage();
        groupTipsElem = v2TIMMessage != null ? v2TIMMessage.getGroupTipsElem() : null;
        // Error -1 covers both a MessageInfo with no V2TIMMessage and a message that has no group
        // tips element.
        if(groupTipsElem == null) {
            TUIChatUtils.callbackOnError(callback, -1, "groupTips is null");
            return;
        }

        List<V2TIMGroupMemberInfo> memberList = groupTipsElem.getMemberList();
        List<String> userIds = new ArrayList<>();
        // Example: a tip listing members A and B yields [A, B]. A tip with an empty member list
        // yields a one-element list holding the operator's user id.
        if (!memberList.isEmpty()){
            for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo:memberList) {
                userIds.add(v2TIMGroupMemberInfo.getUserID());
            }
        }else { // 当退群提示中不带有群成员信息时，成员id从opMember取出
            userIds.add(groupTipsElem.getOpMember().getUserID());
        }
        TUIChatUtils.callbackOnSuccess(callback, userIds);
    }


    /**
     * Returns true for a null MessageInfo. Otherwise it returns true only when the message status
     * is send-failed or locally imported. Example: a message still sending or already sent gives
     * false.
     */
    public boolean checkFailedMessageInfo(MessageInfo messageInfo) {
        if(messageInfo == null) {
            return true;
        }
        V2TIMMessage v2TIMMessage = messageInfo.getV2TIMMessage();
        return v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                || v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
    }

    /**
     * Queries one user's friend info and reports a two-element array: the friend remark first,
     * then the profile nickname.
     */
    public void getFriendName(String toId, IUIKitCallback2<String[]> callback) {
        List<String> userList = new ArrayList<>();
        userList.add(toId);
        V2TIMManager.getFriendshipManager().getFriendsInfo(userList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                // Only the first result is read, because the request list held exactly one id.
                V2TIMFriendInfoResult friendInfoResult = v2TIMFriendInfoResults.get(0);
                String[] names = new String[] {friendInfoResult.getFriendInfo().getFriendRemark(), friendInfoResult.getFriendInfo().getUserProfile().getNickName()};
                TUIChatUtils.callbackOnSuccess(callback, names);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }


    /**
     * Looks up messages by their ids and delivers them parsed into MessageInfo objects, in the
     * order the SDK returns them.
     */
    public void findMessage(List<String> msgIDs, IUIKitCallback2<List<MessageInfo>> callback) {
        V2TIMManager.getMessageManager().findMessages(msgIDs, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                List<MessageInfo> messageList = ChatMessageParser.parseMessageList(v2TIMMessages);
                TUIChatUtils.callbackOnSuccess(callback, messageList);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Requests one older cloud message from the group, anchored at the given sequence number
     * instead of at a message object.
     */
    public void getGroupMessageBySeq(String groupId, long seq, IUIKitCallback2<List<MessageInfo>> callback) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(1);
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setLastMsgSeq(seq);
        option.setGroupID(groupId);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 成功
                List<MessageInfo> result = ChatMessageParser.parseMessageList(v2TIMMessages);
                TUIChatUtils.callbackOnSuccess(callback, result);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Downloads the messages packed inside the merged element and parses them. The callback is
     * reached only when the bean holds a merger element.
     */
    public void downloadMergerMessage(MessageMergeBean messageMergeBean, IUIKitCallback2<List<MessageInfo>> callback) {
        V2TIMMergerElem mergerElem = messageMergeBean.getMergerElem();
        if(mergerElem != null) {
            mergerElem.downloadMergerMessage(new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    List<MessageInfo> messageList = ChatMessageParser.parseMessageList(v2TIMMessages);
                    TUIChatUtils.callbackOnSuccess(callback, messageList);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIChatUtils.callbackOnError(callback, code, desc);
                }
            });
        }
    }
}
