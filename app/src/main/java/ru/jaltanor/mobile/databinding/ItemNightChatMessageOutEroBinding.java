/*
 * Gives typed access to the views of an outgoing chat message row whose LinearLayout root holds
 * two emoji text views, an inner LinearLayout container and a time label. The inflate overloads
 * create the tree from R.layout.item_night_chat_message_out_ero and defer to bind, which validates
 * all four children before the private constructor runs. A missing child ends bind with a
 * NullPointerException carrying that view's resource name, so no partial binding is ever returned.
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

public final class ItemNightChatMessageOutEroBinding implements ViewBinding {
    /**
     * Root LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmojiTextView etvMessage;

    @NonNull
    public final EmojiTextView etvReplyMessage;

    /**
     * Looked up by ID like the other children, so it must exist below the root or bind fails.
     */
    @NonNull
    public final LinearLayout llMessageContainer;

    @NonNull
    public final TextView tvMessageTime;

    private ItemNightChatMessageOutEroBinding(@NonNull LinearLayout rootView,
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
    public static ItemNightChatMessageOutEroBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNightChatMessageOutEroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params during inflation; the
        // explicit addView below attaches it, and throws if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(R.layout.item_night_chat_message_out_ero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNightChatMessageOutEroBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            // Lookups run in a fixed order, so if two children are absent the error names
            // whichever comes first, etvMessage before tvMessageTime.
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

            // The root is cast to LinearLayout here; a root of another type raises
            // ClassCastException after all lookups succeeded.
            return new ItemNightChatMessageOutEroBinding((LinearLayout) rootView, etvMessage,
                    etvReplyMessage, llMessageContainer, tvMessageTime);
        }
        // Only reachable after a break; id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
