/*
 * Declares the data-binding holder for the chat input bar. It exposes the bar's buttons, the
 * mention edit text, the emoji and voice switches, the reply preview bar and the frame for extra
 * panels, plus the bound InputLayout variable. The static inflate and bind methods all go through
 * ViewDataBinding, which creates the concrete binding registered for R.layout.layout_input. That
 * subclass, LayoutInputBindingImpl, implements setInputLayout and turns the variable's state into
 * view updates.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;
import com.example.confide.im.input.InputLayout;
import com.example.confide.im.input.ReplyPreviewBar;
import com.example.confide.im.input.TIMMentionEditText;

public abstract class LayoutInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final TIMMentionEditText inputEditText;

  @NonNull
  public final ImageView inputEmoji;

  @NonNull
  public final FrameLayout inputMoreGroups;

  @NonNull
  public final ReplyPreviewBar replyPreviewBar;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * Holds the current InputLayout. It stays null until setInputLayout is called, and
   * getInputLayout returns it unchanged.
   */
  @Bindable
  protected InputLayout mInputLayout;

  protected LayoutInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonMore, TextView buttonSend, Button chatVoiceInput,
      TIMMentionEditText inputEditText, ImageView inputEmoji, FrameLayout inputMoreGroups,
      ReplyPreviewBar replyPreviewBar, ImageView voiceInputSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMore = buttonMore;
    this.buttonSend = buttonSend;
    this.chatVoiceInput = chatVoiceInput;
    this.inputEditText = inputEditText;
    this.inputEmoji = inputEmoji;
    this.inputMoreGroups = inputMoreGroups;
    this.replyPreviewBar = replyPreviewBar;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  /**
   * Implementations must store the value and schedule a rebind so the views follow the new
   * InputLayout.
   */
  public abstract void setInputLayout(@Nullable InputLayout inputLayout);

  @Nullable
  public InputLayout getInputLayout() {
    return mInputLayout;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads pass DataBindingUtil's default component, so binding adapters
    // registered there apply without callers supplying one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates layout_input with the given parent and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<LayoutInputBinding>inflateInternal(inflater, R.layout.layout_input, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInputBinding>inflateInternal(inflater, R.layout.layout_input, null, false, component);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(Object, View, int) creates or fetches the binding for an already inflated view. The
    // cast assumes the view came from layout_input.
    return (LayoutInputBinding)bind(component, view, R.layout.layout_input);
  }
}
