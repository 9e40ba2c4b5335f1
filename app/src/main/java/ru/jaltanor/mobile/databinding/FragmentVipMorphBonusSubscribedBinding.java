/*
 * Keeps typed references to the views of the fragment_vip_morph_bonus_subscribed layout so callers
 * can reach them without their own id lookups. Each inflate overload builds the view tree and
 * passes its root to bind. A caller can also pass a tree it already has straight to bind. bind
 * finds all thirteen child views first and only then calls the private constructor, so no public
 * field of a returned instance is null. The top-level ConstraintLayout is held privately and
 * returned by getRoot.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentVipMorphBonusSubscribedBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the passed view to ConstraintLayout before
   * storing it here, so any other root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ImageView ivBonusBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSubscribedArrow;

  @NonNull
  public final TextView tvBadgeBonus;

  @NonNull
  public final TextView tvBadgeTimer;

  @NonNull
  public final TextViewFsSpan tvBonusCurrency;

  @NonNull
  public final TextView tvBonusInfo;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvBonusValue;

  @NonNull
  public final TextView tvSubscribedInfo;

  @NonNull
  public final TextView tvSubscribedTitle;

  private FragmentVipMorphBonusSubscribedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ConstraintLayout clBonus,
      @NonNull ImageView ivBonusBackground, @NonNull ImageView ivClose,
      @NonNull ImageView ivSubscribedArrow, @NonNull TextView tvBadgeBonus,
      @NonNull TextView tvBadgeTimer, @NonNull TextViewFsSpan tvBonusCurrency,
      @NonNull TextView tvBonusInfo, @NonNull TextView tvBonusTitle, @NonNull TextView tvBonusValue,
      @NonNull TextView tvSubscribedInfo, @NonNull TextView tvSubscribedTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clBonus = clBonus;
    this.ivBonusBackground = ivBonusBackground;
    this.ivClose = ivClose;
    this.ivSubscribedArrow = ivSubscribedArrow;
    this.tvBadgeBonus = tvBadgeBonus;
    this.tvBadgeTimer = tvBadgeTimer;
    this.tvBonusCurrency = tvBonusCurrency;
    this.tvBonusInfo = tvBonusInfo;
    this.tvBonusTitle = tvBonusTitle;
    this.tvBonusValue = tvBonusValue;
    this.tvSubscribedInfo = tvSubscribedInfo;
    this.tvSubscribedTitle = tvSubscribedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then have no container to build
   * LayoutParams from and are dropped, and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentVipMorphBonusSubscribedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMorphBonusSubscribedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than parent. A non-null
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_vip_morph_bonus_subscribed, parent, false);
    // Attaching happens here, after inflation. parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach. A missing id therefore throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVipMorphBonusSubscribedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block. That skips the constructor
    // and falls through to the throw. id still holds the id that failed. For example, if btnAction
    // is found but clBonus is not, id equals R.id.clBonus when the block exits.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById searches the children of rootView, not rootView itself. The assignment
      // fixes the expected type, so a view of another class under this id throws
      // ClassCastException instead of returning null.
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSubscribedArrow;
      ImageView ivSubscribedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribedArrow == null) {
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

      id = R.id.tvSubscribedInfo;
      TextView tvSubscribedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedInfo == null) {
        break missingId;
      }

      id = R.id.tvSubscribedTitle;
      TextView tvSubscribedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedTitle == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new FragmentVipMorphBonusSubscribedBinding((ConstraintLayout) rootView, btnAction,
          clBonus, ivBonusBackground, ivClose, ivSubscribedArrow, tvBadgeBonus, tvBadgeTimer,
          tvBonusCurrency, tvBonusInfo, tvBonusTitle, tvBonusValue, tvSubscribedInfo,
          tvSubscribedTitle);
    }
    // Turns the failed int id into its readable resource name, in package:type/entry form. In the
    // clBonus example, the message ends with a name whose entry is clBonus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
