/*
 * Gives typed access to the notification permission banner: a FrameLayout root holding a
 * permission button, a close button, an image and a notification text. Both inflate overloads
 * inflate the layout and pass its root to bind. bind then looks up the four children by id and
 * casts the root to FrameLayout. A missing child causes a NullPointerException with its resource
 * name.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/** Root view class generated for resource: R.layout.view_notification_permission. Access elements of the view
 * via annotated field members. */
public final class ViewNotificationPermissionBinding implements ViewBinding {
    /**
     * The banner's own root, returned by getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /** View element found with the id btnPermission */
    @NonNull
    public final Button btnPermission;

    /** View element found with the id ibClose */
    @NonNull
    public final ImageButton ibClose;

    /** View element found with the id imageView11 */
    @NonNull
    public final ImageView imageView11;

    /** View element found with the id tvNotification */
    @NonNull
    public final TextView tvNotification;

    private ViewNotificationPermissionBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnPermission, @NonNull ImageButton ibClose,
            @NonNull ImageView imageView11, @NonNull TextView tvNotification) {
        this.rootView = rootView;
        this.btnPermission = btnPermission;
        this.ibClose = ibClose;
        this.imageView11 = imageView11;
        this.tvNotification = tvNotification;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the banner root; a non-null parent
        // only provides layout params here.
        View root = inflater.inflate(R.layout.view_notification_permission, parent, false);
        // Attaching happens here only on request, and then parent must not be null because addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Checks run permission button, close button, image, text; a break leaves with id naming
        // the first absent view.
        missingId: {
            id = R.id.btnPermission;
            Button btnPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnPermission == null) {
                break missingId;
            }

            id = R.id.ibClose;
            // The found view is assigned as ImageButton; a view with this id of a different class
            // fails with ClassCastException rather than the missing-id error.
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.tvNotification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all four children are found.
            return new ViewNotificationPermissionBinding((FrameLayout) rootView, btnPermission,
                    ibClose, imageView11, tvNotification);
        }
        // The message carries the id's resource name, for example ibClose when the close button is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
