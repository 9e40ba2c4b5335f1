/*
 * Binds a chat row with a photo and a button, whose FrameLayout root holds an emoji text view, a
 * FrameLayout, a LinearLayout container, a ShapeableImageView, a button label and a time label.
 * Both inflate overloads end in bind, which looks up the six children in field order and builds
 * the holder only when all are present. On the first missing child, bind throws a
 * NullPointerException naming that child's resource ID. The public final fields then give callers
 * direct typed access for filling the row.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.vanniktech.emoji.EmojiTextView;

import ru.jaltanor.mobile.R;

public final class ItemNightChatPhotoButtonMessageInEroBinding implements ViewBinding {
    /**
     * Root FrameLayout passed to bind; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmojiTextView etvMessage;

    /**
     * Typed as a FrameLayout, so the view with this ID in the layout must be a FrameLayout or the
     * assignment in bind fails.
     */
    @NonNull
    public final FrameLayout llButtonContainer;

    @NonNull
    public final LinearLayout llMessageContainer;

    @NonNull
    public final ShapeableImageView simImage;

    @NonNull
    public final TextView tvButtonText;

    @NonNull
    public final TextView tvMessageTime;

    private ItemNightChatPhotoButtonMessageInEroBinding(@NonNull FrameLayout rootView,
            @NonNull EmojiTextView etvMessage, @NonNull FrameLayout llButtonContainer,
            @NonNull LinearLayout llMessageContainer, @NonNull ShapeableImageView simImage,
            @NonNull TextView tvButtonText, @NonNull TextView tvMessageTime) {
        this.rootView = rootView;
        this.etvMessage = etvMessage;
        this.llButtonContainer = llButtonContainer;
        this.llMessageContainer = llMessageContainer;
        this.simImage = simImage;
        this.tvButtonText = tvButtonText;
        this.tvMessageTime = tvMessageTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNightChatPhotoButtonMessageInEroBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNightChatPhotoButtonMessageInEroBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; attaching happens
        // below through addView, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_night_chat_photo_button_message_in_ero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNightChatPhotoButtonMessageInEroBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // Six lookups in field order; the first null result breaks out with id still set to that
        // child's ID.
        missingId: {
            id = R.id.etvMessage;
            EmojiTextView etvMessage = ViewBindings.findChildViewById(rootView, id);
            if (etvMessage == null) {
                break missingId;
            }

            id = R.id.llButtonContainer;
            // The generic lookup result is cast on assignment, so a view with this ID but of
            // another type raises ClassCastException rather than the missing-view error.
            FrameLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id.llMessageContainer;
            LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMessageContainer == null) {
                break missingId;
            }

            id = R.id.simImage;
            // Requires a ShapeableImageView from the Material library under this ID, not a plain
            // ImageView.
            ShapeableImageView simImage = ViewBindings.findChildViewById(rootView, id);
            if (simImage == null) {
                break missingId;
            }

            id = R.id.tvButtonText;
            TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }

            id = R.id.tvMessageTime;
            TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTime == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a root of another type throws ClassCastException
            // here.
            return new ItemNightChatPhotoButtonMessageInEroBinding((FrameLayout) rootView,
                    etvMessage, llButtonContainer, llMessageContainer, simImage, tvButtonText,
                    tvMessageTime);
        }
        // Turns the failing ID into its full resource name, for example
        // ru.jaltanor.mobile:id/simImage when the image is the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
