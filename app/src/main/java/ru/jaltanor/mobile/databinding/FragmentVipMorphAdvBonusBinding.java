/*
 * Holds typed references to the views of the fragment_vip_morph_adv_bonus layout, so callers reach
 * widgets through fields instead of repeating id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * root straight to bind. bind resolves each id in a fixed order and, only when all of them are
 * found, passes the views to the private constructor, which stores them in final fields. One
 * missing view aborts the whole binding with an exception naming that id, so no half-filled
 * binding object is ever returned. getRoot then exposes the top-level ConstraintLayout for the
 * caller to place in its view hierarchy.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

/**
 * The class is final and its constructor private, and the only call to that constructor is in
 * bind, so every instance comes from bind, either directly or through inflate. Every view field is
 * therefore non-null once an instance exists.
 */
public final class FragmentVipMorphAdvBonusBinding implements ViewBinding {
  /**
   * The exact view object given to bind, cast to ConstraintLayout. It stays private and is reached
   * only through getRoot, which is how the ViewBinding interface exposes the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyVip;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final MaterialButton continueAdv;

  @NonNull
  public final EditText email;

  /**
   * A ConstraintLayout Group is not drawn itself. Changing its visibility applies to the views it
   * references, so showing or hiding the top area can be done through this field and its two
   * sibling groups.
   */
  @NonNull
  public final Group groupTopFree;

  @NonNull
  public final Group groupTopMultiply;

  @NonNull
  public final Group groupTopPercent;

  @NonNull
  public final TextView hintEmail;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final AppCompatImageView ivBonusAdvantage1;

  @NonNull
  public final AppCompatImageView ivBonusAdvantage2;

  @NonNull
  public final AppCompatImageView ivBonusAdvantage3;

  @NonNull
  public final AppCompatImageView ivEmailArrow;

  @NonNull
  public final AppCompatImageView ivVipAdvantage1;

  @NonNull
  public final AppCompatImageView ivVipAdvantage2;

  @NonNull
  public final AppCompatImageView ivVipAdvantage3;

  @NonNull
  public final AppCompatImageView ivVipAdvantage4;

  @NonNull
  public final LinearLayout llBonusAdvantage1;

  @NonNull
  public final LinearLayout llBonusAdvantage2;

  @NonNull
  public final LinearLayout llBonusAdvantage3;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEmailHint;

  @NonNull
  public final LinearLayout llVipAdvantage1;

  @NonNull
  public final LinearLayout llVipAdvantage2;

  @NonNull
  public final LinearLayout llVipAdvantage3;

  @NonNull
  public final LinearLayout llVipAdvantage4;

  @NonNull
  public final LinearLayout llVipAdvantages;

  @NonNull
  public final MaterialCardView mcvTop;

  @NonNull
  public final TextView tvAdvantageBadge;

  @NonNull
  public final TextView tvBonusAdvantage1;

  @NonNull
  public final TextView tvBonusAdvantage2;

  @NonNull
  public final TextView tvBonusAdvantage3;

  @NonNull
  public final TextView tvBonusInfo;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvNotTrial;

  @NonNull
  public final TextView tvProlongation;

  @NonNull
  public final TextView tvRenewalProblems;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvTopMultiplier;

  @NonNull
  public final TextView tvTopPercentPlus;

  /**
   * Declared with the project widget type rather than TextView. In bind the looked-up view is
   * assigned to this type, so a view with this id of any other class makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final TextViewFsSpan tvTopTextFree;

  @NonNull
  public final TextViewFsSpan tvTopTextMultiply;

  @NonNull
  public final TextViewFsSpan tvTopTextPercent;

  @NonNull
  public final TextView tvTopVip;

  @NonNull
  public final TextView tvVipAdvantage1;

  @NonNull
  public final TextView tvVipAdvantage2;

  @NonNull
  public final TextView tvVipAdvantage3;

  @NonNull
  public final TextView tvVipAdvantage4;

  /**
   * Typed as plain View, so whatever widget class carries this id in the layout is accepted.
   */
  @NonNull
  public final View vBottom;

