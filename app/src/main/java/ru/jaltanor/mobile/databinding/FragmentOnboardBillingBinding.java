/*
 * Binds the views of the fragment_onboard_billing layout: a Button, a ConstraintLayout Group, an
 * ImageView, a LinearLayout, a nested ConstraintLayout, a TextView and a plain View. inflate
 * builds the layout unattached, adds it to the parent only if asked, and then passes the root to
 * bind. bind can also be called on a tree that already exists. bind looks up seven ids in a fixed
 * order, builds the binding only when all are present, and otherwise throws naming the first
 * missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentOnboardBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain Button rather than a MaterialButton, so only Button methods are available on
   * it without a cast.
   */
  @NonNull
  public final Button btnNextStep;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references together.
   */
  @NonNull
  public final Group groupBillingDone;

  @NonNull
  public final ImageView ivBillingDone;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * This field is typed as ConstraintLayout, and the lookup in bind uses that type too, so code
   * using it gets ConstraintLayout methods directly.
   */
  @NonNull
  public final ConstraintLayout llBillingDoneCard;

  @NonNull
  public final TextView tvVipBillingResultTitle;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBillingCardHelper;

  private FragmentOnboardBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull Group groupBillingDone,
      @NonNull ImageView ivBillingDone, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout llBillingDoneCard, @NonNull TextView tvVipBillingResultTitle,
      @NonNull View viewBillingCardHelper) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.groupBillingDone = groupBillingDone;
    this.ivBillingDone = ivBillingDone;
    this.linearLayout4 = linearLayout4;
    this.llBillingDoneCard = llBillingDoneCard;
    this.tvVipBillingResultTitle = tvVipBillingResultTitle;
    this.viewBillingCardHelper = viewBillingCardHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root rather than the parent; any attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_onboard_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBillingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports exactly the view that was absent; for
    // example, if iv_billing_done is missing, linearLayout4 and the later ids are never searched.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.group_billing_done;
      Group groupBillingDone = ViewBindings.findChildViewById(rootView, id);
      if (groupBillingDone == null) {
        break missingId;
      }

      id = R.id.iv_billing_done;
      ImageView ivBillingDone = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingDone == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_billing_done_card;
      // The ll_billing_done_card id is bound as a ConstraintLayout, the type declared for the
      // field.
      ConstraintLayout llBillingDoneCard = ViewBindings.findChildViewById(rootView, id);
      if (llBillingDoneCard == null) {
        break missingId;
      }

      id = R.id.tv_vip_billing_result_title;
      TextView tvVipBillingResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBillingResultTitle == null) {
        break missingId;
      }

      id = R.id.view_billing_card_helper;
      View viewBillingCardHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewBillingCardHelper == null) {
        break missingId;
      }

      // All seven lookups found a view, so each field is non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardBillingBinding((ConstraintLayout) rootView, btnNextStep,
          groupBillingDone, ivBillingDone, linearLayout4, llBillingDoneCard, tvVipBillingResultTitle,
          viewBillingCardHelper);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
