/*
 * Gives typed access to the two required views of the activity_black_friday layout, a container
 * frame and the spinner_base layout, with a FrameLayout root. inflate builds the layout and then
 * calls bind, which finds both views by id. bind either returns a complete binding or throws an
 * exception that names the missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ActivityBlackFridayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout spinnerBase;

    /**
     * Only bind calls this, after both lookups have succeeded, so neither field is ever null.
     */
    private ActivityBlackFridayBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull RelativeLayout spinnerBase) {
        this.rootView = rootView;
        this.container = container;
        this.spinnerBase = spinnerBase;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlackFridayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent, when given, only supplies layout
        // params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_black_friday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlackFridayBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The layout id uses an underscore, spinner_base, while the field is spinnerBase;
            // searches and error messages use the layout id.
            id = R.id.spinner_base;
            RelativeLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBase == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose top element is of another type
            // fails with ClassCastException.
            return new ActivityBlackFridayBinding((FrameLayout) rootView, container, spinnerBase);
        }
        // If container is missing, the break comes before spinner_base is searched, so only
        // container's name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
