/*
 * Base for every bubble row. The constructor finds the shared views and inflates the subclass's
 * content layout into the bubble frame. layoutViews binds the shared parts and then hands off to
 * the subclass. Each bind registers the row with HighlightPresenter under the message id, and
 * onRecycled removes that id from the presenter's static map.
 */
package com.example.confide.im.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.highlight.HighlightListener;
import com.example.confide.im.highlight.HighlightPresenter;

import java.util.List;

/**
 * A message bubble row: time (when 5 minutes or more passed since the previous message), the
 * sender's avatar on the left or, for own messages, on the right, sending/failed/read state, and
 * the bubble content that the subclass inflates (getVariableLayout) and fills
 * (layoutVariableViews). Taps and long presses go to the click listener; a jump to the message
 * flashes the bubble.
 */
public abstract class MessageContentHolder extends MessageBaseHolder {
    public ImageView mMultipleSelectCheckBox;
    public FrameLayout msgContentFrame;
    public boolean isForwardMode;
    public boolean isMultiSelectMode;
    protected LinearLayout msgContentLinear;
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    protected TextView chatTimeText;
    protected ImageView statusImage;
    protected ProgressBar sendingProgress;
    protected TextView isReadText;
    protected List<MessageInfo> forwardDataSource;
    private String highlightedId;

    public MessageContentHolder(View itemView) {
        super(itemView);
        mMultipleSelectCheckBox = itemView.findViewById(R.id.select_checkbox);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        isReadText = itemView.findViewById(R.id.is_read_tv);
        // This runs inside the super constructor, before the subclass's own fields are assigned.
        // getVariableLayout must therefore not depend on them, and the subclass constructor can
        // find its content views right after super().
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // With no adapter, previous is null and the time label is always shown.
        MessageInfo previous = mAdapter != null ? mAdapter.getItem(position - 1) : null;
        // Message times are in seconds, so 5 * 60 is five minutes. Messages at 1000 and 1299 share
        // one label, while at 1000 and 1300 the later one shows its own.
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() >= 5 * 60) {
            chatTimeText.setVisibility(View.VISIBLE);
            // The seconds are multiplied by 1000 because the formatter takes milliseconds.
            chatTimeText.setText(TimeUtils.millis2String(msg.getMsgTime() * 1000, "MM-dd HH:mm"));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
        boolean self = msg.isSelf();
        // Own messages use the right avatar. isSelf is also true when there is no SDK message or
        // no sender.
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        Glide.with(icon).load(msg.getFaceUrl()).placeholder(R.drawable.ic_avatar_default).into(icon);
        // Names show only on other people's messages in group chats.
        usernameText.setVisibility(msg.isGroup() && !self ? View.VISIBLE : View.GONE);
        usernameText.setText(msg.getDisplayName());
        // RTL direction reverses the order of the row's children, so own bubbles sit on the right
        // with the same layout.
        msgContentLinear.setLayoutDirection(self ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        int status = msg.getStatus();
        // At most one state view shows, and only on own messages. The spinner shows while sending,
        // the error icon after a failure, and the read text only after success in a one-to-one
        // chat. A revoked message (275) shows none of them.
        sendingProgress.setVisibility(self && status == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        statusImage.setVisibility(self && status == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        isReadText.setVisibility(self && status == MessageInfo.MSG_STATUS_SEND_SUCCESS && !msg.isGroup() ? View.VISIBLE : View.GONE);
        isReadText.setText(msg.isPeerRead() ? "已读" : "未读");

        // Listeners are attached only when a click listener exists and multi-select mode is off.
        if (onItemClickListener != null && !isMultiSelectMode) {
            icon.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));
            statusImage.setOnClickListener(v -> onItemClickListener.onMessageResendClick(v, position, msg));
            msgContentFrame.setOnClickListener(v -> onItemClickListener.onMessageClick(v, position, msg));
            msgContentFrame.setOnLongClickListener(v -> {
                onItemClickListener.onMessageLongClick(v, position, msg);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        // The presenter keeps one listener per id, so this replaces any row registered earlier for
        // the same message.
        HighlightPresenter.registerHighlightListener(msg.getId(), new HighlightListener() {
            @Override
            public void onHighlightStart() {
            }

            @Override
            public void onHighlightUpdate(int alpha) {
                // Amber at half the animated alpha, so 255 gives 127 and the overlay fades to 0.
                msgContentFrame.setForeground(new ColorDrawable(Color.argb(alpha / 2, 255, 193, 7)));
            }

            @Override
            public void onHighlightEnd() {
                // Clearing the foreground removes the last faint overlay when the fade ends.
                msgContentFrame.setForeground(null);
            }
        });
        // Kept so that onRecycled unregisters the id this row bound last.
        highlightedId = msg.getId();
        // Subclass binding runs last, so it can replace listeners set above.
        layoutVariableViews(msg, position);
    }

    public void setForwardDataSource(List<MessageInfo> dataSource) {
        // Only stored here, for subclasses to read.
        forwardDataSource = dataSource;
    }

    public void setMessageBubbleBackground(Drawable drawable) {
        msgContentFrame.setBackground(drawable);
    }

    /**
     * Called when the row leaves the screen.
     */
    public void onRecycled() {
        // Without this, the static map would keep this row and its views reachable after it leaves
        // the screen.
        HighlightPresenter.unregisterHighlightListener(highlightedId);
    }
}
