/*
 * Wraps the IM SDK behind static helpers and fans its events out to the app. init stores the app
 * ID, starts the SDK and registers SDK, group, conversation, friend and message listeners; each
 * callback loops over the shared sIMEventListeners list and calls the matching IMEventListener
 * method. Request methods (login, sending, local insert, receive-option queries, drafts, history
 * clearing) pass SDK results to an IUIKitCallback2 through TUIChatUtils, ignore them, or notify
 * the listeners. init must run before login(callback), which reads sSDKAppID. Offline-push
 * settings given before login are held in BUSINESS_ID and TOKEN and applied once login(userId,
 * userSig, callback) succeeds, which also creates or joins the "Worldchannel" group that
 * sendPublicGroup posts to.
 */
package com.example.confide.im.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.example.confide.MApplication;
import com.example.confide.im.C2CChatActivity;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.OfflineMessageBean;
import com.example.confide.im.bean.OfflineMessageContainerBean;
import com.example.confide.im.listener.IMEventListener;
import com.example.confide.im.listener.IUIKitCallback2;
import com.google.gson.Gson;
import com.pelsafen.api.LoginUser;
import com.pelsafen.api.UserManager;
import com.pelsafen.api.WorldChannelMessage;
import com.pelsafen.ext.ActivityManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUIRouter;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static, so the listener list, the app ID and any pending push settings are
 * shared by all callers in the process.
 */
public class IMSDKManger {
    /**
     * Registry that every SDK callback below iterates in insertion order; addIMEventListener keeps
     * it free of null and duplicate entries, and removeIMEventListener(null) empties it.
     */
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();
    /**
     * Written only by init; login(callback) hands it to TUILogin, so it stays 0 (the int default)
     * if login runs before init.
     */
    private static int sSDKAppID;
    /*---- 初始化IMSDK ---*/
    public static void init(Context context, int sdkappid) {
        // Stored before the SDK is started so that a later login(callback) uses the same app ID
        // the SDK was initialised with.
        sSDKAppID = sdkappid;
        // The SDK is started with a default V2TIMSDKConfig; no log level or other option is set
        // here.
        initIM(context, sdkappid,new V2TIMSDKConfig());
        //监听群相关通知
        initGroupListener();
        //监听会话相关通知，包括未读总数、新会话、会话刷新
        initConversationListener();
        //监听好友列表相关通知
        initFriendListener();
        //监听消息相关通知
        initAdvancedMsgListener();
        FaceManager.loadFaceFiles();
        TUIRouter.init(context);
    }

