/*
 * Holds typed references to the views of the list_item_meetings_user_v2_male_tutorial card layout,
 * whose root is a MaterialCardView with four TutorialArrowView arrows, four image buttons, a
 * pager, a photo indicator and a close view. inflate builds the tree and passes it to bind, which
 * finds the eleven children plus the root and builds the binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.ui.widgets.TutorialArrowView;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

public final class ListItemMeetingsUserV2MaleTutorialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TutorialArrowView arrowDislike;

  @NonNull
  public final TutorialArrowView arrowGift;

  @NonNull
  public final TutorialArrowView arrowLike;

  @NonNull
  public final TutorialArrowView arrowSendMessage;

  /**
   * Same object as the root: bind casts rootView instead of looking this view up.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageButton ibDislike;

  @NonNull
  public final ImageButton ibGift;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final PagerWSwipe pager;

  @NonNull
  public final PhotoIndicatorView photoIndicator;

  @NonNull
  public final View vCloseTutorial;

  /**
   * Only bind calls this, after every lookup succeeded. The four arrows and four buttons share
   * their types, so the argument order must match the call in bind.
   */
  private ListItemMeetingsUserV2MaleTutorialBinding(@NonNull MaterialCardView rootView,
      @NonNull TutorialArrowView arrowDislike, @NonNull TutorialArrowView arrowGift,
      @NonNull TutorialArrowView arrowLike, @NonNull TutorialArrowView arrowSendMessage,
      @NonNull MaterialCardView cardView, @NonNull ImageButton ibDislike,
      @NonNull ImageButton ibGift, @NonNull ImageButton ibLike,
      @NonNull ImageButton ibSendMessage, @NonNull PagerWSwipe pager,
      @NonNull PhotoIndicatorView photoIndicator, @NonNull View vCloseTutorial) {
    this.rootView = rootView;
    this.arrowDislike = arrowDislike;
    this.arrowGift = arrowGift;
    this.arrowLike = arrowLike;
    this.arrowSendMessage = arrowSendMessage;
    this.cardView = cardView;
    this.ibDislike = ibDislike;
    this.ibGift = ibGift;
    this.ibLike = ibLike;
    this.ibSendMessage = ibSendMessage;
    this.pager = pager;
    this.photoIndicator = photoIndicator;
    this.vCloseTutorial = vCloseTutorial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingsUserV2MaleTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; when attachToParent is true, the root is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ListItemMeetingsUserV2MaleTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_meetings_user_v2_male_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingsUserV2MaleTutorialBinding bind(@NonNull View rootView) {
    // As in the other bindings, id keeps the last id tried, so the message after the block names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.arrowDislike;
      TutorialArrowView arrowDislike = ViewBindings.findChildViewById(rootView, id);
      if (arrowDislike == null) {
        break missingId;
      }

      id = R.id.arrowGift;
      TutorialArrowView arrowGift = ViewBindings.findChildViewById(rootView, id);
      if (arrowGift == null) {
        break missingId;
      }

      id = R.id.arrowLike;
      TutorialArrowView arrowLike = ViewBindings.findChildViewById(rootView, id);
      if (arrowLike == null) {
        break missingId;
      }

      id = R.id.arrowSendMessage;
      TutorialArrowView arrowSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (arrowSendMessage == null) {
        break missingId;
      }

      // The cast comes after the four arrow lookups. A root that is not a MaterialCardView but
      // lacks an arrow therefore fails with NullPointerException first; if the arrows are present,
      // it fails here with ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ibDislike;
      ImageButton ibDislike = ViewBindings.findChildViewById(rootView, id);
      if (ibDislike == null) {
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

      id = R.id.pager;
      PagerWSwipe pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoIndicator;
      PhotoIndicatorView photoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoIndicator == null) {
        break missingId;
      }

      id = R.id.vCloseTutorial;
      View vCloseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vCloseTutorial == null) {
        break missingId;
      }

      return new ListItemMeetingsUserV2MaleTutorialBinding((MaterialCardView) rootView,
          arrowDislike, arrowGift, arrowLike, arrowSendMessage, cardView, ibDislike, ibGift, ibLike,
          ibSendMessage, pager, photoIndicator, vCloseTutorial);
    }
    // Reached only by a break; the resource name of the failed id is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
