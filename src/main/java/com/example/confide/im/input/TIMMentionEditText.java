/*
 * The TextWatcher reports a single typed "@" or full-width "＠" to the listener, which can then
 * insert a mention and register it through setMentionMap. getMentionIdList tests each stored
 * display text against the current text, so a mention whose text was edited away drops out of the
 * result.
 */
package com.example.confide.im.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Input that reports a typed "@" (or "＠") and keeps the "@name " texts inserted for mentions with
 * the user ids they stand for; getMentionIdList gives the ids still present in the text.
 */
public class TIMMentionEditText extends EmojiEditText {
    private final Map<String, String> mentionMap = new HashMap<>();
    private OnMentionInputListener listener;

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted at start. Insertions of
                // several characters, such as pastes, and deletions are not reported.
                if (count == 1 && listener != null) {
                    String typed = s.subSequence(start, start + 1).toString();
                    if (typed.equals("@") || typed.equals("＠")) {
                        listener.onMentionCharacterInput(typed);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        this.listener = listener;
    }

    public void setMentionMap(Map<String, String> map) {
        // Entries accumulate across calls. Keys are the inserted display texts, and a later map
        // with the same key replaces that key's id.
        mentionMap.putAll(map);
    }

    public List<String> getMentionIdList() {
        List<String> ids = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (Map.Entry<String, String> entry : mentionMap.entrySet()) {
            // A plain substring test: with keys "@Ann " and "@Anna " and the text "@Anna hi", only
            // "@Anna " matches. Ids come in HashMap iteration order, not text order.
            if (text.contains(entry.getKey())) {
                ids.add(entry.getValue());
            }
        }
        return ids;
    }

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String tag);
    }
}
