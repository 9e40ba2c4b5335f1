/*
 * Binds layout R.layout.dialog_advent_missed_rewards to a holder with a ConstraintLayout root and
 * seven required children. Both inflate overloads pass the inflated root to bind. bind looks up
 * btnVip, ibClose, ivVip, rvRewards, spinner_base, tvText and tvTitle in that order and either
 * builds the holder through the private constructor or throws, naming the first missing view. The
 * fields are final, so each holder reflects one bound view tree.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogAdventMissedRewardsBinding implements ViewBinding {
    /**
     * The top view, exposed only through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnVip;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final RecyclerView rvRewards;

    /**
     * The field name is camel case, but the layout id it is looked up by is spinner_base, so a
     * rename in the layout shows up as a change to R.id.spinner_base in bind.
     */
    @NonNull
    public final FrameLayout spinnerBase;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes views it has already found. Several parameters
     * share a type, so argument order matters.
     */
    private DialogAdventMissedRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnVip, @NonNull ImageButton ibClose, @NonNull ImageView ivVip,
            @NonNull RecyclerView rvRewards, @NonNull FrameLayout spinnerBase, @NonNull TextView tvText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnVip = btnVip;
        this.ibClose = ibClose;
        this.ivVip = ivVip;
        this.rvRewards = rvRewards;
        this.spinnerBase = spinnerBase;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdventMissedRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdventMissedRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The false flag makes the inflater return the
        // layout root, and the manual addView below needs a non-null parent when attaching.
        View root = inflater.inflate(R.layout.dialog_advent_missed_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdventMissedRewardsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id is written before each lookup, so a break leaves id holding the first id not
        // found. For example, if the first four views are found but spinner_base is not, id is
        // R.id.spinner_base when control leaves the block.
        missingId: {
            id = R.id.btnVip;
            MaterialButton btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.rvRewards;
            RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
            if (rvRewards == null) {
                break missingId;
            }

            id = R.id.spinner_base;
            FrameLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBase == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException instead of the missing-view error.
            return new DialogAdventMissedRewardsBinding((ConstraintLayout) rootView, btnVip, ibClose,
                ivVip, rvRewards, spinnerBase, tvText, tvTitle);
        }
        // Runs only after a break; getResourceName gives the failing id's readable name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
