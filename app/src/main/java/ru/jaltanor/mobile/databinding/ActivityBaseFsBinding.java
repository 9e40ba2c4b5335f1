/*
 * Gives typed, final access to the views of the activity_base_fs layout: a content container, a
 * toolbar row with a back button and title, a loader frame and a divider. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a root they
 * already have. bind looks up each required view by id in a fixed order. It either returns a
 * binding whose fields are all non-null or throws an exception that names the first id it could
 * not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityBaseFsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton ibToolbarBack;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final FrameLayout rlLoader;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final View vDivider;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists;
     * the fields are final, so a binding never changes after it is built.
     */
    private ActivityBaseFsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageButton ibToolbarBack, @NonNull LinearLayout llToolbar,
            @NonNull FrameLayout rlLoader, @NonNull TextView tvToolbarTitle,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.container = container;
        this.ibToolbarBack = ibToolbarBack;
        this.llToolbar = llToolbar;
        this.rlLoader = rlLoader;
        this.tvToolbarTitle = tvToolbarTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseFsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseFsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params; attaching is done just below, and a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_base_fs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseFsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.container;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, so an
            // id on the root element would not be found here.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ibToolbarBack;
            ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ibToolbarBack == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.rlLoader;
            FrameLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
            if (rlLoader == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout; a root of any
            // other type throws ClassCastException here instead of the missing-view error below.
            return new ActivityBaseFsBinding((RelativeLayout) rootView, container, ibToolbarBack,
                    llToolbar, rlLoader, tvToolbarTitle, vDivider);
        }
        // Reached only through a break, so id still holds the lookup that failed; for example, if
        // container and ibToolbarBack are found but llToolbar is not, the message names
        // llToolbar's id and later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