    /*----------------------------- 初始化 ---------------------------*/
    private static void initIM(Context context, int iMAppid, V2TIMSDKConfig v2TIMSDKConfig) {
        V2TIMManager.getInstance().initSDK(context, iMAppid, v2TIMSDKConfig);
        // The connection listener is added right after initSDK, and each SDK event is renamed for
        // the app: connect success becomes onConnected, connect failure becomes onDisconnected,
        // being kicked becomes onForceOffline, and an expired signature keeps its name.
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                for (IMEventListener l : sIMEventListeners) {
                    l.onConnected();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                // The SDK error code and text pass through unchanged, so listeners can tell
                // failure causes apart.
                for (IMEventListener l : sIMEventListeners) {
                    l.onDisconnected(code, error);
                }
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener l : sIMEventListeners) {
                    l.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : sIMEventListeners) {
                    l.onUserSigExpired();
                }
            }
        });
    }
    /*----------------------------- 会话管理（Conversation） ---------------------------*/
    private static void initConversationListener() {
        // Unread-total and new-conversation events keep their names, but SDK conversation changes
        // reach listeners as onRefreshConversation with the same list.
        V2TIMManager.getConversationManager().addConversationListener(new  V2TIMConversationListener() {
            /**
             * 本地会话总未读数发生变化回调
             */
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onTotalUnreadMessageCountChanged(totalUnreadCount);
                }
            }
            /**
             * 新的会话回调
             */
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onNewConversation(conversationList);
                }
            }

            /**
             * 会话有更新
             */
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onRefreshConversation(conversationList);
                }
            }
        });
    }
    //---------------- 好友 -----------------//
    private static void initFriendListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
                // Picks one display name per changed friend: the remark if set, else the profile
                // nickname, else the user ID. For example, remark "" and nickname "Amy" give
                // "Amy", and remark "" with nickname "" and ID "1001" give "1001". Each listener
                // gets one onFriendNameChanged call per friend.
                for (V2TIMFriendInfo v2TIMFriendInfo : infoList) {
                    if (TextUtils.isEmpty(v2TIMFriendInfo.getFriendRemark())) {
                        String remark = v2TIMFriendInfo.getUserProfile().getNickName();
                        for (IMEventListener l : sIMEventListeners) {
                            l.onFriendNameChanged(v2TIMFriendInfo.getUserID(), TextUtils.isEmpty(remark) ? v2TIMFriendInfo.getUserID() : remark);
                        }
                    } else {
                        for (IMEventListener l : sIMEventListeners) {
                            l.onFriendNameChanged(v2TIMFriendInfo.getUserID(), v2TIMFriendInfo.getFriendRemark());
                        }
                    }
                }
            }
        });
    }
    /*------------------------------ 群组 -----------------------------------*/
    private static void initGroupListener() {
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {

            @Override
            public void onGroupInfoChanged(String groupId, List<V2TIMGroupChangeInfo> changeInfos) {
                // Null or empty change lists are dropped, so listeners only see onGroupInfoChanged
                // with at least one entry.
                if (changeInfos == null || changeInfos.size() == 0) {
                    return;
                }
                for (IMEventListener l : sIMEventListeners) {
                    l.onGroupInfoChanged(groupId, changeInfos);
                }
            }


            @Override
            public void onMemberEnter(String groupId, List<V2TIMGroupMemberInfo> memberList) {
                // All listeners get the full member list first; the loop below then checks
                // separately whether the logged-in user was among those who entered.
                for (IMEventListener l : sIMEventListeners) {
                    l.onMemberEnter(groupId, memberList);
                }
                for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : memberList) {
                    String selfUserId = v2TIMGroupMemberInfo.getUserID();
                    // The current user's ID is compared with each member's; on the first match
                    // every listener gets notifyGroupJoin once and the break stops the scan, so a
                    // repeated ID in the list cannot fire it twice. The null check keeps equals
                    // from being called on a missing ID.
                    if (selfUserId != null && selfUserId.equals(V2TIMManager.getInstance().getLoginUser())) {
                        for (IMEventListener l : sIMEventListeners) {
                            l.notifyGroupJoin(groupId);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onMemberInvited(String groupId, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                // Invited members are reported exactly like members who entered on their own:
                // onMemberEnter for the list, then notifyGroupJoin if the current user was
                // invited. The inviting opUser is not forwarded.
                for (IMEventListener l : sIMEventListeners) {
                    l.onMemberEnter(groupId, memberList);
                }
                for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : memberList) {
                    String selfUserId = v2TIMGroupMemberInfo.getUserID();
                    if (selfUserId != null && selfUserId.equals(V2TIMManager.getInstance().getLoginUser())) {
                        for (IMEventListener l : sIMEventListeners) {
                            l.notifyGroupJoin(groupId);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onMemberKicked(String groupId, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                // A kick is reported as a leave for the whole list; when the current user is among
                // the kicked members, listeners also get notifyGroupQuit once.
                for (IMEventListener l : sIMEventListeners) {
                    l.onMemberLeave(groupId, memberList);
                }

                for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : memberList) {
                    String selfUserId = v2TIMGroupMemberInfo.getUserID();
                    if (selfUserId != null && selfUserId.equals(V2TIMManager.getInstance().getLoginUser())) {
                        for (IMEventListener l : sIMEventListeners) {
                            l.notifyGroupQuit(groupId);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onMemberLeave(String groupId, V2TIMGroupMemberInfo member) {
                for (IMEventListener l : sIMEventListeners) {
                    // The single member is wrapped in a one-item list so listeners receive
                    // onMemberLeave in the same List form that kicks use.
                    l.onMemberLeave(groupId, Collections.singletonList(member));
                }
            }


            @Override
            public void onQuitFromGroup(String groupId) {
                // Fires when the current user quits on their own, so notifyGroupQuit is sent with
                // no member check.
                for (IMEventListener l : sIMEventListeners) {
                    l.notifyGroupQuit(groupId);
                }
            }

            @Override
            public void onGrantAdministrator(String groupId, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                // Admin grants are forwarded only when they include the current user, as
                // notifyGroupAdminChanged(groupId, true); grants to other members reach no
                // listener.
                for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : memberList) {
                    String selfUserId = v2TIMGroupMemberInfo.getUserID();
                    if (selfUserId != null && selfUserId.equals(V2TIMManager.getInstance().getLoginUser())) {
                        for (IMEventListener l : sIMEventListeners) {
                            l.notifyGroupAdminChanged(groupId, true);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onRevokeAdministrator(String groupId, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                // Mirror of the grant handler: only the current user's revocation is forwarded,
                // with false.
                for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : memberList) {
                    String selfUserId = v2TIMGroupMemberInfo.getUserID();
                    if (selfUserId != null && selfUserId.equals(V2TIMManager.getInstance().getLoginUser())) {
                        for (IMEventListener l : sIMEventListeners) {
                            l.notifyGroupAdminChanged(groupId, false);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onGroupDismissed(String groupId, V2TIMGroupMemberInfo opUser) {
                // Dismissal passes the operator to no one; listeners only learn the group ID.
                for (IMEventListener l : sIMEventListeners) {
                    l.notifyGroupDismissed(groupId);
                }
            }

            @Override
            public void onGroupRecycled(String groupId, V2TIMGroupMemberInfo opUser) {
                // A recycled group is reported through the same notifyGroupDismissed call as a
                // dismissed one, so listeners cannot tell the two apart.
                for (IMEventListener l : sIMEventListeners) {
                    l.notifyGroupDismissed(groupId);
                }
            }

            @Override
            public void onMemberInfoChanged(String groupId, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                // Only the current user's member change is forwarded, and only as a mute flag:
                // muteTime 600 gives true and 0 gives false. Other members' changes and other
                // fields are dropped.
                for (V2TIMGroupMemberChangeInfo v2TIMGroupMemberInfo : v2TIMGroupMemberChangeInfoList) {
                    String selfUserId = v2TIMGroupMemberInfo.getUserID();
                    if (selfUserId != null && selfUserId.equals(V2TIMManager.getInstance().getLoginUser())) {
                        for (IMEventListener l : sIMEventListeners) {
                            l.notifyGroupMuteChange(groupId, v2TIMGroupMemberInfo.getMuteTime() > 0);
                        }
                        break;
                    }
                }
            }
        });
    }
    /*------------------------------ 消息 -----------------------------------*/

    /**
     * 前/后台 消息监听：新消息、消息撤回、单聊已读回执
     */
    private static void initAdvancedMsgListener() {

        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Decides whether to show a system notification before listeners are told. The
                // notification is skipped only when the top activity is a C2CChatActivity whose
                // user ID equals the message's user ID. Any other screen, or a chat with someone
                // else, still gets a notification.
                Activity topActivity =
                        ActivityManager.getInstance().getTopActivity();
                // 正在与发送者单聊时不弹通知
                if (topActivity instanceof C2CChatActivity) {
                    // TextUtils.equals treats two nulls as equal and one null as different, so a
                    // missing ID on either side does not throw.
                    if (!TextUtils.equals(((C2CChatActivity) topActivity).getUserID(), msg.getUserID())) {
                        MessageNotification.notify(msg);
                    }
                } else {
                    MessageNotification.notify(msg);
                }

                // Listeners get every new message whether or not a notification was shown.
                for (IMEventListener l : sIMEventListeners) {
                    l.onNewMessage(msg);
                }
            }

            @Override
            public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
                // Only the revoked message ID is forwarded; the operating user and the reason are
                // dropped.
                for (IMEventListener l : sIMEventListeners) {
                    l.onMessageRevoked(msgID);
                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onC2CReadReceipt(receiptList);
                }
            }

        });
    }

    /**
     * Offline-push settings waiting for login. setOfflinePushConfig fills them while the user is
     * not logged in, login(userId, userSig, callback) applies them after success, and a successful
     * push registration resets both to null, which means nothing is pending.
     */
    private static Long BUSINESS_ID = null;
    private static String TOKEN = null;
    /**
     * IM 登录
     */
    public static void login(IUIKitCallback2<Boolean> callback) {
        LoginUser me = UserManager.Companion.get();
        if (me != null) {
            TUICallKit.createInstance(MApplication.Companion.get()).enableFloatWindow(true);

            // A one-element array lets the anonymous TUICallback read a flag that is set after it
            // is created, since captured locals must be effectively final.
            final boolean[] waiting = new boolean[1];
            // IM登录
            TUILogin.login(MApplication.Companion.get(), sSDKAppID, String.valueOf(me.getId()), me.getIm_sig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    // While waiting is false the TUILogin outcome is ignored, so the callback is
                    // answered once, either here or by one of the paths below.
                    if (waiting[0]) {
                        TUIChatUtils.callbackOnSuccess(callback, true);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (waiting[0]) {
                        TUIChatUtils.callbackOnError(callback, errorCode, errorMsg);
                    }
                }
            });

            // 判断当前登录状态
            if (IMSDKManger.isLoginEnd()) {
                TUIChatUtils.callbackOnSuccess(callback, true);
                return;
            }

            // Both conditions are needed for a direct login; an empty signature falls through to
            // the waiting path, leaving the result to TUILogin.
            if (IMSDKManger.isLoginOut() && !TextUtils.isEmpty(me.getIm_sig())) {
                login(String.valueOf(me.getId()), me.getIm_sig(), callback);
            } else {
                waiting[0] = true;
            }
        } else {
            TUIChatUtils.callbackOnError(callback, -1, "no login user");
        }
    }

    /**
     * Reports success to the caller before the follow-up work, so the caller does not wait for
     * push setup or the world channel. It then applies any pending push settings and creates an
     * AVChatRoom group with the fixed ID "Worldchannel". The group is joined whether creation
     * succeeds or fails, so a failure such as the group already existing still ends in a join. A
     * login error only goes to the callback.
     */
    public static void login(String userId, String userSig, IUIKitCallback2<Boolean> callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIChatUtils.callbackOnSuccess(callback, true);
                // Push settings stashed before login are applied only when both a business ID and
                // a non-empty token were stored.
                if (BUSINESS_ID != null && !TextUtils.isEmpty(TOKEN)) {
                    setOfflinePushConfig(BUSINESS_ID, TOKEN);
                }

                V2TIMManager.getInstance().createGroup("AVChatRoom", "Worldchannel", "世界喇叭", new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        IMSDKManger.joinGroup("Worldchannel", "世界喇叭");
                    }

                    @Override
                    public void onError(int i, String s) {
                        IMSDKManger.joinGroup("Worldchannel", "世界喇叭");
                    }
                });

            }

            @Override
            public void onError(int code, String info) {
                TUIChatUtils.callbackOnError(callback, code, info);
            }
        });
    }

    public static void joinGroup(String groupID, String hello_msg) {
        // Fire-and-forget join: both outcomes are ignored, and no caller learns whether the join
        // worked.
        V2TIMManager.getInstance().joinGroup(groupID, hello_msg, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * IM 登出
     */
    public static void logout() {
        // Logs out of the SDK only; registered listeners and pending push settings are kept, and
        // the result is ignored.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String info) {
            }
        });
    }

    /**
     * 是否未登录
     */
    public static boolean isLoginOut() {
        // Compares against the SDK's logged-out status; while the SDK is in any other status, such
        // as logging in, this and isLoginEnd both return false.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT;
    }

    /**
     * 是否已登录
     */
    public static boolean isLoginEnd() {
        // True only in the SDK's logged-in status; login(callback) and setOfflinePushConfig use it
        // to choose their paths.
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }



    /**
     * 注册离线推送
     */
    public static void setOfflinePushConfig(final long businessID, final String token) {
        // When logged in, the settings are sent to the SDK and the pending fields are cleared only
        // on success; an error just logs and leaves any earlier pending values as they were. When
        // not logged in, the arguments are stored for login to apply, and a later call before
        // login replaces an earlier one.
        if (isLoginEnd()) {
            V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessID, token);
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.e("Song", "OfflinePushConfig onSuccess businessID:" + businessID);
                    BUSINESS_ID = null;
                    TOKEN = null;
                }

                @Override
                public void onError(int code, String desc) {
                    Log.e("Song", "OfflinePushConfig onError businessID:" + businessID);
                }
            });
        } else {
            BUSINESS_ID = businessID;
            TOKEN = token;
        }


    }
    /**
     * 获取所有未读数
     */
    public static void getTotalUnreadMessageCount() {
        // Fetches the current total once and sends it through the same
        // onTotalUnreadMessageCountChanged method used for live changes, so listeners handle both
        // in one place. Errors are ignored.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long v2TIMMessages) {
                for (IMEventListener l : sIMEventListeners) {
                    l.onTotalUnreadMessageCountChanged(v2TIMMessages);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 标记所有消息为已读
     */
    public static void markAllMessageAsRead() {
        // The null conversation ID and the two zero arguments go to the SDK as they are; both
        // outcomes are ignored, so callers get no confirmation.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(null, 0, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
    /**
     * 发送消息
     * @param info               消息
     * @param userId             接收人
     * @param groupId            群组Id
     * @param isGroup            是否群聊
     * @param callback           返回事件
     */
    public static void sendMessage(final MessageInfo info, final String userId, String groupId, boolean isGroup, final IUIKitCallback2<Void> callback) {
        // Builds the JSON payload carried with the offline push. content is the message's extra
        // text and nickname and faceUrl come from the current app user, or stay empty when there
        // is none. For a group message, sender is replaced by the group ID and chatType becomes 2,
        // so receivers read a group where they would otherwise read a user.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        LoginUser m = UserManager.Companion.get();
        String nickName = "";
        if (m != null) {
            nickName = m.getNickname();
        }
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = info.getExtra();
        entity.sender = info.getSenderId();
        entity.nickname = nickName;
        entity.faceUrl = m != null ? m.getAvatar() : "";
        if (isGroup) {
            entity.sender = groupId;
            entity.chatType = 2;
        }
        containerBean.entity = entity;

        // OfflinePushInfo
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setTitle(nickName);
        v2TIMOfflinePushInfo.setDesc(info.getExtra());
        // The container, not the bare entity, is serialized with Gson, and its JSON bytes become
        // the push ext.
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        // Vendor-specific push fields are filled with fixed channel and category values and a
        // fixed notify level, whatever the message type.
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("IM");
        v2TIMOfflinePushInfo.setAndroidOPPOCategory("IM");
        v2TIMOfflinePushInfo.setAndroidOPPONotifyLevel(2);

        //配置华为推送透传消息的分类 Push category for Huawei
        v2TIMOfflinePushInfo.setAndroidHuaWeiCategory("IM");
        v2TIMOfflinePushInfo.setAndroidVIVOCategory("IM");
        v2TIMOfflinePushInfo.setAndroidXiaoMiChannelID("139520");
        // The avatar image fields are set only when an app user exists, unlike faceUrl, which
        // falls back to an empty string.
        if (m != null) {
            v2TIMOfflinePushInfo.setAndroidHuaWeiImage(m.getAvatar());
            v2TIMOfflinePushInfo.setAndroidHonorImage(m.getAvatar());
        }

        V2TIMMessage v2TIMMessage = info.getV2TIMMessage();
        // Exactly one destination is set: for a group the receiver is null and the group ID is
        // used, otherwise the user ID is used and the group ID is null. Priority is 0 and the
        // online-only flag is false. Success is reported with null, and progress updates are
        // ignored.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup ? null : userId, isGroup ? groupId : null, 0, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int error, String desc) {
                TUIChatUtils.callbackOnError(callback, error, desc);
            }
        });
    }

    /**
     * 插入消息到本地存储
     *
     * @param info           消息
     * @param userId         接收人
     * @param groupId        群组Id
     * @param isGroup        是否群聊
     * @param callback       返回事件
     */
    public static void insertToLocalStorage(MessageInfo info, String userId, String groupId, boolean isGroup, final IUIKitCallback2<Void> callback) {
        // Stores the message locally without sending it, with the logged-in user as sender;
        // isGroup selects the group or the C2C insert, and only the matching ID is used.
        if (isGroup) {
            V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(info.getV2TIMMessage(), groupId, V2TIMManager.getInstance().getLoginUser(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessages) {
                    TUIChatUtils.callbackOnSuccess(callback, null);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIChatUtils.callbackOnError(callback, code, desc);
                }
            });
        } else {
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(info.getV2TIMMessage(), userId, V2TIMManager.getInstance().getLoginUser(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessages) {
                    TUIChatUtils.callbackOnSuccess(callback, null);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIChatUtils.callbackOnError(callback, code, desc);
                }
            });
        }
    }
    /**
     * 发送世界频道
     */
    public static void sendPublicGroup(WorldChannelMessage message, IUIKitCallback2<Void> callback) {
        // Serializes the WorldChannelMessage to JSON and sends it as a custom message to the fixed
        // "Worldchannel" group that login joins, with no offline push info attached.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(message).getBytes());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, "Worldchannel", 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIChatUtils.callbackOnSuccess(callback, null);
            }

            @Override
            public void onError(int error, String desc) {
                TUIChatUtils.callbackOnError(callback, error, desc);
            }
        });
    }

    /**
     * 获取单聊缓存消息免打扰状态
     *
     * @param userId 用户Id
     * @param callback       是否成功
     */
    public static void getC2CReceiveMessageOpt(String userId, final IUIKitCallback2<Boolean> callback) {
        // Queries one user and reads only the first result; the callback gets true only when the
        // option equals 2, and a null or empty result becomes error -1.
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                if (v2TIMReceiveMessageOptInfos != null && !v2TIMReceiveMessageOptInfos.isEmpty()) {
                    int ret = v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt();
                    //2 = V2TIM_MESSAGE_RECEIVE_MODE_RECEIVE_NOT_NOTIFY：在线正常接收消息，离线不推送
                    TUIChatUtils.callbackOnSuccess(callback, ret == 2);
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
     * 获取群聊消息接收开关（是否消息屏蔽）
     * @param groupId  群组Id
     * @param callback       是否成功
     */
    public static void getGroupReceiveMessageOpt(String groupId, final IUIKitCallback2<Boolean> callback) {
        // Reads the receive option from the first group's info; the callback gets true only when
        // recvOpt equals 2, and a null or empty result list becomes error -1.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults != null && !v2TIMGroupInfoResults.isEmpty()) {
                    int ret = v2TIMGroupInfoResults.get(0).getGroupInfo().getRecvOpt();
                    TUIChatUtils.callbackOnSuccess(callback, ret == 2);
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
     * 保存草稿
     *
     * @param conversationID 会话id
     * @param draftText      草稿内容
     */
    public static void saveConversationDraft(String conversationID, String draftText) {
        // Saves the draft text for the conversation; the outcome is ignored.
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, draftText, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 注册IM全局监听器
     *
     * @param listener 监听器实现。需要扩展更多回调？在 IMEventListener 中增加吧
     */
    public static void addIMEventListener(IMEventListener listener) {
        // Skips null and listeners already present, using equals through contains, so one listener
        // never gets the same event twice.
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /**
     * 反注册IM全局监听器
     *
     * @param listener 监听器实现，为 null 时清空所有监听器
     */
    public static void removeIMEventListener(IMEventListener listener) {
        if (listener == null) {
            sIMEventListeners.clear();
        } else {
            sIMEventListeners.remove(listener);
        }
    }

    /**
     * 删除聊天中的历史消息
     */
    public static void clearHistoryMessage(String userID, boolean isGroup) {
        // When isGroup is true, userID is used as the group ID. Listeners get
        // clearConversationMessage with the matching isGroup flag only after the SDK reports
        // success; a failure notifies no one.
        if (isGroup) {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(userID, new V2TIMCallback() {

                @Override
                public void onSuccess() {
                    for (IMEventListener l : sIMEventListeners) {
                        l.clearConversationMessage(userID, true);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });

        } else {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(userID, new V2TIMCallback() {

                @Override
                public void onSuccess() {
                    for (IMEventListener l : sIMEventListeners) {
                        l.clearConversationMessage(userID, false);
                    }
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }
    }
}
