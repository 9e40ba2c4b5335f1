/*
 * Gives typed access to the promo button layout: a FrameLayout root holding an arrow image, an
 * icon image, a shaped image and a text label. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up each child by id below that root and builds the instance,
 * and it can also be called on a view inflated elsewhere. A child that cannot be found stops
 * construction with a NullPointerException naming the absent id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

/** Root view class generated for resource: R.layout.view_frc_promo_button_with_icon_bg. Access elements of the view
 * via annotated field members. */
public final class ViewFrcPromoButtonWithIconBgBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object here and in frcFlPromo, so the two fields
     * always refer to one view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by a child lookup: bind fills it with the root itself cast to FrameLayout, so it
     * is the same view getRoot returns.
     */
    @NonNull
    public final FrameLayout frcFlPromo;

    /** View element found with the id frcIvArrow */
    @NonNull
    public final ImageView frcIvArrow;

    /** View element found with the id frcIvIcon */
    @NonNull
    public final ImageView frcIvIcon;

    /** View element found with the id frcIvShape */
    @NonNull
    public final ShapeableImageView frcIvShape;

    /** View element found with the id frcTvText */
    @NonNull
    public final TextView frcTvText;

    private ViewFrcPromoButtonWithIconBgBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frcFlPromo, @NonNull ImageView frcIvArrow,
            @NonNull ImageView frcIvIcon, @NonNull ShapeableImageView frcIvShape,
            @NonNull TextView frcTvText) {
        this.rootView = rootView;
        this.frcFlPromo = frcFlPromo;
        this.frcIvArrow = frcIvArrow;
        this.frcIvIcon = frcIvIcon;
        this.frcIvShape = frcIvShape;
        this.frcTvText = frcTvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFrcPromoButtonWithIconBgBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no container: the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFrcPromoButtonWithIconBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; the parent, when given, only supplies layout params. Attaching is done
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_frc_promo_button_with_icon_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFrcPromoButtonWithIconBgBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // searched for, so the code after the block reports the first absent view in check order:
        // arrow, icon, shape, text.
        missingId: {
            // Throws ClassCastException if the view passed to bind is not a FrameLayout, before
            // any child is looked up.
            FrameLayout frcFlPromo = (FrameLayout) rootView;

            id = R.id.frcIvArrow;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id; its generic return means a view of the wrong class fails with
            // ClassCastException here instead.
            ImageView frcIvArrow = ViewBindings.findChildViewById(rootView, id);
            if (frcIvArrow == null) {
                break missingId;
            }

            id = R.id.frcIvIcon;
            ImageView frcIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (frcIvIcon == null) {
                break missingId;
            }

            id = R.id.frcIvShape;
            ShapeableImageView frcIvShape = ViewBindings.findChildViewById(rootView, id);
            if (frcIvShape == null) {
                break missingId;
            }

            id = R.id.frcTvText;
            TextView frcTvText = ViewBindings.findChildViewById(rootView, id);
            if (frcTvText == null) {
                break missingId;
            }

            return new ViewFrcPromoButtonWithIconBgBinding((FrameLayout) rootView, frcFlPromo,
                    frcIvArrow, frcIvIcon, frcIvShape, frcTvText);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing icon is
        // reported by the name frcIvIcon rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
