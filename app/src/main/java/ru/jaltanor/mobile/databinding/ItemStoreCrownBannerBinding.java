/*
 * Binds a store banner card whose MaterialCardView root holds a MaterialButton, an icon and two
 * text views. Inflation goes through bind, which looks up the four children in field order and
 * builds the binding only when all exist; otherwise it throws a NullPointerException with the
 * first missing view's resource name. The fields are final, so a binding always refers to the
 * views of the tree it was built from.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ItemStoreCrownBannerBinding implements ViewBinding {
    /**
     * The card root passed to bind and returned by getRoot.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Must be a MaterialButton under btnBuy; the assignment cast in bind fails for a plain Button.
     */
    @NonNull
    public final MaterialButton btnBuy;

    @NonNull
    public final ImageView ivTopCrownIcon;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    private ItemStoreCrownBannerBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnBuy, @NonNull ImageView ivTopCrownIcon,
            @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.ivTopCrownIcon = ivTopCrownIcon;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreCrownBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the banner comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreCrownBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the banner root itself; the following addView
        // attaches it and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_store_crown_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreCrownBannerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // Each lookup records its ID in id first, so a break leaves the ID of the failed lookup
        // for the error.
        missingId: {
            id = R.id.btnBuy;
            MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.ivTopCrownIcon;
            ImageView ivTopCrownIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTopCrownIcon == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root to MaterialCardView throws ClassCastException if the layout root is
            // another card or view type.
            return new ItemStoreCrownBannerBinding((MaterialCardView) rootView, btnBuy,
                    ivTopCrownIcon, tvInfo, tvTitle);
        }
        // Gives the readable resource name, for example ru.jaltanor.mobile:id/tvInfo when only the
        // info text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
