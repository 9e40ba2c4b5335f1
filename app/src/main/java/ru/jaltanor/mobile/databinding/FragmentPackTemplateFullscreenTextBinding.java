/*
 * Binds the fragment_pack_template_fullscreen_text layout. Its ConstraintLayout root carries a
 * close button, a background image, two LinearLayouts, a RelativeLayout, an email input with its
 * TextInputLayout, a badge label and four text views. Both inflate overloads produce the root and
 * delegate to bind. bind casts the root to clRoot, checks the twelve children in a fixed order and
 * constructs the binding only when none is missing. The first absent child stops the search, and
 * its resource name goes into the thrown exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public final class FragmentPackTemplateFullscreenTextBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind also stores it in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: it is the root view cast to ConstraintLayout, the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llProducts;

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
  public final TextView tvText4;

  private FragmentPackTemplateFullscreenTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageButton ibClose,
      @NonNull ImageView ivBgImage, @NonNull LinearLayout llButton, @NonNull LinearLayout llProducts,
      @NonNull RelativeLayout spinner, @NonNull TextInputEditText tiEtEmail,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvBadge, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ibClose = ibClose;
    this.ivBgImage = ivBgImage;
    this.llButton = llButton;
    this.llProducts = llProducts;
    this.spinner = spinner;
    this.tiEtEmail = tiEtEmail;
    this.tilEmail = tilEmail;
    this.tvBadge = tvBadge;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackTemplateFullscreenTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attaching leaves layout params and placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackTemplateFullscreenTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so that root is always
    // the inflated layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_pack_template_fullscreen_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackTemplateFullscreenTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before the lookups: a root of another type throws ClassCastException before any
      // missing-view check runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The input and its wrapping layout are looked up as separate IDs, and both must be present.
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

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      // rootView and clRoot are passed as two arguments but are one object.
      return new FragmentPackTemplateFullscreenTextBinding((ConstraintLayout) rootView, clRoot,
          ibClose, ivBgImage, llButton, llProducts, spinner, tiEtEmail, tilEmail, tvBadge, tvText1,
          tvText2, tvText3, tvText4);
    }
    // id holds the last attempted lookup. Example: with tvBadge missing, the first seven lookups
    // pass, the break leaves id at R.id.tvBadge, and the message ends in that entry's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
