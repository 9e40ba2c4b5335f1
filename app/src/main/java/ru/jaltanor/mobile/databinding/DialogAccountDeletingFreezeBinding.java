/*
 * Binds layout R.layout.dialog_account_deleting_freeze, whose root is a LinearLayout, to three
 * typed child references. The inflate overloads inflate the layout and pass the root to bind,
 * which checks for each child by id and builds the holder only when all of them are present.
 * Fields are final, so the holder reflects the view tree as it was when bound.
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

public final class DialogAccountDeletingFreezeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after confirming that btnConfirm, tvInfo and tvTitle all exist.
     */
    private DialogAccountDeletingFreezeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnConfirm, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountDeletingFreezeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so attachToParent is fixed at false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountDeletingFreezeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the inflater's return value as the layout root; attaching, if
        // requested, happens on the next lines and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_account_deleting_freeze, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountDeletingFreezeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in the order btnConfirm, tvInfo, tvTitle, and the first one that returns
        // null ends the block with id still set to that view's id.
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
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

            // Casting to LinearLayout requires the layout's root element to be a LinearLayout.
            return new DialogAccountDeletingFreezeBinding((LinearLayout) rootView, btnConfirm, tvInfo,
                tvTitle);
        }
        // The resource name, not the raw integer, goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
