/*
 * Binds layout R.layout.dialog_account_deleting_freeze_success to a holder with a ConstraintLayout
 * root and four required children. Callers get a holder either by inflating through one of the
 * inflate overloads or by passing an existing tree to bind; both routes meet in bind. bind
 * searches for btnCloseApp, ivIcon, tvInfo and tvTitle in that order and fails on the first one
 * that is absent. Once built, the holder's references never change.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogAccountDeletingFreezeSuccessBinding implements ViewBinding {
    /**
     * The top view; getRoot is the only way out, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCloseApp;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance has passed bind's checks and every field is non-null.
     */
    private DialogAccountDeletingFreezeSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCloseApp, @NonNull AppCompatImageView ivIcon, @NonNull TextView tvInfo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCloseApp = btnCloseApp;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountDeletingFreezeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result is a free-standing view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountDeletingFreezeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to work out layout params. The false flag makes the inflater
        // return the new root, and the explicit addView below does the attaching, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_account_deleting_freeze_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountDeletingFreezeSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each lookup is what lets the code after the block report which view
        // was missing. For example, if btnCloseApp and ivIcon are found but tvInfo is not, the
        // break leaves id as R.id.tvInfo.
        missingId: {
            id = R.id.btnCloseApp;
            MaterialButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseApp == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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

            // The cast expects a ConstraintLayout root; any other root type throws
            // ClassCastException rather than the missing-view error.
            return new DialogAccountDeletingFreezeSuccessBinding((ConstraintLayout) rootView, btnCloseApp,
                ivIcon, tvInfo, tvTitle);
        }
        // Runs only after a break, so id always holds a lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
