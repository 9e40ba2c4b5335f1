/*
 * Binds the views of one meetings list card layout so that callers reach each child through typed
 * final fields instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * looks up each required child by ID and hands them all to the private constructor. The root must
 * be a MaterialCardView and every listed child must exist in it, or bind throws before any
 * instance is created. Once built, the instance holds fixed references and does no further
 * lookups.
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
 * Instances come only from bind, so each field below refers to a view that was found inside the
 * same root.
 */
public final class ListItemMeetingsUserV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  /**
   * Typed as plain View because bind asks for no narrower type, so only View methods such as
   * listeners and visibility are available without a cast.
   */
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
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ImageButton ibSuperlikeBg;

  /**
   * Each of the three ivAppearing fields pairs with an ImageView of the same name plus Icon.
   * Despite the iv prefix these containers are FrameLayouts, so code that needs an ImageView must
   * use the Icon field.
   */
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
  public final ImageView ivSuperlike;

  @NonNull
  public final ImageView ivSuperlikeCardStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSuperlikeTutor;

  /**
   * Declared with project widget types, and bind only checks that a view with this ID exists.
   */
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
  public final TextView tvSuperlikeBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as MaterialTextView while the other text fields are plain TextView, so bind assigns
   * the lookup result for this ID to that subtype.
   */
  @NonNull
  public final MaterialTextView tvUserSuperlike;

  @NonNull
  public final View vOnline;

  /**
   * Only bind calls this, after it has confirmed that each argument is non-null. The argument
   * order must match bind's call exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ListItemMeetingsUserV2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clBottomBar,
      @NonNull View controlNextPhoto, @NonNull View controlOpenProfile,
      @NonNull View controlPrevPhoto, @NonNull ImageButton ibDislike,
      @NonNull ImageButton ibFabula2, @NonNull ImageButton ibLike,
      @NonNull ImageButton ibSendMessage, @NonNull ImageButton ibSuperlikeBg,
      @NonNull FrameLayout ivAppearingDislike, @NonNull ImageView ivAppearingDislikeIcon,
      @NonNull FrameLayout ivAppearingLike, @NonNull ImageView ivAppearingLikeIcon,
      @NonNull FrameLayout ivAppearingSuperlike, @NonNull ImageView ivAppearingSuperlikeIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSuperlike,
      @NonNull ImageView ivSuperlikeCardStatus, @NonNull ImageView ivVip,
      @NonNull LinearLayout llSuperlikeTutor, @NonNull PagerWSwipe pager,
      @NonNull PhotoIndicatorView photoIndicator, @NonNull TextView tvCity, @NonNull TextView tvDebug,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvSuperlikeBadge,
      @NonNull TextView tvTitle, @NonNull MaterialTextView tvUserSuperlike, @NonNull View vOnline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBottomBar = clBottomBar;
    this.controlNextPhoto = controlNextPhoto;
    this.controlOpenProfile = controlOpenProfile;
    this.controlPrevPhoto = controlPrevPhoto;
    this.ibDislike = ibDislike;
    this.ibFabula2 = ibFabula2;
    this.ibLike = ibLike;
    this.ibSendMessage = ibSendMessage;
    this.ibSuperlikeBg = ibSuperlikeBg;
    this.ivAppearingDislike = ivAppearingDislike;
    this.ivAppearingDislikeIcon = ivAppearingDislikeIcon;
    this.ivAppearingLike = ivAppearingLike;
    this.ivAppearingLikeIcon = ivAppearingLikeIcon;
    this.ivAppearingSuperlike = ivAppearingSuperlike;
    this.ivAppearingSuperlikeIcon = ivAppearingSuperlikeIcon;
    this.ivIcon = ivIcon;
    this.ivSuperlike = ivSuperlike;
    this.ivSuperlikeCardStatus = ivSuperlikeCardStatus;
    this.ivVip = ivVip;
    this.llSuperlikeTutor = llSuperlikeTutor;
    this.pager = pager;
    this.photoIndicator = photoIndicator;
    this.tvCity = tvCity;
    this.tvDebug = tvDebug;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSuperlikeBadge = tvSuperlikeBadge;
    this.tvTitle = tvTitle;
    this.tvUserSuperlike = tvUserSuperlike;
    this.vOnline = vOnline;
  }

  /**
   * Returns the card that was passed to bind, which on the inflate paths is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML root's layout parameters are not resolved against any
   * container until the caller adds the view.
   */
  @NonNull
  public static ListItemMeetingsUserV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ListItemMeetingsUserV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it returns the parent
    // instead of the inflated root, and bind needs the root. The view is added by hand below
    // instead.
    View root = inflater.inflate(R.layout.list_item_meetings_user_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingsUserV2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // set to the view that was being searched for. Reaching the return means all lookups
    // succeeded.
    missingId: {
      // The root is cast first, so a root that is not a MaterialCardView fails with
      // ClassCastException before any child is looked up.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is updated before each lookup so that on failure it names that exact view.
      id = R.id.clBottomBar;
      // findChildViewById searches beneath rootView and returns null when no child carries the ID.
      // The generic result is cast to the declared type, so a view of the wrong class under this
      // ID fails with ClassCastException rather than being reported as missing.
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, R.id.clBottomBar);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.controlNextPhoto;
      View controlNextPhoto = ViewBindings.findChildViewById(rootView, R.id.controlNextPhoto);
      if (controlNextPhoto == null) {
        break missingId;
      }

      id = R.id.controlOpenProfile;
      View controlOpenProfile = ViewBindings.findChildViewById(rootView, R.id.controlOpenProfile);
      if (controlOpenProfile == null) {
        break missingId;
      }

      id = R.id.controlPrevPhoto;
      View controlPrevPhoto = ViewBindings.findChildViewById(rootView, R.id.controlPrevPhoto);
      if (controlPrevPhoto == null) {
        break missingId;
      }

      id = R.id.ibDislike;
      ImageButton ibDislike = ViewBindings.findChildViewById(rootView, R.id.ibDislike);
      if (ibDislike == null) {
        break missingId;
      }

      id = R.id.ibFabula2;
      ImageButton ibFabula2 = ViewBindings.findChildViewById(rootView, R.id.ibFabula2);
      if (ibFabula2 == null) {
        break missingId;
      }

      id = R.id.ibLike;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, R.id.ibLike);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, R.id.ibSendMessage);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.ibSuperlikeBg;
      ImageButton ibSuperlikeBg = ViewBindings.findChildViewById(rootView, R.id.ibSuperlikeBg);
      if (ibSuperlikeBg == null) {
        break missingId;
      }

      id = R.id.ivAppearingDislike;
      FrameLayout ivAppearingDislike = ViewBindings.findChildViewById(rootView, R.id.ivAppearingDislike);
      if (ivAppearingDislike == null) {
        break missingId;
      }

      id = R.id.ivAppearingDislikeIcon;
      ImageView ivAppearingDislikeIcon = ViewBindings.findChildViewById(rootView, R.id.ivAppearingDislikeIcon);
      if (ivAppearingDislikeIcon == null) {
        break missingId;
      }

      id = R.id.ivAppearingLike;
      FrameLayout ivAppearingLike = ViewBindings.findChildViewById(rootView, R.id.ivAppearingLike);
      if (ivAppearingLike == null) {
        break missingId;
      }

      id = R.id.ivAppearingLikeIcon;
      ImageView ivAppearingLikeIcon = ViewBindings.findChildViewById(rootView, R.id.ivAppearingLikeIcon);
      if (ivAppearingLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivAppearingSuperlike;
      FrameLayout ivAppearingSuperlike = ViewBindings.findChildViewById(rootView, R.id.ivAppearingSuperlike);
      if (ivAppearingSuperlike == null) {
        break missingId;
      }

      id = R.id.ivAppearingSuperlikeIcon;
      ImageView ivAppearingSuperlikeIcon = ViewBindings
          .findChildViewById(rootView, R.id.ivAppearingSuperlikeIcon);
      if (ivAppearingSuperlikeIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSuperlike;
      ImageView ivSuperlike = ViewBindings.findChildViewById(rootView, R.id.ivSuperlike);
      if (ivSuperlike == null) {
        break missingId;
      }

      id = R.id.ivSuperlikeCardStatus;
      ImageView ivSuperlikeCardStatus = ViewBindings.findChildViewById(rootView, R.id.ivSuperlikeCardStatus);
      if (ivSuperlikeCardStatus == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llSuperlikeTutor;
      LinearLayout llSuperlikeTutor = ViewBindings.findChildViewById(rootView, R.id.llSuperlikeTutor);
      if (llSuperlikeTutor == null) {
        break missingId;
      }

      // The pager is checked like any other child; bind does not look inside the custom widget.
      id = R.id.pager;
      PagerWSwipe pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoIndicator;
      PhotoIndicatorView photoIndicator = ViewBindings.findChildViewById(rootView, R.id.photoIndicator);
      if (photoIndicator == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tvCity);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDebug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, R.id.tvDebug);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // Example: if every view up to tvName is present but tvSuperlikeBadge is absent, the block
      // breaks here with id equal to R.id.tvSuperlikeBadge, and the checks that follow never run.
      id = R.id.tvSuperlikeBadge;
      TextView tvSuperlikeBadge = ViewBindings.findChildViewById(rootView, R.id.tvSuperlikeBadge);
      if (tvSuperlikeBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserSuperlike;
      MaterialTextView tvUserSuperlike = ViewBindings.findChildViewById(rootView, R.id.tvUserSuperlike);
      if (tvUserSuperlike == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, R.id.vOnline);
      if (vOnline == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cardView, matching the constructor's
      // first two parameters.
      return new ListItemMeetingsUserV2Binding((MaterialCardView) rootView, cardView, clBottomBar,
          controlNextPhoto, controlOpenProfile, controlPrevPhoto, ibDislike, ibFabula2, ibLike,
          ibSendMessage, ibSuperlikeBg, ivAppearingDislike, ivAppearingDislikeIcon, ivAppearingLike,
          ivAppearingLikeIcon, ivAppearingSuperlike, ivAppearingSuperlikeIcon, ivIcon, ivSuperlike,
          ivSuperlikeCardStatus, ivVip, llSuperlikeTutor, pager, photoIndicator, tvCity, tvDebug,
          tvInfo, tvName, tvSuperlikeBadge, tvTitle, tvUserSuperlike, vOnline);
    }
    // getResourceName turns the integer ID into a name of the form package:type/entry, so the
    // message names the missing view rather than a number. It throws Resources.NotFoundException
    // if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even if several are absent, because the block exits
    // at the first failed check. Once that view is present, another call may report the next
    // missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
