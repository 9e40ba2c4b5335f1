/*
 * Gives typed access to a bottom navigation menu item made of an icon, a badge and a title, with
 * no root view of its own. inflate puts the layout's views straight into a caller-supplied parent
 * and then binds that parent. As a result, getRoot returns the container, not a view created by
 * the layout. bind finds each child by id below the given view and throws a NullPointerException
 * naming the first id it cannot find.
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
 * Merge root view class generated for resource: R.layout.view_fs_bottom_navigation_menu_item. Access
 * element views via annotated field members.
 */
public final class ViewFsBottomNavigationMenuItemBinding implements ViewBinding {
    /**
     * Holds the parent the views were inflated into, or whatever view bind received; that view may
     * also contain other children.
     */
    @NonNull
    private final View rootView;

    /** View element found with the id ivIcon */
    @NonNull
    public final ImageView ivIcon;

    /** View element found with the id tvBadge */
    @NonNull
    public final TextView tvBadge;

    /**
     * Title label found with the id tvTitle; it is required like the icon and badge.
     */
    @NonNull
    public final TextView tvTitle;

    private ViewFsBottomNavigationMenuItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvBadge, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFsBottomNavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check fails with a clear message before
        // inflating; without a parent the layout's views would have nowhere to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so the icon, badge and title
        // become parent's children immediately.
        inflater.inflate(R.layout.view_fs_bottom_navigation_menu_item, parent);
        // Binds against parent because the layout has no single root to hand back.
        return bind(parent);
    }

    @NonNull
    public static ViewFsBottomNavigationMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup leaves this block with id set to that view's id. Checks run
        // icon, badge, title, so only the first absent one is reported.
        missingId: {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewFsBottomNavigationMenuItemBinding(rootView, ivIcon, tvBadge, tvTitle);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
