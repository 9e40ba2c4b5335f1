/*
 * Binds the dialog_heart_loader layout: a RelativeLayout root with a LinearLayout and a Lottie
 * LottieAnimationView. inflate builds the tree and calls bind, which requires both children and
 * otherwise throws with the missing id's resource name.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.jaltanor.mobile.R;

/**
 * Both public fields are final and set once, so the binding keeps pointing at the views it was
 * built from.
 */
public final class DialogHeartLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LottieAnimationView lottieLoaderView;

  private DialogHeartLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull LottieAnimationView lottieLoaderView) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.lottieLoaderView = lottieLoaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. attachToParent below decides whether the root
    // is added to parent, and a null parent with true throws on addView.
    View root = inflater.inflate(R.layout.dialog_heart_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartLoaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The id is lottie_loader_view while the field is lottieLoaderView, the camel-case form of
      // that id.
      id = R.id.lottie_loader_view;
      LottieAnimationView lottieLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoaderView == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new DialogHeartLoaderBinding((RelativeLayout) rootView, linearLayout4,
          lottieLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
