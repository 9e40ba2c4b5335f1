/*
 * Gives typed access to the activity_compare_photos layout: a BeforeAfterSliderView and a back
 * button inside a FrameLayout root. inflate builds the view tree and passes its root to bind. bind
 * looks up the slider first and the button second. It either returns a binding holding both views
 * or throws an exception that names the first id it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.compare.BeforeAfterSliderView;

public final class ActivityComparePhotosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BeforeAfterSliderView beforeAfterSlider;

    @NonNull
    public final ImageButton ibBack;

    /**
     * Private, so bind is the only path to an instance, and it passes only views it has checked.
     */
    private ActivityComparePhotosBinding(@NonNull FrameLayout rootView,
            @NonNull BeforeAfterSliderView beforeAfterSlider, @NonNull ImageButton ibBack) {
        this.rootView = rootView;
        this.beforeAfterSlider = beforeAfterSlider;
        this.ibBack = ibBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComparePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComparePhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false so that attaching is done, when requested, by the explicit
        // addView call below; parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_compare_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComparePhotosBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.beforeAfterSlider;
            // The lookup is assigned straight to a BeforeAfterSliderView, so a view with this id
            // of an unrelated class fails with ClassCastException, not with the missing-view
            // error.
            BeforeAfterSliderView beforeAfterSlider = ViewBindings.findChildViewById(rootView, id);
            if (beforeAfterSlider == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            // The FrameLayout cast holds only while the layout's top element is a FrameLayout or a
            // subclass of it.
            return new ActivityComparePhotosBinding((FrameLayout) rootView, beforeAfterSlider,
                    ibBack);
        }
        // id holds whichever lookup broke out; with the slider present and ibBack absent, the
        // message names ibBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
