/*
 * Binds the dialog_fabula2 layout, whose FrameLayout root holds two MaterialButtons, two
 * ShapeableImageViews, two ImageViews, a RelativeLayout and four TextViews. Callers either inflate
 * the layout, optionally attaching it to a parent, or pass an already inflated root to bind. Both
 * routes end in bind, which resolves all eleven children by id. A returned binding is complete:
 * bind throws before construction if any child is absent, so no field is ever null.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

public final class DialogFabula2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnEnhance;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefreshBalance;

  @NonNull
  public final ShapeableImageView sivAfter;

  @NonNull
  public final ShapeableImageView sivBefore;

  /**
   * Found under R.id.spinner_base; the field takes the camel-case form of that id.
   */
  @NonNull
  public final RelativeLayout spinnerBase;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, which has already proven each argument non-null.
   */
  private DialogFabula2Binding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnEnhance, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRefreshBalance, @NonNull ShapeableImageView sivAfter,
      @NonNull ShapeableImageView sivBefore, @NonNull RelativeLayout spinnerBase,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceValue, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnhance = btnEnhance;
    this.ivLogo = ivLogo;
    this.ivRefreshBalance = ivRefreshBalance;
    this.sivAfter = sivAfter;
    this.sivBefore = sivBefore;
    this.spinnerBase = spinnerBase;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root detached and without parent-supplied
   * layout params.
   */
  @NonNull
  public static DialogFabula2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFabula2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater returns the new root itself;
    // attaching is done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_fabula2, parent, false);
    // With attachToParent true, parent cannot be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFabula2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnhance;
      MaterialButton btnEnhance = ViewBindings.findChildViewById(rootView, id);
      if (btnEnhance == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRefreshBalance;
      ImageView ivRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBalance == null) {
        break missingId;
      }

      // Because the local's declared type drives the cast, a view found under sivAfter that is not
      // a ShapeableImageView throws ClassCastException instead of breaking out.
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

      id = R.id.spinner_base;
      RelativeLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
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

      return new DialogFabula2Binding((FrameLayout) rootView, btnCancel, btnEnhance, ivLogo,
          ivRefreshBalance, sivAfter, sivBefore, spinnerBase, tvBalance, tvBalanceValue, tvInfo,
          tvTitle);
    }
    // Reached only by a break, with id holding the first absent view; for example, if only tvTitle
    // is absent, ten lookups succeed and the message ends with the resource name for tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
