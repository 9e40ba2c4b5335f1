/*
 * Gives typed access to the views of fragment_pack_template_product, built the same way as the
 * other bindings. inflate creates the tree and delegates to bind, which resolves thirteen child
 * views by id and passes them, with the root, to the private constructor. A binding is immutable
 * after construction: it only holds these references and returns the root through getRoot. bind
 * either returns a complete binding or throws, so code holding an instance can use every field
 * without null checks.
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

import ru.jaltanor.mobile.R;

public final class FragmentPackTemplateProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Guidelines and the Barrier below are ConstraintLayout helpers used for positioning. They are
   * looked up and required here exactly like visible views, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Declared as plain View, so bind accepts any view class that carries this id. Callers that need
   * more than View methods must cast it themselves.
   */
  @NonNull
  public final View llClick;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText4;

  private FragmentPackTemplateProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline glCenterH, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Barrier headerBarrier, @NonNull ImageButton ibClose,
      @NonNull ImageView ivBgImage, @NonNull LinearLayout llButton, @NonNull View llClick,
      @NonNull RelativeLayout spinner, @NonNull TextView tvBadge, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glCenterH = glCenterH;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.headerBarrier = headerBarrier;
    this.ibClose = ibClose;
    this.ivBgImage = ivBgImage;
    this.llButton = llButton;
    this.llClick = llClick;
    this.spinner = spinner;
    this.tvBadge = tvBadge;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText4 = tvText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackTemplateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackTemplateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and the root is added manually afterwards. A
    // null parent combined with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pack_template_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackTemplateProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Trace of a failure: if glEnd is missing, glCenterH passes, id is set to R.id.glEnd, its
    // check breaks out of this block, and the throw reports glEnd. Later ids such as tvText4 are
    // never looked up.
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.glCenterH;
      Guideline glCenterH = ViewBindings.findChildViewById(rootView, id);
      if (glCenterH == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llClick;
      // Because the target type is View, no view class under this id can cause a cast failure
      // here; only a missing id breaks out.
      View llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new FragmentPackTemplateProductBinding((ConstraintLayout) rootView, clRoot, glCenterH,
          glEnd, glStart, headerBarrier, ibClose, ivBgImage, llButton, llClick, spinner, tvBadge,
          tvText1, tvText2, tvText4);
    }
    // The resource name turns the stored numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
