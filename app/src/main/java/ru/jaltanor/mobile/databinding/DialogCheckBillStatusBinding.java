/*
 * Binds the dialog_check_bill_status layout, a LinearLayout root with two required TextViews,
 * tvNotPay and tvNotPayInfo. inflate builds the tree and bind checks both children before the
 * private constructor stores them, so a returned binding never holds a null view.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class DialogCheckBillStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotPay;

  @NonNull
  public final TextView tvNotPayInfo;

  private DialogCheckBillStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotPay,
      @NonNull TextView tvNotPayInfo) {
    this.rootView = rootView;
    this.tvNotPay = tvNotPay;
    this.tvNotPayInfo = tvNotPayInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBillStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBillStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_bill_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBillStatusBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A labeled block acts as a forward jump: each null result breaks out past the return and
    // lands on the error code below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.tvNotPay;
      TextView tvNotPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPay == null) {
        break missingId;
      }

      id = R.id.tvNotPayInfo;
      TextView tvNotPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPayInfo == null) {
        break missingId;
      }

      return new DialogCheckBillStatusBinding((LinearLayout) rootView, tvNotPay, tvNotPayInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // the first view is absent, the second is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
