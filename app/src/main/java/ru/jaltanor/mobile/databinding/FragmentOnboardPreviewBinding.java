/*
 * Binds the onboarding preview layout's twelve child views to typed public fields, so callers
 * reach them without repeated lookups. Both inflate overloads read
 * R.layout.fragment_onboard_preview and pass the root to bind. bind looks up each required child
 * by id, in the same order as the fields, and builds the instance only when all twelve are found.
 * A missing child makes bind throw a NullPointerException naming the first absent id, so any
 * constructed binding holds non-null views.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TopCropImageView;

public final class FragmentOnboardPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed as ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetAcquainted;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final AppCompatImageView debugSettings;

  @NonNull
  public final ImageView ivFotostranaLogo;

  @NonNull
  public final TopCropImageView ivOnboardPhones;

  @NonNull
  public final ImageView ivSimilarwebLogo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsText;

  /**
   * Private, so bind is the only way to get an instance, and each view arrives here already
   * checked for null.
   */
  private FragmentOnboardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetAcquainted, @NonNull Button btnLogin,
      @NonNull AppCompatCheckBox cbTerms, @NonNull AppCompatImageView debugSettings,
      @NonNull ImageView ivFotostranaLogo, @NonNull TopCropImageView ivOnboardPhones,
      @NonNull ImageView ivSimilarwebLogo, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout terms, @NonNull TextView tvPreviewTitle, @NonNull TextView tvTerms,
      @NonNull TextView tvTermsText) {
    this.rootView = rootView;
    this.btnGetAcquainted = btnGetAcquainted;
    this.btnLogin = btnLogin;
    this.cbTerms = cbTerms;
    this.debugSettings = debugSettings;
    this.ivFotostranaLogo = ivFotostranaLogo;
    this.ivOnboardPhones = ivOnboardPhones;
    this.ivSimilarwebLogo = ivSimilarwebLogo;
    this.linearLayout4 = linearLayout4;
    this.terms = terms;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvTerms = tvTerms;
    this.tvTermsText = tvTermsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the XML root's
   * layout_ attributes are not applied until the root is added somewhere.
   */
  @NonNull
  public static FragmentOnboardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the call returns the
    // inflated root rather than the parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_onboard_preview, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_get_acquainted;
      // findChildViewById searches below rootView and is generic, so the assignment casts the
      // result to the declared type. A view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      AppCompatButton btnGetAcquainted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAcquainted == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.debugSettings;
      AppCompatImageView debugSettings = ViewBindings.findChildViewById(rootView, id);
      if (debugSettings == null) {
        break missingId;
      }

      id = R.id.iv_fotostrana_logo;
      ImageView ivFotostranaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFotostranaLogo == null) {
        break missingId;
      }

      id = R.id.iv_onboard_phones;
      TopCropImageView ivOnboardPhones = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardPhones == null) {
        break missingId;
      }

      id = R.id.iv_similarweb_logo;
      ImageView ivSimilarwebLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilarwebLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTermsText;
      TextView tvTermsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentOnboardPreviewBinding((ConstraintLayout) rootView, btnGetAcquainted,
          btnLogin, cbTerms, debugSettings, ivFotostranaLogo, ivOnboardPhones, ivSimilarwebLogo,
          linearLayout4, terms, tvPreviewTitle, tvTerms, tvTermsText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives it in
    // package:type/entry form. If btn_login is absent, for example, the message ends in
    // id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
