/*
 * Binds a store pack card whose CardView root holds a LinearLayout, two ImageViews and three
 * TextViews. Both inflate overloads inflate R.layout.item_store_pack and call bind, which resolves
 * the six children in field order and constructs the binding only when every one is present. The
 * first missing child causes a NullPointerException naming its resource ID, so callers either get
 * all six views or nothing.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ItemStorePackBinding implements ViewBinding {
    /**
     * Root card from the androidx cardview library, not the Material card used in other bindings;
     * getRoot returns it.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Holds the view under R.id.button, which must be a LinearLayout rather than a Button for the
     * assignment cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivRightText3;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    private ItemStorePackBinding(@NonNull CardView rootView, @NonNull LinearLayout button,
            @NonNull ImageView image, @NonNull ImageView ivRightText3, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.ivRightText3 = ivRightText3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the card detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorePackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params during inflation only; attaching is done below by
        // addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_store_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorePackBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // Lookups follow field order: button, image, ivRightText3, text1, text2, text3; the first
        // null breaks out with id set to that child's ID.
        missingId: {
            id = R.id.button;
            LinearLayout button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivRightText3;
            ImageView ivRightText3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRightText3 == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            // The last lookup; if it succeeds, every child is non-null and the constructor can
            // run.
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // The root must be an androidx CardView, otherwise this cast throws
            // ClassCastException.
            return new ItemStorePackBinding((CardView) rootView, button, image, ivRightText3, text1,
                    text2, text3);
        }
        // Only reached after a break; for example, a missing third text gives a message ending in
        // ru.jaltanor.mobile:id/text3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
