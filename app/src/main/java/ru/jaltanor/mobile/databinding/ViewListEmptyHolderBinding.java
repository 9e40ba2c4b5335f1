/*
 * Gives typed access to the empty-list placeholder: a LinearLayout root holding an action button,
 * an action image and an action text. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up the three children by id and casts the root to LinearLayout. A missing
 * child raises a NullPointerException that names its id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/** Root view class generated for resource: R.layout.view_list_empty_holder. Access elements of the view
 * via annotated field members. */
public final class ViewListEmptyHolderBinding implements ViewBinding {
    /**
     * The layout's own root, created by inflate or passed to bind; getRoot returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /** View element found with the id btnAction */
    @NonNull
    public final Button btnAction;

    /** View element found with the id icAction */
    @NonNull
    public final ImageView icAction;

    /** View element found with the id tvAction */
    @NonNull
    public final TextView tvAction;

    private ViewListEmptyHolderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
            @NonNull ImageView icAction, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.icAction = icAction;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is created without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so this returns the placeholder's root; a
        // non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_list_empty_holder, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListEmptyHolderBinding bind(@NonNull View rootView) {
        int id;
        // Checks run button, image, text; the first null breaks out with id still holding that
        // view's id.
        missingId: {
            id = R.id.btnAction;
            // findChildViewById searches below rootView; a view with this id of another class than
            // Button fails here with ClassCastException.
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.icAction;
            ImageView icAction = ViewBindings.findChildViewById(rootView, id);
            if (icAction == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all children are found, so a wrong root
            // type shows up as ClassCastException rather than a missing-id error.
            return new ViewListEmptyHolderBinding((LinearLayout) rootView, btnAction, icAction,
                    tvAction);
        }
        // Resolves the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
