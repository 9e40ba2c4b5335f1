/*
 * Binds the fragment_onboard_user_name layout, which holds a next-step button, one name input
 * inside a TextInputLayout, a LinearLayout, a progress bar and a title label. The inflate
 * overloads build the view tree and hand it to bind. bind looks up all six children and builds the
 * object only when every one is present. Otherwise it throws with the resource name of the first
 * child that is missing.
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

public final class FragmentOnboardUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Only bind calls this, so each field is set exactly once to a view already confirmed to exist.
   */
  private FragmentOnboardUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull TextInputEditText etUserName,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar pbOnboardProgress,
      @NonNull TextInputLayout tilUserName, @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etUserName = etUserName;
    this.linearLayout4 = linearLayout4;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tilUserName = tilUserName;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false returns the layout root itself rather than the
    // parent, which bind needs in order to search it.
    View root = inflater.inflate(R.layout.fragment_onboard_user_name, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardUserNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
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

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_title;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentOnboardUserNameBinding((ConstraintLayout) rootView, btnNextStep, etUserName,
          linearLayout4, pbOnboardProgress, tilUserName, tvUserNameTitle);
    }
    // Example: if linearLayout4 is missing, the break leaves id at R.id.linearLayout4, and the
    // message names that ID's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
