package com.example.confide.im.input;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.confide.im.bean.Emoji;
import com.example.confide.im.utils.FaceManager;

/**
 * Makes an edit field treat an emoji code, written as bracketed text, as a single unit when text
 * is deleted. The field wraps its input connection so that backspace from a hardware key or a soft
 * keyboard first tries onEmojiDelete. If the characters just before the cursor form a code that
 * FaceManager recognises, the whole code is removed. onDeleteAction does the same for callers and
 * falls back to deleting one character. onEmojiAdd inserts an emoji's filter text at the cursor
 * and hands the full text to FaceManager for display.
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // The wrapper is mutable, and every input-method edit goes through HackInputConnection
        // below.
        return new HackInputConnection(connection, true, this);
    }

    /**
     * Returns true only when it removed a whole code. For example, with "hi[ab]" and the cursor at
     * 6, it finds '[' at index 2 and deletes "[ab]" if FaceManager.isFaceChar accepts it. A false
     * result leaves the ordinary deletion to the caller.
     */
    public boolean onEmojiDelete() {
        int index = getSelectionStart();
        Editable editable = getText();
        if (index <= 0) {
            return false;
        }
        if (editable != null && editable.charAt(index - 1) == ']') {
            for (int i = index - 2; i >= 0; i--) {
                if (editable.charAt(i) == '[') {
                    String text = editable.subSequence(i, index).toString();
                    if (FaceManager.isFaceChar(text)) {
                        editable.delete(i, index);
                        return true;
                    }
                    // Only the nearest '[' is checked. If that text is not a face code, the search
                    // stops rather than looking further left.
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Unlike onEmojiDelete, this always deletes something when the cursor is past position 0:
     * either a whole code or one character.
     */
    public void onDeleteAction() {
        int index = getSelectionStart();
        int deleteEndIndex = index;
        Editable editable = getText();
        if (index <= 0 || editable == null) {
            return;
        }
        if (editable != null && editable.charAt(index - 1) == ']') {
            for (int i = index - 2; i >= 0; i--) {
                if (editable.charAt(i) == '[') {
                    String text = editable.subSequence(i, index).toString();
                    if (FaceManager.isFaceChar(text)) {
                        editable.delete(i, index);
                        return;
                    }
                    break;
                }
            }
        }
        // deleteEndIndex equals index, so this removes exactly the one character before the
        // cursor.
        editable.delete(index - 1, deleteEndIndex);
    }

    public void onEmojiAdd(Emoji emoji) {
        int index = getSelectionStart();
        Editable editable = getText();
        if (editable != null) {
            String filter = emoji.getFilter();
            // The text is inserted at the selection start, so any selected text is kept, not
            // replaced.
            editable.insert(index, filter);
            FaceManager.handlerEmojiText(this, editable.toString(), true);
        }
    }


    /**
     * Routes backspace coming from the input method through the owning field's emoji check before
     * it reaches the real connection.
     */
    private static class HackInputConnection extends InputConnectionWrapper {
        private final EmojiEditText editText;

        HackInputConnection(InputConnection target, boolean mutable, EmojiEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Consuming the event here keeps the target from also deleting the character in
                // front of the removed code.
                if (editText.onEmojiDelete()) {
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backward deletion becomes DEL key events so it takes the same emoji
            // path. The up event is sent only if the down event returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

}
