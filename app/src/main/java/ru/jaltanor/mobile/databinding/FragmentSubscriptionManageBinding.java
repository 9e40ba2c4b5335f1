/*
 * Holds typed references to the 22 views with ids in the subscription management layout, so a
 * fragment can reach them without repeated lookups. Both inflate methods end in bind, and a caller
 * that already has an inflated root can call bind directly. bind searches for each id under the
 * root in a fixed order and builds the object only when every one is found. The first id that is
 * absent stops the search and is named in a NullPointerException. All fields are final, so an
 * instance always refers to the views it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentSubscriptionManageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot; it must be a
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled once from a lookup in bind that was checked for null, so none of
   * them is null on a constructed instance.
   */
  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final MaterialButton btnUnsubscribe;

  @NonNull
  public final ConstraintLayout clPayMethod;

  @NonNull
  public final TextView ivPayMethodCard;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llGooglePlay;

  @NonNull
  public final RecyclerView rvAdvantages;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAdvantagesInfo;

  @NonNull
  public final TextView tvAdvantagesTitle;

  @NonNull
  public final TextView tvGpInfo;

  @NonNull
  public final TextView tvGpTitle;

  @NonNull
  public final TextView tvNextPay;

  @NonNull
  public final TextView tvPayMethodInfo;

  @NonNull
  public final TextView tvPayMethodMask;

  @NonNull
  public final TextView tvPayMethodTitle;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipTariff;

  /**
   * Private, so bind is the only way to get an instance; it only stores its arguments and relies
   * on bind having already rejected any missing view.
   */
  private FragmentSubscriptionManageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull MaterialButton btnUnsubscribe,
      @NonNull ConstraintLayout clPayMethod, @NonNull TextView ivPayMethodCard,
      @NonNull ImageView ivVipStatus, @NonNull LinearLayout llAdvantages,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llGooglePlay,
      @NonNull RecyclerView rvAdvantages, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvAdvantagesInfo, @NonNull TextView tvAdvantagesTitle,
      @NonNull TextView tvGpInfo, @NonNull TextView tvGpTitle, @NonNull TextView tvNextPay,
      @NonNull TextView tvPayMethodInfo, @NonNull TextView tvPayMethodMask,
      @NonNull TextView tvPayMethodTitle, @NonNull TextView tvVipDate, @NonNull TextView tvVipPrice,
      @NonNull TextView tvVipStatus, @NonNull TextView tvVipTariff) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.btnUnsubscribe = btnUnsubscribe;
    this.clPayMethod = clPayMethod;
    this.ivPayMethodCard = ivPayMethodCard;
    this.ivVipStatus = ivVipStatus;
    this.llAdvantages = llAdvantages;
    this.llButtons = llButtons;
    this.llGooglePlay = llGooglePlay;
    this.rvAdvantages = rvAdvantages;
    this.srl = srl;
    this.tvAdvantagesInfo = tvAdvantagesInfo;
    this.tvAdvantagesTitle = tvAdvantagesTitle;
    this.tvGpInfo = tvGpInfo;
    this.tvGpTitle = tvGpTitle;
    this.tvNextPay = tvNextPay;
    this.tvPayMethodInfo = tvPayMethodInfo;
    this.tvPayMethodMask = tvPayMethodMask;
    this.tvPayMethodTitle = tvPayMethodTitle;
    this.tvVipDate = tvVipDate;
    this.tvVipPrice = tvVipPrice;
    this.tvVipStatus = tvVipStatus;
    this.tvVipTariff = tvVipTariff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached
    // to anything; the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters that
    // suit that parent, while attaching is left to the check below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_subscription_manage, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionManageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step assigns id, searches for it, and breaks out of this block on null; execution
    // reaches the return only when every lookup succeeds.
    missingId: {
      id = R.id.btnSubscribe;
      // The search covers the views under rootView; the view found must also fit the declared
      // variable type, or the assignment throws a ClassCastException.
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnUnsubscribe;
      MaterialButton btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      id = R.id.clPayMethod;
      ConstraintLayout clPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPayMethod == null) {
        break missingId;
      }

      id = R.id.ivPayMethodCard;
      TextView ivPayMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodCard == null) {
        break missingId;
      }

      id = R.id.ivVipStatus;
      ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.llAdvantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llGooglePlay;
      LinearLayout llGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (llGooglePlay == null) {
        break missingId;
      }

      id = R.id.rvAdvantages;
      RecyclerView rvAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvantages == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvAdvantagesInfo;
      TextView tvAdvantagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantagesInfo == null) {
        break missingId;
      }

      id = R.id.tvAdvantagesTitle;
      TextView tvAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantagesTitle == null) {
        break missingId;
      }

      id = R.id.tvGpInfo;
      TextView tvGpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGpInfo == null) {
        break missingId;
      }

      id = R.id.tvGpTitle;
      TextView tvGpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGpTitle == null) {
        break missingId;
      }

      id = R.id.tvNextPay;
      TextView tvNextPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPay == null) {
        break missingId;
      }

      id = R.id.tvPayMethodInfo;
      TextView tvPayMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodInfo == null) {
        break missingId;
      }

      id = R.id.tvPayMethodMask;
      TextView tvPayMethodMask = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodMask == null) {
        break missingId;
      }

      id = R.id.tvPayMethodTitle;
      TextView tvPayMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.tvVipTariff;
      TextView tvVipTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTariff == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every id was found under it.
      return new FragmentSubscriptionManageBinding((LinearLayout) rootView, btnSubscribe,
          btnUnsubscribe, clPayMethod, ivPayMethodCard, ivVipStatus, llAdvantages, llButtons,
          llGooglePlay, rvAdvantages, srl, tvAdvantagesInfo, tvAdvantagesTitle, tvGpInfo, tvGpTitle,
          tvNextPay, tvPayMethodInfo, tvPayMethodMask, tvPayMethodTitle, tvVipDate, tvVipPrice,
          tvVipStatus, tvVipTariff);
    }
    // Reached only through a break. For example, if btnSubscribe is found but btnUnsubscribe is
    // not, id still equals R.id.btnUnsubscribe, and getResourceName turns it into a
    // package:id/btnUnsubscribe style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of bind and inflate with no throws clause; when
    // several ids are missing, only the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
