/*
 * Collects typed references to the root and 24 child views of the fragment_onboard_photo_upload
 * layout, so fragment code can use them without repeated id lookups. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing view tree to bind. Both paths
 * end in bind, which looks up each id in a fixed order and passes the results to the private
 * constructor. Every field is final and set once, so an instance is a fixed snapshot of one view
 * tree. A lookup that finds no view stops bind with an exception naming the missing id, so no
 * half-filled instance can exist.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardPhotoUploadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final MaterialButton btnSkipBeta;

  @NonNull
  public final ConstraintLayout clMultipleUpload;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references by
   * id, so setting visibility on this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupSingle;

  @NonNull
  public final ImageView ivAvatarMarker;

  /**
   * ivPhoto1 to ivPhoto6 match llPhotoUploadCard1 to llPhotoUploadCard6 only by their numeric
   * suffix; nothing in this class links a photo to its card, so code that indexes them must keep
   * that pairing itself.
   */
  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  @NonNull
  public final ImageView ivPhoto6;

  @NonNull
  public final ImageView ivSingleAvatarMarker;

  @NonNull
  public final ImageView ivSinglePhoto;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialCardView llPhotoUploadCard1;

  @NonNull
  public final MaterialCardView llPhotoUploadCard2;

  @NonNull
  public final MaterialCardView llPhotoUploadCard3;

  @NonNull
  public final MaterialCardView llPhotoUploadCard4;

  @NonNull
  public final MaterialCardView llPhotoUploadCard5;

  @NonNull
  public final MaterialCardView llPhotoUploadCard6;

  @NonNull
  public final MaterialCardView llSinglePhotoUploadCard;

  @NonNull
  public final ProgressBar pbOnboardProgress;

  @NonNull
  public final TextView tvSingleUploadPhotoTitle;

  @NonNull
  public final TextView tvUploadPhotoTitle;

  /**
   * Only bind calls this, and it stores each view without further checks, relying on bind to have
   * rejected nulls first.
   */
  private FragmentOnboardPhotoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull MaterialButton btnSkipBeta,
      @NonNull ConstraintLayout clMultipleUpload, @NonNull Group groupSingle,
      @NonNull ImageView ivAvatarMarker, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhoto5,
      @NonNull ImageView ivPhoto6, @NonNull ImageView ivSingleAvatarMarker,
      @NonNull ImageView ivSinglePhoto, @NonNull LinearLayout linearLayout4,
      @NonNull MaterialCardView llPhotoUploadCard1, @NonNull MaterialCardView llPhotoUploadCard2,
      @NonNull MaterialCardView llPhotoUploadCard3, @NonNull MaterialCardView llPhotoUploadCard4,
      @NonNull MaterialCardView llPhotoUploadCard5, @NonNull MaterialCardView llPhotoUploadCard6,
      @NonNull MaterialCardView llSinglePhotoUploadCard, @NonNull ProgressBar pbOnboardProgress,
      @NonNull TextView tvSingleUploadPhotoTitle, @NonNull TextView tvUploadPhotoTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSkipBeta = btnSkipBeta;
    this.clMultipleUpload = clMultipleUpload;
    this.groupSingle = groupSingle;
    this.ivAvatarMarker = ivAvatarMarker;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivPhoto6 = ivPhoto6;
    this.ivSingleAvatarMarker = ivSingleAvatarMarker;
    this.ivSinglePhoto = ivSinglePhoto;
    this.linearLayout4 = linearLayout4;
    this.llPhotoUploadCard1 = llPhotoUploadCard1;
    this.llPhotoUploadCard2 = llPhotoUploadCard2;
    this.llPhotoUploadCard3 = llPhotoUploadCard3;
    this.llPhotoUploadCard4 = llPhotoUploadCard4;
    this.llPhotoUploadCard5 = llPhotoUploadCard5;
    this.llPhotoUploadCard6 = llPhotoUploadCard6;
    this.llSinglePhotoUploadCard = llSinglePhotoUploadCard;
    this.pbOnboardProgress = pbOnboardProgress;
    this.tvSingleUploadPhotoTitle = tvSingleUploadPhotoTitle;
    this.tvUploadPhotoTitle = tvUploadPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, which is the view that was inflated or passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout size attributes are dropped until the view is added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument stays false even when attachToParent is true. The parent is passed
    // only so the inflater can build layout params for the root. Attaching is done by hand below,
    // so root stays the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_onboard_photo_upload, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id fails with the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPhotoUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id before looking it up, so when a lookup returns null and breaks out
    // of this labeled block, id still holds the one that failed. Only the first missing view in
    // this order is reported. Example: if btn_next_step resolves but btnSkipBeta does not, the
    // block exits with id equal to R.id.btnSkipBeta and no later id is tried.
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches the children of rootView and their subtrees, so rootView itself
      // is never matched; an id absent from the tree yields null.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnSkipBeta;
      MaterialButton btnSkipBeta = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBeta == null) {
        break missingId;
      }

      id = R.id.cl_multiple_upload;
      ConstraintLayout clMultipleUpload = ViewBindings.findChildViewById(rootView, id);
      if (clMultipleUpload == null) {
        break missingId;
      }

      id = R.id.groupSingle;
      Group groupSingle = ViewBindings.findChildViewById(rootView, id);
      if (groupSingle == null) {
        break missingId;
      }

      id = R.id.iv_avatar_marker;
      ImageView ivAvatarMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMarker == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_photo4;
      ImageView ivPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_photo5;
      ImageView ivPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto5 == null) {
        break missingId;
      }

      id = R.id.iv_photo6;
      ImageView ivPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto6 == null) {
        break missingId;
      }

      id = R.id.iv_single_avatar_marker;
      ImageView ivSingleAvatarMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleAvatarMarker == null) {
        break missingId;
      }

      id = R.id.iv_single_photo;
      ImageView ivSinglePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_photo_upload_card1;
      MaterialCardView llPhotoUploadCard1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoUploadCard1 == null) {
        break missingId;
      }

      id = R.id.ll_photo_upload_card2;
      MaterialCardView llPhotoUploadCard2 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoUploadCard2 == null) {
        break missingId;
      }

      id = R.id.ll_photo_upload_card3;
      MaterialCardView llPhotoUploadCard3 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoUploadCard3 == null) {
        break missingId;
      }

      id = R.id.ll_photo_upload_card4;
      MaterialCardView llPhotoUploadCard4 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoUploadCard4 == null) {
        break missingId;
      }

      id = R.id.ll_photo_upload_card5;
      MaterialCardView llPhotoUploadCard5 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoUploadCard5 == null) {
        break missingId;
      }

      id = R.id.ll_photo_upload_card6;
      MaterialCardView llPhotoUploadCard6 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoUploadCard6 == null) {
        break missingId;
      }

      id = R.id.ll_single_photo_upload_card;
      MaterialCardView llSinglePhotoUploadCard = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePhotoUploadCard == null) {
        break missingId;
      }

      id = R.id.pb_onboard_progress;
      ProgressBar pbOnboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOnboardProgress == null) {
        break missingId;
      }

      id = R.id.tv_single_upload_photo_title;
      TextView tvSingleUploadPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleUploadPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_title;
      TextView tvUploadPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhotoTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; any other root type would throw ClassCastException here instead of the
      // missing-id error below.
      return new FragmentOnboardPhotoUploadBinding((ConstraintLayout) rootView, btnNextStep,
          btnSkipBeta, clMultipleUpload, groupSingle, ivAvatarMarker, ivPhoto1, ivPhoto2, ivPhoto3,
          ivPhoto4, ivPhoto5, ivPhoto6, ivSingleAvatarMarker, ivSinglePhoto, linearLayout4,
          llPhotoUploadCard1, llPhotoUploadCard2, llPhotoUploadCard3, llPhotoUploadCard4,
          llPhotoUploadCard5, llPhotoUploadCard6, llSinglePhotoUploadCard, pbOnboardProgress,
          tvSingleUploadPhotoTitle, tvUploadPhotoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends in id/btnSkipBeta rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract: bind never returns null and never builds an
    // instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
