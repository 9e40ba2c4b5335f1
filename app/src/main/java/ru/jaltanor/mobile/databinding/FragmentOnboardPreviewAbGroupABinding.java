/*
 * Gives typed access to the views of the fragment_onboard_preview_ab_group_a layout, including a
 * ViewPager2 and two thumbnail images inside a row. Both inflate overloads inflate that layout
 * resource and delegate to bind. bind resolves each required child by id and fills every final
 * field at once through the private constructor. Since construction goes only through bind, an
 * instance never carries a null view, and a layout missing any listed id fails during binding.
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

public final class FragmentOnboardPreviewAbGroupABinding implements ViewBinding {
  /**
   * Root of the tree. bind obtains it by casting the incoming view, which must therefore be a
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

  /**
   * Uses androidx ViewPager2. The view at this id must be of that class for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentOnboardPreviewAbGroupABinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGenderFemale, @NonNull AppCompatButton btnGenderMale,
      @NonNull Button btnLogin, @NonNull AppCompatCheckBox cbTerms,
      @NonNull AppCompatImageView debugSettings, @NonNull ImageView ivThumbMan,
      @NonNull ImageView ivThumbWoman, @NonNull ImageView language, @NonNull LinearLayout llThumbs,
      @NonNull LinearLayout terms, @NonNull TextView tvGenderTitle, @NonNull TextView tvTerms,
      @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnLogin = btnLogin;
    this.cbTerms = cbTerms;
    this.debugSettings = debugSettings;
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
  public static FragmentOnboardPreviewAbGroupABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPreviewAbGroupABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but the false flag keeps the inflater from
    // attaching it. The explicit addView below then attaches it at most once.
    View root = inflater.inflate(R.layout.fragment_onboard_preview_ab_group_a, parent, false);
    // If attachToParent is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPreviewAbGroupABinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // The check order decides which id gets reported when more than one view is absent.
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

      // Unlike the plain preview layout's binding, this layout names the login button btnLogin,
      // matching the field.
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

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout.
      return new FragmentOnboardPreviewAbGroupABinding((ConstraintLayout) rootView, btnGenderFemale,
          btnGenderMale, btnLogin, cbTerms, debugSettings, ivThumbMan, ivThumbWoman, language,
          llThumbs, terms, tvGenderTitle, tvTerms, vpPhotos);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to the caller of bind or inflate with no handling here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
