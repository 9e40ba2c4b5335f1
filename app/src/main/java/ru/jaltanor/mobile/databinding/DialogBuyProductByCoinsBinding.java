/*
 * Gives typed access to the views of the dialog_buy_product_by_coins layout, so callers use fields
 * instead of doing their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each required child by id and calls the private constructor only
 * when all thirteen are present. Any returned binding therefore has every public field pointing at
 * a real view, and getRoot returns the same ConstraintLayout that bind received.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.jaltanor.mobile.R;

public final class DialogBuyProductByCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once; buyGroup below is the same kind of handle.
   */
  @NonNull
  public final Group boughtGroup;

  @NonNull
  public final MaterialButton buttonBought;

  @NonNull
  public final MaterialButton buttonBuy;

  @NonNull
  public final Group buyGroup;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final TextView buyInfo;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView info;

  @NonNull
  public final RelativeLayout spinnerBase;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvNeedToBuy;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null; the
   * constructor only stores the references.
   */
  private DialogBuyProductByCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group boughtGroup, @NonNull MaterialButton buttonBought,
      @NonNull MaterialButton buttonBuy, @NonNull Group buyGroup, @NonNull ImageView buyIcon,
      @NonNull TextView buyInfo, @NonNull CardView card, @NonNull ImageView check,
      @NonNull ImageButton close, @NonNull TextView info, @NonNull RelativeLayout spinnerBase,
      @NonNull MaterialTextView tvBalance, @NonNull MaterialTextView tvNeedToBuy) {
    this.rootView = rootView;
    this.boughtGroup = boughtGroup;
    this.buttonBought = buttonBought;
    this.buttonBuy = buttonBuy;
    this.buyGroup = buyGroup;
    this.buyIcon = buyIcon;
    this.buyInfo = buyInfo;
    this.card = card;
    this.check = check;
    this.close = close;
    this.info = info;
    this.spinnerBase = spinnerBase;
    this.tvBalance = tvBalance;
    this.tvNeedToBuy = tvNeedToBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyProductByCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyProductByCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent's layout params shape the root,
    // yet keeps the inflated layout itself, not the parent, as the result.
    View root = inflater.inflate(R.layout.dialog_buy_product_by_coins, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogBuyProductByCoinsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed; for
      // example, with buttonBuy absent, boughtGroup and buttonBought pass, the third check breaks
      // and the message names buttonBuy.
      id = R.id.boughtGroup;
      // The generic result is cast to Group at this assignment, so a view that has this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      Group boughtGroup = ViewBindings.findChildViewById(rootView, id);
      if (boughtGroup == null) {
        break missingId;
      }

      id = R.id.buttonBought;
      MaterialButton buttonBought = ViewBindings.findChildViewById(rootView, id);
      if (buttonBought == null) {
        break missingId;
      }

      id = R.id.buttonBuy;
      MaterialButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.buyGroup;
      Group buyGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyGroup == null) {
        break missingId;
      }

      id = R.id.buyIcon;
      ImageView buyIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.buyInfo;
      TextView buyInfo = ViewBindings.findChildViewById(rootView, id);
      if (buyInfo == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.spinner_base;
      RelativeLayout spinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBase == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MaterialTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvNeedToBuy;
      MaterialTextView tvNeedToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToBuy == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new DialogBuyProductByCoinsBinding((ConstraintLayout) rootView, boughtGroup,
          buttonBought, buttonBuy, buyGroup, buyIcon, buyInfo, card, check, close, info,
          spinnerBase, tvBalance, tvNeedToBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
