/*
 * Gives typed access to the three views of the message_adapter_content_audio layout under a
 * RelativeLayout root. inflate builds the hierarchy and passes it to bind. bind finds each view by
 * id below the root and throws a NullPointerException naming the first missing id, so no binding
 * is ever built with a null field.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

/**
 * A view binding class for the layout resource {@code message_adapter_content_audio.xml}.
 *
 * <p>This class provides type-safe access to the IDs of the views defined in
 * the corresponding layout. It also contains a static factory method for
 * inflating and binding a View hierarchy.
 */
public final class MessageAdapterContentAudioBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind; a root of another type fails there with a
     * ClassCastException after the lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    public final LinearLayout audioContentLl;
    public final ImageView audioPlayIv;
    public final TextView audioTimeTv;

    /**
     * Private; bind is the only caller and has already checked that each view is non-null.
     */
    private MessageAdapterContentAudioBinding(@NonNull RelativeLayout rootView,
                                              LinearLayout audioContentLl,
                                              ImageView audioPlayIv,
                                              TextView audioTimeTv) {
        this.rootView = rootView;
        this.audioContentLl = audioContentLl;
        this.audioPlayIv = audioPlayIv;
        this.audioTimeTv = audioTimeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only resolves layout params; the manual
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View _inflate_root = inflater.inflate(R.layout.message_adapter_content_audio, parent, false);
        if (attachToParent) {
            parent.addView(_inflate_root);
        }
        return bind(_inflate_root);
    }

    @NonNull
    public static MessageAdapterContentAudioBinding bind(@NonNull View rootView) {
        // Attempt to get all the views by their IDs.
        LinearLayout audioContentLl = ViewBindings.findChildViewById(rootView, R.id.audio_content_ll);
        // The order of checks decides which id the exception names when several views are missing:
        // audio_content_ll first, then audio_play_iv, then audio_time_tv.
        if (audioContentLl == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.audio_content_ll));
        }
        ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, R.id.audio_play_iv);
        if (audioPlayIv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.audio_play_iv));
        }
        TextView audioTimeTv = ViewBindings.findChildViewById(rootView, R.id.audio_time_tv);
        if (audioTimeTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.audio_time_tv));
        }

        // If all views are found, return the binding object.
        return new MessageAdapterContentAudioBinding((RelativeLayout) rootView, audioContentLl,
                audioPlayIv, audioTimeTv);
    }
}
