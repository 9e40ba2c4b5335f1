/*
 * Binds the promo-code entry layout's seven views to typed fields: two buttons, the code input and
 * its TextInputLayout, two text views and a TextViewFsSpan title. The inflate overloads inflate
 * R.layout.fragment_onboard_promo_code_enter and pass the root to bind. bind checks every id in
 * field order and throws on the first one not found. Only bind calls the private constructor, so
 * every field of a returned binding is non-null.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class FragmentOnboardPromoCodeEnterBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind's cast guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnSkip;

  /**
   * etPromoCode and tilPromoCode are looked up under separate ids, so the layout must give both
   * the edit text and its wrapping layout an id.
   */
  @NonNull
  public final TextInputEditText etPromoCode;

  @NonNull
  public final TextInputLayout tilPromoCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextViewFsSpan tvTitle;

  private FragmentOnboardPromoCodeEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivate, @NonNull Button btnSkip, @NonNull TextInputEditText etPromoCode,
      @NonNull TextInputLayout tilPromoCode, @NonNull TextView tvError,
      @NonNull TextView tvSubTitle, @NonNull TextViewFsSpan tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnSkip = btnSkip;
    this.etPromoCode = etPromoCode;
    this.tilPromoCode = tilPromoCode;
    this.tvError = tvError;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPromoCodeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPromoCodeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so the returned view
    // is the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_onboard_promo_code_enter, parent, false);
    // addView runs before bind, so if a view is missing the root is already in parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPromoCodeEnterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnActivate;
      // Each assignment casts the generic lookup result to the declared type. A view of the wrong
      // class under this id therefore throws ClassCastException here.
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      TextInputEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.tilPromoCode;
      TextInputLayout tilPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromoCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewFsSpan tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast.
      return new FragmentOnboardPromoCodeEnterBinding((ConstraintLayout) rootView, btnActivate,
          btnSkip, etPromoCode, tilPromoCode, tvError, tvSubTitle, tvTitle);
    }
    // id names the lookup that broke out. If tvError is missing, for example, getResourceName
    // yields an entry ending in id/tvError, and that is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
