/*
 * Binds the fragment_onboard_country_priority layout, following the same flow as the body-type
 * binding: two inflate overloads lead into bind. bind resolves twenty-six required child views
 * under the root and then either constructs the binding or throws with the resource name of the
 * first missing id. The ids btn_next_step, pb_onboard_progress and linearLayout4 are the same R.id
 * constants the body-type binding looks up. Sharing them is harmless because each lookup searches
 * only below the root that is passed in. After construction the object is just a holder of final
 * view references.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

/**
 * Only bind calls the private constructor, and bind null-checks every lookup first, so every
 * public field, including both text-input views, is non-null on any instance.
 */
public final class FragmentOnboardCountryPriorityBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, after the cast to ConstraintLayout, and getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final Button btnNextStep;

    public final ConstraintLayout clCountryPicker;

    /**
     * The editable field and its TextInputLayout wrapper below are two separate required lookups,
     * so a layout that drops either one makes bind throw.
     */
    public final TextInputEditText etOtherCountry;

    public final TextInputLayout etOtherCountryContainer;

    public final ImageView ivFifthCountryEmoji;

    public final ImageView ivFirstCountryEmoji;

    public final ImageView ivFourthCountryEmoji;

    public final ImageView ivSecondCountryEmoji;

    public final ImageView ivSixthCountryEmoji;

    public final ImageView ivThirdCountryEmoji;

    public final LinearLayout linearLayout4;

    public final LinearLayout llFifthCountryCard;

    public final LinearLayout llFirstCountryCard;

    public final LinearLayout llFourthCountryCard;

    public final LinearLayout llSecondCountryCard;

    public final LinearLayout llSixthCountryCard;

    public final LinearLayout llThirdCountryCard;

    public final ProgressBar pbOnboardProgress;

    public final TextView tvCountryPriorityDescription;

    public final TextView tvCountryPriorityTitle;

    public final TextView tvFifthCountryTitle;

    public final TextView tvFirstCountryTitle;

    public final TextView tvFourthCountryTitle;

    public final TextView tvSecondCountryTitle;

    public final TextView tvSixthCountryTitle;

    public final TextView tvThirdCountryTitle;

    /**
     * Stores the references only; the null checks and the root cast all happen in bind before this
     * is called.
     */
    private FragmentOnboardCountryPriorityBinding(ConstraintLayout rootView, Button btnNextStep,
            ConstraintLayout clCountryPicker, TextInputEditText etOtherCountry,
            TextInputLayout etOtherCountryContainer, ImageView ivFifthCountryEmoji,
            ImageView ivFirstCountryEmoji, ImageView ivFourthCountryEmoji,
            ImageView ivSecondCountryEmoji, ImageView ivSixthCountryEmoji,
            ImageView ivThirdCountryEmoji, LinearLayout linearLayout4,
            LinearLayout llFifthCountryCard, LinearLayout llFirstCountryCard,
            LinearLayout llFourthCountryCard, LinearLayout llSecondCountryCard,
            LinearLayout llSixthCountryCard, LinearLayout llThirdCountryCard,
            ProgressBar pbOnboardProgress, TextView tvCountryPriorityDescription,
            TextView tvCountryPriorityTitle, TextView tvFifthCountryTitle,
            TextView tvFirstCountryTitle, TextView tvFourthCountryTitle,
            TextView tvSecondCountryTitle, TextView tvSixthCountryTitle,
            TextView tvThirdCountryTitle) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.clCountryPicker = clCountryPicker;
        this.etOtherCountry = etOtherCountry;
        this.etOtherCountryContainer = etOtherCountryContainer;
        this.ivFifthCountryEmoji = ivFifthCountryEmoji;
        this.ivFirstCountryEmoji = ivFirstCountryEmoji;
        this.ivFourthCountryEmoji = ivFourthCountryEmoji;
        this.ivSecondCountryEmoji = ivSecondCountryEmoji;
        this.ivSixthCountryEmoji = ivSixthCountryEmoji;
        this.ivThirdCountryEmoji = ivThirdCountryEmoji;
        this.linearLayout4 = linearLayout4;
        this.llFifthCountryCard = llFifthCountryCard;
        this.llFirstCountryCard = llFirstCountryCard;
        this.llFourthCountryCard = llFourthCountryCard;
        this.llSecondCountryCard = llSecondCountryCard;
        this.llSixthCountryCard = llSixthCountryCard;
        this.llThirdCountryCard = llThirdCountryCard;
        this.pbOnboardProgress = pbOnboardProgress;
        this.tvCountryPriorityDescription = tvCountryPriorityDescription;
        this.tvCountryPriorityTitle = tvCountryPriorityTitle;
        this.tvFifthCountryTitle = tvFifthCountryTitle;
        this.tvFirstCountryTitle = tvFirstCountryTitle;
        this.tvFourthCountryTitle = tvFourthCountryTitle;
        this.tvSecondCountryTitle = tvSecondCountryTitle;
        this.tvSixthCountryTitle = tvSixthCountryTitle;
        this.tvThirdCountryTitle = tvThirdCountryTitle;
    }

    /**
     * Returns the ConstraintLayout type instead of plain View, so callers can reach the layout's
     * constraint API directly.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the inflater cannot generate layout parameters for the root, so the XML
     * root's layout_ attributes take effect only once a container adds it.
     */
    public static FragmentOnboardCountryPriorityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since the root is added through
     * parent.addView, and a null parent makes that call throw NullPointerException.
     */
    public static FragmentOnboardCountryPriorityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is always left to the code below, because an inflater asked to attach returns
        // the parent instead of the new root, while bind has to receive the root. Passing the
        // parent still lets it supply layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_onboard_country_priority, parent, false);
        // Adding happens before bind, so if a required view is missing, the root is already in the
        // parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding's root is the freshly inflated view, whether or not it was
        // attached.
        return bind(root);
    }

    /**
     * Accepts an already inflated view, so it can bind a tree that was not built by inflate here,
     * as long as the root is a ConstraintLayout holding all twenty-six ids; otherwise the final
     * cast throws ClassCastException.
     */
    public static FragmentOnboardCountryPriorityBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed null check breaks out of this block, bypasses the return, and leaves id set to
        // the lookup that failed, ready for the message built below.
        missingId: {
            id = R.id.btn_next_step;
            // findChildViewById searches below rootView only, so a root whose own id is
            // btn_next_step would not satisfy this lookup.
            Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.cl_country_picker;
            ConstraintLayout clCountryPicker = ViewBindings.findChildViewById(rootView, id);
            if (clCountryPicker == null) {
                break missingId;
            }

            id = R.id.et_other_country;
            TextInputEditText etOtherCountry = ViewBindings.findChildViewById(rootView, id);
            if (etOtherCountry == null) {
                break missingId;
            }

            id = R.id.et_other_country_container;
            TextInputLayout etOtherCountryContainer = ViewBindings.findChildViewById(rootView, id);
            if (etOtherCountryContainer == null) {
                break missingId;
            }

            // The emoji, card and title lookups run in alphabetical order of field name (fifth,
            // first, fourth, second, sixth, third), not in ordinal order.
            id = R.id.iv_fifth_country_emoji;
            ImageView ivFifthCountryEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivFifthCountryEmoji == null) {
                break missingId;
            }

            id = R.id.iv_first_country_emoji;
            ImageView ivFirstCountryEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstCountryEmoji == null) {
                break missingId;
            }

            id = R.id.iv_fourth_country_emoji;
            ImageView ivFourthCountryEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivFourthCountryEmoji == null) {
                break missingId;
            }

            id = R.id.iv_second_country_emoji;
            ImageView ivSecondCountryEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondCountryEmoji == null) {
                break missingId;
            }

            id = R.id.iv_sixth_country_emoji;
            ImageView ivSixthCountryEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivSixthCountryEmoji == null) {
                break missingId;
            }

            id = R.id.iv_third_country_emoji;
            ImageView ivThirdCountryEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivThirdCountryEmoji == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            // Because of that alphabetical order, if ll_first_country_card and
            // ll_fifth_country_card are both missing, the exception names ll_fifth_country_card,
            // and only after that is restored does ll_first_country_card get reported.
            id = R.id.ll_fifth_country_card;
            LinearLayout llFifthCountryCard = ViewBindings.findChildViewById(rootView, id);
            if (llFifthCountryCard == null) {
                break missingId;
            }

            id = R.id.ll_first_country_card;
            LinearLayout llFirstCountryCard = ViewBindings.findChildViewById(rootView, id);
            if (llFirstCountryCard == null) {
                break missingId;
            }

            id = R.id.ll_fourth_country_card;
            LinearLayout llFourthCountryCard = ViewBindings.findChildViewById(rootView, id);
            if (llFourthCountryCard == null) {
                break missingId;
            }

            id = R.id.ll_second_country_card;
            LinearLayout llSecondCountryCard = ViewBindings.findChildViewById(rootView, id);
            if (llSecondCountryCard == null) {
                break missingId;
            }

            id = R.id.ll_sixth_country_card;
            LinearLayout llSixthCountryCard = ViewBindings.findChildViewById(rootView, id);
            if (llSixthCountryCard == null) {
                break missingId;
            }

            id = R.id.ll_third_country_card;
            LinearLayout llThirdCountryCard = ViewBindings.findChildViewById(rootView, id);
            if (llThirdCountryCard == null) {
                break missingId;
            }

            // Like every lookup here, this is mandatory: a layout variant that omits the progress
            // bar makes bind throw instead of returning a binding with a null field.
            id = R.id.pb_onboard_progress;
            ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbOnboardProgress == null) {
                break missingId;
            }

            id = R.id.tv_country_priority_description;
            TextView tvCountryPriorityDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryPriorityDescription == null) {
                break missingId;
            }

            id = R.id.tv_country_priority_title;
            TextView tvCountryPriorityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryPriorityTitle == null) {
                break missingId;
            }

            id = R.id.tv_fifth_country_title;
            TextView tvFifthCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFifthCountryTitle == null) {
                break missingId;
            }

            id = R.id.tv_first_country_title;
            TextView tvFirstCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstCountryTitle == null) {
                break missingId;
            }

            id = R.id.tv_fourth_country_title;
            TextView tvFourthCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFourthCountryTitle == null) {
                break missingId;
            }

            id = R.id.tv_second_country_title;
            TextView tvSecondCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondCountryTitle == null) {
                break missingId;
            }

            id = R.id.tv_sixth_country_title;
            TextView tvSixthCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSixthCountryTitle == null) {
                break missingId;
            }

            id = R.id.tv_third_country_title;
            TextView tvThirdCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdCountryTitle == null) {
                break missingId;
            }

            // Reached only after all twenty-six lookups succeed. The arguments must line up with
            // the constructor's parameter order, and many neighbours share a type, so swapping two
            // ImageViews or two TextViews would still compile but would bind the wrong views.
            return new FragmentOnboardCountryPriorityBinding((ConstraintLayout) rootView,
                    btnNextStep, clCountryPicker, etOtherCountry, etOtherCountryContainer,
                    ivFifthCountryEmoji, ivFirstCountryEmoji, ivFourthCountryEmoji,
                    ivSecondCountryEmoji, ivSixthCountryEmoji, ivThirdCountryEmoji, linearLayout4,
                    llFifthCountryCard, llFirstCountryCard, llFourthCountryCard,
                    llSecondCountryCard, llSixthCountryCard, llThirdCountryCard, pbOnboardProgress,
                    tvCountryPriorityDescription, tvCountryPriorityTitle, tvFifthCountryTitle,
                    tvFirstCountryTitle, tvFourthCountryTitle, tvSecondCountryTitle,
                    tvSixthCountryTitle, tvThirdCountryTitle);
        }
        // getResourceName converts the failing numeric id into its package:type/entry form, so the
        // message can be matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it passes through inflate and bind without a
        // throws clause and surfaces wherever the binding is first created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
