/*
 * Binds the view_button_superlike layout, a ConstraintLayout root with an image button and a count
 * text view, to typed fields. inflate builds the tree, and bind checks both children and returns
 * the holder, or throws naming the missing one.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ViewButtonSuperlikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibSuperLike;

    @NonNull
    public final TextView tvSlCount;

    private ViewButtonSuperlikeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibSuperLike, @NonNull TextView tvSlCount) {
        this.rootView = rootView;
        this.ibSuperLike = ibSuperLike;
        this.tvSlCount = tvSlCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewButtonSuperlikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewButtonSuperlikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params and the ConstraintLayout stays
        // the root. It is added to parent by hand when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_button_superlike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewButtonSuperlikeBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id;
        id = R.id.ibSuperLike;
        // If ibSuperLike is missing, the error names it. If it is found but tvSlCount is not, id
        // has already moved on, so the error names tvSlCount.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ibSuperLike);
        if (imageButton != null) {
            id = R.id.tvSlCount;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSlCount);
            if (textView != null) {
                // Needs the root to be a ConstraintLayout; otherwise the cast throws
                // ClassCastException.
                return new ViewButtonSuperlikeBinding((ConstraintLayout) rootView, imageButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
