/*
 * Wraps asynchronous V2TIM SDK calls for one contact or group. It covers the receive-message
 * option, blacklist membership, friend status and remark, user profiles, and loading or pinning
 * conversations. Each public method sends one SDK request and passes its result through
 * TUIChatUtils.callbackOnSuccess or callbackOnError to the caller's IUIKitCallback2, so results
 * always arrive asynchronously. The class keeps no state of its own; the only shared object is the
 * IMFriendBean given to isFriend, which is filled in before the callback fires. loadConversation
 * sends the SDK conversation through the private converter, which turns it into a ConversationInfo
 * or null.
 */
package com.example.confide.im.utils;

import android.text.TextUtils;

import com.example.confide.im.bean.ConversationInfo;
import com.example.confide.im.bean.IMFriendBean;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.listener.IUIKitCallback2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendProfileManager {

    /**
     * Queries one user by wrapping the id in a one-element list and reads only the first result
     * entry. The Boolean passed on is true only when the option is
     * V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE; any other option, such as V2TIM_RECEIVE_MESSAGE, gives
     * false.
     */
    public void getC2CReceiveMessageOpt(String identity, IUIKitCallback2<Boolean> callback) {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(identity), new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                // A null or empty result list is reported as error code -1 rather than as false,
                // so callers can tell a missing entry apart from an option that is simply not
                // muted.
                if (v2TIMReceiveMessageOptInfos != null && !v2TIMReceiveMessageOptInfos.isEmpty()) {
                    V2TIMReceiveMessageOptInfo optInfo = v2TIMReceiveMessageOptInfos.get(0);
                    int c2CReceiveMessageOpt = optInfo.getC2CReceiveMessageOpt();
                    boolean notify = c2CReceiveMessageOpt == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
                    TUIChatUtils.callbackOnSuccess(callback, notify);
                } else {
                    TUIChatUtils.callbackOnError(callback, -1, "getC2CReceiveMessageOpt null");
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Maps the Boolean onto two SDK options: true sets V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE and false
     * sets V2TIM_RECEIVE_MESSAGE, which matches the value getC2CReceiveMessageOpt reports. Every
     * listed user gets the same option in one request, and success carries a null payload.
     */
    public void setC2CReceiveMessageOpt(List<String> identities, boolean isEnabled, IUIKitCallback2<Void> callback) {
        int opt;
        if (isEnabled) {
            opt = V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
        } else {
            opt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        }
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(identities, opt, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Reads the group option from the full group profile returned by getGroupsInfo, not from the
     * message manager. Only the first result is used, and true again means
     * V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE.
     */
    public void getGroupReceiveMessageOpt(String identity, IUIKitCallback2<Boolean> callBack) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(identity), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // A null or empty result list becomes error -1 instead of a Boolean.
                if (v2TIMGroupInfoResults != null && !v2TIMGroupInfoResults.isEmpty()) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    V2TIMGroupInfo groupInfo = v2TIMGroupInfoResult.getGroupInfo();
                    int opt = groupInfo.getRecvOpt();
                    boolean notify = opt == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
                    TUIChatUtils.callbackOnSuccess(callBack, notify);
                } else {
                    TUIChatUtils.callbackOnError(callBack, -1, "getC2CReceiveMessageOpt null");
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * Does for a single group id what setC2CReceiveMessageOpt does for users, with the same
     * true/false mapping, so a value read by getGroupReceiveMessageOpt can be written back
     * unchanged.
     */
    public void seGroupReceiveMessageOpt(String identity, boolean isEnabled, IUIKitCallback2<Void> callback) {
        int opt;
        if (isEnabled) {
            opt = V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
        } else {
            opt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        }
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(identity, opt, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Fetches the profile of one user id and turns every returned V2TIMUserFullInfo into an
     * IMFriendBean with nickname, id, avatar URL and signature. Friend status and remark are not
     * filled here; isFriend sets those.
     */
    public void getUsersInfo(String uid, IUIKitCallback2<List<IMFriendBean>> callback) {
        ArrayList<String> list = new ArrayList<>();
        list.add(uid);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                List<IMFriendBean> imFriendBeans = new ArrayList<>();
                // The list is delivered even when the SDK returns no entries, so callers must
                // handle an empty list.
                for (V2TIMUserFullInfo info : v2TIMUserFullInfos) {
                    IMFriendBean bean =new IMFriendBean();
                    bean.setNickName(info.getNickName());
                    bean.setId(info.getUserID());
                    bean.setAvatarUrl(info.getFaceUrl());
                    bean.setSignature(info.getSelfSignature());
                    imFriendBeans.add(bean);
                }
                TUIChatUtils.callbackOnSuccess(callback, imFriendBeans);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * Downloads the whole blacklist and scans it in order for the id, stopping at the first match;
     * TextUtils.equals also treats two nulls as equal. A null or empty list gives false, and only
     * an SDK failure reaches onError.
     */
    public void isInBlackList(String identity, IUIKitCallback2<Boolean> callback) {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                boolean isInBlackList = false;
                if (v2TIMFriendInfos != null && !v2TIMFriendInfos.isEmpty()) {
                    for (V2TIMFriendInfo item : v2TIMFriendInfos) {
                        if (TextUtils.equals(item.getUserID(), identity)) {
                            isInBlackList = true;
                            break;
                        }
                    }
                }
                TUIChatUtils.callbackOnSuccess(callback, isInBlackList);
            }

            @Override
            public void onError(int i, String errMsg) {
                TUIChatUtils.callbackOnError(callback, i, errMsg);
            }
        });
    }

    /**
     * The per-user operation results are not checked, so success means the request completed, not
     * that every id was added.
     */
    public void addToBlackList(List<String> identities, IUIKitCallback2<Void> callback) {
        V2TIMManager.getFriendshipManager().addToBlackList(identities, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * As in addToBlackList, individual operation results are ignored and success carries null.
     */
    public void deleteFromBlackList(List<String> identities, IUIKitCallback2<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(identities, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }


    /**
     * 检查对方是否在好友列表中
     *
     * @param identity 对方 id
     * @param bean     是好友时写入备注和头像
     * @param callback
     */
    public void isFriend(String identity, IMFriendBean bean, IUIKitCallback2<Boolean> callback) {
        // Fetches the full friend list and looks for the id. On a match, the caller's bean is
        // marked as a friend and given the friend remark and profile avatar before the callback
        // runs, so code in the callback sees these values. With no match the bean is left
        // untouched, including any friend flag it already had.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                boolean isFriend = false;
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo friend : v2TIMFriendInfos) {
                        if (TextUtils.equals(friend.getUserID(), identity)) {
                            isFriend = true;
                            bean.setFriend(true);
                            bean.setRemark(friend.getFriendRemark());
                            bean.setAvatarUrl(friend.getUserProfile().getFaceUrl());
                            break;
                        }
                    }
                }
                TUIChatUtils.callbackOnSuccess(callback, isFriend);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }


    /**
     * Sends a V2TIMFriendInfo with only the user id and remark set, and on success hands back the
     * same remark string that was sent.
     */
    public void modifyRemark(String identity, String remark, IUIKitCallback2<String> callBack) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(identity);
        info.setFriendRemark(remark);
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIChatUtils.callbackOnSuccess(callBack, remark);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callBack, code, desc);
            }
        });
    }

    /**
     * Looks up a conversation by its conversation id and converts it. A null conversation, or one
     * whose type is neither 1 nor 2, makes the converter return null, which is reported as error
     * -1 with an empty message.
     */
    public void loadConversation(String identity, IUIKitCallback2<ConversationInfo> callback) {
        V2TIMManager.getConversationManager().getConversation(identity, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                ConversationInfo info = convertV2TIMConversation(v2TIMConversation);
                if (info != null) {
                    TUIChatUtils.callbackOnSuccess(callback, info);
                } else {
                    TUIChatUtils.callbackOnError(callback, -1, "");
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /**
     * When isTop is true the conversation with the given id is pinned; when false it is unpinned.
     */
    public void setConversationTop(String conversationID, boolean isTop, IUIKitCallback2<Void> callBack) {
        V2TIMManager.getConversationManager().pinConversation(conversationID, isTop, new V2TIMCallback() {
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
     * Builds a ConversationInfo from an SDK conversation. It returns null for null input and for
     * any type other than 1, which is treated as a one-to-one chat keyed by user id, or 2, which
     * is treated as a group.
     */
    ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        int conversationType = conversation.getType();
        boolean isGroup = false;
        if (conversationType == 1) {
            isGroup = false;
        } else if (conversationType == 2) {
            isGroup = true;
        } else {
            return null;
        }
        ConversationInfo info = new ConversationInfo();
        // Last-message time and message are set only when the last message parses to a
        // MessageInfo; otherwise both keep their defaults.
        MessageInfo messageInfo = ChatMessageParser.parseMessage(conversation.getLastMessage());
        if (messageInfo != null) {
            info.setLastMessageTime(messageInfo.getMsgTime());
            info.setLastMessage(messageInfo);
        }
        info.setGroup(isGroup);
        info.setConversationId(conversation.getConversationID());
        info.setTop(conversation.isPinned());
        // Groups are keyed by group id and get their group type, while one-to-one chats are keyed
        // by user id and take title and avatar from the conversation. The type field repeats the
        // SDK type, 2 or 1.
        if (isGroup) {
            info.setId(conversation.getGroupID());
            info.setType(2);
            info.setGroupType(conversation.getGroupType());
        } else {
            info.setId(conversation.getUserID());
            info.setType(1);
            info.setTitle(conversation.getShowName());
            info.setIconUrl(conversation.getFaceUrl());
        }
        info.setConversation(conversation);
        // Conversations whose group type is Meeting never show the do-not-disturb mark; all others
        // show it only when the receive option is V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE. The constant
        // is on the left of equals, so a null group type for a one-to-one chat simply fails the
        // check.
        if ("Meeting".equals(conversation.getGroupType())) {
            info.setShowDisturb(false);
        } else {
            info.setShowDisturb(conversation.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE);
        }
        // The unread count is copied for one-to-one chats and for groups other than Meeting and
        // AVChatRoom; for those two group types it keeps ConversationInfo's default.
        if (!"Meeting".equals(conversation.getGroupType())
                && !"AVChatRoom".equals(conversation.getGroupType())) {
            info.setUnRead(conversation.getUnreadCount());
        }
        info.setOrderKey(conversation.getOrderKey());
        return info;
    }
}
