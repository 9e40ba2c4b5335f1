/*
 * Holds typed references to the views of the fragment_vip_morph_onboard layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind resolves each required child by ID, checks that it is present and passes
 * all of them to the private constructor. Instances come only from these static methods, and every
 * field is final, so a binding's references never change. If any required child is absent, bind
 * throws instead of returning a partly filled object.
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

public final class FragmentVipMorphOnboardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the caller places this view in the
   * hierarchy, while the public fields below point at its descendants.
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
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor only stores them.
   */
  private FragmentVipMorphOnboardBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root passed to the constructor, the same instance on every call, as the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied and
   * the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentVipMorphOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to compute layout parameters during inflation; attaching is done as a
   * separate step so that inflate always yields the layout's own root.
   */
  @NonNull
  public static FragmentVipMorphOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root; with true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_vip_morph_onboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view the caller inflated elsewhere, provided it is a ConstraintLayout that
   * contains every required ID.
   */
  @NonNull
  public static FragmentVipMorphOnboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.advantages;
      // findChildViewById returns the view with this ID under rootView, or null if there is none;
      // the generic result takes the local's type, so a view of another class under this ID fails
      // with ClassCastException rather than null.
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

      // The resource ID is named tv_vip_title while the field is tvVipTitle; renaming the ID in
      // the layout means changing this reference too.
      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast also requires the root itself
      // to be a ConstraintLayout.
      return new FragmentVipMorphOnboardBinding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, barrierBottomCard, barrierTopBg, bottomBg, buy,
          close, email, flForeground, hintEmail, ivEmailArrow, llEmail, llEmailHint, rvTariff,
          scroll, topBg, tvNotTrial, tvProlongation, tvRenewalProblems, tvTerms, tvVipTitle);
    }
    // Reachable only through a break, so id holds the first missing view's ID; for example, if
    // every view through email is found but flForeground is not, id is R.id.flForeground and the
    // name ends in "id/flForeground".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the absent view can be located in the layout
    // file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
