/*
 * Gives typed access to the nineteen child views of the activity_night_chat_dark_promo layout,
 * held as non-null fields. Both inflate overloads build the view hierarchy and then call bind.
 * bind looks each view up by ID under the root in a fixed order and stops at the first one it
 * cannot find. If every lookup succeeds, bind passes all views to the private constructor, so a
 * binding only exists for a root that contains every required view. getRoot returns the layout's
 * top ConstraintLayout for the caller to display or attach.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

/**
 * Holding an instance means all nineteen views were found under the same root, because bind is the
 * only place that constructs one.
 */
public final class ActivityNightChatDarkPromoBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, as the ViewBinding interface requires; its static type
   * comes from the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHide;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * groupSoon and groupTimer are ConstraintLayout Group helpers, so changing a Group's visibility
   * applies to every view it references, not just to one child.
   */
  @NonNull
  public final Group groupSoon;

  @NonNull
  public final Group groupTimer;

  /**
   * A Guideline only positions other views and draws nothing itself, but it still has to be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineShadow;

  @NonNull
  public final ImageButton ibToolbarBack;

  @NonNull
  public final ImageButton ibToolbarHack;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSubInfoBottom;

  @NonNull
  public final TextView tvSubInfoTop;

  @NonNull
  public final TextView tvSubscribed;

  @NonNull
  public final TextView tvTimerLeft;

  @NonNull
  public final TextView tvTimerPeriod;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvTitleBottom;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so no caller can build a binding with null or mismatched views. The argument order
   * must match the call in bind: many parameters share the TextView type, so swapping two of them
   * would still compile and would silently bind the wrong views.
   */
  private ActivityNightChatDarkPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHide, @NonNull MaterialButton btnSubscribe,
      @NonNull Group groupSoon, @NonNull Group groupTimer, @NonNull Guideline guidelineShadow,
      @NonNull ImageButton ibToolbarBack, @NonNull ImageButton ibToolbarHack,
      @NonNull LinearLayout toolbar, @NonNull TextView tvInfo, @NonNull TextView tvSubInfoBottom,
      @NonNull TextView tvSubInfoTop, @NonNull TextView tvSubscribed,
      @NonNull TextView tvTimerLeft, @NonNull TextView tvTimerPeriod,
      @NonNull TextView tvTimerTitle, @NonNull TextView tvTitleBottom,
      @NonNull TextView tvTitleCenter, @NonNull TextView tvTitleTop,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.btnSubscribe = btnSubscribe;
    this.groupSoon = groupSoon;
    this.groupTimer = groupTimer;
    this.guidelineShadow = guidelineShadow;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarHack = ibToolbarHack;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvSubInfoBottom = tvSubInfoBottom;
    this.tvSubInfoTop = tvSubInfoTop;
    this.tvSubscribed = tvSubscribed;
    this.tvTimerLeft = tvTimerLeft;
    this.tvTimerPeriod = tvTimerPeriod;
    this.tvTimerTitle = tvTimerTitle;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleTop = tvTitleTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no
   * parent-derived layout params, and the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityNightChatDarkPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightChatDarkPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because LayoutInflater returns the parent instead of the layout
    // root when it attaches, and bind needs the root. The parent, when given, still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_night_chat_dark_promo, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a hierarchy inflated elsewhere, as long as rootView is this layout's root.
   * Lookups search rootView's descendants by ID.
   */
  @NonNull
  public static ActivityNightChatDarkPromoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent, the error names the
      // first one in this sequence; btnHide comes first.
      id = R.id.btnHide;
      MaterialButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.groupSoon;
      Group groupSoon = ViewBindings.findChildViewById(rootView, id);
      if (groupSoon == null) {
        break missingId;
      }

      id = R.id.groupTimer;
      Group groupTimer = ViewBindings.findChildViewById(rootView, id);
      if (groupTimer == null) {
        break missingId;
      }

      id = R.id.guidelineShadow;
      Guideline guidelineShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShadow == null) {
        break missingId;
      }

      id = R.id.ibToolbarBack;
      ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibToolbarHack;
      ImageButton ibToolbarHack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarHack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubInfoBottom;
      TextView tvSubInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfoBottom == null) {
        break missingId;
      }

      id = R.id.tvSubInfoTop;
      TextView tvSubInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfoTop == null) {
        break missingId;
      }

      id = R.id.tvSubscribed;
      TextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      id = R.id.tvTimerLeft;
      TextView tvTimerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLeft == null) {
        break missingId;
      }

      id = R.id.tvTimerPeriod;
      TextView tvTimerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerPeriod == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBottom;
      TextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. A root of another type therefore
      // fails here with ClassCastException instead of the missing-view message.
      return new ActivityNightChatDarkPromoBinding((ConstraintLayout) rootView, btnHide,
          btnSubscribe, groupSoon, groupTimer, guidelineShadow, ibToolbarBack, ibToolbarHack,
          toolbar, tvInfo, tvSubInfoBottom, tvSubInfoTop, tvSubscribed, tvTimerLeft,
          tvTimerPeriod, tvTimerTitle, tvTitleBottom, tvTitleCenter, tvTitleTop, tvToolbarTitle);
    }
    // Reached only via break. For example, if btnHide is absent, the message ends with
    // "ru.jaltanor.mobile:id/btnHide".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either all views or this exception, which
    // also passes up through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
