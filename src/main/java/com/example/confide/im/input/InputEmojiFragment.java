/*
 * Shows the chat input's emoji panel: a seven-column grid of every emoji from a string resource, a
 * row of recently used emoji, and delete and send buttons. Tapping any emoji wraps its text in an
 * Emoji, hands it to the InputEmojiCallBack and records it as recent. The buttonEnable flag is
 * shared state: setButtonEnable may be called before or after the view exists, and it both styles
 * the buttons and decides whether taps on them reach the callback. The recent row is read once per
 * view creation.
 */
package com.example.confide.im.input;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.confide.MApplication;
import com.example.confide.R;
import com.example.confide.im.bean.Emoji;
import com.example.confide.im.rxjava.RxViewUtil;
import com.example.confide.im.utils.RecentEmojiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputEmojiFragment extends Fragment {
    private ImageView inputEmojiDelete;
    private TextView inputEmojiSend;

    /**
     * Kept here so a value set before onCreateView survives until the buttons are inflated.
     */
    private boolean buttonEnable = false;
    private InputEmojiCallBack callBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_emoji, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.input_emoji_recycler_view);
        inputEmojiDelete = rootView.findViewById(R.id.input_emoji_delete);
        inputEmojiSend = rootView.findViewById(R.id.input_emoji_send);

        // Applies the flag that setButtonEnable stored while the button views were still null.
        setButtonEnable(buttonEnable);

        // Create Unicode emoji list
        String[] unicodeEmojis = getResources().getStringArray(com.pelsafen.base.R.array.emoji);
        List<String> allEmojis = new ArrayList<>();
        for (String unicodeEmoji : unicodeEmojis) {
            // One array entry may hold several emoji separated by commas; entries are trimmed and
            // blanks dropped, so "A, ,B" adds just "A" and "B".
            String[] split = unicodeEmoji.split(",");
            for (String e : split) {
                if (e != null && !e.trim().isEmpty()) {
                    allEmojis.add(e.trim());
                }
            }
        }

        UnicodeEmojiAdapter adapter = new UnicodeEmojiAdapter(requireContext(), allEmojis);
        // Without a callback the tap is ignored entirely and is not recorded as recent either.
        adapter.setOnItemClickListener(unicode -> {
            if (callBack != null) {
                Emoji emoji = new Emoji();
                emoji.setUnicode(unicode);
                // The filter field gets the same text as the unicode field.
                emoji.setFilter(unicode);
                callBack.onCallBackEmojiAdd(emoji);
                // record the latest used expression
                RecentEmojiManager.updateRecentUseEmoji(unicode);
            }
        });

        Resources resources = MApplication.Companion.get().getResources();
        int emojiItemDimension = resources.getDimensionPixelSize(com.hjq.widget.R.dimen.dp_45);
        // Grid width is the screen width minus one dp_45 item width, and the decoration spreads
        // that width over the columns.
        int emojiListDesignWidth = ScreenUtils.getScreenWidth() -
                resources.getDimensionPixelSize(com.hjq.widget.R.dimen.dp_45);

        // The span count of 7 has to match the decoration's spanCount, or the per-column offsets
        // land on the wrong cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.addItemDecoration(new EmojiListItemDecoration(7,
                emojiItemDimension, emojiListDesignWidth));
        recyclerView.setAdapter(adapter);

        // init recently used emoji
        List<String> recentUseEmojis = RecentEmojiManager.getCollection();
        List<String> recentUse = new ArrayList<>();
        // On first use, seven defaults are shown and also saved, so later loads find a non-empty
        // collection.
        if (recentUseEmojis == null || recentUseEmojis.isEmpty()) {
            String[] defaultEmojis = new String[]{"😊", "😂", "😍", "😜", "😢", "😨", "😠"};
            recentUse.addAll(Arrays.asList(defaultEmojis));
            List<String> sharePreferenceData = new ArrayList<>(7);
            sharePreferenceData.addAll(Arrays.asList(defaultEmojis));
            RecentEmojiManager.putCollection(sharePreferenceData);
        } else {
            recentUse.addAll(recentUseEmojis);
        }
        RecyclerView recentUseList = rootView.findViewById(R.id.face_recent_use_list);
        // This list is a snapshot: recording a new recent emoji does not refresh this row until
        // the view is rebuilt.
        UnicodeEmojiAdapter recentEmojiAdapter = new UnicodeEmojiAdapter(requireActivity(), recentUse);
        recentEmojiAdapter.setOnItemClickListener(unicode -> {
            if (callBack != null) {
                Emoji emoji = new Emoji();
                emoji.setUnicode(unicode);
                emoji.setFilter(unicode);
                callBack.onCallBackEmojiAdd(emoji);
                // record the latest used expression
                RecentEmojiManager.updateRecentUseEmoji(unicode);
            }
        });
        recentUseList.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recentUseList.addItemDecoration(new EmojiListItemDecoration(7,
                emojiItemDimension, emojiListDesignWidth));
        recentUseList.setAdapter(recentEmojiAdapter);

        // click "Delete"
        inputEmojiDelete.setOnClickListener(v -> {
            // Taps are ignored while the buttons are disabled, even though the delete icon stays
            // clickable.
            if (callBack != null && buttonEnable) {
                callBack.onCallBackEmojiDelete();
            }
        });

        // click "Send"
        RxViewUtil.onClickAction(inputEmojiSend, () -> {
            // Send is gated the same way as delete, through the flag rather than only the view's
            // enabled state.
            if (callBack != null && buttonEnable) {
                callBack.onCallBackSend();
            }
        });

        return rootView;
    }

    /**
     * Null checks let this run before onCreateView or after the view is gone; the flag is still
     * stored either way.
     */
    public void setButtonEnable(boolean buttonEnable) {
        this.buttonEnable = buttonEnable;
        if (inputEmojiDelete != null) {
            inputEmojiDelete.setImageResource(buttonEnable ?
                            R.drawable.ic_chat_face_delete_btn_enable :
                            R.drawable.ic_chat_face_delete_btn);
        }
        if (inputEmojiSend != null) {
            inputEmojiSend.setEnabled(buttonEnable);
        }
    }

    public void setCallBack(InputEmojiCallBack callBack) {
        this.callBack = callBack;
    }

    public interface InputEmojiCallBack {
        void onCallBackEmojiAdd(Emoji emoji);

        void onCallBackEmojiDelete();

        void onCallBackSend();
    }

    /**
     * Gives the outer columns no outer margin while making every gap between neighbours equal.
     * Each column's left plus right offset always totals edgeSpacing, so all cells shrink by the
     * same amount.
     */
    public static class EmojiListItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int edgeSpacing;
        private final int space;

        public EmojiListItemDecoration(int spanCount, int itemDimension, int dividendWidth) {
            this.spanCount = spanCount;
            this.edgeSpacing = dividendWidth / spanCount - itemDimension;
            // spanCount must be above 1, since this divides by spanCount - 1. Example with
            // spanCount 7, item 45 and width 360: edgeSpacing = 51 - 45 = 6, and space = 45 / 6 =
            // 7 by integer division.
            this.space = (dividendWidth - itemDimension * spanCount) / (spanCount - 1);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Only the first row gets a small top offset.
            if (position < spanCount) {
                outRect.top = MApplication.Companion.get().getResources()
                        .getDimensionPixelSize(com.hjq.widget.R.dimen.dp_0_1);
            }
            int column = position % spanCount;
            outRect.left = getLeft(column);
            outRect.right = getRight(column);
        }

        private int getLeft(int column) {
            if (column == 0) {
                return 0;
            }
            // With space 7 and edgeSpacing 6, column 3 gets left 3 and column 6 gets left 6.
            return column * (space - edgeSpacing);
        }

        private int getRight(int column) {
            if (column == spanCount - 1) {
                return 0;
            }
            // Continuing the example, column 0 gets right 6 and column 3 gets right 3, so each gap
            // is right(c) + left(c+1) = (6 - c) + (c + 1) = 7, which equals space.
            return (column + 1) * edgeSpacing - column * space;
        }
    }

    private static class UnicodeEmojiViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public UnicodeEmojiViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.face_image);
        }
    }

    /**
     * Binds plain emoji strings to text cells. It keeps the given list itself rather than a copy.
     */
    public static class UnicodeEmojiAdapter extends RecyclerView.Adapter<UnicodeEmojiViewHolder> {
        private final List<String> emojiList;
        private final Context mContext;
        private OnUnicodeEmojiClickListener listener;

        public UnicodeEmojiAdapter(Context context, List<String> emoji) {
            this.mContext = context;
            emojiList = emoji;
        }

        @NonNull
        @Override
        public UnicodeEmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                         int viewType) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_input_emoji, parent, false);
            return new UnicodeEmojiViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull UnicodeEmojiViewHolder holder,
                                     int position) {
            String unicode = emojiList.get(position);
            holder.textView.setText(unicode);
            // The listener is read at click time, so one set after binding still receives taps.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(unicode);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojiList.size();
        }

        public void setOnItemClickListener(OnUnicodeEmojiClickListener listener) {
            this.listener = listener;
        }

        public interface OnUnicodeEmojiClickListener {
            void onClick(String unicode);
        }
    }
}
