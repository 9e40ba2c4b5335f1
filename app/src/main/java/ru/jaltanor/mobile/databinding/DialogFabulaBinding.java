/*
 * Binds the dialog_fabula layout, a FrameLayout root with two Buttons, two ShapeableImageViews, an
 * ImageView, a RelativeLayout and three TextViews. The inflate overloads create the tree and defer
 * to bind, which finds all nine children by id. A single absent child aborts with an exception
 * naming it, so construction happens only when the layout is complete. getRoot hands back the same
 * FrameLayout that bind was given.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

public final class DialogFabulaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAfter;

  @NonNull
  public final Button btnBefore;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeableImageView sivAfter;

  @NonNull
  public final ShapeableImageView sivBefore;

  @NonNull
  public final RelativeLayout spinnerBase;

  @NonNull
  public final TextView tvButtonInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogFabulaBinding(@NonNull FrameLayout rootView, @NonNull Button btnAfter,
      @NonNull Button btnBefore, @NonNull ImageView ivLogo, @NonNull ShapeableImageView sivAfter,
      @NonNull ShapeableImageView sivBefore, @NonNull RelativeLayout spinnerBase,
      @NonNull TextView tvButtonInfo, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.ivLogo = ivLogo;
    this.sivAfter = sivAfter;
    this.sivBefore = sivBefore;
    this.spinnerBase = spinnerBase;
    this.tvButtonInfo = tvButtonInfo;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns FrameLayout rather than View, narrowing ViewBinding.getRoot so no cast is needed for
   * FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFabulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFabulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent false keeps the return value as
    // the inflated root and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.dialog_fabula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static DialogFabulaBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out of this block and skips the return; id keeps the failing id
    // because it is assigned before every lookup.
    missingId: {
      id = R.id.btnAfter;
      Button btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btnBefore;
      Button btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.sivAfter;
      ShapeableImageView sivAfter = ViewBindings.findChildViewById(rootView, id);
      if (sivAfter == null) {
        break missingId;
      }

      id = R.id.sivBefore;
      ShapeableImageView sivBefore = ViewBindings.findChildViewById(rootView, id);
      if (sivBefore == null) {
        break missingId;
      }

      // Uses R.id.spinner_base while the field is spinnerBase, the camel-case form of that id.
      id = R.id.spinner_base;
      RelativeLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.tvButtonInfo;
      TextView tvButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, and only after
      // all nine children were found.
      return new DialogFabulaBinding((FrameLayout) rootView, btnAfter, btnBefore, ivLogo, sivAfter,
          sivBefore, spinnerBase, tvButtonInfo, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
