/*
 * Binds the native ad layout include_yandex_native_universal, whose root element is a NativeAdView
 * from the ads SDK. Both inflate overloads feed bind. bind finds fourteen required child views by
 * id in order and fails with the name of the first one that is absent. The root is also exposed as
 * the nativeAdView field, so rootView and nativeAdView refer to one object. The binding only
 * collects references; it does not register them with the ad view.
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

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.RatingView;

public final class IncludeYandexNativeUniversalBinding implements ViewBinding {
  /**
   * Same object as nativeAdView; getRoot returns it typed as NativeAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Typed as TextView, so the layout may place a TextView or any subclass of it, such as Button,
   * under this id.
   */
  @NonNull
  public final TextView btnCallToAction;

  @NonNull
  public final ImageView ivFavicon;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconSmall;

  @NonNull
  public final ConstraintLayout llTextContainer;

  /**
   * MediaView and NativeAdView come from the ads SDK; RatingView is a widget class from the app's
   * own ui.widgets package.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * Never looked up: bind assigns the root itself to this field.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvSponsored;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, and receives the root twice: once as rootView and once as nativeAdView.
   */
  private IncludeYandexNativeUniversalBinding(@NonNull NativeAdView rootView,
      @NonNull TextView btnCallToAction, @NonNull ImageView ivFavicon, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconSmall,
      @NonNull ConstraintLayout llTextContainer, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull RatingView ratingView, @NonNull TextView tvAge,
      @NonNull TextView tvBody, @NonNull TextView tvDomain, @NonNull TextView tvSponsored,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCallToAction = btnCallToAction;
    this.ivFavicon = ivFavicon;
    this.ivFeedback = ivFeedback;
    this.ivIcon = ivIcon;
    this.ivIconSmall = ivIconSmall;
    this.llTextContainer = llTextContainer;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.ratingView = ratingView;
    this.tvAge = tvAge;
    this.tvBody = tvBody;
    this.tvDomain = tvDomain;
    this.tvSponsored = tvSponsored;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Builds the ad view tree with no parent, leaving it detached and without parent-derived
   * LayoutParams.
   */
  @NonNull
  public static IncludeYandexNativeUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYandexNativeUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the NativeAdView root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.include_yandex_native_universal, parent, false);
    // A true flag with a null parent fails on addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYandexNativeUniversalBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Failed lookups break to the shared error path below. For example, if ratingView is missing,
    // the seven lookups before it pass, the root cast still runs, and the message names
    // ratingView.
    missingId: {
      id = R.id.btnCallToAction;
      TextView btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      id = R.id.ivFavicon;
      ImageView ivFavicon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavicon == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconSmall;
      ImageView ivIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSmall == null) {
        break missingId;
      }

      id = R.id.llTextContainer;
      ConstraintLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only beneath rootView and the
      // ad view is rootView itself. A root of another type throws a ClassCastException here,
      // before the later ids are checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both root fields end up holding the same
      // object.
      return new IncludeYandexNativeUniversalBinding((NativeAdView) rootView, btnCallToAction,
          ivFavicon, ivFeedback, ivIcon, ivIconSmall, llTextContainer, mediaView, nativeAdView,
          ratingView, tvAge, tvBody, tvDomain, tvSponsored, tvTitle, tvWarning);
    }
    // Turns the numeric id into its full resource name, so the NullPointerException message states
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
