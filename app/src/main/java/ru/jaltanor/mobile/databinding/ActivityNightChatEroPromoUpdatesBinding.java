/*
 * Holds typed references to the views of the activity_night_chat_ero_promo_updates layout, so
 * callers reach its button, text views, groups, guideline and toolbar without their own ID
 * lookups. Either inflate overload inflates the layout and hands the new root to bind. bind looks
 * up each required child by ID in a fixed order and calls the private constructor only after all
 * of them are found, so every public field of an instance is non-null. Instances hold nothing but
 * these final references, taken once when bind runs.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class ActivityNightChatEroPromoUpdatesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, not by an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final Group groupSoon;

  @NonNull
  public final Group groupTimer;

  @NonNull
  public final Guideline guidelineShadow;

  @NonNull
  public final ImageButton ibToolbarBack;

  @NonNull
  public final ImageButton ibToolbarHack;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSubInfoBottom;

  @NonNull
  public final TextView tvSubInfoTop;

  @NonNull
  public final TextView tvSubscribed;

  @NonNull
  public final TextView tvTimerLeft;

  @NonNull
  public final TextView tvTimerPeriod;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvTitleBottom;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate, which passes each
   * argument only after finding it non-null.
   */
  private ActivityNightChatEroPromoUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull Group groupSoon, @NonNull Group groupTimer,
      @NonNull Guideline guidelineShadow, @NonNull ImageButton ibToolbarBack,
      @NonNull ImageButton ibToolbarHack, @NonNull LinearLayout toolbar, @NonNull TextView tvInfo,
      @NonNull TextView tvSubInfoBottom, @NonNull TextView tvSubInfoTop, @NonNull TextView tvSubscribed,
      @NonNull TextView tvTimerLeft, @NonNull TextView tvTimerPeriod, @NonNull TextView tvTimerTitle,
      @NonNull TextView tvTitleBottom, @NonNull TextView tvTitleCenter, @NonNull TextView tvTitleTop,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.groupSoon = groupSoon;
    this.groupTimer = groupTimer;
    this.guidelineShadow = guidelineShadow;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarHack = ibToolbarHack;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvSubInfoBottom = tvSubInfoBottom;
    this.tvSubInfoTop = tvSubInfoTop;
    this.tvSubscribed = tvSubscribed;
    this.tvTimerLeft = tvTimerLeft;
    this.tvTimerPeriod = tvTimerPeriod;
    this.tvTimerTitle = tvTimerTitle;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleTop = tvTitleTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same ConstraintLayout that bind received, so a caller placing it in a window
    // or parent gets the whole layout tree.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build
   * layout params from, and nothing is attached.
   */
  @NonNull
  public static ActivityNightChatEroPromoUpdatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightChatEroPromoUpdatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so inflate returns the inflated
    // root itself and not the parent, which is the view bind needs; a given parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_night_chat_ero_promo_updates, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, bind throws while root stays added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNightChatEroPromoUpdatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view not found; reaching the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // The two Group helpers and the Guideline are required like ordinary views; a layout without
      // one of them makes bind throw.
      id = R.id.groupSoon;
      Group groupSoon = ViewBindings.findChildViewById(rootView, id);
      if (groupSoon == null) {
        break missingId;
      }

      id = R.id.groupTimer;
      Group groupTimer = ViewBindings.findChildViewById(rootView, id);
      if (groupTimer == null) {
        break missingId;
      }

      id = R.id.guidelineShadow;
      Guideline guidelineShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShadow == null) {
        break missingId;
      }

      id = R.id.ibToolbarBack;
      ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibToolbarHack;
      ImageButton ibToolbarHack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarHack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubInfoBottom;
      TextView tvSubInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfoBottom == null) {
        break missingId;
      }

      id = R.id.tvSubInfoTop;
      TextView tvSubInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfoTop == null) {
        break missingId;
      }

      id = R.id.tvSubscribed;
      TextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      id = R.id.tvTimerLeft;
      TextView tvTimerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLeft == null) {
        break missingId;
      }

      id = R.id.tvTimerPeriod;
      TextView tvTimerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerPeriod == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      TextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityNightChatEroPromoUpdatesBinding((ConstraintLayout) rootView, btnSubscribe,
          groupSoon, groupTimer, guidelineShadow, ibToolbarBack, ibToolbarHack, toolbar, tvInfo,
          tvSubInfoBottom, tvSubInfoTop, tvSubscribed, tvTimerLeft, tvTimerPeriod, tvTimerTitle,
          tvTitleBottom, tvTitleCenter, tvTitleTop, tvToolbarTitle);
    }
    // Reached only through a break; e.g. if tvTimerTitle is the first absent view, the lookups up
    // to tvTimerPeriod succeed, id still holds R.id.tvTimerTitle, and getResourceName turns it
    // into that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
