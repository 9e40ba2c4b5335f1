/*
 * Binds a payment-system row whose root is a ConstraintLayout with a Barrier, two ImageViews and
 * three TextViews. inflate passes the parsed root to bind. bind resolves the six children in field
 * order and either constructs the binding or throws a NullPointerException naming the first absent
 * id. Unlike the card items, the root is exposed only through getRoot(), with no alias field.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ListItemSelectPaymentSystemABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier positions neighbouring views inside the ConstraintLayout and shows no content
   * itself. It is still a required id here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivIcon;

  /**
   * tvDebug is required like every other child. A layout variant that omits it fails in bind even
   * if the view is never shown.
   */
  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ListItemSelectPaymentSystemABinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivBadge, @NonNull ImageView ivIcon,
      @NonNull TextView tvDebug, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivBadge = ivBadge;
    this.ivIcon = ivIcon;
    this.tvDebug = tvDebug;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPaymentSystemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPaymentSystemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_select_payment_system_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPaymentSystemABinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    // Lookups run barrier, ivBadge, ivIcon, tvDebug, tvInfo, tvTitle. If ivIcon is absent, the
    // break leaves id equal to R.id.ivIcon, the last three lookups are skipped, and only ivIcon is
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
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

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a different
      // root type throws ClassCastException here.
      return new ListItemSelectPaymentSystemABinding((ConstraintLayout) rootView, barrier, ivBadge,
          ivIcon, tvDebug, tvInfo, tvTitle);
    }
    // getResourceName converts the stored id to its full resource name, which is the only detail
    // the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
