/*
 * Gives typed access to the views of the fragment_onboard_preview_ab_group_b layout, which adds
 * one logo image to the same pager, thumbnail, gender and terms views. Either inflate overload
 * inflates the layout resource and hands the tree to bind. bind fetches each required child by id,
 * in a fixed order, and passes them all to the private constructor, which stores them in final
 * fields. An instance exists only when every lookup succeeds; otherwise bind throws with the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardPreviewAbGroupBBinding implements ViewBinding {
  /**
   * Root of the tree, taken from bind's argument by a cast, so the layout root must be a
   * ConstraintLayout.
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

  /**
   * The one field this binding has beyond the group A binding. It is looked up between
   * debugSettings and ivThumbMan.
   */
  @NonNull
  public final ImageView ivFsLogo;

  @NonNull
  public final ImageView ivThumbMan;

  @NonNull
  public final ImageView ivThumbWoman;

  @NonNull
  public final ImageView language;

  @NonNull
  public final LinearLayout llThumbs;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Private, so bind is the only factory, and every value reaching here is already non-null.
   */
  private FragmentOnboardPreviewAbGroupBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGenderFemale, @NonNull AppCompatButton btnGenderMale,
      @NonNull Button btnLogin, @NonNull AppCompatCheckBox cbTerms,
      @NonNull AppCompatImageView debugSettings, @NonNull ImageView ivFsLogo,
      @NonNull ImageView ivThumbMan, @NonNull ImageView ivThumbWoman, @NonNull ImageView language,
      @NonNull LinearLayout llThumbs, @NonNull LinearLayout terms, @NonNull TextView tvGenderTitle,
      @NonNull TextView tvTerms, @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnLogin = btnLogin;
    this.cbTerms = cbTerms;
    this.debugSettings = debugSettings;
    this.ivFsLogo = ivFsLogo;
    this.ivThumbMan = ivThumbMan;
    this.ivThumbWoman = ivThumbWoman;
    this.language = language;
    this.llThumbs = llThumbs;
    this.terms = terms;
    this.tvGenderTitle = tvGenderTitle;
    this.tvTerms = tvTerms;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPreviewAbGroupBBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPreviewAbGroupBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params from parent while staying
    // detached. The conditional addView that follows then attaches it exactly once.
    View root = inflater.inflate(R.layout.fragment_onboard_preview_ab_group_b, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPreviewAbGroupBBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookups run top to bottom, so the reported id is the earliest missing one in this sequence.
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

      id = R.id.btnLogin;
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

      // If this logo view is absent, binding fails here even when the rest of the layout matches
      // group A.
      id = R.id.ivFsLogo;
      ImageView ivFsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFsLogo == null) {
        break missingId;
      }

      id = R.id.ivThumbMan;
      ImageView ivThumbMan = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbMan == null) {
        break missingId;
      }

      id = R.id.ivThumbWoman;
      ImageView ivThumbWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbWoman == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.llThumbs;
      LinearLayout llThumbs = ViewBindings.findChildViewById(rootView, id);
      if (llThumbs == null) {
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

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every view was found.
      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // Also casts rootView, so a root of another type fails here with ClassCastException rather
      // than the missing-view error.
      return new FragmentOnboardPreviewAbGroupBBinding((ConstraintLayout) rootView, btnGenderFemale,
          btnGenderMale, btnLogin, cbTerms, debugSettings, ivFsLogo, ivThumbMan, ivThumbWoman,
          language, llThumbs, terms, tvGenderTitle, tvTerms, vpPhotos);
    }
    // id holds whichever lookup failed. For example, with vpPhotos absent, the resolved name has
    // the form ru.jaltanor.mobile:id/vpPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or inflate, since nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
