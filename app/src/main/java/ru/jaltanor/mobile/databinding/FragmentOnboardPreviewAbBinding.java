/*
 * Gives typed access to the views of the fragment_onboard_preview_ab layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind looks up each required child by id and stores every reference in a final
 * field through the private constructor. A caller that already holds an inflated tree can call
 * bind directly. A returned instance therefore holds every view, and a layout that lacks a listed
 * id fails inside bind.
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

public final class FragmentOnboardPreviewAbBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGenderFemale;

  @NonNull
  public final AppCompatButton btnGenderMale;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final AppCompatImageView debugSettings;

  @NonNull
  public final ImageView ivFotostranaLogo;

  /**
   * Typed as the app's TopCropImageView. bind assigns the found view to this type, so a plain
   * ImageView at this id would throw ClassCastException.
   */
  @NonNull
  public final TopCropImageView ivOnboardPhones;

  @NonNull
  public final ImageView ivSimilarwebLogo;

  @NonNull
  public final ImageView language;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsText;

  /**
   * Private, so only bind creates instances, and it passes only views it has already checked for
   * null.
   */
  private FragmentOnboardPreviewAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGenderFemale, @NonNull AppCompatButton btnGenderMale,
      @NonNull Button btnLogin, @NonNull AppCompatCheckBox cbTerms,
      @NonNull AppCompatImageView debugSettings, @NonNull ImageView ivFotostranaLogo,
      @NonNull TopCropImageView ivOnboardPhones, @NonNull ImageView ivSimilarwebLogo,
      @NonNull ImageView language, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout terms, @NonNull TextView tvGenderTitle,
      @NonNull TextView tvPreviewTitle, @NonNull TextView tvTerms, @NonNull TextView tvTermsText) {
    this.rootView = rootView;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnLogin = btnLogin;
    this.cbTerms = cbTerms;
    this.debugSettings = debugSettings;
    this.ivFotostranaLogo = ivFotostranaLogo;
    this.ivOnboardPhones = ivOnboardPhones;
    this.ivSimilarwebLogo = ivSimilarwebLogo;
    this.language = language;
    this.linearLayout4 = linearLayout4;
    this.terms = terms;
    this.tvGenderTitle = tvGenderTitle;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvTerms = tvTerms;
    this.tvTermsText = tvTermsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPreviewAbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPreviewAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it. Attachment then happens once, by addView, and only when asked.
    View root = inflater.inflate(R.layout.fragment_onboard_preview_ab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPreviewAbBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first one in
    // this order is reported.
    missingId: {
      id = R.id.btnGenderFemale;
      AppCompatButton btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btnGenderMale;
      AppCompatButton btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      // This id is btn_login even though the field is btnLogin, so the layout must declare it
      // under that snake-case name.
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

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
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

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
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

      // Reached only after every lookup returned a view.
      return new FragmentOnboardPreviewAbBinding((ConstraintLayout) rootView, btnGenderFemale,
          btnGenderMale, btnLogin, cbTerms, debugSettings, ivFotostranaLogo, ivOnboardPhones,
          ivSimilarwebLogo, language, linearLayout4, terms, tvGenderTitle, tvPreviewTitle, tvTerms,
          tvTermsText);
    }
    // id still holds the failed lookup. For example, with cbTerms absent, getResourceName gives a
    // name of the form ru.jaltanor.mobile:id/cbTerms.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
