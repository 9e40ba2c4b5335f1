/*
 * Wraps the view tree inflated from the fragment_onboard_body_type layout and exposes each
 * required child view as a typed public field. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or call bind directly on a view they already
 * hold. bind looks up every child id under the given root in a fixed order. It then either builds
 * the binding from the views it found or throws, naming the first id it could not find. An
 * instance holds no state beyond the view references captured when it is built.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * The constructor is private and its only caller is bind, which null-checks every lookup first, so
 * every public view field of an instance is non-null.
 */
public final class FragmentOnboardBodyTypeBinding implements ViewBinding {

    /**
     * The layout's top-level view: bind casts the view it receives to ConstraintLayout before
     * storing it here, and getRoot hands it back unchanged.
     */
    private final ConstraintLayout rootView;

    public final Button btnNextStep;

    public final ConstraintLayout clGenderPicker;

    public final ImageView ivBodyFatEmoji;

    public final ImageView ivBodyNormalEmoji;

    public final ImageView ivBodyOtherEmoji;

    public final ImageView ivBodySlimEmoji;

    public final ImageView ivBodySportEmoji;

    public final LinearLayout linearLayout4;

    public final LinearLayout llBodyFatCard;

    public final LinearLayout llBodyNormalCard;

    public final LinearLayout llBodyOtherCard;

    public final LinearLayout llBodySlimCard;

    public final LinearLayout llBodySportCard;

    public final ProgressBar pbOnboardProgress;

    public final TextView tvBodyFatTitle;

    public final TextView tvBodyNormalTitle;

    public final TextView tvBodyOtherTitle;

    public final TextView tvBodySlimTitle;

    public final TextView tvBodySportTitle;

    public final TextView tvBodyTypeDescription;

    public final TextView tvBodyTypeTitle;

    /**
     * Only stores references; every check on these arguments has already happened in bind before
     * this runs.
     */
    private FragmentOnboardBodyTypeBinding(ConstraintLayout rootView, Button btnNextStep,
            ConstraintLayout clGenderPicker, ImageView ivBodyFatEmoji, ImageView ivBodyNormalEmoji,
            ImageView ivBodyOtherEmoji, ImageView ivBodySlimEmoji, ImageView ivBodySportEmoji,
            LinearLayout linearLayout4, LinearLayout llBodyFatCard, LinearLayout llBodyNormalCard,
            LinearLayout llBodyOtherCard, LinearLayout llBodySlimCard, LinearLayout llBodySportCard,
            ProgressBar pbOnboardProgress, TextView tvBodyFatTitle, TextView tvBodyNormalTitle,
            TextView tvBodyOtherTitle, TextView tvBodySlimTitle, TextView tvBodySportTitle,
            TextView tvBodyTypeDescription, TextView tvBodyTypeTitle) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.clGenderPicker = clGenderPicker;
        this.ivBodyFatEmoji = ivBodyFatEmoji;
        this.ivBodyNormalEmoji = ivBodyNormalEmoji;
        this.ivBodyOtherEmoji = ivBodyOtherEmoji;
        this.ivBodySlimEmoji = ivBodySlimEmoji;
        this.ivBodySportEmoji = ivBodySportEmoji;
        this.linearLayout4 = linearLayout4;
        this.llBodyFatCard = llBodyFatCard;
        this.llBodyNormalCard = llBodyNormalCard;
        this.llBodyOtherCard = llBodyOtherCard;
        this.llBodySlimCard = llBodySlimCard;
        this.llBodySportCard = llBodySportCard;
        this.pbOnboardProgress = pbOnboardProgress;
        this.tvBodyFatTitle = tvBodyFatTitle;
        this.tvBodyNormalTitle = tvBodyNormalTitle;
        this.tvBodyOtherTitle = tvBodyOtherTitle;
        this.tvBodySlimTitle = tvBodySlimTitle;
        this.tvBodySportTitle = tvBodySportTitle;
        this.tvBodyTypeDescription = tvBodyTypeDescription;
        this.tvBodyTypeTitle = tvBodyTypeTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's
     * constraint-layout API without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so LayoutInflater has no container to build layout parameters
     * from, and the root's layout_ attributes from the XML are not applied until some container
     * adds the root.
     */
    public static FragmentOnboardBodyTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because the root is then added with
     * parent.addView, and on a null parent that call throws NullPointerException.
     */
    public static FragmentOnboardBodyTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, because
        // with attach set LayoutInflater.inflate returns the parent rather than the new root, and
        // bind needs the layout root. A non-null parent is still passed so that the root gets
        // layout parameters generated by that parent.
        View root = inflater.inflate(R.layout.fragment_onboard_body_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required child throws only after its
        // root has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, including one inflated elsewhere.
     * The root itself must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException, and that cast is reached only once every lookup has succeeded.
     */
    public static FragmentOnboardBodyTypeBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each null check breaks out of this labelled block, skipping the return and falling
        // through to the code below, where id still holds the id that failed.
        missingId: {
            id = R.id.btn_next_step;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself. Lookups run in alphabetical order of field name, so if both
            // iv_body_slim_emoji and tv_body_fat_title are missing, the exception names only
            // iv_body_slim_emoji.
            Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.cl_gender_picker;
            ConstraintLayout clGenderPicker = ViewBindings.findChildViewById(rootView, id);
            if (clGenderPicker == null) {
                break missingId;
            }

            id = R.id.iv_body_fat_emoji;
            ImageView ivBodyFatEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivBodyFatEmoji == null) {
                break missingId;
            }

            id = R.id.iv_body_normal_emoji;
            ImageView ivBodyNormalEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivBodyNormalEmoji == null) {
                break missingId;
            }

