/*
 * Holds one interaction record with its replies, and turns those replies into a single styled text
 * block.
 */
package com.example.confide.im.bean;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.example.confide.R;

import java.util.List;

public class MsgInteractionModel {

    public List<ReplyMessageListBean> replyMessageList;
    public boolean allowReply;
    public int id;
    public String content;
    public String createTime;
    public String creatorAvatar;
    public String creatorName;
    public int creatorId;
    public String note;

    /**
     * Returns an empty string for a null or empty list. Otherwise each reply adds a grey 12dp
     * label line followed by its content in darker 14dp text. A newline goes between replies but
     * not after the last, so two replies give label, content, newline, label, content.
     */
    public CharSequence getReplayContent(Context context){
        if(replyMessageList==null||replyMessageList.isEmpty()){
            return "";
        }
        SpanUtils spanUtils = new SpanUtils();
        for(int i=0;i<replyMessageList.size();i++) {
            ReplyMessageListBean replyMessageListBean = replyMessageList.get(i);
            spanUtils.append("您的回复 ："+"\n")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_666666))
                    .setFontSize(12,true)
                    .append(replyMessageListBean.content)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_333333))
                    .setFontSize(14,true);
            if(i<replyMessageList.size()-1){
                spanUtils.append("\n");
            }
        }

        return spanUtils.create();
    }

}
