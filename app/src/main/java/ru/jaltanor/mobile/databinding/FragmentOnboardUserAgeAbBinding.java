/*
 * Binds the age-entry layout R.layout.fragment_onboard_user_age_ab, which holds a Material text
 * field and its container, to seven final view fields and a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind. bind resolves each id in turn and constructs the binding
 * only when none is missing; otherwise it throws, naming the first absent view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardUserAgeAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * etAge and tilAge are found separately by their own ids. bind does not check how they are
   * nested, only that both exist below the root with the declared Material classes.
   */
  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextInputLayout tilAge;

  @NonNull
  public final TextView tvEnterUserAgeTitle;

  @NonNull
  public final TextView tvUserAgeDescription;

  /**
   * Private and unchecked; bind is its only caller and guarantees every argument is non-null.
   */
  private FragmentOnboardUserAgeAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull TextInputEditText etAge,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar pbOnboardProgress,
      @NonNull TextInputLayout tilAge, @NonNull TextView tvEnterUserAgeTitle,
      @NonNull TextView tvUserAgeDescription) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etAge = etAge;
    this.linearLayout4 = linearLayout4;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tilAge = tilAge;
    this.tvEnterUserAgeTitle = tvEnterUserAgeTitle;
    this.tvUserAgeDescription = tvUserAgeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardUserAgeAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added with addView before
   * bind runs, so a bind failure still leaves the root in the parent.
   */
  @NonNull
  public static FragmentOnboardUserAgeAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard_user_age_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, as long as it contains all seven ids below a
   * ConstraintLayout root.
   */
  @NonNull
  public static FragmentOnboardUserAgeAbBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.etAge;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      // Example: if etAge exists but tilAge does not, the block is left after four successful
      // lookups (button, field, container, progress bar), with id set to R.id.tilAge.
      id = R.id.tilAge;
      TextInputLayout tilAge = ViewBindings.findChildViewById(rootView, id);
      if (tilAge == null) {
        break missingId;
      }

      id = R.id.tv_enter_user_age_title;
      TextView tvEnterUserAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterUserAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_age_description;
      TextView tvUserAgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgeDescription == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here. The cast needs the root to be a ConstraintLayout,
      // or it throws ClassCastException.
      return new FragmentOnboardUserAgeAbBinding((ConstraintLayout) rootView, btnNextStep, etAge,
          linearLayout4, pbOnboardProgress, tilAge, tvEnterUserAgeTitle, tvUserAgeDescription);
    }
    // Formats the failed lookup's id as a resource name. The message is the fixed prefix followed
    // by that name, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
