/*
 * Binds the view_auth_btn_google_huawei_new layout, a FrameLayout root with one required
 * ImageView, to a typed holder; inflate builds the tree and bind checks it.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ViewAuthBtnGoogleHuaweiNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView google;

    private ViewAuthBtnGoogleHuaweiNewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView google) {
        this.rootView = rootView;
        this.google = google;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuthBtnGoogleHuaweiNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuthBtnGoogleHuaweiNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so layout params come from parent but the FrameLayout
        // itself stays the binding root. Attaching with a null parent throws from addView.
        View root = inflater.inflate(R.layout.view_auth_btn_google_huawei_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthBtnGoogleHuaweiNewBinding bind(@NonNull View rootView) {
        // With a single required child no running id is needed: a miss throws at once with
        // R.id.google's full resource name, and a root that is not a FrameLayout fails the cast
        // below with a ClassCastException.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.google);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.google)));
        }
        return new ViewAuthBtnGoogleHuaweiNewBinding((FrameLayout) rootView, imageView);
    }
}
