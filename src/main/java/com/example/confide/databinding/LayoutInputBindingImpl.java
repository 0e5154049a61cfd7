/*
 * Implements the input-bar binding. It watches three observables of the bound InputLayout
 * (voiceOpen, content and emojiOpen) and pushes their values into the views, and it pushes edits
 * in the text box back into content. A change only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and recomputes only the views whose bits
 * are set. Bit 0x1 is voiceOpen, 0x2 content, 0x4 emojiOpen, 0x8 the InputLayout variable and 0x10
 * a full rebind; higher bits record which branch of a condition was taken.
 */
package com.example.confide.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.confide.R;
import com.example.confide.im.input.InputLayout;
import com.example.confide.im.input.ReplyPreviewBar;
import com.example.confide.im.input.TIMMentionEditText;
import com.example.confide.im.utils.BindingAdapters;

public class LayoutInputBindingImpl extends LayoutInputBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // writes the edited text back into inputLayout.content
    private InverseBindingListener inputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If no InputLayout is bound, or its content field is null, the typed text is not
            // stored anywhere.
            String textString = TextViewBindingAdapter.getTextString(inputEditText);
            // localize variables for thread safety
            InputLayout inputLayout = mInputLayout;
            if (inputLayout != null) {
                ObservableField<String> inputLayoutContent = inputLayout.content;
                if (inputLayoutContent != null) {
                    inputLayoutContent.set(textString);
                }
            }
        }
    };
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array. It has no public field.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Views that have ids but no bindings get fixed slots 7 and 8. These come after slot 0,
        // the root, and slots 1 to 6, the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reply_preview_bar, 7);
        sViewsWithIds.put(R.id.input_more_groups, 8);
    }

    public LayoutInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of 9 views, one per slot, which
        // the private constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves listener slots 0, 1 and 2 for voiceOpen, content and emojiOpen.
        // Each array index must match the slot given in the mapping, for example 8 for the frame
        // of extra panels.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[2]
            , (TIMMentionEditText) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[8]
            , (ReplyPreviewBar) bindings[7]
            , (ImageView) bindings[1]
            );
        // The binding tags are cleared once each view has been found. The root is then tagged with
        // this binding so the binding can be fetched from the view.
        this.buttonMore.setTag(null);
        this.buttonSend.setTag(null);
        this.chatVoiceInput.setTag(null);
        this.inputEditText.setTag(null);
        this.inputEmoji.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voiceInputSwitch.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every binding and attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 alone makes every mask in
                // executeBindings match.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted. Any other id leaves the value unused and returns false,
        // so callers can tell it was not applied.
        boolean variableSet = true;
        // 2 is the variable id of inputLayout
        if (2 == variableId) {
            setInputLayout((InputLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputLayout(@Nullable InputLayout inputLayout) {
        this.mInputLayout = inputLayout;
        synchronized(this) {
            // Marks the variable dirty, so the next pass rereads all three observables from the
            // new InputLayout and moves the listeners onto them.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable, by its listener slot, to the handler that
        // sets its dirty bit. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInputLayoutVoiceOpen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInputLayoutContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeInputLayoutEmojiOpen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeInputLayoutVoiceOpen(ObservableBoolean inputLayoutVoiceOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as voiceOpen. Bit 0x2 makes the next pass redo the text and the visibility of the
     * more and send buttons.
     */
    private boolean onChangeInputLayoutContent(ObservableField<String> inputLayoutContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass redo only the emoji switch icon.
     */
    private boolean onChangeInputLayoutEmojiOpen(ObservableBoolean inputLayoutEmojiOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // inputLayout
        InputLayout inputLayout = mInputLayout;
        // inputLayout.voiceOpen
        ObservableBoolean inputLayoutVoiceOpen = null;
        // inputLayout.voiceOpen.get()
        boolean inputLayoutVoiceOpenGet = false;
        // inputLayout.content
        ObservableField<String> inputLayoutContent = null;
        // inputLayout.content.get()
        String inputLayoutContentGet = null;
        // inputLayout.content.get() != null
        boolean inputLayoutContentJavaLangObjectNull = false;
        // inputLayout.content.get().isEmpty()
        boolean inputLayoutContentGetEmpty = false;
        // inputLayout.content.get() != null && !inputLayout.content.get().isEmpty()
        boolean inputLayoutContentHasText = false;
        // inputLayout.emojiOpen
        ObservableBoolean inputLayoutEmojiOpen = null;
        // inputLayout.emojiOpen.get()
        boolean inputLayoutEmojiOpenGet = false;
        Drawable voiceInputSwitchDrawable = null;
        Drawable inputEmojiDrawable = null;
        int buttonMoreVisibility = 0;
        int buttonSendVisibility = 0;

        // No value is read unless one of the five input bits is set. The higher bits tested
        // further down are only ever set inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means voiceOpen, the variable or a full rebind changed. For example, after
            // setInputLayout only 0x8 is set, and 0x8 & 0x19 is non-zero, so voiceOpen is read
            // again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (inputLayout != null) {
                        // read inputLayout.voiceOpen
                        inputLayoutVoiceOpen = inputLayout.voiceOpen;
                    }
                    // Moves listener slot 0 onto the current voiceOpen observable. With no
                    // InputLayout the observable is null, which drops the old listener and leaves
                    // the value false.
                    updateRegistration(0, inputLayoutVoiceOpen);

                    if (inputLayoutVoiceOpen != null) {
                        // read inputLayout.voiceOpen.get()
                        inputLayoutVoiceOpenGet = inputLayoutVoiceOpen.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(inputLayoutVoiceOpenGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // keyboard icon while voice input is open, voice icon otherwise
                    voiceInputSwitchDrawable = AppCompatResources.getDrawable(voiceInputSwitch.getContext(), inputLayoutVoiceOpenGet ? R.drawable.ic_input_keyboard : R.drawable.ic_input_voice);
            }

            // 0x1a means content, the variable or a full rebind changed.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (inputLayout != null) {
                        // read inputLayout.content
                        inputLayoutContent = inputLayout.content;
                    }
                // Listener slot 1 follows the current content field. A null field leaves the text
                // null.
                updateRegistration(1, inputLayoutContent);

                    if (inputLayoutContent != null) {
                        // read inputLayout.content.get()
                        inputLayoutContentGet = inputLayoutContent.get();
                    }

                    // Whether the text is null decides which branch bits are set. Both 0x20 and
                    // 0x10000 mean non-null; 0x40 and 0x8000 mean null.
                    inputLayoutContentJavaLangObjectNull = inputLayoutContentGet != null;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(inputLayoutContentJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(inputLayoutContentJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            // 0x1c means emojiOpen, the variable or a full rebind changed. Slot 2 is moved onto
            // the current emojiOpen just as slot 0 is for voiceOpen.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (inputLayout != null) {
                        // read inputLayout.emojiOpen
                        inputLayoutEmojiOpen = inputLayout.emojiOpen;
                    }
                    updateRegistration(2, inputLayoutEmojiOpen);

                    if (inputLayoutEmojiOpen != null) {
                        // read inputLayout.emojiOpen.get()
                        inputLayoutEmojiOpenGet = inputLayoutEmojiOpen.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(inputLayoutEmojiOpenGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // keyboard icon while the emoji panel is open, emoji icon otherwise
                    inputEmojiDrawable = AppCompatResources.getDrawable(inputEmoji.getContext(), inputLayoutEmojiOpenGet ? R.drawable.ic_input_keyboard : R.drawable.ic_input_emoji);
            }
        }
        // Entered only when the text was found non-null above, so isEmpty is never called on null.
        if ((dirtyFlags & 0x10020L) != 0) {

                if (inputLayoutContentGet != null) {
                    // read inputLayout.content.get().isEmpty()
                    inputLayoutContentGetEmpty = inputLayoutContentGet.isEmpty();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    inputLayoutContentHasText = !inputLayoutContentGetEmpty;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // the more button shows while there is no text, the send button once text is entered
                boolean inputLayoutContentBlank = inputLayoutContentJavaLangObjectNull ? inputLayoutContentGetEmpty : true;
                // A null text must never count as having text, so hasText is forced to false here.
                if (!inputLayoutContentJavaLangObjectNull) {
                    inputLayoutContentHasText = false;
                }
                if(inputLayoutContentBlank) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(inputLayoutContentHasText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // Example: the text "hi" gives blank false and hasText true, so the more button
                // gets 8 (GONE) and send gets 0 (VISIBLE). Null or empty text gives blank true and
                // hasText false, which reverses the two.
                buttonMoreVisibility = ((inputLayoutContentBlank) ? (0) : (8));
                buttonSendVisibility = ((inputLayoutContentHasText) ? (0) : (8));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.buttonMore.setVisibility(buttonMoreVisibility);
            this.buttonSend.setVisibility(buttonSendVisibility);
            // Together with the inverse listener this forms a two-way binding. Edits write to
            // content, content changes come back here, and the adapter leaves the field alone when
            // the text is already equal, which breaks the loop.
            TextViewBindingAdapter.setText(this.inputEditText, inputLayoutContentGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The voice-open flag goes to the voice button and the edit text through the app's own
            // adapters, and the switch icon chosen above is applied.
            BindingAdapters.bindIsVisible(this.chatVoiceInput, inputLayoutVoiceOpenGet);
            BindingAdapters.bindIsGone(this.inputEditText, inputLayoutVoiceOpenGet);
            ImageViewBindingAdapter.setImageDrawable(this.voiceInputSwitch, voiceInputSwitchDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind (0x10) installs the watcher, so it is attached once after
            // invalidateAll rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Applies the emoji switch icon chosen above.
            ImageViewBindingAdapter.setImageDrawable(this.inputEmoji, inputEmojiDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
