/*
 * Turns a group tips system message into one line of display text and a tip category.
 * onProcessMessage reads the tips element and first builds two name strings: a quoted list of the
 * affected members and the operator's name. It then picks a text template by the tip type and, for
 * group info changes, by each change entry. The result is stored through setText and setExtra, and
 * read back with getText and getTipType.
 */
package com.example.confide.im.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.example.confide.R;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class MessageTipsBean extends MessageInfo{
    /**
     * Tip categories stored in tipType by onProcessMessage. Join and invite share
     * MSG_TYPE_GROUP_JOIN. Admin, owner, notice, avatar, introduction, mute-all and member mute
     * changes all use MSG_TYPE_GROUP_MODIFY_NOTICE. MSG_TYPE_GROUP_CREATE and MSG_TYPE_GROUP_TIP
     * are never set in this class.
     */
    public static final int MSG_TYPE_GROUP_CREATE = 0x101;
    public static final int MSG_TYPE_GROUP_TIP = 0x102;
    public static final int MSG_TYPE_GROUP_JOIN = 0x103;
    public static final int MSG_TYPE_GROUP_QUITE = 0x104;
    public static final int MSG_TYPE_GROUP_KICK = 0x105;
    public static final int MSG_TYPE_GROUP_MODIFY_NAME = 0x106;
    public static final int MSG_TYPE_GROUP_MODIFY_NOTICE = 0x107;

    /**
     * Holds the rendered tip text. It stays null until onProcessMessage has run on a message that
     * carries a tips element.
     */
    private String text;
    private int tipType;

    @Override
    public void onProcessMessage(V2TIMMessage msg) {
        V2TIMGroupTipsElem tipsElem = msg.getGroupTipsElem();
        // A message without a tips element leaves text and tipType untouched, so getText keeps
        // returning null for it.
        if (tipsElem == null) {
            return;
        }
        int type = tipsElem.getType();
        // Stays empty when none of the type branches below matches, and that empty string is then
        // stored as both text and extra.
        String tips = "";
        StringBuilder names = new StringBuilder();
        if(tipsElem.getMemberList().size()>0){
            List<V2TIMGroupMemberInfo> groupMemberList = tipsElem.getMemberList();
            // Lists at most three members. With four members A (the logged-in user), B, C and D,
            // i=0 appends the your string and i=1 appends the full-width comma and B. At i=2 the
            // test sees 4>3, so it appends the etc string with no comma and stops, giving your，B
            // followed by etc. With exactly three members, all three names are joined.
            for(int i=0;i<groupMemberList.size();i++){
                V2TIMGroupMemberInfo v2TIMGroupMemberInfo = groupMemberList.get(i);
                if(i==0){
                    if(TextUtils.equals(v2TIMGroupMemberInfo.getUserID(), V2TIMManager.getInstance().getLoginUser())){
                        names.append(StringUtils.getString(R.string.your));
                    }else{
                        names.append(getDisplayName(v2TIMGroupMemberInfo));
                    }
                }else{
                    if(i==2&&groupMemberList.size()>3){
                        names.append(StringUtils.getString(R.string.etc));
                        break;
                    }
                    if(TextUtils.equals(v2TIMGroupMemberInfo.getUserID(), V2TIMManager.getInstance().getLoginUser())){
                        names.append("，").append(StringUtils.getString(R.string.your));
                    }else{
                        names.append("，").append(getDisplayName(v2TIMGroupMemberInfo));
                    }
                }
            }
        }
        String strNames = names.toString();
        // TextUtils.equals compares the builder's contents. The names are quoted unless the list
        // is empty or holds only the logged-in user, so a tip about yourself reads unquoted.
        if(!TextUtils.isEmpty(strNames)&&!TextUtils.equals(names, StringUtils.getString(R.string.your))){
            strNames="\""+strNames+"\"";
        }

        String strOpName;
        // The operator name is handled the same way. The logged-in user becomes the your string,
        // and a display name equal to system becomes the manageMember string. Any other non-empty
        // name is wrapped in quotes.
        if(TextUtils.equals(tipsElem.getOpMember().getUserID(), V2TIMManager.getInstance().getLoginUser())){
            strOpName = StringUtils.getString(R.string.your);
        }else{
            strOpName = getDisplayName(tipsElem.getOpMember());
            if(TextUtils.equals(strOpName,"system")){
                strOpName = StringUtils.getString(R.string.manageMember);
            }else if(!TextUtils.isEmpty(strOpName)){
                strOpName="\""+strOpName+"\"";
            }
        }

        // These type checks are separate ifs on one value, so at most one of them fires. Join,
        // invite, kick and admin tips start with the member names, while quit starts with the
        // operator name.
        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN) {
            setTipType(MSG_TYPE_GROUP_JOIN);
            tips = strNames+StringUtils.getString(R.string.groupJoined);
        }
        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE) {
            setTipType(MSG_TYPE_GROUP_JOIN);
            tips = strNames+StringUtils.getString(R.string.invite_joined_group);
        }
        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT) {
            setTipType(MSG_TYPE_GROUP_QUITE);
            tips = strOpName+StringUtils.getString(R.string.quit_group);
        }
        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED) {
            setTipType(MSG_TYPE_GROUP_KICK);
            tips = strNames+StringUtils.getString(R.string.kick_group);
        }

        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN) {
            setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
            tips = strNames+StringUtils.getString(R.string.be_group_manager);
        }
        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN) {
            setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
            tips = strNames+StringUtils.getString(R.string.cancel_group_manager);
        }

        if (type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE) {
            List<V2TIMGroupChangeInfo> groupChangeInfoList = tipsElem.getGroupChangeInfoList();
            // Each matching change entry sets tipType and rewrites tips from scratch, so the
            // stored text and type come from the last entry that matches a branch. The separator
            // is appended after every entry except the last.
            for (int i = 0; i < groupChangeInfoList.size(); i++) {
                V2TIMGroupChangeInfo v2TIMGroupChangeInfo = groupChangeInfoList.get(i);
                int changeType = v2TIMGroupChangeInfo.getType();
                if (changeType == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME) {
                    setTipType(MSG_TYPE_GROUP_MODIFY_NAME);
                    tips = strOpName + StringUtils.getString(R.string.modify_group_name_is) + "\"" + v2TIMGroupChangeInfo.getValue() + "\"";
                }else if (changeType == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION) {
                    setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
                    // The notice is trimmed, so a notice made only of spaces counts as cleared and
                    // produces the modify_notice_clean text.
                    String strNotice = v2TIMGroupChangeInfo.getValue().trim();
                    if(TextUtils.isEmpty(strNotice)){
                        tips = strOpName + StringUtils.getString(R.string.modify_notice_clean);
                    }else{
                        tips = strOpName + StringUtils.getString(R.string.modify_notice) + "\"" + strNotice + "\"";
                    }
                }else if(changeType == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER){
                    setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
                    // Owner transfer names the new owner from the member list when that list gave
                    // any names. Otherwise it falls back to the change entry's raw value in
                    // quotes.
                    if(!TextUtils.isEmpty(strNames)){
                        tips = StringUtils.getString(R.string.move_owner) + strNames;
                    }else{
                        tips = StringUtils.getString(R.string.move_owner)  +"\""+ v2TIMGroupChangeInfo.getValue()+"\"";
                    }
                }else if(changeType == 4){
                    // group avatar changed
                    setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
                    tips = strOpName + StringUtils.getString(R.string.modify_group_avatar);
                }else if(changeType == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION){
                    setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
                    // The trimmed value is only used for the emptiness test; the non-empty branch
                    // quotes the untrimmed value.
                    String strIntroduction = v2TIMGroupChangeInfo.getValue().trim();
                    if(TextUtils.isEmpty(strIntroduction)){
                        tips = strOpName + StringUtils.getString(R.string.modify_introduction_clean);
                    }else{
                        tips = strOpName + StringUtils.getString(R.string.modify_introduction) + "\"" + v2TIMGroupChangeInfo.getValue() + "\"";
                    }
                }else if(changeType == 8){
                    // mute-all switched on or off
                    setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
                    // getBoolValue true selects the mute-all text, and false selects the text for
                    // lifting it.
                    if(v2TIMGroupChangeInfo.getBoolValue()){
                        tips = strOpName + StringUtils.getString(R.string.modify_shut_up_all);
                    }else{
                        tips = strOpName + StringUtils.getString(R.string.modify_cancel_shut_up_all);
                    }

                }

                if(i<groupChangeInfoList.size()-1){
                    tips = tips+"、";
                }
            }
        }

        if(type == V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE){
            List<V2TIMGroupMemberChangeInfo> groupMemberChangeInfoList = tipsElem.getMemberChangeInfoList();
            // Only the first member change entry is read. A mute time above zero gives the banned
            // text after the names, and zero or less gives the cancel_banned text.
            if(!groupMemberChangeInfoList.isEmpty()) {
                setTipType(MSG_TYPE_GROUP_MODIFY_NOTICE);
                V2TIMGroupMemberChangeInfo groupMemberChangeInfo = groupMemberChangeInfoList.get(0);
                if(groupMemberChangeInfo.getMuteTime()>0) {
                    tips = strNames + StringUtils.getString(R.string.banned);
                }else{
                    tips = strNames + StringUtils.getString(R.string.cancel_banned);
                }
            }
        }
        // Text and extra receive the same string, and every tip uses the same fixed view holder
        // type.
        setText(tips);
        setExtra(tips);
        setViewHolderType(256);
    }

    /**
     * A tip carries no media, so all three media getters return empty strings rather than null.
     */
    public String getImageUrl() {
        return "";
    }

    public String getVideoUrl() {
        return "";
    }

    public String getCoverImageUrl() {
        return "";
    }

    public void setText(String string) {
        text = string;
    }

    public String getText() {
        return text;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public int getTipType() {
        return tipType;
    }

    /**
     * Picks the first non-empty value in this order: name card, friend remark, nickname, and
     * finally the user ID. A null member gives null.
     */
    private static String getDisplayName(V2TIMGroupMemberInfo info) {
        if (info == null) {
            return null;
        }
        if (!TextUtils.isEmpty(info.getNameCard())) {
            return info.getNameCard();
        }
        if (!TextUtils.isEmpty(info.getFriendRemark())) {
            return info.getFriendRemark();
        }
        if (!TextUtils.isEmpty(info.getNickName())) {
            return info.getNickName();
        }
        return info.getUserID();
    }
}
