/*
 * Keeps typed references to the views of the fragment_vip_morph_main layout: a tariff
 * RecyclerView, an advantages list, an email entry row, a buy Button, a close ImageView and the
 * surrounding background views and barriers. Each inflate overload produces the view tree and
 * passes its root to bind. bind checks all twenty-two required ids in a fixed order and only then
 * constructs the binding, so every public field of a returned instance is non-null. The top-level
 * ConstraintLayout stays private behind getRoot. A missing view stops binding with an exception
 * that names that view's id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentVipMorphMainBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable through getRoot. It is stored only after bind's
   * cast to ConstraintLayout has succeeded.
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
  public final ImageView advantagesVipBadge;

  /**
   * A Barrier is a ConstraintLayout helper view. It counts as required here, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierBottomCard;

  @NonNull
  public final Barrier barrierTopBg;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout puts under this
   * id.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final Button buy;

  /**
   * An ImageView found by id close. Any other class under that id makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText email;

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

  /**
   * Bound from R.id.tv_vip_title, not from an id named tvVipTitle. An error for this view shows
   * the underscored name.
   */
  @NonNull
  public final TextView tvVipTitle;

  private FragmentVipMorphMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantages, @NonNull TextView advantagesBadge,
      @NonNull ConstraintLayout advantagesContainer, @NonNull ImageView advantagesVipBadge,
      @NonNull Barrier barrierBottomCard, @NonNull Barrier barrierTopBg, @NonNull View bottomBg,
      @NonNull Button buy, @NonNull ImageView close, @NonNull EditText email,
      @NonNull TextView hintEmail, @NonNull ImageView ivEmailArrow, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llEmailHint, @NonNull RecyclerView rvTariff,
      @NonNull NestedScrollView scroll, @NonNull View topBg, @NonNull TextView tvNotTrial,
      @NonNull TextView tvProlongation, @NonNull TextView tvRenewalProblems,
      @NonNull TextView tvTerms, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.advantages = advantages;
    this.advantagesBadge = advantagesBadge;
    this.advantagesContainer = advantagesContainer;
    this.advantagesVipBadge = advantagesVipBadge;
    this.barrierBottomCard = barrierBottomCard;
    this.barrierTopBg = barrierTopBg;
    this.bottomBg = bottomBg;
    this.buy = buy;
    this.close = close;
    this.email = email;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipMorphMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the return value is the layout root and never parent. A non-null
    // parent only decides which LayoutParams the root gets.
    View root = inflater.inflate(R.layout.fragment_vip_morph_main, parent, false);
    // The attach happens separately after inflation. parent must be non-null when attachToParent
    // is true, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVipMorphMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw, while id still names the view that failed. For example, if the first seven views
    // resolve but buy does not, id equals R.id.buy there.
    missingId: {
      id = R.id.advantages;
      // findChildViewById searches beneath rootView, not rootView itself. The declared type of the
      // local sets the expected class, so a mismatch throws ClassCastException rather than
      // breaking out.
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

      id = R.id.advantagesVipBadge;
      ImageView advantagesVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesVipBadge == null) {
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

      // The close lookup sits between buy and email in the fixed order. If both close and email
      // are missing, only close is reported.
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

      // This id uses underscores, unlike the camel-case field it fills.
      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentVipMorphMainBinding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, advantagesVipBadge, barrierBottomCard, barrierTopBg,
          bottomBg, buy, close, email, hintEmail, ivEmailArrow, llEmail, llEmailHint, rvTariff,
          scroll, topBg, tvNotTrial, tvProlongation, tvRenewalProblems, tvTerms, tvVipTitle);
    }
    // Resolves the failed int id to its resource name in package:type/entry form. With buy
    // missing, the message ends with a name whose entry is buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
