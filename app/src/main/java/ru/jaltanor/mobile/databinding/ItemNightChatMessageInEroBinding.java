/*
 * Holds typed references to the views of one chat message row whose root is a LinearLayout holding
 * two emoji text views, an inner LinearLayout and a time label. Both inflate overloads build the
 * view tree and pass it to bind, which resolves every child by ID and only then calls the private
 * constructor, so an instance exists only when all four children were found. Callers then read the
 * public final fields and getRoot instead of repeating findViewById.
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

public final class ItemNightChatMessageInEroBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmojiTextView etvMessage;

    @NonNull
    public final EmojiTextView etvReplyMessage;

    @NonNull
    public final LinearLayout llMessageContainer;

    @NonNull
    public final TextView tvMessageTime;

    private ItemNightChatMessageInEroBinding(@NonNull LinearLayout rootView,
            @NonNull EmojiTextView etvMessage, @NonNull EmojiTextView etvReplyMessage,
            @NonNull LinearLayout llMessageContainer, @NonNull TextView tvMessageTime) {
        this.rootView = rootView;
        this.etvMessage = etvMessage;
        this.etvReplyMessage = etvReplyMessage;
        this.llMessageContainer = llMessageContainer;
        this.tvMessageTime = tvMessageTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNightChatMessageInEroBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNightChatMessageInEroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false lets the inflater build layout params from the
        // parent, while the branch below decides on attaching; attachToParent true therefore needs
        // a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_night_chat_message_in_ero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNightChatMessageInEroBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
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

            id = R.id.llMessageContainer;
            LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMessageContainer == null) {
                break missingId;
            }

            id = R.id.tvMessageTime;
            TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when every child was found.
            return new ItemNightChatMessageInEroBinding((LinearLayout) rootView, etvMessage,
                    etvReplyMessage, llMessageContainer, tvMessageTime);
        }
        // Reached only through a break, with id still holding the lookup that failed;
        // getResourceName turns it into a readable name such as ru.jaltanor.mobile:id/etvMessage
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
