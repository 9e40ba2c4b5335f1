/*
 * Gives typed access to the views of the fragment_vip_morph_bonus layout: a ConstraintLayout root
 * with sixteen required children, among them three ConstraintLayout Group views and three
 * TextViewFsSpan widgets. Either inflate overload builds the tree and ends in bind, which can also
 * be applied to an existing tree. bind looks up the sixteen ids in a fixed sequence and creates
 * the binding only if all are found. A missing view stops the sequence at once with a
 * NullPointerException that carries its resource name.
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

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

/**
 * Only bind can construct it, so every public field below refers to a view that exists in the
 * bound tree.
 */
public final class FragmentVipMorphBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyVip;

  @NonNull
  public final EditText email;

  /**
   * This is a ConstraintLayout Group, so a change to its visibility or elevation applies to every
   * view it references. This field and the two after it therefore switch whole sets of views at
   * once.
   */
  @NonNull
  public final Group groupTopFree;

  @NonNull
  public final Group groupTopMultiply;

  @NonNull
  public final Group groupTopPercent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEmailArrow;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEmailHint;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvTopMultiplier;

  /**
   * Declared with the app's own TextViewFsSpan type, so the view with this id must be of that
   * class, or bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final TextViewFsSpan tvTopTextFree;

  @NonNull
  public final TextViewFsSpan tvTopTextMultiply;

  @NonNull
  public final TextViewFsSpan tvTopTextPercent;

  /**
   * Assigns without checking; the non-null guarantee comes from bind, which tests each reference
   * before calling this.
   */
  private FragmentVipMorphBonusBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBuyVip, @NonNull EditText email, @NonNull Group groupTopFree, @NonNull Group groupTopMultiply, @NonNull Group groupTopPercent, @NonNull ImageView ivClose, @NonNull AppCompatImageView ivEmailArrow, @NonNull LinearLayout llEmail, @NonNull LinearLayout llEmailHint, @NonNull TextView tvTerms, @NonNull TextView tvTimer, @NonNull TextView tvTopInfo, @NonNull TextView tvTopMultiplier, @NonNull TextViewFsSpan tvTopTextFree, @NonNull TextViewFsSpan tvTopTextMultiply, @NonNull TextViewFsSpan tvTopTextPercent) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.email = email;
    this.groupTopFree = groupTopFree;
    this.groupTopMultiply = groupTopMultiply;
    this.groupTopPercent = groupTopPercent;
    this.ivClose = ivClose;
    this.ivEmailArrow = ivEmailArrow;
    this.llEmail = llEmail;
    this.llEmailHint = llEmailHint;
    this.tvTerms = tvTerms;
    this.tvTimer = tvTimer;
    this.tvTopInfo = tvTopInfo;
    this.tvTopMultiplier = tvTopMultiplier;
    this.tvTopTextFree = tvTopTextFree;
    this.tvTopTextMultiply = tvTopTextMultiply;
    this.tvTopTextPercent = tvTopTextPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipMorphBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can create LayoutParams for the root from its layout_
   * attributes. Attaching is done separately by addView, so attachToParent true with a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static FragmentVipMorphBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_morph_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sixteen lookups run in the order below and stop at the first null. For example, if tvTimer
   * is missing, the ten lookups before it succeed, id is left at R.id.tvTimer, and the exception
   * text becomes "Missing required view with ID: " followed by that id's package:type/entry name.
   * Later lookups are never attempted, so a call reports at most one missing id.
   */
  @NonNull
  public static FragmentVipMorphBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnBuyVip;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but the wrong class throws ClassCastException here instead of
      // breaking out.
      MaterialButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmailArrow;
      AppCompatImageView ivEmailArrow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTopTextFree;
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

      return new FragmentVipMorphBonusBinding((ConstraintLayout) rootView, btnBuyVip, email, groupTopFree, groupTopMultiply, groupTopPercent, ivClose, ivEmailArrow, llEmail, llEmailHint, tvTerms, tvTimer, tvTopInfo, tvTopMultiplier, tvTopTextFree, tvTopTextMultiply, tvTopTextPercent);
    }
    // Resource names are read only on this failure path; a successful bind never calls
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
