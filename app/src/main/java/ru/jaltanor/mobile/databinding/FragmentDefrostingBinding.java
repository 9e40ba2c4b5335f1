/*
 * Binds the fragment_defrosting layout: a ConstraintLayout root with two MaterialButtons, an
 * ImageView and two TextViews. inflate builds the tree and forwards the root to bind, which
 * resolves the five views in declaration order. bind returns a holder with every field set, or
 * throws a NullPointerException naming the first view not found.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentDefrostingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The buttons are held as MaterialButton, so Material-specific setters are available on them
     * without a cast.
     */
    @NonNull
    public final MaterialButton btnDefrosting;
    @NonNull
    public final MaterialButton btnExit;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, reached only from bind after all five lookups succeeded.
     */
    private FragmentDefrostingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDefrosting, @NonNull MaterialButton btnExit,
            @NonNull ImageView ivIcon, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDefrosting = btnDefrosting;
        this.btnExit = btnExit;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDefrostingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefrostingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater; the parent only informs layout params, and the
        // branch below performs any attaching.
        View root = inflater.inflate(R.layout.fragment_defrosting, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDefrostingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this block on null, with id left on the failing view.
        missingId: {
            id = R.id.btnDefrosting;
            MaterialButton btnDefrosting = ViewBindings.findChildViewById(rootView, id);
            if (btnDefrosting == null) {
                break missingId;
            }

            id = R.id.btnExit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentDefrostingBinding((ConstraintLayout) rootView, btnDefrosting, btnExit,
                    ivIcon, tvInfo, tvTitle);
        }
        // If ivIcon and tvTitle are both absent, the break happens at ivIcon, so the message names
        // R.id.ivIcon through its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
