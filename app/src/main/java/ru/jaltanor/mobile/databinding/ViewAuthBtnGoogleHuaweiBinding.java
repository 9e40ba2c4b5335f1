/*
 * Binds the view_auth_btn_google_huawei layout, a LinearLayout root holding an image and a text
 * view, to typed fields. The inflate overloads build the tree and hand its root to bind, which
 * checks the two required children and returns the holder. bind alone also works on a tree
 * inflated elsewhere.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ViewAuthBtnGoogleHuaweiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoogle;

    /**
     * Always the same object as the root, because bind passes the cast root for both; no lookup by
     * id is made for it.
     */
    @NonNull
    public final LinearLayout llGoogle;

    @NonNull
    public final TextView tvGoogle;

    private ViewAuthBtnGoogleHuaweiBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoogle, @NonNull LinearLayout llGoogle,
            @NonNull TextView tvGoogle) {
        this.rootView = rootView;
        this.ivGoogle = ivGoogle;
        this.llGoogle = llGoogle;
        this.tvGoogle = tvGoogle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuthBtnGoogleHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuthBtnGoogleHuaweiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the LinearLayout itself is returned and kept as the binding
        // root. With attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_auth_btn_google_huawei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthBtnGoogleHuaweiBinding bind(@NonNull View rootView) {
        // id starts at ivGoogle and switches to tvGoogle only after the image is found, so the
        // thrown message names whichever of the two is missing first.
        int id = R.id.ivGoogle;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivGoogle);
        if (imageView != null) {
            // The root itself is the llGoogle layout.
            LinearLayout linear = (LinearLayout) rootView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGoogle);
            if (textView != null) {
                return new ViewAuthBtnGoogleHuaweiBinding(linear, imageView, linear, textView);
            }
            id = R.id.tvGoogle;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
