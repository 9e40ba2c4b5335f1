/*
 * Gives typed access to the seventeen required views of the activity_meetings_filter layout under
 * a FrameLayout root. The views include a save button, a crown card, age and city cards with icons
 * and texts, a range slider, a spinner layout, two back buttons, a toolbar title and a divider.
 * inflate builds the layout and then calls bind. bind searches for every view by id in a fixed
 * order. It either returns a binding whose fields are all non-null or throws an exception naming
 * the first id it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.crown.CrownTopUpCardView;

public final class ActivityMeetingsFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final CrownTopUpCardView crownView;

    @NonNull
    public final MaterialCardView cvAge;

    @NonNull
    public final MaterialCardView cvCity;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibBackHack;

    @NonNull
    public final ImageView ivAge;

    @NonNull
    public final ImageView ivCity;

    /**
     * A Material RangeSlider can hold more than one thumb value, so readers take its values list
     * rather than a single value.
     */
    @NonNull
    public final RangeSlider rangeSlider;

    /**
     * Backed by the layout id spinner_base; the underscore form is the one that appears in the
     * error message if it is missing.
     */
    @NonNull
    public final RelativeLayout spinnerBase;

    @NonNull
    public final TextView tvAgeTitle;

    @NonNull
    public final TextView tvAgeValue;

    @NonNull
    public final TextView tvCityInfo;

    @NonNull
    public final TextView tvCityTitle;

    @NonNull
    public final TextView tvCityValue;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final View vDivider;

    /**
     * Seven parameters are TextView and several other pairs share a type, so the order of
     * arguments in bind must match this list exactly; a swap compiles and binds the wrong view to
     * a field.
     */
    private ActivityMeetingsFilterBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton btnSave, @NonNull CrownTopUpCardView crownView,
            @NonNull MaterialCardView cvAge, @NonNull MaterialCardView cvCity,
            @NonNull ImageButton ibBack, @NonNull ImageButton ibBackHack, @NonNull ImageView ivAge,
            @NonNull ImageView ivCity, @NonNull RangeSlider rangeSlider,
            @NonNull RelativeLayout spinnerBase, @NonNull TextView tvAgeTitle,
            @NonNull TextView tvAgeValue, @NonNull TextView tvCityInfo,
            @NonNull TextView tvCityTitle, @NonNull TextView tvCityValue,
            @NonNull TextView tvToolbarTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.crownView = crownView;
        this.cvAge = cvAge;
        this.cvCity = cvCity;
        this.ibBack = ibBack;
        this.ibBackHack = ibBackHack;
        this.ivAge = ivAge;
        this.ivCity = ivCity;
        this.rangeSlider = rangeSlider;
        this.spinnerBase = spinnerBase;
        this.tvAgeTitle = tvAgeTitle;
        this.tvAgeValue = tvAgeValue;
        this.tvCityInfo = tvCityInfo;
        this.tvCityTitle = tvCityTitle;
        this.tvCityValue = tvCityValue;
        this.tvToolbarTitle = tvToolbarTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetingsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout without a parent, so the root's layout params come only from the
        // layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true, the root is added to
        // a parent that must be non-null.
        View root = inflater.inflate(R.layout.activity_meetings_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingsFilterBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run top to bottom, and each one is only reached when every earlier view was
            // found.
            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.crownView;
            CrownTopUpCardView crownView = ViewBindings.findChildViewById(rootView, id);
            if (crownView == null) {
                break missingId;
            }

            id = R.id.cvAge;
            MaterialCardView cvAge = ViewBindings.findChildViewById(rootView, id);
            if (cvAge == null) {
                break missingId;
            }

            id = R.id.cvCity;
            MaterialCardView cvCity = ViewBindings.findChildViewById(rootView, id);
            if (cvCity == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            // ibBackHack is a separate required view from ibBack; both must be present or bind
            // throws.
            id = R.id.ibBackHack;
            ImageButton ibBackHack = ViewBindings.findChildViewById(rootView, id);
            if (ibBackHack == null) {
                break missingId;
            }

            id = R.id.ivAge;
            ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
            if (ivAge == null) {
                break missingId;
            }

            id = R.id.ivCity;
            ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
            if (ivCity == null) {
                break missingId;
            }

            id = R.id.rangeSlider;
            RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.spinner_base;
            RelativeLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBase == null) {
                break missingId;
            }

            id = R.id.tvAgeTitle;
            TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeTitle == null) {
                break missingId;
            }

            // The age title and age value are distinct ids, so a layout that merges them into one
            // TextView fails here.
            id = R.id.tvAgeValue;
            TextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeValue == null) {
                break missingId;
            }

            id = R.id.tvCityInfo;
            TextView tvCityInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCityInfo == null) {
                break missingId;
            }

            id = R.id.tvCityTitle;
            TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCityTitle == null) {
                break missingId;
            }

            id = R.id.tvCityValue;
            TextView tvCityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCityValue == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one for one; the root cast to
            // FrameLayout throws ClassCastException if the layout's top element is another type.
            return new ActivityMeetingsFilterBinding((FrameLayout) rootView, btnSave, crownView,
                    cvAge, cvCity, ibBack, ibBackHack, ivAge, ivCity, rangeSlider, spinnerBase,
                    tvAgeTitle, tvAgeValue, tvCityInfo, tvCityTitle, tvCityValue, tvToolbarTitle,
                    vDivider);
        }
        // Only a break leads here, so id names the earliest failed lookup; for example, if the
        // first fifteen views are found and tvToolbarTitle is not, the message names
        // tvToolbarTitle and vDivider is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