            id = R.id.iv_body_other_emoji;
            ImageView ivBodyOtherEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivBodyOtherEmoji == null) {
                break missingId;
            }

            id = R.id.iv_body_slim_emoji;
            ImageView ivBodySlimEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivBodySlimEmoji == null) {
                break missingId;
            }

            id = R.id.iv_body_sport_emoji;
            ImageView ivBodySportEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivBodySportEmoji == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.ll_body_fat_card;
            LinearLayout llBodyFatCard = ViewBindings.findChildViewById(rootView, id);
            if (llBodyFatCard == null) {
                break missingId;
            }

            id = R.id.ll_body_normal_card;
            LinearLayout llBodyNormalCard = ViewBindings.findChildViewById(rootView, id);
            if (llBodyNormalCard == null) {
                break missingId;
            }

            id = R.id.ll_body_other_card;
            LinearLayout llBodyOtherCard = ViewBindings.findChildViewById(rootView, id);
            if (llBodyOtherCard == null) {
                break missingId;
            }

            id = R.id.ll_body_slim_card;
            LinearLayout llBodySlimCard = ViewBindings.findChildViewById(rootView, id);
            if (llBodySlimCard == null) {
                break missingId;
            }

            id = R.id.ll_body_sport_card;
            LinearLayout llBodySportCard = ViewBindings.findChildViewById(rootView, id);
            if (llBodySportCard == null) {
                break missingId;
            }

            id = R.id.pb_onboard_progress;
            ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbOnboardProgress == null) {
                break missingId;
            }

            id = R.id.tv_body_fat_title;
            TextView tvBodyFatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyFatTitle == null) {
                break missingId;
            }

            id = R.id.tv_body_normal_title;
            TextView tvBodyNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyNormalTitle == null) {
                break missingId;
            }

            id = R.id.tv_body_other_title;
            TextView tvBodyOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyOtherTitle == null) {
                break missingId;
            }

            id = R.id.tv_body_slim_title;
            TextView tvBodySlimTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBodySlimTitle == null) {
                break missingId;
            }

            id = R.id.tv_body_sport_title;
            TextView tvBodySportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBodySportTitle == null) {
                break missingId;
            }

            id = R.id.tv_body_type_description;
            TextView tvBodyTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyTypeDescription == null) {
                break missingId;
            }

            id = R.id.tv_body_type_title;
            TextView tvBodyTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyTypeTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null. The arguments must
            // follow the constructor's parameter order, and since several parameters share a type,
            // two same-typed views in swapped places would still compile.
            return new FragmentOnboardBodyTypeBinding((ConstraintLayout) rootView, btnNextStep,
                    clGenderPicker, ivBodyFatEmoji, ivBodyNormalEmoji, ivBodyOtherEmoji,
                    ivBodySlimEmoji, ivBodySportEmoji, linearLayout4, llBodyFatCard,
                    llBodyNormalCard, llBodyOtherCard, llBodySlimCard, llBodySportCard,
                    pbOnboardProgress, tvBodyFatTitle, tvBodyNormalTitle, tvBodyOtherTitle,
                    tvBodySlimTitle, tvBodySportTitle, tvBodyTypeDescription, tvBodyTypeTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message points at the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither inflate nor bind declares it, and a caller that
        // does not catch it fails at the point of inflation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
