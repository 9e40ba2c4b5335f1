/*
 * Binds the onboarding layout R.layout.fragment_onboard_user_age, which holds three NumberPicker
 * views under day, month and year ids, to eleven final view fields and its ConstraintLayout root.
 * inflate passes the new tree to bind. bind checks each of the eleven ids in order and throws,
 * naming the first absent one, before any binding is constructed. A returned binding therefore has
 * every field set, and those fields never change.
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

public final class FragmentOnboardUserAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Required by bind like every other view, so a layout without R.id.ll_user_male_card cannot be
   * bound at all.
   */
  @NonNull
  public final LinearLayout llUserMaleCard;

  /**
   * The three pickers are com.shawnlin.numberpicker.NumberPicker, not android.widget.NumberPicker.
   * Views under np_day, np_month and np_year must be that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvEnterUserAgeAge;

  @NonNull
  public final TextView tvEnterUserAgeTitle;

  /**
   * bind only finds this view and sets nothing on it. Its text and visibility come from the layout
   * until a caller changes them.
   */
  @NonNull
  public final TextView tvRegisterError;

  @NonNull
  public final TextView tvUserAgeDescription;

  /**
   * Private, so a binding is only created by bind after all eleven lookups succeed; the
   * constructor itself just stores the references.
   */
  private FragmentOnboardUserAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llUserMaleCard, @NonNull NumberPicker npDay,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull ProgressBar pbOnboardProgress, @NonNull TextView tvEnterUserAgeAge,
      @NonNull TextView tvEnterUserAgeTitle, @NonNull TextView tvRegisterError,
      @NonNull TextView tvUserAgeDescription) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.linearLayout4 = linearLayout4;
    this.llUserMaleCard = llUserMaleCard;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvEnterUserAgeAge = tvEnterUserAgeAge;
    this.tvEnterUserAgeTitle = tvEnterUserAgeTitle;
    this.tvRegisterError = tvRegisterError;
    this.tvUserAgeDescription = tvUserAgeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but never attaches. When attachToParent is true, addView is
   * called on parent, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentOnboardUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard_user_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with the pickers present but tv_enter_user_age_age missing, the block is left after
   * seven successful lookups with id equal to R.id.tv_enter_user_age_age. The remaining three ids
   * are never searched.
   */
  @NonNull
  public static FragmentOnboardUserAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      id = R.id.np_day;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_enter_user_age_age;
      TextView tvEnterUserAgeAge = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterUserAgeAge == null) {
        break missingId;
      }

      id = R.id.tv_enter_user_age_title;
      TextView tvEnterUserAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterUserAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_error;
      TextView tvRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterError == null) {
        break missingId;
      }

      id = R.id.tv_user_age_description;
      TextView tvUserAgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgeDescription == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentOnboardUserAgeBinding((ConstraintLayout) rootView, btnNextStep,
          linearLayout4, llUserMaleCard, npDay, npMonth, npYear, pbOnboardProgress,
          tvEnterUserAgeAge, tvEnterUserAgeTitle, tvRegisterError, tvUserAgeDescription);
    }
    // Turns the recorded id into its full resource name, so the NullPointerException message
    // identifies exactly which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
