/*
 * Holds typed references to the views of the list_item_meetings_user_v2_male card layout, whose
 * root is a MaterialCardView. The inflate overloads turn that layout resource into a view tree and
 * pass its root to bind. bind looks up each required child by id and hands them all to the private
 * constructor, and the instance then exposes them as public final fields. Either every required
 * view is found and a binding is returned, or bind throws a NullPointerException naming the first
 * id it could not find, so callers never get a partly filled binding.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

/**
 * Instances come only from bind, so each field refers to a view that was found under the root; the
 * binding holds these references and keeps no other state.
 */
public final class ListItemMeetingsUserV2MaleBinding implements ViewBinding {
  /**
   * The root card; getRoot returns it, and bind also passes it in as cardView, so both refer to
   * the same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by a child lookup: bind sets it to the root view cast to MaterialCardView, so it is
   * identical to getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final View controlNextPhoto;

  @NonNull
  public final View controlOpenProfile;

  @NonNull
  public final View controlPrevPhoto;

  @NonNull
  public final ImageButton ibDislike;

  @NonNull
  public final ImageButton ibFabula2;

  @NonNull
  public final ImageButton ibGift;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final FrameLayout ivAppearingDislike;

  @NonNull
  public final ImageView ivAppearingDislikeIcon;

  @NonNull
  public final FrameLayout ivAppearingLike;

  @NonNull
  public final ImageView ivAppearingLikeIcon;

  @NonNull
  public final FrameLayout ivAppearingSuperlike;

  @NonNull
  public final ImageView ivAppearingSuperlikeIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSuperlikeCardStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSuperlikeTutor;

  @NonNull
  public final PagerWSwipe pager;

  @NonNull
  public final PhotoIndicatorView photoIndicator;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvUserSuperlike;

  @NonNull
  public final View vOnline;

  private ListItemMeetingsUserV2MaleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clBottomBar,
      @NonNull View controlNextPhoto, @NonNull View controlOpenProfile,
      @NonNull View controlPrevPhoto, @NonNull ImageButton ibDislike,
      @NonNull ImageButton ibFabula2, @NonNull ImageButton ibGift, @NonNull ImageButton ibLike,
      @NonNull ImageButton ibSendMessage, @NonNull FrameLayout ivAppearingDislike,
      @NonNull ImageView ivAppearingDislikeIcon, @NonNull FrameLayout ivAppearingLike,
      @NonNull ImageView ivAppearingLikeIcon, @NonNull FrameLayout ivAppearingSuperlike,
      @NonNull ImageView ivAppearingSuperlikeIcon, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSuperlikeCardStatus, @NonNull ImageView ivVip,
      @NonNull LinearLayout llSuperlikeTutor, @NonNull PagerWSwipe pager,
      @NonNull PhotoIndicatorView photoIndicator, @NonNull TextView tvCity,
      @NonNull TextView tvDebug, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull MaterialTextView tvUserSuperlike, @NonNull View vOnline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBottomBar = clBottomBar;
    this.controlNextPhoto = controlNextPhoto;
    this.controlOpenProfile = controlOpenProfile;
    this.controlPrevPhoto = controlPrevPhoto;
    this.ibDislike = ibDislike;
    this.ibFabula2 = ibFabula2;
    this.ibGift = ibGift;
    this.ibLike = ibLike;
    this.ibSendMessage = ibSendMessage;
    this.ivAppearingDislike = ivAppearingDislike;
    this.ivAppearingDislikeIcon = ivAppearingDislikeIcon;
    this.ivAppearingLike = ivAppearingLike;
    this.ivAppearingLikeIcon = ivAppearingLikeIcon;
    this.ivAppearingSuperlike = ivAppearingSuperlike;
    this.ivAppearingSuperlikeIcon = ivAppearingSuperlikeIcon;
    this.ivIcon = ivIcon;
    this.ivSuperlikeCardStatus = ivSuperlikeCardStatus;
    this.ivVip = ivVip;
    this.llSuperlikeTutor = llSuperlikeTutor;
    this.pager = pager;
    this.photoIndicator = photoIndicator;
    this.tvCity = tvCity;
    this.tvDebug = tvDebug;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUserSuperlike = tvUserSuperlike;
    this.vOnline = vOnline;
  }

  /**
   * Returns the outermost view of the layout, typed as MaterialCardView; this is the view to add
   * to a container or hand to a list holder.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ListItemMeetingsUserV2MaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the inflater can build layout params for the root; the inflater is
   * always told not to attach. Attaching is done here with addView when attachToParent is true,
   * and in that case parent must be non-null or the addView call throws.
   */
  @NonNull
  public static ListItemMeetingsUserV2MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_meetings_user_v2_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one from inflate. rootView must itself
   * be a MaterialCardView, or the cast on the first line throws ClassCastException before any
   * child is looked up.
   */
  @NonNull
  public static ListItemMeetingsUserV2MaleBinding bind(@NonNull View rootView) {
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the error message then reports.
    int id;
    // Each step stores its id, looks it up, and breaks out of this block on null; only a full pass
    // reaches the return. Lookups run in the fixed order below, so if both clBottomBar and vOnline
    // are absent, the error names clBottomBar.
    missingId: {
      id = R.id.clBottomBar;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. The result is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException instead of reaching the null check.
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.controlNextPhoto;
      View controlNextPhoto = ViewBindings.findChildViewById(rootView, id);
      if (controlNextPhoto == null) {
        break missingId;
      }

      id = R.id.controlOpenProfile;
      View controlOpenProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlOpenProfile == null) {
        break missingId;
      }

      id = R.id.controlPrevPhoto;
      View controlPrevPhoto = ViewBindings.findChildViewById(rootView, id);
      if (controlPrevPhoto == null) {
        break missingId;
      }

      id = R.id.ibDislike;
      ImageButton ibDislike = ViewBindings.findChildViewById(rootView, id);
      if (ibDislike == null) {
        break missingId;
      }

      id = R.id.ibFabula2;
      ImageButton ibFabula2 = ViewBindings.findChildViewById(rootView, id);
      if (ibFabula2 == null) {
        break missingId;
      }

      id = R.id.ibGift;
      ImageButton ibGift = ViewBindings.findChildViewById(rootView, id);
      if (ibGift == null) {
        break missingId;
      }

      id = R.id.ibLike;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.ivAppearingDislike;
      FrameLayout ivAppearingDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivAppearingDislike == null) {
        break missingId;
      }

