/*
 * Binds layout R.layout.dialog_advent_daily_rewards to a holder with a ConstraintLayout root and
 * five required children, including a LottieAnimationView, a RecyclerView and a ViewPager2. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up ibClose, lavTree,
 * rvRewards, tvTitle and vpRewards in that order and builds the holder only if all of them are
 * present. Otherwise it throws, naming the first one missing. The holder's references are final.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import ru.jaltanor.mobile.R;

public final class DialogAdventDailyRewardsBinding implements ViewBinding {
    /**
     * The top view, returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibClose;

    /**
     * Typed as LottieAnimationView, so the layout must use that class for this id; the typed
     * lookup in bind depends on it.
     */
    @NonNull
    public final LottieAnimationView lavTree;

    @NonNull
    public final RecyclerView rvRewards;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 vpRewards;

    /**
     * Private so that instances exist only after bind has found all five children.
     */
    private DialogAdventDailyRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibClose, @NonNull LottieAnimationView lavTree,
            @NonNull RecyclerView rvRewards, @NonNull TextView tvTitle, @NonNull ViewPager2 vpRewards) {
        this.rootView = rootView;
        this.ibClose = ibClose;
        this.lavTree = lavTree;
        this.rvRewards = rvRewards;
        this.tvTitle = tvTitle;
        this.vpRewards = vpRewards;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdventDailyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdventDailyRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater's result as the layout root. When attachToParent is true, the
        // explicit addView needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_advent_daily_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdventDailyRewardsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id first, so leaving the block by break keeps the failing id in
        // id. For example, if ibClose and lavTree are found but rvRewards is not, id ends as
        // R.id.rvRewards.
        missingId: {
            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.lavTree;
            LottieAnimationView lavTree = ViewBindings.findChildViewById(rootView, id);
            if (lavTree == null) {
                break missingId;
            }

            id = R.id.rvRewards;
            RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
            if (rvRewards == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vpRewards;
            ViewPager2 vpRewards = ViewBindings.findChildViewById(rootView, id);
            if (vpRewards == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; another type throws
            // ClassCastException here.
            return new DialogAdventDailyRewardsBinding((ConstraintLayout) rootView, ibClose, lavTree,
                rvRewards, tvTitle, vpRewards);
        }
        // Only reached after a break; the resource name of the failing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
