/*
 * Gives typed, final access to the eleven required children of one layout, and one of those
 * children is kept as its own nested binding. Both inflate methods build the tree and delegate to
 * bind, which can also be called on an existing tree. bind checks each child in a fixed order and
 * throws NullPointerException naming the first id it cannot find, so a returned object always has
 * every field set.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class ActivityYandexNativeVipV6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierTimerClose;

  @NonNull
  public final MaterialButton btnDisable;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Stores the nested binding built from the included container, so its inner views are reached
   * through that object rather than through this root.
   */
  @NonNull
  public final IncludeYandexNativeUniversalBinding includeNativeAd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final TextView tvOverlayTimer;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Only bind calls this, after all lookups have passed, which is what backs the non-null
   * annotations.
   */
  private ActivityYandexNativeVipV6Binding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierTimerClose, @NonNull MaterialButton btnDisable,
      @NonNull ConstraintLayout clVip, @NonNull ImageButton ibClose,
      @NonNull IncludeYandexNativeUniversalBinding includeNativeAd, @NonNull ImageView ivImage,
      @NonNull LinearLayout llOverlay, @NonNull TextView tvOverlayTimer, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.barrierTimerClose = barrierTimerClose;
    this.btnDisable = btnDisable;
    this.clVip = clVip;
    this.ibClose = ibClose;
    this.includeNativeAd = includeNativeAd;
    this.ivImage = ivImage;
    this.llOverlay = llOverlay;
    this.tvOverlayTimer = tvOverlayTimer;
    this.tvTimer = tvTimer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYandexNativeVipV6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout parameters until
    // the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYandexNativeVipV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return the parent rather than
    // the new root that bind requires. The addView below performs the attach instead.
    View root = inflater.inflate(R.layout.activity_yandex_native_vip_v6, parent, false);
    // A true flag with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYandexNativeVipV6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the throw after it, and id still holds the lookup that
    // failed because every check assigns id first.
    missingId: {
      id = R.id.barrierTimerClose;
      Barrier barrierTimerClose = ViewBindings.findChildViewById(rootView, id);
      if (barrierTimerClose == null) {
        break missingId;
      }

      id = R.id.btnDisable;
      MaterialButton btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.includeNativeAd;
      View includeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeAd == null) {
        break missingId;
      }
      // The include must be found before it is bound, and its own children are then resolved
      // inside it instead of inside rootView.
      IncludeYandexNativeUniversalBinding binding_includeNativeAd = IncludeYandexNativeUniversalBinding.bind(includeNativeAd);

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llOverlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.tvOverlayTimer;
      TextView tvOverlayTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayTimer == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the root is not a RelativeLayout, the cast
      // throws ClassCastException instead.
      return new ActivityYandexNativeVipV6Binding((RelativeLayout) rootView, barrierTimerClose,
          btnDisable, clVip, ibClose, binding_includeNativeAd, ivImage, llOverlay, tvOverlayTimer,
          tvTimer, tvTitle1, tvTitle2);
    }
    // Example: if ibClose is absent, the three lookups before it passed and id equals
    // R.id.ibClose, so the message ends with a name of the form package:id/ibClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
