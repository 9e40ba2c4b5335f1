/*
 * Inflates the promo code dialog layout and keeps typed references to its apply button, its code
 * input, its back button, a frame and two text views. Both inflate overloads end in bind, which
 * also works on any already inflated tree with the same ids. bind looks the ids up one by one and
 * fails fast on the first one missing. The message names that id, so a layout that drops a view
 * breaks at bind time, not later when a field is used.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * Holds only view references and performs no listener setup or state changes of its own.
 */
@SuppressWarnings("all")
public final class DialogPromocodeBinding implements ViewBinding {
  /**
   * The layout root is scrollable, and bind casts the given view to NestedScrollView, so binding a
   * tree with a different root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Looked up through the resource id spinner_base, not an id spelled like this field, so renaming
   * the id in the layout means changing bind as well.
   */
  @NonNull
  public final FrameLayout spinnerBase;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  private DialogPromocodeBinding(@NonNull NestedScrollView rootView, @NonNull Button btnApply,
      @NonNull EditText etPromoCode, @NonNull ImageButton ibBack,
      @NonNull FrameLayout spinnerBase, @NonNull TextView tvResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etPromoCode = etPromoCode;
    this.ibBack = ibBack;
    this.spinnerBase = spinnerBase;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root, not the parent, reaches bind, because inflation never attaches; attaching is
   * done separately with addView.
   */
  @NonNull
  public static DialogPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id gets reported when several are missing: only the first
    // absent one, starting from btnApply, ends up in id.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.spinner_base;
      FrameLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found at this point, so every constructor argument is non-null, as the
      // field annotations require.
      return new DialogPromocodeBinding((NestedScrollView) rootView, btnApply, etPromoCode, ibBack,
          spinnerBase, tvResult, tvTitle);
    }
    // Runs only after a break out of the labeled block, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
