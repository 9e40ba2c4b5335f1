/*
 * Binds the uploaded-avatar onboarding layout, R.layout.fragment_onboard_uploaded_avatar, to six
 * final view fields plus its ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * up each required view in order and builds the binding only when all six are present; otherwise
 * it throws with the name of the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardUploadedAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Despite the ll prefix, this field is a MaterialCardView. The view under R.id.ll_avatar_card
   * must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView llAvatarCard;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvUploadPhotoTitle1;

  /**
   * Only bind calls this, after confirming that every argument is non-null; nothing is validated
   * here.
   */
  private FragmentOnboardUploadedAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout linearLayout4, @NonNull MaterialCardView llAvatarCard,
      @NonNull ProgressBar pbOnboardProgress, @NonNull TextView tvUploadPhotoTitle1) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivAvatar = ivAvatar;
    this.linearLayout4 = linearLayout4;
    this.llAvatarCard = llAvatarCard;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvUploadPhotoTitle1 = tvUploadPhotoTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardUploadedAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's LayoutParams, since the inflater is never told to attach. A true
   * attachToParent calls addView on parent directly, so it needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardUploadedAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard_uploaded_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_next_step, iv_avatar, linearLayout4, ll_avatar_card, pb_onboard_progress,
   * then tv_upload_photo_title1. With both iv_avatar and pb_onboard_progress absent, the error
   * names only iv_avatar, because the first null breaks out.
   */
  @NonNull
  public static FragmentOnboardUploadedAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_avatar_card;
      MaterialCardView llAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarCard == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_title1;
      TextView tvUploadPhotoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhotoTitle1 == null) {
        break missingId;
      }

      // Reached only with all six views found. The root cast requires the layout's top view to be
      // a ConstraintLayout.
      return new FragmentOnboardUploadedAvatarBinding((ConstraintLayout) rootView, btnNextStep,
          ivAvatar, linearLayout4, llAvatarCard, pbOnboardProgress, tvUploadPhotoTitle1);
    }
    // id holds the id of the lookup that failed. getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