  /**
   * No checks happen here. The constructor relies on bind having already rejected every null
   * lookup, and its parameters follow the same order as the fields.
   */
  private FragmentVipMorphAdvBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyVip, @NonNull ConstraintLayout clBonus,
      @NonNull MaterialButton continueAdv, @NonNull EditText email, @NonNull Group groupTopFree,
      @NonNull Group groupTopMultiply, @NonNull Group groupTopPercent, @NonNull TextView hintEmail,
      @NonNull ImageView ivBgTop, @NonNull AppCompatImageView ivBonusAdvantage1,
      @NonNull AppCompatImageView ivBonusAdvantage2, @NonNull AppCompatImageView ivBonusAdvantage3,
      @NonNull AppCompatImageView ivEmailArrow, @NonNull AppCompatImageView ivVipAdvantage1,
      @NonNull AppCompatImageView ivVipAdvantage2, @NonNull AppCompatImageView ivVipAdvantage3,
      @NonNull AppCompatImageView ivVipAdvantage4, @NonNull LinearLayout llBonusAdvantage1,
      @NonNull LinearLayout llBonusAdvantage2, @NonNull LinearLayout llBonusAdvantage3,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llEmailHint,
      @NonNull LinearLayout llVipAdvantage1, @NonNull LinearLayout llVipAdvantage2,
      @NonNull LinearLayout llVipAdvantage3, @NonNull LinearLayout llVipAdvantage4,
      @NonNull LinearLayout llVipAdvantages, @NonNull MaterialCardView mcvTop,
      @NonNull TextView tvAdvantageBadge, @NonNull TextView tvBonusAdvantage1,
      @NonNull TextView tvBonusAdvantage2, @NonNull TextView tvBonusAdvantage3,
      @NonNull TextView tvBonusInfo, @NonNull TextView tvBonusTitle, @NonNull TextView tvNotTrial,
      @NonNull TextView tvProlongation, @NonNull TextView tvRenewalProblems,
      @NonNull TextView tvTerms, @NonNull TextView tvTimer, @NonNull TextView tvTopInfo,
      @NonNull TextView tvTopMultiplier, @NonNull TextView tvTopPercentPlus,
      @NonNull TextViewFsSpan tvTopTextFree, @NonNull TextViewFsSpan tvTopTextMultiply,
      @NonNull TextViewFsSpan tvTopTextPercent, @NonNull TextView tvTopVip,
      @NonNull TextView tvVipAdvantage1, @NonNull TextView tvVipAdvantage2,
      @NonNull TextView tvVipAdvantage3, @NonNull TextView tvVipAdvantage4, @NonNull View vBottom) {
    // Plain assignments into final fields. They cannot be pointed at other views later, but the
    // views they reference stay fully mutable.
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.clBonus = clBonus;
    this.continueAdv = continueAdv;
    this.email = email;
    this.groupTopFree = groupTopFree;
    this.groupTopMultiply = groupTopMultiply;
    this.groupTopPercent = groupTopPercent;
    this.hintEmail = hintEmail;
    this.ivBgTop = ivBgTop;
    this.ivBonusAdvantage1 = ivBonusAdvantage1;
    this.ivBonusAdvantage2 = ivBonusAdvantage2;
    this.ivBonusAdvantage3 = ivBonusAdvantage3;
    this.ivEmailArrow = ivEmailArrow;
    this.ivVipAdvantage1 = ivVipAdvantage1;
    this.ivVipAdvantage2 = ivVipAdvantage2;
    this.ivVipAdvantage3 = ivVipAdvantage3;
    this.ivVipAdvantage4 = ivVipAdvantage4;
    this.llBonusAdvantage1 = llBonusAdvantage1;
    this.llBonusAdvantage2 = llBonusAdvantage2;
    this.llBonusAdvantage3 = llBonusAdvantage3;
    this.llEmail = llEmail;
    this.llEmailHint = llEmailHint;
    this.llVipAdvantage1 = llVipAdvantage1;
    this.llVipAdvantage2 = llVipAdvantage2;
    this.llVipAdvantage3 = llVipAdvantage3;
    this.llVipAdvantage4 = llVipAdvantage4;
    this.llVipAdvantages = llVipAdvantages;
    this.mcvTop = mcvTop;
    this.tvAdvantageBadge = tvAdvantageBadge;
    this.tvBonusAdvantage1 = tvBonusAdvantage1;
    this.tvBonusAdvantage2 = tvBonusAdvantage2;
    this.tvBonusAdvantage3 = tvBonusAdvantage3;
    this.tvBonusInfo = tvBonusInfo;
    this.tvBonusTitle = tvBonusTitle;
    this.tvNotTrial = tvNotTrial;
    this.tvProlongation = tvProlongation;
    this.tvRenewalProblems = tvRenewalProblems;
    this.tvTerms = tvTerms;
    this.tvTimer = tvTimer;
    this.tvTopInfo = tvTopInfo;
    this.tvTopMultiplier = tvTopMultiplier;
    this.tvTopPercentPlus = tvTopPercentPlus;
    this.tvTopTextFree = tvTopTextFree;
    this.tvTopTextMultiply = tvTopTextMultiply;
    this.tvTopTextPercent = tvTopTextPercent;
    this.tvTopVip = tvTopVip;
    this.tvVipAdvantage1 = tvVipAdvantage1;
    this.tvVipAdvantage2 = tvVipAdvantage2;
    this.tvVipAdvantage3 = tvVipAdvantage3;
    this.tvVipAdvantage4 = tvVipAdvantage4;
    this.vBottom = vBottom;
  }

  /**
   * Returns the same instance on every call, namely the view bind received, and never a new or
   * copied view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build LayoutParams for
   * the root, so the layout_* attributes on the layout's root element are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static FragmentVipMorphAdvBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used both for LayoutParams and, when attachToParent is true, as the container
   * the root is added to. If attachToParent is true, parent must not be null, because it is
   * dereferenced directly.
   */
  @NonNull
  public static FragmentVipMorphAdvBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the layout root, and bind needs the root itself. Attaching is therefore
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_vip_morph_adv_bonus, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException on addView. A
    // null parent with false simply skips this block.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind throws for a missing view, the root has
    // already been added to the parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one produced by inflate. Each required id is
   * looked up in turn, and either a complete binding is returned or an exception names the first
   * id that was not found.
   */
  @NonNull
  public static FragmentVipMorphAdvBonusBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up at that moment. After a break it still names the view
    // that was missing, which the throw at the end needs for its message.
    int id;
    // Labelled block. Each failed lookup uses break to jump past the block to the throw at the
    // end. The only normal way out of the block is the return at its end.
    missingId: {
      // Lookups run in this fixed order, and the first absent id ends the search. For example, if
      // both btnBuyVip and email are missing, the error names btnBuyVip and email is never looked
      // up.
      id = R.id.btnBuyVip;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself. It returns null when no view carries the id.
      MaterialButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout lacks this id. Breaking here skips all later lookups, and
      // id still holds this view's id.
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.continueAdv;
      MaterialButton continueAdv = ViewBindings.findChildViewById(rootView, id);
      if (continueAdv == null) {
        break missingId;
      }

      // An EditText field. A view with this id of another class fails at this assignment with a
      // ClassCastException, not with the missing-view error.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Group helpers carry ids like ordinary views, so they are found by the same search as the
      // widgets around them.
      id = R.id.groupTopFree;
      Group groupTopFree = ViewBindings.findChildViewById(rootView, id);
      if (groupTopFree == null) {
        break missingId;
      }

      id = R.id.groupTopMultiply;
      Group groupTopMultiply = ViewBindings.findChildViewById(rootView, id);
      if (groupTopMultiply == null) {
        break missingId;
      }

      id = R.id.groupTopPercent;
      Group groupTopPercent = ViewBindings.findChildViewById(rootView, id);
      if (groupTopPercent == null) {
        break missingId;
      }

      id = R.id.hintEmail;
      TextView hintEmail = ViewBindings.findChildViewById(rootView, id);
      if (hintEmail == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivBonusAdvantage1;
      AppCompatImageView ivBonusAdvantage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusAdvantage1 == null) {
        break missingId;
      }

      id = R.id.ivBonusAdvantage2;
      AppCompatImageView ivBonusAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusAdvantage2 == null) {
        break missingId;
      }

      id = R.id.ivBonusAdvantage3;
      AppCompatImageView ivBonusAdvantage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusAdvantage3 == null) {
        break missingId;
      }

      id = R.id.ivEmailArrow;
      AppCompatImageView ivEmailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailArrow == null) {
        break missingId;
      }

      id = R.id.ivVipAdvantage1;
      AppCompatImageView ivVipAdvantage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdvantage1 == null) {
        break missingId;
      }

      id = R.id.ivVipAdvantage2;
      AppCompatImageView ivVipAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdvantage2 == null) {
        break missingId;
      }

      id = R.id.ivVipAdvantage3;
      AppCompatImageView ivVipAdvantage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdvantage3 == null) {
        break missingId;
      }

      id = R.id.ivVipAdvantage4;
      AppCompatImageView ivVipAdvantage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdvantage4 == null) {
        break missingId;
      }

      id = R.id.llBonusAdvantage1;
      LinearLayout llBonusAdvantage1 = ViewBindings.findChildViewById(rootView, id);
      if (llBonusAdvantage1 == null) {
        break missingId;
      }

      id = R.id.llBonusAdvantage2;
      LinearLayout llBonusAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (llBonusAdvantage2 == null) {
        break missingId;
      }

      id = R.id.llBonusAdvantage3;
      LinearLayout llBonusAdvantage3 = ViewBindings.findChildViewById(rootView, id);
      if (llBonusAdvantage3 == null) {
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

      id = R.id.llVipAdvantage1;
      LinearLayout llVipAdvantage1 = ViewBindings.findChildViewById(rootView, id);
      if (llVipAdvantage1 == null) {
        break missingId;
      }

      id = R.id.llVipAdvantage2;
      LinearLayout llVipAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (llVipAdvantage2 == null) {
        break missingId;
      }

      id = R.id.llVipAdvantage3;
      LinearLayout llVipAdvantage3 = ViewBindings.findChildViewById(rootView, id);
      if (llVipAdvantage3 == null) {
        break missingId;
      }

      id = R.id.llVipAdvantage4;
      LinearLayout llVipAdvantage4 = ViewBindings.findChildViewById(rootView, id);
      if (llVipAdvantage4 == null) {
        break missingId;
      }

      id = R.id.llVipAdvantages;
      LinearLayout llVipAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llVipAdvantages == null) {
        break missingId;
      }

      id = R.id.mcvTop;
      MaterialCardView mcvTop = ViewBindings.findChildViewById(rootView, id);
      if (mcvTop == null) {
        break missingId;
      }

      id = R.id.tvAdvantageBadge;
      TextView tvAdvantageBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantageBadge == null) {
        break missingId;
      }

      id = R.id.tvBonusAdvantage1;
      TextView tvBonusAdvantage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAdvantage1 == null) {
        break missingId;
      }

      id = R.id.tvBonusAdvantage2;
      TextView tvBonusAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAdvantage2 == null) {
        break missingId;
      }

      id = R.id.tvBonusAdvantage3;
      TextView tvBonusAdvantage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAdvantage3 == null) {
        break missingId;
      }

      id = R.id.tvBonusInfo;
      TextView tvBonusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusInfo == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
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

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      TextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.tvTopMultiplier;
      TextView tvTopMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMultiplier == null) {
        break missingId;
      }

      id = R.id.tvTopPercentPlus;
      TextView tvTopPercentPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPercentPlus == null) {
        break missingId;
      }

      id = R.id.tvTopTextFree;
      // This and the next two lookups assign into the project widget type. A mismatch there
      // surfaces as a ClassCastException at the assignment, not through break missingId.
      TextViewFsSpan tvTopTextFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextFree == null) {
        break missingId;
      }

      id = R.id.tvTopTextMultiply;
      TextViewFsSpan tvTopTextMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextMultiply == null) {
        break missingId;
      }

      id = R.id.tvTopTextPercent;
      TextViewFsSpan tvTopTextPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextPercent == null) {
        break missingId;
      }

      id = R.id.tvTopVip;
      TextView tvTopVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopVip == null) {
        break missingId;
      }

      id = R.id.tvVipAdvantage1;
      TextView tvVipAdvantage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdvantage1 == null) {
        break missingId;
      }

      id = R.id.tvVipAdvantage2;
      TextView tvVipAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdvantage2 == null) {
        break missingId;
      }

      id = R.id.tvVipAdvantage3;
      TextView tvVipAdvantage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdvantage3 == null) {
        break missingId;
      }

      id = R.id.tvVipAdvantage4;
      TextView tvVipAdvantage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdvantage4 == null) {
        break missingId;
      }

      // The last lookup. Getting past this check means every required view was found, so the
      // return below is reached.
      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here, but only after all lookups have succeeded.
      return new FragmentVipMorphAdvBonusBinding((ConstraintLayout) rootView, btnBuyVip, clBonus,
          continueAdv, email, groupTopFree, groupTopMultiply, groupTopPercent, hintEmail, ivBgTop,
          ivBonusAdvantage1, ivBonusAdvantage2, ivBonusAdvantage3, ivEmailArrow, ivVipAdvantage1,
          ivVipAdvantage2, ivVipAdvantage3, ivVipAdvantage4, llBonusAdvantage1, llBonusAdvantage2,
          llBonusAdvantage3, llEmail, llEmailHint, llVipAdvantage1, llVipAdvantage2, llVipAdvantage3,
          llVipAdvantage4, llVipAdvantages, mcvTop, tvAdvantageBadge, tvBonusAdvantage1,
          tvBonusAdvantage2, tvBonusAdvantage3, tvBonusInfo, tvBonusTitle, tvNotTrial, tvProlongation,
          tvRenewalProblems, tvTerms, tvTimer, tvTopInfo, tvTopMultiplier, tvTopPercentPlus,
          tvTopTextFree, tvTopTextMultiply, tvTopTextPercent, tvTopVip, tvVipAdvantage1,
          tvVipAdvantage2, tvVipAdvantage3, tvVipAdvantage4, vBottom);
    }
    // Reached only through a break, with id holding the id that was missing. getResourceName turns
    // the id into its full name in package:id/entry form, such as one ending in :id/email, so the
    // error shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing fields.
    // The local String shares its name with the block label without conflict, because Java keeps
    // labels in a separate namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
