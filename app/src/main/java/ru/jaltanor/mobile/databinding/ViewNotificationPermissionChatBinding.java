/*
 * Gives typed access to the chat variant of the notification permission banner, which has its own
 * layout resource. Its root is a FrameLayout holding a permission button, a close button, an image
 * and a notification text. Both inflate overloads inflate that layout and pass its root to bind,
 * which finds the four children by id. A missing child causes a NullPointerException naming the
 * id.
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

/** Root view class generated for resource: R.layout.view_notification_permission_chat. Access elements of the view
 * via annotated field members. */
public final class ViewNotificationPermissionChatBinding implements ViewBinding {
    /**
     * The chat banner's root; getRoot returns it typed as FrameLayout.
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

    private ViewNotificationPermissionChatBinding(@NonNull FrameLayout rootView,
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
    public static ViewNotificationPermissionChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the banner without a parent, leaving it unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationPermissionChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off in the inflater call, so root is the banner itself and not
        // parent.
        View root = inflater.inflate(R.layout.view_notification_permission_chat, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationPermissionChatBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order fixes which id is reported when several are missing: btnPermission
        // first, tvNotification last.
        missingId: {
            id = R.id.btnPermission;
            // findChildViewById searches only below rootView, so the root itself is never matched.
            Button btnPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnPermission == null) {
                break missingId;
            }

            id = R.id.ibClose;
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

            // The FrameLayout cast of the root comes after all children are found, so a wrong root
            // type throws ClassCastException.
            return new ViewNotificationPermissionChatBinding((FrameLayout) rootView, btnPermission,
                    ibClose, imageView11, tvNotification);
        }
        // Reports the missing view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
