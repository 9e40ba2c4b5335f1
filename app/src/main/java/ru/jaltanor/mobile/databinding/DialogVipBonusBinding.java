/*
 * Binds the dialog_vip_bonus layout to typed fields: an action button, a ConstraintLayout, a
 * background image, a FrameLayout and six text views, one of them a TextViewFsSpan. The
 * FrameLayout root is held privately and exposed by getRoot. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up all ten children in a fixed order. The private
 * constructor is reached only when every lookup succeeded, so all public fields are non-null.
 * Otherwise bind throws a NullPointerException naming the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class DialogVipBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ImageView ivBonusBackground;

  /**
   * Field name is spinnerBase, but bind looks it up under the id spinner_base; renaming one does
   * not rename the other.
   */
  @NonNull
  public final FrameLayout spinnerBase;

  @NonNull
  public final TextView tvBadgeBonus;

  @NonNull
  public final TextView tvBadgeTimer;

  /**
   * Declared as TextViewFsSpan, so the layout element with id tvBonusCurrency must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextViewFsSpan tvBonusCurrency;

  @NonNull
  public final TextView tvBonusInfo;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvBonusValue;

  private DialogVipBonusBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull ConstraintLayout clBonus, @NonNull ImageView ivBonusBackground,
      @NonNull FrameLayout spinnerBase, @NonNull TextView tvBadgeBonus,
      @NonNull TextView tvBadgeTimer, @NonNull TextViewFsSpan tvBonusCurrency,
      @NonNull TextView tvBonusInfo, @NonNull TextView tvBonusTitle,
      @NonNull TextView tvBonusValue) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clBonus = clBonus;
    this.ivBonusBackground = ivBonusBackground;
    this.spinnerBase = spinnerBase;
    this.tvBadgeBonus = tvBadgeBonus;
    this.tvBadgeTimer = tvBadgeTimer;
    this.tvBonusCurrency = tvBonusCurrency;
    this.tvBonusInfo = tvBonusInfo;
    this.tvBonusTitle = tvBonusTitle;
    this.tvBonusValue = tvBonusValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own FrameLayout. The parent, if any, only
    // supplies layout params here, and attaching is done by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBonusBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // The ten lookups run in field order and stop at the first gap. For example, if tvBonusValue,
    // the last one, is missing, nine lookups have already succeeded, id holds R.id.tvBonusValue,
    // and the message names tvBonusValue.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.ivBonusBackground;
      ImageView ivBonusBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusBackground == null) {
        break missingId;
      }

      id = R.id.spinner_base;
      // id here is R.id.spinner_base, so a missing spinner reports spinner_base, not spinnerBase.
      FrameLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.tvBadgeBonus;
      TextView tvBadgeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeBonus == null) {
        break missingId;
      }

      id = R.id.tvBadgeTimer;
      TextView tvBadgeTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTimer == null) {
        break missingId;
      }

      id = R.id.tvBonusCurrency;
      // The assignment to TextViewFsSpan casts the found view; a plain TextView with this id
      // throws ClassCastException here.
      TextViewFsSpan tvBonusCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCurrency == null) {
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

      id = R.id.tvBonusValue;
      TextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException for any other root type.
      return new DialogVipBonusBinding((FrameLayout) rootView, btnAction, clBonus,
          ivBonusBackground, spinnerBase, tvBadgeBonus, tvBadgeTimer, tvBonusCurrency, tvBonusInfo,
          tvBonusTitle, tvBonusValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
