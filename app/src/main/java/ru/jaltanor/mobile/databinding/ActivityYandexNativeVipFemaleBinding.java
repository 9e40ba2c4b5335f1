/*
 * Gives typed access to the views of a RelativeLayout-rooted layout: a ConstraintLayout with two
 * guidelines and a barrier, an image, title and timer texts, an overlay layout and overlay timer
 * text, close and disable buttons, and an included sub-layout. inflate inflates unattached, adds
 * the root to parent on request and calls bind. bind finds each required child by ID in field
 * order and throws at the first absent one. The included sub-layout is found as a plain View and
 * wrapped in its own binding, which the includeNativeAd field holds instead of a view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class ActivityYandexNativeVipFemaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierTimerClose;

  @NonNull
  public final MaterialButton btnDisable;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Holds the nested binding of the included sub-layout, not a View; callers reach the included
   * views through this object.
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
   * Takes the nested binding already built by bind, so construction itself does no lookups.
   */
  private ActivityYandexNativeVipFemaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierTimerClose, @NonNull MaterialButton btnDisable,
      @NonNull ConstraintLayout clVip, @NonNull Guideline glText, @NonNull Guideline glTop,
      @NonNull ImageButton ibClose,
      @NonNull IncludeYandexNativeUniversalBinding includeNativeAd, @NonNull ImageView ivImage,
      @NonNull LinearLayout llOverlay, @NonNull TextView tvOverlayTimer, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.barrierTimerClose = barrierTimerClose;
    this.btnDisable = btnDisable;
    this.clVip = clVip;
    this.glText = glText;
    this.glTop = glTop;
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
  public static ActivityYandexNativeVipFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYandexNativeVipFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yandex_native_vip_female, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYandexNativeVipFemaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before every lookup, so its value at a break is the first missing ID; e.g. if
    // ibClose is absent, the first five lookups succeed and id is R.id.ibClose.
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

      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.includeNativeAd;
      // Kept as a plain View and not cast, since it is only passed on to the nested bind.
      View includeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeAd == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; anything it throws
      // propagates out of this method before ivImage and the later views are looked up, so such a
      // failure is reported ahead of any later missing view.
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

      // The root is cast to RelativeLayout; any other root type throws ClassCastException once all
      // lookups have passed.
      return new ActivityYandexNativeVipFemaleBinding((RelativeLayout) rootView, barrierTimerClose,
          btnDisable, clVip, glText, glTop, ibClose, binding_includeNativeAd, ivImage, llOverlay,
          tvOverlayTimer, tvTimer, tvTitle1, tvTitle2);
    }
    // Only a break reaches this line, so the message carries the resource name of the first
    // missing view; an exception from the nested bind never arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
