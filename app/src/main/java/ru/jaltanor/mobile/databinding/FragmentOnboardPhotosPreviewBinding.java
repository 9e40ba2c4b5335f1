/*
 * Holds typed references to the root and nine child views of the fragment_onboard_photos_preview
 * layout, including a BlurView from the blurview library. The inflate overloads build the view
 * tree and pass it to bind; bind can also be given a tree inflated elsewhere. bind resolves the
 * nine ids in order and hands them to the private constructor. If any id is not found, bind stops
 * with a NullPointerException naming that id, so a returned instance always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardPhotosPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * bind resolves the BlurView like any other view; this class does no blur setup on it, so that
   * is left to the code that uses the binding.
   */
  @NonNull
  public final BlurView bvPhotosPreviewTitleCard;

  @NonNull
  public final ImageView ivBackgroundPhotos;

  @NonNull
  public final ImageView ivPhotosCount;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * A ConstraintLayout found below the root, distinct from rootView even though both share that
   * type.
   */
  @NonNull
  public final ConstraintLayout llPhotosPreviewTitleCard;

  @NonNull
  public final TextView tvPhotosPreviewTitle;

  @NonNull
  public final TextView tvPhotosPreviewTitle2;

  /**
   * Typed as plain View, so the layout may declare any view class for this id, and only View
   * methods are available through the field.
   */
  @NonNull
  public final View viewCardMarginHelper;

  private FragmentOnboardPhotosPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull BlurView bvPhotosPreviewTitleCard,
      @NonNull ImageView ivBackgroundPhotos, @NonNull ImageView ivPhotosCount,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout llPhotosPreviewTitleCard,
      @NonNull TextView tvPhotosPreviewTitle, @NonNull TextView tvPhotosPreviewTitle2,
      @NonNull View viewCardMarginHelper) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.bvPhotosPreviewTitleCard = bvPhotosPreviewTitleCard;
    this.ivBackgroundPhotos = ivBackgroundPhotos;
    this.ivPhotosCount = ivPhotosCount;
    this.linearLayout4 = linearLayout4;
    this.llPhotosPreviewTitleCard = llPhotosPreviewTitleCard;
    this.tvPhotosPreviewTitle = tvPhotosPreviewTitle;
    this.tvPhotosPreviewTitle2 = tvPhotosPreviewTitle2;
    this.viewCardMarginHelper = viewCardMarginHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPhotosPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPhotosPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. Attaching happens only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboard_photos_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPhotosPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the first view in this order
    // that was missing. For example, if iv_background_photos is absent, btn_next_step and
    // bv_photos_preview_title_card have already passed and the remaining six are never searched.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.bv_photos_preview_title_card;
      BlurView bvPhotosPreviewTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (bvPhotosPreviewTitleCard == null) {
        break missingId;
      }

      id = R.id.iv_background_photos;
      ImageView ivBackgroundPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPhotos == null) {
        break missingId;
      }

      id = R.id.iv_photos_count;
      ImageView ivPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotosCount == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_photos_preview_title_card;
      ConstraintLayout llPhotosPreviewTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosPreviewTitleCard == null) {
        break missingId;
      }

      id = R.id.tv_photos_preview_title;
      TextView tvPhotosPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_photos_preview_title2;
      TextView tvPhotosPreviewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosPreviewTitle2 == null) {
        break missingId;
      }

      id = R.id.view_card_margin_helper;
      View viewCardMarginHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewCardMarginHelper == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a ConstraintLayout; any other root
      // view would throw ClassCastException even if all nine ids were found.
      return new FragmentOnboardPhotosPreviewBinding((ConstraintLayout) rootView, btnNextStep,
          bvPhotosPreviewTitleCard, ivBackgroundPhotos, ivPhotosCount, linearLayout4,
          llPhotosPreviewTitleCard, tvPhotosPreviewTitle, tvPhotosPreviewTitle2,
          viewCardMarginHelper);
    }
    // The id is turned back into its resource name only on this failure path, so the message shows
    // the XML id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
