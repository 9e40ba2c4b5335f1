/*
 * Gives typed access to the views of fragment_recovery: two MaterialButtons, an ImageView and six
 * TextViews. inflate builds the tree and delegates to bind, which finds each child by id in a
 * fixed order and passes all of them to the private constructor. Unlike the pack template
 * bindings, it keeps no public field for the root; the root is reachable only through getRoot.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnRecovery;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTimerInfo;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvTimerValue;

  @NonNull
  public final TextView tvTimerValue2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that all nine
   * views are non-null.
   */
  private FragmentRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialButton btnRecovery,
      @NonNull ImageView ivIcon, @NonNull TextView tvInfo, @NonNull TextView tvTimerInfo,
      @NonNull TextView tvTimerTitle, @NonNull TextView tvTimerValue,
      @NonNull TextView tvTimerValue2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRecovery = btnRecovery;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
    this.tvTimerInfo = tvTimerInfo;
    this.tvTimerTitle = tvTimerTitle;
    this.tvTimerValue = tvTimerValue;
    this.tvTimerValue2 = tvTimerValue2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the explicit addView below does the attaching.
    // A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // No cast happens before the lookups here. A root that is not a ConstraintLayout therefore
    // passes all nine checks and fails only at the return. A missing view breaks out of the block,
    // and the first missing id is the one reported.
    missingId: {
      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRecovery;
      MaterialButton btnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnRecovery == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTimerInfo;
      TextView tvTimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerInfo == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvTimerValue;
      TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      id = R.id.tvTimerValue2;
      TextView tvTimerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the first point where the root's type is checked. A non-ConstraintLayout root
      // throws ClassCastException only after every child was found.
      return new FragmentRecoveryBinding((ConstraintLayout) rootView, btnExit, btnRecovery, ivIcon,
          tvInfo, tvTimerInfo, tvTimerTitle, tvTimerValue, tvTimerValue2, tvTitle);
    }
    // getResourceName maps the failing numeric id to its name for the message, for example naming
    // tvTimerValue2 if that check was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
