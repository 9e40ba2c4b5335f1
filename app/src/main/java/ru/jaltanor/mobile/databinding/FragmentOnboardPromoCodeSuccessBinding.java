/*
 * Binds the promo-code success layout's four views to typed fields: a next-step button, an image,
 * a header LinearLayout and a TextViewFsSpan message. inflate reads
 * R.layout.fragment_onboard_promo_code_success and passes the root to bind. bind looks each id up
 * in field order and builds the binding only when all four are present. Otherwise it throws for
 * the first missing id.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class FragmentOnboardPromoCodeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView ivBillingDone;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextViewFsSpan tvSuccessMessage;

  private FragmentOnboardPromoCodeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull ImageView ivBillingDone,
      @NonNull LinearLayout llHeader, @NonNull TextViewFsSpan tvSuccessMessage) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivBillingDone = ivBillingDone;
    this.llHeader = llHeader;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPromoCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes produce no layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPromoCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is always this layout's root; addView below
    // attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_onboard_promo_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPromoCodeSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnNextStep;
      // The generic lookup result is cast to Button on assignment. A view of another type under
      // this id throws ClassCastException instead of reporting it as missing.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_billing_done;
      ImageView ivBillingDone = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingDone == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      TextViewFsSpan tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new FragmentOnboardPromoCodeSuccessBinding((ConstraintLayout) rootView, btnNextStep,
          ivBillingDone, llHeader, tvSuccessMessage);
    }
    // id keeps the value of the lookup that failed. A missing llHeader, for example, is reported
    // under its full resource name ending in id/llHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
