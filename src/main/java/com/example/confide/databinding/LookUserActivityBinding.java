/*
 * Gives typed access to the fourteen views of the look_user_activity layout under a FrameLayout
 * root. inflate builds the hierarchy and hands it to bind. bind looks up each view by id beneath
 * that root and throws a NullPointerException naming the first id it cannot find. The binding is
 * built only when all fourteen are found, and its fields are final, so it keeps pointing at the
 * same views for its whole life.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

/**
 * A view binding class for the layout resource {@code look_user_activity.xml}.
 *
 * <p>This class provides type-safe access to the IDs of the views defined in
 * the corresponding layout. It also contains a static factory method for
 * inflating and binding a View hierarchy.
 */
public final class LookUserActivityBinding implements ViewBinding {

    /**
     * Comes from the cast in bind, which runs after every lookup has succeeded; a root that is not
     * a FrameLayout fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is non-null once bind returns, because bind throws before construction if
     * any lookup misses.
     */
    public final ImageView avatar;
    public final com.google.android.material.card.MaterialCardView avatarContainer;
    public final ImageView bgContainer;
    public final LinearLayout floatingButtonsLayout;
    public final TextView introContent;
    public final ImageButton messageButton;
    public final TextView myInfoButton;
    public final ImageButton refreshButton;
    public final TextView reportButton;
    public final ScrollView scrollView;
    public final TextView tagAge;
    public final TextView tagZodiac;
    public final TextView userLocation;
    public final TextView userName;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument.
     */
    private LookUserActivityBinding(@NonNull FrameLayout rootView,
                                    ImageView avatar,
                                    com.google.android.material.card.MaterialCardView avatarContainer,
                                    ImageView bgContainer,
                                    LinearLayout floatingButtonsLayout,
                                    TextView introContent,
                                    ImageButton messageButton,
                                    TextView myInfoButton,
                                    ImageButton refreshButton,
                                    TextView reportButton,
                                    ScrollView scrollView,
                                    TextView tagAge,
                                    TextView tagZodiac,
                                    TextView userLocation,
                                    TextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.bgContainer = bgContainer;
        this.floatingButtonsLayout = floatingButtonsLayout;
        this.introContent = introContent;
        this.messageButton = messageButton;
        this.myInfoButton = myInfoButton;
        this.refreshButton = refreshButton;
        this.reportButton = reportButton;
        this.scrollView = scrollView;
        this.tagAge = tagAge;
        this.tagZodiac = tagZodiac;
        this.userLocation = userLocation;
        this.userName = userName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and the root is left detached.
     */
    @NonNull
    public static LookUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LookUserActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses parent only to resolve layout params; attaching is
        // done by hand below, letting one path serve both cases.
        View _inflate_root = inflater.inflate(R.layout.look_user_activity, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(_inflate_root);
        }
        // Binds the inflated root rather than parent, so lookups start at this layout's own root
        // even when it sits inside a larger tree.
        return bind(_inflate_root);
    }

    /**
     * findChildViewById searches the descendants of rootView at any depth, not rootView itself, so
     * rootView should be the top of a look_user_activity hierarchy.
     */
    @NonNull
    public static LookUserActivityBinding bind(@NonNull View rootView) {
        // Attempt to get all the views by their IDs.
        ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        // Checks run in field order and stop at the first miss, so when several views are missing
        // the exception names only the earliest, starting with the avatar.
        if (avatar == null) {
            // getResourceName turns the id into its package:type/name form so the message shows
            // which view is absent.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar));
        }
        com.google.android.material.card.MaterialCardView avatarContainer = ViewBindings.findChildViewById(rootView, R.id.avatarContainer);
        if (avatarContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatarContainer));
        }
        ImageView bgContainer = ViewBindings.findChildViewById(rootView, R.id.bgContainer);
        if (bgContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.bgContainer));
        }
        LinearLayout floatingButtonsLayout = ViewBindings.findChildViewById(rootView, R.id.floatingButtonsLayout);
        if (floatingButtonsLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.floatingButtonsLayout));
        }
        TextView introContent = ViewBindings.findChildViewById(rootView, R.id.introContent);
        if (introContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.introContent));
        }
        ImageButton messageButton = ViewBindings.findChildViewById(rootView, R.id.messageButton);
        if (messageButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.messageButton));
        }
        TextView myInfoButton = ViewBindings.findChildViewById(rootView, R.id.myInfoButton);
        if (myInfoButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.myInfoButton));
        }
        ImageButton refreshButton = ViewBindings.findChildViewById(rootView, R.id.refreshButton);
        if (refreshButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.refreshButton));
        }
        TextView reportButton = ViewBindings.findChildViewById(rootView, R.id.reportButton);
        if (reportButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.reportButton));
        }
        // Because the search covers every descendant, views nested inside containers are found
        // from the same root as top-level ones.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.scrollView));
        }
        TextView tagAge = ViewBindings.findChildViewById(rootView, R.id.tagAge);
        if (tagAge == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tagAge));
        }
        TextView tagZodiac = ViewBindings.findChildViewById(rootView, R.id.tagZodiac);
        if (tagZodiac == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tagZodiac));
        }
        TextView userLocation = ViewBindings.findChildViewById(rootView, R.id.userLocation);
        if (userLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.userLocation));
        }
        // Last lookup; getting past this check means all fourteen ids resolved and construction
        // can proceed.
        TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
        if (userName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.userName));
        }

        // If all views are found, return the binding object.
        return new LookUserActivityBinding((FrameLayout) rootView, avatar, avatarContainer, bgContainer,
                floatingButtonsLayout, introContent, messageButton, myInfoButton, refreshButton,
                reportButton, scrollView, tagAge, tagZodiac, userLocation, userName);
    }
}