      id = R.id.ivAppearingDislikeIcon;
      ImageView ivAppearingDislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppearingDislikeIcon == null) {
        break missingId;
      }

      id = R.id.ivAppearingLike;
      FrameLayout ivAppearingLike = ViewBindings.findChildViewById(rootView, id);
      if (ivAppearingLike == null) {
        break missingId;
      }

      id = R.id.ivAppearingLikeIcon;
      ImageView ivAppearingLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppearingLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivAppearingSuperlike;
      FrameLayout ivAppearingSuperlike = ViewBindings.findChildViewById(rootView, id);
      if (ivAppearingSuperlike == null) {
        break missingId;
      }

      id = R.id.ivAppearingSuperlikeIcon;
      ImageView ivAppearingSuperlikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppearingSuperlikeIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSuperlikeCardStatus;
      ImageView ivSuperlikeCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperlikeCardStatus == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llSuperlikeTutor;
      LinearLayout llSuperlikeTutor = ViewBindings.findChildViewById(rootView, id);
      if (llSuperlikeTutor == null) {
        break missingId;
      }

      id = R.id.pager;
      // PagerWSwipe and PhotoIndicatorView are app widget classes; the layout must declare these
      // ids with exactly these types or the assignment cast fails.
      PagerWSwipe pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoIndicator;
      PhotoIndicatorView photoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoIndicator == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserSuperlike;
      MaterialTextView tvUserSuperlike = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSuperlike == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as cardView, before the
      // twenty-eight looked-up children.
      return new ListItemMeetingsUserV2MaleBinding((MaterialCardView) rootView, cardView,
          clBottomBar, controlNextPhoto, controlOpenProfile, controlPrevPhoto, ibDislike,
          ibFabula2, ibGift, ibLike, ibSendMessage, ivAppearingDislike, ivAppearingDislikeIcon,
          ivAppearingLike, ivAppearingLikeIcon, ivAppearingSuperlike, ivAppearingSuperlikeIcon,
          ivIcon, ivSuperlikeCardStatus, ivVip, llSuperlikeTutor, pager, photoIndicator, tvCity,
          tvDebug, tvInfo, tvName, tvTitle, tvUserSuperlike, vOnline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
