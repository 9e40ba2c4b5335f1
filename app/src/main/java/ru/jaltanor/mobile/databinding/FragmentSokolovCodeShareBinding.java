/*
 * Binds the share layout, whose root is a ConstraintLayout, and exposes nine child views: two
 * MaterialButtons, an ImageButton, three ImageViews, a LinearLayout, a plain View and a Barrier.
 * inflate inflates the layout and passes the root to bind, which resolves each child by ID in
 * declaration order. bind builds the binding only if all nine children exist; otherwise it throws
 * with the first missing ID's name.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentSokolovCodeShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is looked up by ID like any other child, so the layout must give it this ID for bind
   * to succeed.
   */
  @NonNull
  public final Barrier barrierLogos;

  @NonNull
  public final MaterialButton btnQr;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoFs;

  @NonNull
  public final ImageView ivLogoSokolov;

  @NonNull
  public final LinearLayout llLogos;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses under this ID.
   */
  @NonNull
  public final View vLogoDivider;

  /**
   * Private, so bind is the only path that creates an instance and every argument has been
   * null-checked.
   */
  private FragmentSokolovCodeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLogos, @NonNull MaterialButton btnQr,
      @NonNull MaterialButton btnShare, @NonNull ImageButton ibClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoFs, @NonNull ImageView ivLogoSokolov,
      @NonNull LinearLayout llLogos, @NonNull View vLogoDivider) {
    this.rootView = rootView;
    this.barrierLogos = barrierLogos;
    this.btnQr = btnQr;
    this.btnShare = btnShare;
    this.ibClose = ibClose;
    this.ivLogo = ivLogo;
    this.ivLogoFs = ivLogoFs;
    this.ivLogoSokolov = ivLogoSokolov;
    this.llLogos = llLogos;
    this.vLogoDivider = vLogoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSokolovCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then attaches manually when asked; a null parent together with
   * attachToParent set to true is not accepted, because addView is called on parent.
   */
  @NonNull
  public static FragmentSokolovCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sokolov_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSokolovCodeShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // If ibClose is absent, the three views found before it are dropped, id holds R.id.ibClose at
    // the break, and the constructor is skipped.
    missingId: {
      id = R.id.barrierLogos;
      Barrier barrierLogos = ViewBindings.findChildViewById(rootView, id);
      if (barrierLogos == null) {
        break missingId;
      }

      id = R.id.btnQr;
      MaterialButton btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoFs;
      ImageView ivLogoFs = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoFs == null) {
        break missingId;
      }

      id = R.id.ivLogoSokolov;
      ImageView ivLogoSokolov = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSokolov == null) {
        break missingId;
      }

      id = R.id.llLogos;
      LinearLayout llLogos = ViewBindings.findChildViewById(rootView, id);
      if (llLogos == null) {
        break missingId;
      }

      id = R.id.vLogoDivider;
      View vLogoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLogoDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // even when every child was found.
      return new FragmentSokolovCodeShareBinding((ConstraintLayout) rootView, barrierLogos, btnQr,
          btnShare, ibClose, ivLogo, ivLogoFs, ivLogoSokolov, llLogos, vLogoDivider);
    }
    // Turns the numeric ID left by the break back into its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
