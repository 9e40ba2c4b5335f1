/*
 * Binds an outgoing chat message row whose root is a LinearLayout with two emoji text views and a
 * time label, and no inner container field. Inflating goes through bind, which checks the three
 * children in field order and builds the holder only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID. The resulting fields are fixed for the life of
 * the binding.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public final class ItemNightChatMessageOutDarkBinding implements ViewBinding {
    /**
     * Root view handed to bind; it is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmojiTextView etvMessage;

    @NonNull
    public final EmojiTextView etvReplyMessage;

    @NonNull
    public final TextView tvMessageTime;

    private ItemNightChatMessageOutDarkBinding(@NonNull LinearLayout rootView,
            @NonNull EmojiTextView etvMessage, @NonNull EmojiTextView etvReplyMessage,
            @NonNull TextView tvMessageTime) {
        this.rootView = rootView;
        this.etvMessage = etvMessage;
        this.etvReplyMessage = etvReplyMessage;
        this.tvMessageTime = tvMessageTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNightChatMessageOutDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNightChatMessageOutDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so the returned root is always the inflated row itself;
        // attaching is done separately, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_night_chat_message_out_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNightChatMessageOutDarkBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            // Each lookup sets id first, so after a break the failing ID is the last one assigned.
            id = R.id.etvMessage;
            EmojiTextView etvMessage = ViewBindings.findChildViewById(rootView, id);
            if (etvMessage == null) {
                break missingId;
            }

            id = R.id.etvReplyMessage;
            EmojiTextView etvReplyMessage = ViewBindings.findChildViewById(rootView, id);
            if (etvReplyMessage == null) {
                break missingId;
            }

            id = R.id.tvMessageTime;
            TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTime == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout root is of
            // another type.
            return new ItemNightChatMessageOutDarkBinding((LinearLayout) rootView, etvMessage,
                    etvReplyMessage, tvMessageTime);
        }
        // Converts the numeric ID left from the failed lookup into its resource name, for example
        // ru.jaltanor.mobile:id/tvMessageTime if only the time label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
