/*
 * Holds typed references to the root and eight child views of the fragment_onboard_preferred_age
 * layout, two of them NumberPicker widgets from the shawnlin numberpicker library. Views arrive
 * either through an inflate overload, which inflates the layout and then calls bind, or by calling
 * bind directly on an existing tree. bind resolves each id in sequence and builds the instance
 * only if all eight are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardPreferredAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llUserMaleCard;

  /**
   * The pickers are exposed as raw widgets. This class sets no range or value on them and does not
   * order npMinAge against npMaxAge, so any such rule must be kept by the code that reads them.
   */
  @NonNull
  public final NumberPicker npMaxAge;

  @NonNull
  public final NumberPicker npMinAge;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvPreferredAgeTitle;

  @NonNull
  public final TextView tvUserAgeDescription;

  /**
   * Fields are assigned once here and are final, so a newly inflated tree needs a new instance
   * from bind.
   */
  private FragmentOnboardPreferredAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llUserMaleCard, @NonNull NumberPicker npMaxAge,
      @NonNull NumberPicker npMinAge, @NonNull ProgressBar pbOnboardProgress,
      @NonNull TextView tvPreferredAgeTitle, @NonNull TextView tvUserAgeDescription) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.linearLayout4 = linearLayout4;
    this.llUserMaleCard = llUserMaleCard;
    this.npMaxAge = npMaxAge;
    this.npMinAge = npMinAge;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvPreferredAgeTitle = tvPreferredAgeTitle;
    this.tvUserAgeDescription = tvUserAgeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPreferredAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPreferredAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned root is the layout's own ConstraintLayout.
    // When attachToParent is true, the root is added to parent afterwards, which fails if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_onboard_preferred_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPreferredAgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and id is set before each findChildViewById call, so a break
    // leaves id pointing at the failing view. For example, a layout lacking np_max_age stops with
    // id equal to R.id.np_max_age, before np_min_age is checked.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_user_male_card;
      LinearLayout llUserMaleCard = ViewBindings.findChildViewById(rootView, id);
      if (llUserMaleCard == null) {
        break missingId;
      }

      id = R.id.np_max_age;
      NumberPicker npMaxAge = ViewBindings.findChildViewById(rootView, id);
      if (npMaxAge == null) {
        break missingId;
      }

      id = R.id.np_min_age;
      NumberPicker npMinAge = ViewBindings.findChildViewById(rootView, id);
      if (npMinAge == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_preferred_age_title;
      TextView tvPreferredAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_age_description;
      TextView tvUserAgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgeDescription == null) {
        break missingId;
      }

      // Runs only when none of the eight lookups returned null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentOnboardPreferredAgeBinding((ConstraintLayout) rootView, btnNextStep,
          linearLayout4, llUserMaleCard, npMaxAge, npMinAge, pbOnboardProgress, tvPreferredAgeTitle,
          tvUserAgeDescription);
    }
    // Resolves the failing id to its resource name for the exception message; nothing is returned
    // on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
