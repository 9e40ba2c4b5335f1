/*
 * Gives typed access to a backgrounded bottom navigation tab: a background image, an icon and a
 * badge placed directly inside a caller-supplied parent. inflate adds these views to the parent
 * and then calls bind on the parent. bind looks up all three by id below that view and returns the
 * binding. If any is absent, it throws a NullPointerException naming the first one it missed.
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

import ru.jaltanor.mobile.R;

/**
 * Merge root view class generated for resource: R.layout.view_fs_bottom_navigation_tab_backgrounded. Access
 * element views via annotated field members.
 */
public final class ViewFsBottomNavigationTabBackgroundedBinding implements ViewBinding {
    /**
     * Either the parent given to inflate or the view given to bind; the binding does not create it
     * and it may hold other views too.
     */
    @NonNull
    private final View rootView;

    /** View element found with the id ivBackground */
    @NonNull
    public final ImageView ivBackground;

    /** View element found with the id ivIcon */
    @NonNull
    public final ImageView ivIcon;

    /** View element found with the id tvBadge */
    @NonNull
    public final TextView tvBadge;

    private ViewFsBottomNavigationTabBackgroundedBinding(@NonNull View rootView,
            @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull TextView tvBadge) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFsBottomNavigationTabBackgroundedBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check because @NonNull is only an annotation; a null parent would otherwise
        // fail later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag attaches the content, so the tab's views end
        // up as parent's children.
        inflater.inflate(R.layout.view_fs_bottom_navigation_tab_backgrounded, parent);
        // The parent is bound because it is the only view that contains all three children.
        return bind(parent);
    }

    @NonNull
    public static ViewFsBottomNavigationTabBackgroundedBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is background, icon, badge; if background and icon are both absent, the
        // message names ivBackground.
        missingId: {
            id = R.id.ivBackground;
            // findChildViewById returns null when no view below rootView has this id, which
            // triggers the break.
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            return new ViewFsBottomNavigationTabBackgroundedBinding(rootView, ivBackground, ivIcon, tvBadge);
        }
        // Builds the message from the resource name of whichever id was last assigned before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
