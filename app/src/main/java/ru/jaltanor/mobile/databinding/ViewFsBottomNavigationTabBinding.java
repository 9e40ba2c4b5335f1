/*
 * Gives typed access to a bottom navigation tab made of an icon, a badge and a text label that are
 * placed straight into a caller's parent. inflate adds these views to the parent and then binds
 * the parent. That parent is what getRoot later returns. bind requires all three ids to be present
 * below the given view. When one is missing, it throws a NullPointerException with that id's
 * resource name.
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
 * Merge root view class generated for resource: R.layout.view_fs_bottom_navigation_tab. Access element views via
 * annotated field members.
 */
public final class ViewFsBottomNavigationTabBinding implements ViewBinding {
    /**
     * The container the tab's views live in; it is supplied by the caller, not created here.
     */
    @NonNull
    private final View rootView;

    /** View element found with the id ivIcon */
    @NonNull
    public final ImageView ivIcon;

    /** View element found with the id tvBadge */
    @NonNull
    public final TextView tvBadge;

    /** View element found with the id tvText */
    @NonNull
    public final TextView tvText;

    private ViewFsBottomNavigationTabBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvBadge, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFsBottomNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A runtime check, since @NonNull does not stop a null argument; the layout needs a parent
        // to receive its views.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated content to parent, so the returned view is not needed and is
        // ignored.
        inflater.inflate(R.layout.view_fs_bottom_navigation_tab, parent);
        // bind searches parent for the three ids, so it works only after the views have been added
        // above.
        return bind(parent);
    }

    @NonNull
    public static ViewFsBottomNavigationTabBinding bind(@NonNull View rootView) {
        int id;
        // A break carries control past the return with id naming the first missing view, in the
        // order icon, badge, text.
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

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new ViewFsBottomNavigationTabBinding(rootView, ivIcon, tvBadge, tvText);
        }
        // The resource name, not the number, goes into the message so the missing view is readable
        // in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
