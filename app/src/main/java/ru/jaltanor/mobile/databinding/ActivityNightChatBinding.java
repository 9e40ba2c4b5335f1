/*
 * Gives typed access to the activity_night_chat layout under a LinearLayout root: a content
 * container, a toolbar with back and filter buttons, and a title. Callers use inflate to build the
 * layout, or bind on an existing root. bind finds the four views by id in declaration order. It
 * either returns a complete binding or throws an exception naming the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityNightChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton ibToolbarBack;

    @NonNull
    public final ImageButton ibToolbarFilter;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * The two ImageButton parameters share a type, so swapping back and filter at the call site
     * would compile and bind each button to the other's field.
     */
    private ActivityNightChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageButton ibToolbarBack, @NonNull ImageButton ibToolbarFilter,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ibToolbarBack = ibToolbarBack;
        this.ibToolbarFilter = ibToolbarFilter;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNightChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNightChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; with attachToParent true, the parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_night_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNightChatBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ibToolbarBack;
            ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ibToolbarBack == null) {
                break missingId;
            }

            // The filter button is required as well; a layout variant without it makes bind throw,
            // not leave the field null.
            id = R.id.ibToolbarFilter;
            ImageButton ibToolbarFilter = ViewBindings.findChildViewById(rootView, id);
            if (ibToolbarFilter == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws before any binding exists.
            return new ActivityNightChatBinding((LinearLayout) rootView, container, ibToolbarBack,
                    ibToolbarFilter, tvToolbarTitle);
        }
        // id names the lookup that broke out; with container and ibToolbarBack found but
        // ibToolbarFilter absent, the message names ibToolbarFilter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
