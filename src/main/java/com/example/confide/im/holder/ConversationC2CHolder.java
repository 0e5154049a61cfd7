/*
 * Binds one conversation row: title, avatar, a preview line, a time, an unread badge or muted
 * indicator, and the pin label. The preview shows a saved draft when one exists; otherwise it
 * shows the last message, and revoke notices are written into that message's extra field before
 * display. A count prefix is added only for muted conversations with more than one unread message.
 * The same muted flag decides between the numeric badge and the disturb view.
 */
package com.example.confide.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.example.confide.MApplication;
import com.example.confide.R;
import com.example.confide.im.bean.ConversationInfo;
import com.example.confide.im.bean.DraftInfo;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.utils.FaceManager;
import com.google.gson.JsonSyntaxException;
import com.pelsafen.extension.DateExtensionKt;
import com.pelsafen.extension.ImageViewExtensionKt;

import java.util.HashMap;

/**
 * conversation list item holder
 */
public class ConversationC2CHolder extends ConversationBaseHolder {

    protected ImageView photo;
    protected TextView titleText;
    protected TextView messageText;
    protected TextView timelineText;
    protected TextView unreadText;
    protected View disturb;

    public ConversationC2CHolder(View itemView) {
        super(itemView);

        photo = itemView.findViewById(R.id.iv_system_message);
        titleText = itemView.findViewById(R.id.conversation_title);
        messageText = itemView.findViewById(R.id.conversation_last_msg);
        timelineText = itemView.findViewById(R.id.conversation_time);
        unreadText = itemView.findViewById(R.id.conversation_unread);
        topText = itemView.findViewById(R.id.conversation_top);
        deleteText = itemView.findViewById(R.id.conversation_delete);
        disturb = itemView.findViewById(R.id.conversation_disturb);
    }

    @Override
    public void layoutViews(ConversationInfo data, int position) {
        titleText.setText(data.getTitle());
        // The avatar URL goes through getImageUrlPath; the default avatar shows while loading and
        // when loading fails.
        Glide.with(itemView)
                .load(ImageViewExtensionKt.getImageUrlPath(data.getIconUrl()))
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .into(photo);
        // Cleared first because recycled holders keep the previous row's text, and the branch with
        // a non-revoked message whose extra is null never sets it.
        messageText.setText("");

        // The prefix is used only for muted conversations with at least two unread messages. For
        // example, 5 unread gives the bracketed count 5 plus a trailing space; otherwise it is
        // empty.
        String atMeString = "";
        if (data.isShowDisturb() && data.getUnRead() > 1) {
            atMeString = "[" + data.getUnRead() + "条]" + " ";
        }
        DraftInfo draftInfo = data.getDraft();
        // A draft takes priority over the last message for both the preview and the time.
        if (draftInfo != null) {
            // setForegroundColor colours the draft label just appended, not the count prefix
            // before it.
            SpanUtils builder = new SpanUtils()
                    .append(atMeString).append("[草稿] ").setForegroundColor(ContextCompat.getColor(MApplication.Companion.get(), R.color.color_e84d3e));
            String draftText = draftInfo.getDraftText();
            // Draft text may be JSON with a content key; if parsing fails, the raw text is shown.
            // A JSON object without content makes draftText null, which leaves nothing after the
            // label.
            try {
                HashMap draftMap = GsonUtils.fromJson(draftInfo.getDraftText(), HashMap.class);
                if (draftMap != null) {
                    draftText = (String) draftMap.get("content");
                }
            } catch (JsonSyntaxException e) {
            }
            builder.append(draftText != null ? FaceManager.emojiJudge(draftText) : "");
            messageText.setText(builder.create());
            // Draft time is in seconds and is scaled to milliseconds, for example 90 becomes
            // 90000.
            timelineText.setText(DateExtensionKt.getIMConversationTime(draftInfo.getDraftTime() * 1000L));
        } else {
            MessageInfo lastMessage = data.getLastMessage();
            if (lastMessage != null) {

                // 275: revoked message
                if (lastMessage.getStatus() == 275) {
                    // The notice overwrites the message's extra field, so the MessageInfo object
                    // itself changes, not just this row.
                    if (lastMessage.isSelf()) {
                        lastMessage.setExtra(StringUtils.getString(R.string.revoke_tips_you));
                    } else if (lastMessage.isGroup()) {
                        lastMessage.setExtra(lastMessage.getDisplayName() + ":" + StringUtils.getString(R.string.revoke_tips));
                    } else {
                        lastMessage.setExtra(StringUtils.getString(R.string.revoke_tips_other));
                    }
                    String draftStr = atMeString + lastMessage.getExtra();
                    messageText.setText(draftStr);
                } else {
                    // With no extra, the preview stays blank from the earlier clear.
                    if (lastMessage.getExtra() != null) {
                        if (!TextUtils.isEmpty(data.getAtInfoText())) {
                            SpanUtils builder = new SpanUtils().append(atMeString);
                            // The at-info text gets its own colour and sits between the count
                            // prefix and the preview.
                            builder.append(data.getAtInfoText()).setForegroundColor(ContextCompat.getColor(MApplication.Companion.get(), R.color.color_0e0e0e));

                            // Group messages from others get the sender's name in front, except
                            // view holder type 256 or an empty name.
                            if (data.isGroup() && !lastMessage.isSelf()
                                    && lastMessage.getViewHolderType() != 256
                                    && !TextUtils.isEmpty(lastMessage.getDisplayName())) {
                                builder.append(lastMessage.getDisplayName() + "：");
                            }
                            builder.append(FaceManager.emojiJudge(lastMessage.getExtra()));
                            messageText.setText(builder.create());
                        } else {
                            String message = "";
                            if (data.isGroup() && !lastMessage.isSelf()
                                    && lastMessage.getViewHolderType() != 256
                                    && !TextUtils.isEmpty(lastMessage.getDisplayName())) {
                                message = atMeString + lastMessage.getDisplayName() + "：" + lastMessage.getExtra();
                            } else {
                                message = atMeString + lastMessage.getExtra();
                            }
                            messageText.setText(message);
                        }
                    }
                }

            } else {
                messageText.setText("");
            }

            // A time of zero or less leaves the time blank; positive values are seconds scaled to
            // milliseconds.
            if (data.getLastMessageTime() > 0) {
                timelineText.setText(DateExtensionKt.getIMConversationTime(data.getLastMessageTime() * 1000L));
            } else
                timelineText.setText("");
        }

        // Muted rows never show the number; the disturb view appears only when something is
        // unread.
        if (data.isShowDisturb()) {
            if (data.getUnRead() > 0) {
                disturb.setVisibility(View.VISIBLE);
            } else {
                disturb.setVisibility(View.GONE);
            }
            unreadText.setVisibility(View.GONE);
        } else {

            if (data.getUnRead() > 0) {
                unreadText.setVisibility(View.VISIBLE);
                // Counts above 99 collapse, so 150 shows as 99+ while 42 shows as 42.
                String markString = data.getUnRead() > 99 ? "99+" : String.valueOf(data.getUnRead());
                unreadText.setText(markString);
            } else {
                unreadText.setVisibility(View.GONE);
            }

            disturb.setVisibility(View.GONE);
        }
        // Pinned rows get the first label and all others get the second.
        topText.setText(data.isTop() ? "取消置顶" : "置顶");
    }
}
