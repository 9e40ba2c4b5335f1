/*
 * Wraps the inflated fragment_pack_template_main layout and gives callers typed references to its
 * views, so they need no findViewById calls of their own. Either inflate overload builds the view
 * tree and passes it to bind. bind can also wrap a tree that already exists. bind resolves every
 * view once, in a fixed order, and the constructor stores the results in final fields, so a
 * binding never changes which views it refers to. The binding keeps no other state. getRoot
 * returns the tree's top view for the caller to attach or to return as the fragment's content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jetradarmobile.snowfall.SnowfallView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.ui.packs.view.DotsView;

public final class FragmentPackTemplateMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, because bind casts the root itself rather than
   * searching for a child. This field is public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DotsView dotsView;

  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBottomImage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final SnowfallView snowFall;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextInputEditText tiEtEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final ViewPager2 vpSlides;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPackTemplateMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull DotsView dotsView, @NonNull Guideline glCenterH,
      @NonNull ImageButton ibClose, @NonNull ImageView ivBottomImage,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llProducts,
      @NonNull SnowfallView snowFall, @NonNull RelativeLayout spinner,
      @NonNull TextInputEditText tiEtEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvBadge, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull ViewPager2 vpSlides) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dotsView = dotsView;
    this.glCenterH = glCenterH;
    this.ibClose = ibClose;
    this.ivBottomImage = ivBottomImage;
    this.llButton = llButton;
    this.llProducts = llProducts;
    this.snowFall = snowFall;
    this.spinner = spinner;
    this.tiEtEmail = tiEtEmail;
    this.tilEmail = tilEmail;
    this.tvBadge = tvBadge;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.vpSlides = vpSlides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackTemplateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the root gets no layout params from
    // a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view yet. The attach happens just below, before bind
    // runs, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pack_template_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout that lacks any required id fails here with the exception
    // thrown from bind, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPackTemplateMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every check below breaks out of this labelled block on its first null, which skips the
    // return and lands on the throw. Reaching the code after the block therefore means id holds
    // the view that was not found. Only one view is ever reported: if both ibClose and tvBadge are
    // absent, only ibClose is named, because its check runs first.
    missingId: {
      // The root itself serves as clRoot. If the layout's top view is not a ConstraintLayout, this
      // cast throws ClassCastException before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dotsView;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view carries the id, and the null check relies on that.
      DotsView dotsView = ViewBindings.findChildViewById(rootView, id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.glCenterH;
      Guideline glCenterH = ViewBindings.findChildViewById(rootView, id);
      if (glCenterH == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivBottomImage;
      ImageView ivBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomImage == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.snowFall;
      SnowfallView snowFall = ViewBindings.findChildViewById(rootView, id);
      if (snowFall == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tiEtEmail;
      TextInputEditText tiEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEtEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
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

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.vpSlides;
      ViewPager2 vpSlides = ViewBindings.findChildViewById(rootView, id);
      if (vpSlides == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView is cast again because the
      // constructor keeps the root separately from clRoot, even though both are the same object.
      return new FragmentPackTemplateMainBinding((ConstraintLayout) rootView, clRoot, dotsView,
          glCenterH, ibClose, ivBottomImage, llButton, llProducts, snowFall, spinner, tiEtEmail,
          tilEmail, tvBadge, tvText1, tvText2, tvText3, vpSlides);
    }
    // getResourceName turns the numeric id into its resource name, in package:type/entry form, so
    // the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never built with a null field, so holders of an instance
    // can use every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
