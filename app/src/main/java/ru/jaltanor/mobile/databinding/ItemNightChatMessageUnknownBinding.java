/*
 * Wraps a message row layout whose root is a FrameLayout with no bound children. The inflate
 * overloads hand the inflated root to bind, which only checks it for null and casts it, so no ID
 * lookups are done and no missing-view error can occur.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class ItemNightChatMessageUnknownBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemNightChatMessageUnknownBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNightChatMessageUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNightChatMessageUnknownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row is returned unattached; a true attachToParent calls
        // addView on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_night_chat_message_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNightChatMessageUnknownBinding bind(@NonNull View rootView) {
        // An explicit null check fails fast with the message rootView instead of a later
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new ItemNightChatMessageUnknownBinding((FrameLayout) rootView);
    }
}
