/*
 * Exposes the five children of fragment_advent_calendar_splash as fields on one holder with a
 * ConstraintLayout root: two ImageViews, a LottieAnimationView, a LinearLayout container and a
 * MaterialButton. inflate creates the tree and passes it to bind. bind resolves each child by id
 * and either constructs the holder or throws when one is absent.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentAdventCalendarSplashBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to ConstraintLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The layout element with id lavTree must be a LottieAnimationView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavTree;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final MaterialButton mbContinue;

  private FragmentAdventCalendarSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo,
      @NonNull LottieAnimationView lavTree, @NonNull LinearLayout llBottomContainer,
      @NonNull MaterialButton mbContinue) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.lavTree = lavTree;
    this.llBottomContainer = llBottomContainer;
    this.mbContinue = mbContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventCalendarSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventCalendarSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The tree is attached by addView only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advent_calendar_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdventCalendarSplashBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go in the order ivBackground, ivLogo, lavTree, llBottomContainer, mbContinue, and id
    // always holds the last id tried. So a missing llBottomContainer stops the chain there, the
    // error names it, and mbContinue is never looked up.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lavTree;
      LottieAnimationView lavTree = ViewBindings.findChildViewById(rootView, id);
      if (lavTree == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.mbContinue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      return new FragmentAdventCalendarSplashBinding((ConstraintLayout) rootView, ivBackground,
          ivLogo, lavTree, llBottomContainer, mbContinue);
    }
    // Reached only through a break; getResourceName converts the stored id into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
