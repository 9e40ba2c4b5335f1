/*
 * Binds the item_advent_daily_reward_code layout into one object whose final fields give typed
 * access to eight child views under a ConstraintLayout root. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find. Callers can also call bind on a view tree they
 * inflated themselves.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

/**
 * Fields are set once in the constructor and never reassigned, so a binding stays tied to the view
 * tree it was built from.
 */
public final class ItemAdventDailyRewardCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUse;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found
   * before construction.
   */
  private ItemAdventDailyRewardCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUse, @NonNull ImageView ivCopy, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llPromoCode, @NonNull TextView tvDescription,
      @NonNull TextView tvPromoCode, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.llPromoCode = llPromoCode;
    this.tvDescription = tvDescription;
    this.tvPromoCode = tvPromoCode;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdventDailyRewardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdventDailyRewardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so the returned View is the layout root
    // itself rather than the parent. A given parent is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.item_advent_daily_reward_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdventDailyRewardCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. For example, if tvText is absent, the checks stop there and the error names tvText,
      // not tvTitle.
      id = R.id.btnUse;
      MaterialButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llPromoCode;
      LinearLayout llPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAdventDailyRewardCodeBinding((ConstraintLayout) rootView, btnUse, ivCopy,
          ivIcon, llPromoCode, tvDescription, tvPromoCode, tvText, tvTitle);
    }
    // Reached only by a break; it turns the numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
