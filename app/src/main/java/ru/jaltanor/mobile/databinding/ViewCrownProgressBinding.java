/*
 * Binds the view_crown_progress layout to typed fields for a crown icon, a LinearProgressIndicator
 * and an info text view, inflating its content directly into a caller's container. inflate places
 * the content into parent and binds against parent, so getRoot returns that container. bind checks
 * the three children in order and throws on the first missing one.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.jaltanor.mobile.R;

public final class ViewCrownProgressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivTopCrownIcon;

    @NonNull
    public final LinearProgressIndicator lpiProgress;

    @NonNull
    public final TextView tvTopInfo;

    private ViewCrownProgressBinding(@NonNull View rootView, @NonNull ImageView ivTopCrownIcon,
            @NonNull LinearProgressIndicator lpiProgress, @NonNull TextView tvTopInfo) {
        this.rootView = rootView;
        this.ivTopCrownIcon = ivTopCrownIcon;
        this.lpiProgress = lpiProgress;
        this.tvTopInfo = tvTopInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCrownProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", since the content can only be placed into an
        // existing container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the content to parent and then binds the parent itself, so no cast of the root
        // is needed.
        inflater.inflate(R.layout.view_crown_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCrownProgressBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id;
        id = R.id.ivTopCrownIcon;
        // id tracks the lookup in progress, so a missing lpiProgress, for instance, gives a
        // message ending in its resource name rather than the icon's.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTopCrownIcon);
        if (imageView != null) {
            id = R.id.lpiProgress;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.lpiProgress);
            if (linearProgressIndicator != null) {
                id = R.id.tvTopInfo;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTopInfo);
                if (textView != null) {
                    return new ViewCrownProgressBinding(rootView, imageView, linearProgressIndicator, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
