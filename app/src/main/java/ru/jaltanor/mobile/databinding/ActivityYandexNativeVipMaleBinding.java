/*
 * Wraps the view tree of one layout in an object that holds a final, typed reference to each of
 * its thirteen required children, one of which is exposed as a nested binding. The inflate methods
 * create the tree and pass it to bind, or a caller can hand bind a tree it already holds. bind
 * looks the children up in a fixed order and throws NullPointerException at the first absent one,
 * so an instance exists only when all of them were found.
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

public final class ActivityYandexNativeVipMaleBinding implements ViewBinding {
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
   * Holds the nested binding of the included layout rather than its container view, and its inner
   * views are reached through it.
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
   * Private, so bind is the only path to an instance and every non-null field is backed by one of
   * its checks.
   */
  private ActivityYandexNativeVipMaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierTimerClose, @NonNull MaterialButton btnDisable,
      @NonNull ConstraintLayout clVip, @NonNull Guideline glText, @NonNull Guideline glTop,
      @NonNull ImageButton ibClose, @NonNull IncludeYandexNativeUniversalBinding includeNativeAd,
      @NonNull ImageView ivImage, @NonNull LinearLayout llOverlay,
      @NonNull TextView tvOverlayTimer, @NonNull TextView tvTimer, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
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
  public static ActivityYandexNativeVipMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYandexNativeVipMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters. Attaching is left to addView
    // because inflating with true would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_yandex_native_vip_male, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYandexNativeVipMaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw below, with id still naming the
    // failed lookup. Because id is set before each check, it is always assigned there.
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
      View includeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeAd == null) {
        break missingId;
      }
      // The container is found first and then bound on its own, so its inner views resolve against
      // it and not against this root.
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

      // The cast runs only after every lookup succeeded, so a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      return new ActivityYandexNativeVipMaleBinding((RelativeLayout) rootView, barrierTimerClose,
          btnDisable, clVip, glText, glTop, ibClose, binding_includeNativeAd, ivImage, llOverlay,
          tvOverlayTimer, tvTimer, tvTitle1, tvTitle2);
    }
    // Example: with btnDisable absent, barrierTimerClose was already found and id is
    // R.id.btnDisable. getResourceName then yields a name of the form package:id/btnDisable, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
