/*
 * Gives typed access to the views of a meetings user card shown in tutorial mode. These are a
 * swipeable photo pager with its indicator, dislike, like, message and superlike buttons, a
 * superlike badge, tutorial arrows and text, and a view for closing the tutorial. Inflation in
 * either overload ends in bind, which takes the root card as cardView and looks up the other
 * thirteen children in order. The resulting object exposes them as fixed public fields, and
 * rootView and cardView refer to one and the same card.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;

public final class ListItemMeetingsUserTutorialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageButton ibDislike;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ImageButton ibSuperlikeBg;

  @NonNull
  public final ImageView ivSuperlike;

  @NonNull
  public final ImageView ivTutorArrowLike;

  @NonNull
  public final ImageView ivTutorArrowMessage;

  @NonNull
  public final ImageView ivTutorArrowSuperlike;

  /**
   * If the view with id pager is of another class, the assignment in bind throws
   * ClassCastException rather than breaking out to the missing-id path.
   */
  @NonNull
  public final PagerWSwipe pager;

  @NonNull
  public final PhotoIndicatorView photoIndicator;

  @NonNull
  public final TextView tvSuperlikeBadge;

  @NonNull
  public final TextView tvSuperlikeTutorText;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View vCloseTutorial;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ListItemMeetingsUserTutorialBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageButton ibDislike,
      @NonNull ImageButton ibLike, @NonNull ImageButton ibSendMessage,
      @NonNull ImageButton ibSuperlikeBg, @NonNull ImageView ivSuperlike,
      @NonNull ImageView ivTutorArrowLike, @NonNull ImageView ivTutorArrowMessage,
      @NonNull ImageView ivTutorArrowSuperlike, @NonNull PagerWSwipe pager,
      @NonNull PhotoIndicatorView photoIndicator, @NonNull TextView tvSuperlikeBadge,
      @NonNull TextView tvSuperlikeTutorText, @NonNull View vCloseTutorial) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ibDislike = ibDislike;
    this.ibLike = ibLike;
    this.ibSendMessage = ibSendMessage;
    this.ibSuperlikeBg = ibSuperlikeBg;
    this.ivSuperlike = ivSuperlike;
    this.ivTutorArrowLike = ivTutorArrowLike;
    this.ivTutorArrowMessage = ivTutorArrowMessage;
    this.ivTutorArrowSuperlike = ivTutorArrowSuperlike;
    this.pager = pager;
    this.photoIndicator = photoIndicator;
    this.tvSuperlikeBadge = tvSuperlikeBadge;
    this.tvSuperlikeTutorText = tvSuperlikeTutorText;
    this.vCloseTutorial = vCloseTutorial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingsUserTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeetingsUserTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.list_item_meetings_user_tutorial, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingsUserTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is used directly instead of being searched for, so cardView needs no missing-id
      // check. A root that is not a MaterialCardView throws ClassCastException here, before any
      // lookup.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ibDislike;
      ImageButton ibDislike = ViewBindings.findChildViewById(rootView, id);
      if (ibDislike == null) {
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

      id = R.id.ibSuperlikeBg;
      ImageButton ibSuperlikeBg = ViewBindings.findChildViewById(rootView, id);
      if (ibSuperlikeBg == null) {
        break missingId;
      }

      id = R.id.ivSuperlike;
      ImageView ivSuperlike = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperlike == null) {
        break missingId;
      }

      id = R.id.ivTutorArrowLike;
      ImageView ivTutorArrowLike = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorArrowLike == null) {
        break missingId;
      }

      id = R.id.ivTutorArrowMessage;
      ImageView ivTutorArrowMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorArrowMessage == null) {
        break missingId;
      }

      id = R.id.ivTutorArrowSuperlike;
      ImageView ivTutorArrowSuperlike = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorArrowSuperlike == null) {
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

      id = R.id.tvSuperlikeBadge;
      TextView tvSuperlikeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperlikeBadge == null) {
        break missingId;
      }

      id = R.id.tvSuperlikeTutorText;
      TextView tvSuperlikeTutorText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperlikeTutorText == null) {
        break missingId;
      }

      id = R.id.vCloseTutorial;
      // vCloseTutorial is the last check, so it is named only when all twelve earlier views were
      // found.
      View vCloseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vCloseTutorial == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the first two constructor
      // arguments are the same card.
      return new ListItemMeetingsUserTutorialBinding((MaterialCardView) rootView, cardView, ibDislike,
          ibLike, ibSendMessage, ibSuperlikeBg, ivSuperlike, ivTutorArrowLike, ivTutorArrowMessage,
          ivTutorArrowSuperlike, pager, photoIndicator, tvSuperlikeBadge, tvSuperlikeTutorText,
          vCloseTutorial);
    }
    // id names the earliest failed lookup among the thirteen. For example, with every button and
    // image present but pager missing, the message ends with pager's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
