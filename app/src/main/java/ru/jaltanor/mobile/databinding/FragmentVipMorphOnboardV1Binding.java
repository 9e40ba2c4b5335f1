/*
 * Gives typed, final references to the views of the fragment_vip_morph_onboard_v1 layout. A caller
 * gets an instance through inflate, which inflates the layout and delegates to bind, or through
 * bind directly on an existing root. bind looks up twenty-two required children in a fixed order
 * and builds the object only when all of them are found. Otherwise it throws, naming the first
 * absent ID. The public fields are then read freely, and getRoot supplies the view to display.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentVipMorphOnboardV1Binding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout; all other fields refer to views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView advantages;

  @NonNull
  public final TextView advantagesBadge;

  @NonNull
  public final ConstraintLayout advantagesContainer;

  @NonNull
  public final Barrier barrierBottomCard;

  @NonNull
  public final Barrier barrierTopBg;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText email;

  @NonNull
  public final FrameLayout flForeground;

  @NonNull
  public final TextView hintEmail;

  @NonNull
  public final ImageView ivEmailArrow;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEmailHint;

  @NonNull
  public final RecyclerView rvTariff;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvNotTrial;

  @NonNull
  public final TextView tvProlongation;

  @NonNull
  public final TextView tvRenewalProblems;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Reachable only from bind, which guarantees that no argument is null; nothing here validates or
   * copies the views.
   */
  private FragmentVipMorphOnboardV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantages, @NonNull TextView advantagesBadge,
      @NonNull ConstraintLayout advantagesContainer, @NonNull Barrier barrierBottomCard,
      @NonNull Barrier barrierTopBg, @NonNull View bottomBg, @NonNull Button buy,
      @NonNull ImageView close, @NonNull EditText email, @NonNull FrameLayout flForeground,
      @NonNull TextView hintEmail, @NonNull ImageView ivEmailArrow, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llEmailHint, @NonNull RecyclerView rvTariff,
      @NonNull NestedScrollView scroll, @NonNull View topBg, @NonNull TextView tvNotTrial,
      @NonNull TextView tvProlongation, @NonNull TextView tvRenewalProblems, @NonNull TextView tvTerms,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.advantages = advantages;
    this.advantagesBadge = advantagesBadge;
    this.advantagesContainer = advantagesContainer;
    this.barrierBottomCard = barrierBottomCard;
    this.barrierTopBg = barrierTopBg;
    this.bottomBg = bottomBg;
    this.buy = buy;
    this.close = close;
    this.email = email;
    this.flForeground = flForeground;
    this.hintEmail = hintEmail;
    this.ivEmailArrow = ivEmailArrow;
    this.llEmail = llEmail;
    this.llEmailHint = llEmailHint;
    this.rvTariff = rvTariff;
    this.scroll = scroll;
    this.topBg = topBg;
    this.tvNotTrial = tvNotTrial;
    this.tvProlongation = tvProlongation;
    this.tvRenewalProblems = tvRenewalProblems;
    this.tvTerms = tvTerms;
    this.tvVipTitle = tvVipTitle;
  }

  /**
   * Always returns the stored root; callers use it as the view the binding represents.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentVipMorphOnboardV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters; attaching is handled afterwards, so the value handed to
   * bind is always the inflated root, not the container.
   */
  @NonNull
  public static FragmentVipMorphOnboardV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true LayoutInflater would return parent, and the
    // ID lookups would run against the container instead.
    View root = inflater.inflate(R.layout.fragment_vip_morph_onboard_v1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose class is ConstraintLayout and whose subtree holds every required ID,
   * not only on views from inflate.
   */
  @NonNull
  public static FragmentVipMorphOnboardV1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any lookup that returns null leaves this labeled block early, skipping construction and
    // falling through to the exception below.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being searched for, which
      // the error path after the block relies on.
      id = R.id.advantages;
      // Returns null when no view under rootView has this ID; a view of the wrong class fails with
      // ClassCastException here instead.
      RecyclerView advantages = ViewBindings.findChildViewById(rootView, id);
      if (advantages == null) {
        break missingId;
      }

      id = R.id.advantagesBadge;
      TextView advantagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesBadge == null) {
        break missingId;
      }

      id = R.id.advantagesContainer;
      ConstraintLayout advantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (advantagesContainer == null) {
        break missingId;
      }

      id = R.id.barrierBottomCard;
      Barrier barrierBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomCard == null) {
        break missingId;
      }

      id = R.id.barrierTopBg;
      Barrier barrierTopBg = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopBg == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.flForeground;
      FrameLayout flForeground = ViewBindings.findChildViewById(rootView, id);
      if (flForeground == null) {
        break missingId;
      }

      id = R.id.hintEmail;
      TextView hintEmail = ViewBindings.findChildViewById(rootView, id);
      if (hintEmail == null) {
        break missingId;
      }

      id = R.id.ivEmailArrow;
      ImageView ivEmailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailArrow == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llEmailHint;
      LinearLayout llEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (llEmailHint == null) {
        break missingId;
      }

      id = R.id.rvTariff;
      RecyclerView rvTariff = ViewBindings.findChildViewById(rootView, id);
      if (rvTariff == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvNotTrial;
      TextView tvNotTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTrial == null) {
        break missingId;
      }

      id = R.id.tvProlongation;
      TextView tvProlongation = ViewBindings.findChildViewById(rootView, id);
      if (tvProlongation == null) {
        break missingId;
      }

      id = R.id.tvRenewalProblems;
      TextView tvRenewalProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalProblems == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The field tvVipTitle is read from the resource named tv_vip_title; the two names differ,
      // so the ID must be edited here if it changes in the layout.
      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; casting rootView throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentVipMorphOnboardV1Binding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, barrierBottomCard, barrierTopBg, bottomBg, buy,
          close, email, flForeground, hintEmail, ivEmailArrow, llEmail, llEmailHint, rvTariff,
          scroll, topBg, tvNotTrial, tvProlongation, tvRenewalProblems, tvTerms, tvVipTitle);
    }
    // id names the first missing view, because checks stop at the first null; for example, if
    // advantages and advantagesBadge are present but advantagesContainer is not, the reported name
    // ends in "id/advantagesContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name in the message identifies which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
