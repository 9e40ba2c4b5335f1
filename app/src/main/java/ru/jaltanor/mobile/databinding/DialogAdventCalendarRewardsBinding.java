/*
 * Binds layout R.layout.dialog_advent_calendar_rewards to a holder with a ConstraintLayout root
 * and ten required children: four buttons, two LinearLayouts, a RelativeLayout, a RecyclerView and
 * two TextViews. Both inflate overloads pass the inflated root to bind, which looks up the ten ids
 * in a fixed order and builds the holder through the private constructor only when every lookup
 * succeeds. If any view is absent, bind throws and names that view, so the caller never gets a
 * holder with missing fields. All fields are final and set once.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogAdventCalendarRewardsBinding implements ViewBinding {
    /**
     * The top view, exposed only through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCalendar;

    /**
     * The two tab buttons are AppCompatButton, unlike btnCalendar and btnVip, which are
     * MaterialButton. Each field's type must match the view class in the layout, or the typed
     * lookup in bind fails.
     */
    @NonNull
    public final AppCompatButton btnTabCanReward;

    @NonNull
    public final AppCompatButton btnTabRewarded;

    @NonNull
    public final MaterialButton btnVip;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llGroupTab;

    @NonNull
    public final RelativeLayout rlLoader;

    @NonNull
    public final RecyclerView rvRewards;

    @NonNull
    public final TextView tvEmptyText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that only bind, after checking all ten views, can create instances. The argument
     * order must match the call in bind, because several parameters share a type and a swap would
     * still compile.
     */
    private DialogAdventCalendarRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCalendar, @NonNull AppCompatButton btnTabCanReward,
            @NonNull AppCompatButton btnTabRewarded, @NonNull MaterialButton btnVip,
            @NonNull LinearLayout llEmpty, @NonNull LinearLayout llGroupTab, @NonNull RelativeLayout rlLoader,
            @NonNull RecyclerView rvRewards, @NonNull TextView tvEmptyText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCalendar = btnCalendar;
        this.btnTabCanReward = btnTabCanReward;
        this.btnTabRewarded = btnTabRewarded;
        this.btnVip = btnVip;
        this.llEmpty = llEmpty;
        this.llGroupTab = llGroupTab;
        this.rlLoader = rlLoader;
        this.rvRewards = rvRewards;
        this.tvEmptyText = tvEmptyText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdventCalendarRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdventCalendarRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The false flag means the inflater returns
        // the layout root, which bind needs. Attaching is done by hand and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_advent_calendar_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All-or-nothing: returns a holder with all ten references, or throws on the first id that is
     * not found.
     */
    @NonNull
    public static DialogAdventCalendarRewardsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so the break carries out the id of the view that
        // failed. For example, if the first four buttons are found but llEmpty is not, id holds
        // R.id.llEmpty when control leaves the block.
        missingId: {
            id = R.id.btnCalendar;
            MaterialButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnCalendar == null) {
                break missingId;
            }

            id = R.id.btnTabCanReward;
            AppCompatButton btnTabCanReward = ViewBindings.findChildViewById(rootView, id);
            if (btnTabCanReward == null) {
                break missingId;
            }

            id = R.id.btnTabRewarded;
            AppCompatButton btnTabRewarded = ViewBindings.findChildViewById(rootView, id);
            if (btnTabRewarded == null) {
                break missingId;
            }

            id = R.id.btnVip;
            MaterialButton btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.llGroupTab;
            LinearLayout llGroupTab = ViewBindings.findChildViewById(rootView, id);
            if (llGroupTab == null) {
                break missingId;
            }

            id = R.id.rlLoader;
            RelativeLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
            if (rlLoader == null) {
                break missingId;
            }

            id = R.id.rvRewards;
            RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
            if (rvRewards == null) {
                break missingId;
            }

            id = R.id.tvEmptyText;
            TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast assumes that type for the layout root; another root type
            // throws ClassCastException instead of the missing-view error.
            return new DialogAdventCalendarRewardsBinding((ConstraintLayout) rootView, btnCalendar,
                btnTabCanReward, btnTabRewarded, btnVip, llEmpty, llGroupTab, rlLoader, rvRewards,
                tvEmptyText, tvTitle);
        }
        // Runs only after a break; getResourceName turns the failing id into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
