/*
 * Keeps typed references to the views of the fragment_vip_morph_main_adv layout, which include two
 * RecyclerViews, an email EditText, two Buttons, two ConstraintLayout Barriers and a
 * NestedScrollView. Each inflate overload builds the view tree and hands its root to bind. bind
 * resolves all twenty-two child views in a fixed order and only then calls the private
 * constructor, so no public field of a returned instance is null. The top-level ConstraintLayout
 * is held privately and exposed through getRoot. Any lookup that finds nothing throws instead of
 * returning a partial binding.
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

public final class FragmentVipMorphMainAdvBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot. bind casts to
   * ConstraintLayout, so a layout whose root is another type fails there.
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
   * A Barrier is a helper view inside ConstraintLayout. It still needs its id in the tree, because
   * bind treats it like every other required view.
   */
  @NonNull
  public final Barrier barrierBottomCard;

  @NonNull
  public final Barrier barrierTopBg;

  /**
   * Typed as plain View, so any view class declared under this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final Button buy;

  /**
   * A Button here, found by id continueAdv. Like every other field, bind requires it to be
   * present.
   */
  @NonNull
  public final Button continueAdv;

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
   * The field name and the id differ. It is looked up by R.id.tv_vip_title, so a missing view is
   * reported under that id name, not tvVipTitle.
   */
  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private: bind is the only caller, and it calls this only after every lookup has returned
   * non-null.
   */
  private FragmentVipMorphMainAdvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantages, @NonNull TextView advantagesBadge,
      @NonNull ConstraintLayout advantagesContainer, @NonNull ImageView advantagesVipBadge,
      @NonNull Barrier barrierBottomCard, @NonNull Barrier barrierTopBg, @NonNull View bottomBg,
      @NonNull Button buy, @NonNull Button continueAdv, @NonNull EditText email,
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
    this.continueAdv = continueAdv;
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
  public static FragmentVipMorphMainAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphMainAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself rather than parent.
    // parent, when given, only supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.fragment_vip_morph_main_adv, parent, false);
    // The attach is done manually after inflation. Passing true with a null parent makes addView
    // run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the attach, a layout missing a required id throws while its root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVipMorphMainAdvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit. The first null lookup breaks out past the constructor
    // to the throw, and id keeps that lookup's id. For example, if advantages and advantagesBadge
    // resolve but advantagesContainer does not, id equals R.id.advantagesContainer at the throw.
    missingId: {
      id = R.id.advantages;
      // findChildViewById looks only at the descendants of rootView, never rootView itself. The
      // local's declared type sets the expected class, so a view of another class here raises
      // ClassCastException rather than counting as missing.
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
      // A Barrier lookup follows the same rule: the Barrier must exist under this id, or bind
      // throws.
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

      id = R.id.continueAdv;
      Button continueAdv = ViewBindings.findChildViewById(rootView, id);
      if (continueAdv == null) {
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

      // The NestedScrollView must be a descendant of the root for this lookup to find it. An id
      // placed on the root itself would not be found.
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

      // The only lookup in this class whose id name uses underscores. It is stored in the
      // camel-case field tvVipTitle.
      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast fails with ClassCastException
      // if the view passed to bind is not a ConstraintLayout, even though every child was found.
      return new FragmentVipMorphMainAdvBinding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, advantagesVipBadge, barrierBottomCard, barrierTopBg,
          bottomBg, buy, continueAdv, email, hintEmail, ivEmailArrow, llEmail, llEmailHint, rvTariff,
          scroll, topBg, tvNotTrial, tvProlongation, tvRenewalProblems, tvTerms, tvVipTitle);
    }
    // Converts the failed int id to its resource name in package:type/entry form. With
    // advantagesContainer missing, the message ends with a name whose entry is
    // advantagesContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
