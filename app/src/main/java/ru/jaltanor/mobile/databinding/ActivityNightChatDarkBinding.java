/*
 * Gives typed access to the two required frames of the activity_night_chat_dark layout, container
 * and rlLoader, under a FrameLayout root. inflate builds the layout and hands its root to bind.
 * bind searches for container first and rlLoader second. It either returns a binding with both
 * frames or throws an exception naming the missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityNightChatDarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout rlLoader;

    /**
     * container and rlLoader share the FrameLayout type, so the argument order in bind is all that
     * keeps each field on the right view.
     */
    private ActivityNightChatDarkBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull FrameLayout rlLoader) {
        this.rootView = rootView;
        this.container = container;
        this.rlLoader = rlLoader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNightChatDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNightChatDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attachment happens below, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_night_chat_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNightChatDarkBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rlLoader;
            FrameLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
            if (rlLoader == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so this binding works only while the layout's top
            // element is a FrameLayout.
            return new ActivityNightChatDarkBinding((FrameLayout) rootView, container, rlLoader);
        }
        // If container is missing, the break comes before rlLoader is searched, so the message
        // names container alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
