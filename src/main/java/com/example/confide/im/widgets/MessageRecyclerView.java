/*
 * A RecyclerView for the chat list that reports edge scrolls, empty-space taps and long-press
 * actions to listeners the screen sets. Scroll state decides whether loadMore(0) or loadMore(1)
 * goes to the OnLoadMoreHandler, and ChatManagerKit is consulted for newer messages. A long press
 * builds a row of actions filtered by message type, status and sender. Each action dismisses the
 * popup, then calls the matching OnPopActionClickListener method. Listeners may be null; each path
 * checks its own listener first.
 */
package com.example.confide.im.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.im.MessageAdapter;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageReplyBean;
import com.example.confide.im.bean.MessageTextBean;
import com.example.confide.im.listener.OnMessageClickListener;
import com.example.confide.im.utils.ChatManagerKit;

/**
 * The chat's message list. Scrolling to the top asks for older messages, to the bottom for newer
 * ones (when the chat has more); a tap on empty space is reported; a long press shows the message's
 * actions (copy, forward, reply, multi-select, revoke for own sent messages, delete).
 */
public class MessageRecyclerView extends RecyclerView {
    /**
     * A huge negative offset asks for the last item to start far above the top. The layout manager
     * then closes the gap left at the end, so the item's bottom edge shows even when the item is
     * taller than the list.
     */
    private static final int SCROLL_TO_END_OFFSET = -999999;

    private ChatManagerKit chatManagerKit;
    private OnPopActionClickListener popActionClickListener;
    private OnLoadMoreHandler loadMoreHandler;
    private OnEmptySpaceClickListener emptySpaceClickListener;
    private PopupWindow popupWindow;
    /**
     * -1 means no message is selected. The view only stores this value for callers.
     */
    private int selectedPosition = -1;

    public MessageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MessageRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short chat pinned to the bottom, as a chat list should
        // look.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acts only once a scroll has settled, not on every frame, so a fling asks for at
                // most one load.
                if (newState != SCROLL_STATE_IDLE || loadMoreHandler == null) {
                    return;
                }
                // Being unable to scroll up means the top is reached, so older messages (type 0)
                // are requested. This check comes first: a list too short to scroll asks only for
                // type 0.
                if (!canScrollVertically(-1)) {
                    loadMoreHandler.loadMore(0);
                } else if (!canScrollVertically(1) && chatManagerKit != null && chatManagerKit.isHaveMoreNewMessage()) {
                    loadMoreHandler.loadMore(1);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A finger lift with no child under it counts as a tap on empty space. The event still
        // goes to super, so scrolling is unaffected.
        if (e.getAction() == MotionEvent.ACTION_UP && findChildViewUnder(e.getX(), e.getY()) == null
                && emptySpaceClickListener != null) {
            emptySpaceClickListener.onClick();
        }
        return super.onTouchEvent(e);
    }

    public void setChatManagerKit(ChatManagerKit chatManagerKit) {
        this.chatManagerKit = chatManagerKit;
    }

    public void setOnItemClickListener(OnMessageClickListener listener) {
        // Only works once a MessageAdapter is attached; before setAdapter this does nothing.
        if (getAdapter() instanceof MessageAdapter) {
            ((MessageAdapter) getAdapter()).setClickListener(listener);
        }
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(getAdapter().getItemCount() - 1, SCROLL_TO_END_OFFSET);
        }
    }

    public void smoothScrollTooEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            smoothScrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * A message was added at the end: follow it when the list was at the end, else offer a jump.
     */
    public void onMsgAddBack() {
        if (getAdapter() == null) {
            return;
        }
        // If the list was already at the bottom, or no handler exists, it follows the new message.
        // Otherwise a message from someone else offers a jump to it with count 1, while the user's
        // own message always scrolls down.
        if (!canScrollVertically(1) || loadMoreHandler == null) {
            scrollToEnd();
        } else {
            MessageInfo last = ((MessageAdapter) getAdapter()).getItem(getAdapter().getItemCount() - 1);
            if (last != null && !last.isSelf()) {
                loadMoreHandler.displayBackToNewMessage(true, last.getId(), 1);
            } else {
                scrollToEnd();
            }
        }
    }

    public void loadMessageFinish() {
        if (loadMoreHandler != null) {
            // getChildCount is the number of item views laid out right now, not the adapter's item
            // count.
            loadMoreHandler.loadMessageFinish(getChildCount());
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        emptySpaceClickListener = listener;
    }

    /**
     * The actions of a message, in a row above it.
     */
    public void showItemPopMenu(MessageInfo msg, View anchor) {
        // Without an action listener no menu appears at all.
        if (msg == null || anchor == null || popActionClickListener == null) {
            return;
        }
        LinearLayout menu = new LinearLayout(getContext());
        menu.setBackgroundColor(0xE6333333);
        // Copy is offered for text and reply messages, forward and reply for successfully sent
        // ones, and revoke for the user's own sent ones. Resend is offered for failed ones, while
        // multi-select and delete are always offered. Example: the user's own failed text gets
        // copy, multi-select, resend and delete.
        boolean isText = msg instanceof MessageTextBean || msg instanceof MessageReplyBean;
        boolean sent = msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS;
        if (isText) {
            addAction(menu, "复制", () -> popActionClickListener.onCopyClick(msg));
        }
        if (sent) {
            addAction(menu, "转发", () -> popActionClickListener.onForwardMessageClick(msg));
            addAction(menu, "回复", () -> popActionClickListener.onReplyMessageClick(msg));
        }
        addAction(menu, "多选", () -> popActionClickListener.onMultiSelectMessageClick(msg));
        if (msg.isSelf() && sent) {
            addAction(menu, "撤回", () -> popActionClickListener.onRevokeMessageClick(msg));
        }
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            addAction(menu, "重发", () -> popActionClickListener.onSendMessageClick(msg, true));
        }
        addAction(menu, "删除", () -> popActionClickListener.onDeleteMessageClick(msg));
        // Focusable, with a background and outside touches enabled, so a tap elsewhere dismisses
        // it.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // A drop-down sits below the anchor's bottom, so shifting up by twice its height places
        // the row above it. Example: a 100px anchor puts the row's top 100px above the anchor's
        // top.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() * 2, Gravity.TOP | Gravity.START);
    }

    private void addAction(LinearLayout menu, String name, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setTextColor(Color.WHITE);
        item.setPadding(30, 20, 30, 20);
        // The popupWindow field is read at click time, after showItemPopMenu has assigned it, so
        // the current popup is dismissed before the action runs.
        item.setOnClickListener(v -> {
            popupWindow.dismiss();
            action.run();
        });
        menu.addView(item);
    }

    public interface OnPopActionClickListener {
        void onCopyClick(MessageInfo msg);

        void onSendMessageClick(MessageInfo msg, boolean retry);

        void onDeleteMessageClick(MessageInfo msg);

        void onRevokeMessageClick(MessageInfo msg);

        void onMultiSelectMessageClick(MessageInfo msg);

        void onForwardMessageClick(MessageInfo msg);

        void onReplyMessageClick(MessageInfo msg);

        void onSpeakerModeSwitchClick(MessageInfo msg);
    }

    public interface OnLoadMoreHandler {
        /**
         * As called here, type 0 asks for older messages and type 1 for newer ones.
         */
        void loadMore(int type);

        void loadMessageFinish(int readMsgNub);

        void hideBackToAtMessage();

        /**
         * This view calls it only with display true, the last message's id and count 1.
         */
        void displayBackToNewMessage(boolean display, String messageId, int count);
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }
}
