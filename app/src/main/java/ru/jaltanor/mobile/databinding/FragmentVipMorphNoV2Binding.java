/*
 * Binds the view tree of layout fragment_vip_morph_no_v2 to an object that holds the root
 * ConstraintLayout and 22 child views in public final fields. Control runs one way: inflate builds
 * the layout without attaching it and passes the root to bind. bind finds each child by resource
 * ID, stops at the first one that is absent, and otherwise calls the private constructor with
 * every reference. Once built, the object only gives those references back, through its fields and
 * getRoot.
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
 * A plain holder with no listeners or state of its own. The ViewBinding interface lets callers
 * that only know that type still obtain the root.
 */
public final class FragmentVipMorphNoV2Binding implements ViewBinding {
  /**
   * Stored as the concrete ConstraintLayout that bind produced by casting the root view, so
   * getRoot can return it without a cast.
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
   * A ConstraintLayout Barrier belongs to the layout's constraints rather than its visible
   * content. It is still required, so bind fails if the layout no longer declares it.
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
   * Looked up with ID tv_vip_title, which does not follow the field's camel-case name. Keep both
   * in step when renaming the view in the layout.
   */
  @NonNull
  public final TextView tvVipTitle;

  /**
   * Only bind calls this, after confirming that none of the 22 lookups returned null. The body
   * just copies each reference into its field in parameter order.
   */
  private FragmentVipMorphNoV2Binding(@NonNull ConstraintLayout rootView,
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
   * Always returns the rootView stored at construction, never a freshly looked-up view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment. Without a parent, the root's own
   * layout width and height attributes are not turned into layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentVipMorphNoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphNoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here, because with attachToRoot true it would
    // return the parent instead of the layout's root, which bind requires. The parent is supplied
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_vip_morph_no_v2, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers that attach
    // must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a required view is already in the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree, not only ones from inflate, as long as all 22 IDs are present. The
   * root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentVipMorphNoV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if email were absent, lookups one to nine succeed, the tenth breaks with id equal
    // to R.id.email, and the remaining twelve are skipped.
    missingId: {
      id = R.id.advantages;
      // The generic findChildViewById result is assigned to the declared type. A view with the
      // right ID but an incompatible class throws ClassCastException here instead of breaking out.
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

      // Only runs after every lookup has succeeded, so the constructor never receives a null view.
      return new FragmentVipMorphNoV2Binding((ConstraintLayout) rootView, advantages,
          advantagesBadge, advantagesContainer, advantagesVipBadge, barrierBottomCard,
          barrierTopBg, bottomBg, buy, close, email, hintEmail, ivEmailArrow, llEmail, llEmailHint,
          rvTariff, scroll, topBg, tvNotTrial, tvProlongation, tvRenewalProblems, tvTerms,
          tvVipTitle);
    }
    // Only reached by a break, so id refers to a missing view. Its full resource name, like
    // "ru.jaltanor.mobile:id/email", goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this String share a name without conflict, because Java keeps labels
    // apart from local variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
