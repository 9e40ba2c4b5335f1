/*
 * Gives typed references to the views of a partner profile card whose root is a MaterialCardView.
 * The inflate overloads inflate R.layout.item_partner_profile_offer and pass the root to bind,
 * which looks up eight descendants by ID, reuses the root itself for llProfileCard, and builds the
 * holder only if every lookup succeeds. A missing descendant makes bind throw a
 * NullPointerException naming its ID. Because llProfileCard and getRoot return the same object,
 * changes made through either affect the whole card.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class ItemPartnerProfileOfferBinding implements ViewBinding {
    /**
     * The card root; it is the same instance stored in llProfileCard.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final FrameLayout flAppearingLike;

    @NonNull
    public final ImageView ivAppearingLike;

    @NonNull
    public final ImageView ivProfileOnline;

    @NonNull
    public final ImageView ivProfilePhoto;

    /**
     * Not found by ID: bind assigns the root itself here, so this field always equals getRoot.
     */
    @NonNull
    public final MaterialCardView llProfileCard;

    @NonNull
    public final LinearLayout llPurposesCard;

    @NonNull
    public final HorizontalScrollView svPurposesCard;

    @NonNull
    public final TextView tvProfileName;

    @NonNull
    public final TextView tvProfileOnline;

    /**
     * Declared as plain View, so any view type under view_divider is accepted.
     */
    @NonNull
    public final View viewDivider;

    private ItemPartnerProfileOfferBinding(@NonNull MaterialCardView rootView,
            @NonNull FrameLayout flAppearingLike, @NonNull ImageView ivAppearingLike,
            @NonNull ImageView ivProfileOnline, @NonNull ImageView ivProfilePhoto,
            @NonNull MaterialCardView llProfileCard, @NonNull LinearLayout llPurposesCard,
            @NonNull HorizontalScrollView svPurposesCard, @NonNull TextView tvProfileName,
            @NonNull TextView tvProfileOnline, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.flAppearingLike = flAppearingLike;
        this.ivAppearingLike = ivAppearingLike;
        this.ivProfileOnline = ivProfileOnline;
        this.ivProfilePhoto = ivProfilePhoto;
        this.llProfileCard = llProfileCard;
        this.llPurposesCard = llPurposesCard;
        this.svPurposesCard = svPurposesCard;
        this.tvProfileName = tvProfileName;
        this.tvProfileOnline = tvProfileOnline;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerProfileOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached card.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerProfileOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the card layout params from the parent
        // without attaching it; the branch below attaches it through addView and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_partner_profile_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerProfileOfferBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // IDs here use underscores, such as fl_appearing_like, while field names are camel case;
        // each lookup sets id before searching so a break leaves the failing one.
        missingId: {
            id = R.id.fl_appearing_like;
            // The result is cast to FrameLayout on assignment, so a view of another type under
            // this ID raises ClassCastException instead of the missing-view error.
            FrameLayout flAppearingLike = ViewBindings.findChildViewById(rootView, id);
            if (flAppearingLike == null) {
                break missingId;
            }

            id = R.id.iv_appearing_like;
            ImageView ivAppearingLike = ViewBindings.findChildViewById(rootView, id);
            if (ivAppearingLike == null) {
                break missingId;
            }

            id = R.id.iv_profile_online;
            ImageView ivProfileOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileOnline == null) {
                break missingId;
            }

            id = R.id.iv_profile_photo;
            ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePhoto == null) {
                break missingId;
            }

            // Reuses the root instead of a lookup, so no ID is checked and nothing can break out
            // here; the cast fails with ClassCastException if the root is not a MaterialCardView.
            MaterialCardView llProfileCard = (MaterialCardView) rootView;

            id = R.id.ll_purposes_card;
            LinearLayout llPurposesCard = ViewBindings.findChildViewById(rootView, id);
            if (llPurposesCard == null) {
                break missingId;
            }

            id = R.id.sv_purposes_card;
            // Requires a HorizontalScrollView under sv_purposes_card; a vertical ScrollView would
            // fail the assignment cast.
            HorizontalScrollView svPurposesCard = ViewBindings.findChildViewById(rootView, id);
            if (svPurposesCard == null) {
                break missingId;
            }

            id = R.id.tv_profile_name;
            TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileName == null) {
                break missingId;
            }

            id = R.id.tv_profile_online;
            TextView tvProfileOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileOnline == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root is passed twice, once as the stored root and once as llProfileCard.
            return new ItemPartnerProfileOfferBinding((MaterialCardView) rootView, flAppearingLike,
                    ivAppearingLike, ivProfileOnline, ivProfilePhoto, llProfileCard, llPurposesCard,
                    svPurposesCard, tvProfileName, tvProfileOnline, viewDivider);
        }
        // Only reached after a break; for example, if iv_profile_online is the first missing view,
        // the message ends with ru.jaltanor.mobile:id/iv_profile_online.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
