/*
 * Holds typed references to the views of the fragment_onboard_user_name_age_ab layout: a next-step
 * button, two text inputs with their wrapping TextInputLayouts, a progress bar and three labels.
 * Both inflate overloads end in bind, which resolves every child by ID and only then calls the
 * private constructor. An instance therefore exists only when all nine children were found.
 * getRoot returns the ConstraintLayout that the caller adds to a container or uses as its content
 * view.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentOnboardUserNameAgeAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextInputLayout tilAge;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvEnterUserAgeTitle;

  @NonNull
  public final TextView tvUserAgeDescription;

  @NonNull
  public final TextView tvUserNameTitle;

  private FragmentOnboardUserNameAgeAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull TextInputEditText etAge,
      @NonNull TextInputEditText etUserName, @NonNull ProgressBar pbOnboardProgress,
      @NonNull TextInputLayout tilAge, @NonNull TextInputLayout tilName,
      @NonNull TextView tvEnterUserAgeTitle, @NonNull TextView tvUserAgeDescription,
      @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etAge = etAge;
    this.etUserName = etUserName;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tilAge = tilAge;
    this.tilName = tilName;
    this.tvEnterUserAgeTitle = tvEnterUserAgeTitle;
    this.tvUserAgeDescription = tvUserAgeDescription;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardUserNameAgeAbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied and nothing is attached, so the caller
    // must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardUserNameAgeAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and done by hand below, so bind sees the same detached root either way.
    View root = inflater.inflate(R.layout.fragment_onboard_user_name_age_ab, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardUserNameAgeAbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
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

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tilAge;
      TextInputLayout tilAge = ViewBindings.findChildViewById(rootView, id);
      if (tilAge == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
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

      id = R.id.tv_user_name_title;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new FragmentOnboardUserNameAgeAbBinding((ConstraintLayout) rootView, btnNextStep,
          etAge, etUserName, pbOnboardProgress, tilAge, tilName, tvEnterUserAgeTitle,
          tvUserAgeDescription, tvUserNameTitle);
    }
    // Reached only through a break, with id still set to the failed lookup: if tilAge is absent,
    // id equals R.id.tilAge, and the message ends in its package:id/tilAge resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
