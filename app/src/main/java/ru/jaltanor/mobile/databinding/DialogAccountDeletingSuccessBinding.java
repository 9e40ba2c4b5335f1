/*
 * Binds layout R.layout.dialog_account_deleting_success, whose root is a LinearLayout, to three
 * required child views. The inflate overloads inflate the layout and then call bind. bind either
 * returns a fully filled holder or throws with the name of the first missing view. The references
 * are final and fixed at bind time.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogAccountDeletingSuccessBinding implements ViewBinding {
    /**
     * The root is reached only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCloseApp;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, once btnCloseApp, tvInfo and tvTitle have all been found.
     */
    private DialogAccountDeletingSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnCloseApp, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCloseApp = btnCloseApp;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountDeletingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; attachToParent is false because there is no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountDeletingSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; the manual addView that
        // follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_account_deleting_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountDeletingSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the view that was not
        // found. A missing tvTitle, for example, leaves id as R.id.tvTitle.
        missingId: {
            id = R.id.btnCloseApp;
            MaterialButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseApp == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogAccountDeletingSuccessBinding((LinearLayout) rootView, btnCloseApp, tvInfo,
                tvTitle);
        }
        // Only reached after a break; the readable resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
