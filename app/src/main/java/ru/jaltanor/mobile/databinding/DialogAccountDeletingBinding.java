/*
 * Gives typed, ready-made references to the views of layout R.layout.dialog_account_deleting, so
 * callers do not look them up one at a time. Both inflate overloads inflate the layout and then
 * hand the root to bind. bind finds each required child by id and builds the holder through the
 * private constructor, or throws if any child is absent. Every field is final and set once, so a
 * holder never changes after it is built. getRoot returns the top view for the caller to show or
 * attach.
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

public final class DialogAccountDeletingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final AppCompatImageView ivAttention;

    @NonNull
    public final TextView tvAttentionInfo;

    @NonNull
    public final TextView tvAttentionTitle;

    @NonNull
    public final TextView tvButtonsInfo;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private DialogAccountDeletingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnDelete, @NonNull AppCompatImageView ivAttention,
            @NonNull TextView tvAttentionInfo, @NonNull TextView tvAttentionTitle, @NonNull TextView tvButtonsInfo) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.ivAttention = ivAttention;
        this.tvAttentionInfo = tvAttentionInfo;
        this.tvAttentionTitle = tvAttentionTitle;
        this.tvButtonsInfo = tvButtonsInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root stays detached and gets no layout params from
     * a container.
     */
    @NonNull
    public static DialogAccountDeletingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountDeletingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only so the inflater can build matching layout params. With
        // attachToRoot false, the inflater returns the layout root itself rather than the parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.dialog_account_deleting, parent, false);
        // Attaching is done by hand after inflation, so when attachToParent is true the parent
        // must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a holder with all six child views filled in or throws; it never returns a
     * partial result.
     */
    @NonNull
    public static DialogAccountDeletingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a break out of this block leaves id naming
        // the first view that was not found. For example, if btnBack is found but btnDelete is
        // not, id holds R.id.btnDelete when the break happens, and that name goes into the
        // message.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.ivAttention;
            AppCompatImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
            if (ivAttention == null) {
                break missingId;
            }

            id = R.id.tvAttentionInfo;
            TextView tvAttentionInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionInfo == null) {
                break missingId;
            }

            id = R.id.tvAttentionTitle;
            TextView tvAttentionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionTitle == null) {
                break missingId;
            }

            id = R.id.tvButtonsInfo;
            TextView tvButtonsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonsInfo == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of any other type
            // would throw ClassCastException here instead of the missing-view error.
            return new DialogAccountDeletingBinding((ConstraintLayout) rootView, btnBack, btnDelete, ivAttention,
                tvAttentionInfo, tvAttentionTitle, tvButtonsInfo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
