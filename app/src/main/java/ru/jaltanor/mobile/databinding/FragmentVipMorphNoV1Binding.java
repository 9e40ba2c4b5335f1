/*
 * Wraps the view tree inflated from layout fragment_vip_morph_no_v1 in an object whose final
 * fields point straight at 22 child views and the root ConstraintLayout. Callers get an instance
 * in one of two ways: inflate builds the layout and then delegates to bind, or bind is called on a
 * view tree that already exists. bind resolves every child by ID in a fixed order and builds the
 * instance only after all lookups succeed, so every public field is non-null once constructed.
 * getRoot returns the root so the caller can place it in the view hierarchy.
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

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Instances
 * only hold references and add no behavior to the views.
 */
public final class FragmentVipMorphNoV1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that class.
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
   * Barriers are ConstraintLayout helpers that position other views. They are still looked up like
   * any other child, so removing one from the layout makes bind fail.
   */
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
   * Filled from the view with ID tv_vip_title. The field name does not match the resource name, so
   * search the layout for the snake-case ID.
   */
  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found. The constructor stores the references without checking them again.
   */
  private FragmentVipMorphNoV1Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root instance on every call. Because bind cast it to ConstraintLayout,
   * callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached. The
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentVipMorphNoV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphNoV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attaching stays false here because inflating with attachToRoot true returns the
    // parent rather than the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_vip_morph_no_v1, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. When it is false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout shows up here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 22 IDs. The root itself must be a ConstraintLayout, or
   * the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentVipMorphNoV1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if the layout lacked buy, the first seven
    // lookups succeed and the eighth breaks with id equal to R.id.buy. close and the views after
    // it are never searched.
    missingId: {
      id = R.id.advantages;
      // findChildViewById searches the descendants of rootView and the result is assigned to the
      // declared type. A view with this ID but an incompatible class therefore fails with
      // ClassCastException, not with the missing-view error.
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

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, which is what makes the constructor's
      // NonNull parameters hold.
      return new FragmentVipMorphNoV1Binding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, advantagesVipBadge, barrierBottomCard,
          barrierTopBg, bottomBg, buy, close, email, hintEmail, ivEmailArrow, llEmail, llEmailHint,
          rvTariff, scroll, topBg, tvNotTrial, tvProlongation, tvRenewalProblems, tvTerms,
          tvVipTitle);
    }
    // Reached only through a break, so id is a view the layout lacks. The resource name reads like
    // "ru.jaltanor.mobile:id/buy" and is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // The String local reuses the label's name missingId. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
