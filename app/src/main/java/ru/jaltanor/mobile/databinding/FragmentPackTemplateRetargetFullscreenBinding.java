/*
 * Gives typed access to the views of fragment_pack_template_retarget_fullscreen, including an
 * email input made of a TextInputLayout and its TextInputEditText. inflate creates the tree and
 * hands it to bind. bind resolves fourteen children by id, stops at the first missing one, and
 * otherwise passes them, with the root, to the private constructor. Once built, the binding never
 * changes its references, and getRoot returns the top view for the caller to display or attach.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public final class FragmentPackTemplateRetargetFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under the layout's own id name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivCenterImage;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout spinner;

  /**
   * The edit text and its TextInputLayout are separate fields, each found by its own id and each
   * required. A layout that keeps only one of them fails in bind.
   */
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

  private FragmentPackTemplateRetargetFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline glCenterH,
      @NonNull ImageButton ibClose, @NonNull ImageView ivBgImage,
      @NonNull ImageView ivCenterImage, @NonNull ImageView ivTopImage,
      @NonNull LinearLayout llButton, @NonNull RelativeLayout spinner,
      @NonNull TextInputEditText tiEtEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvBadge, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glCenterH = glCenterH;
    this.ibClose = ibClose;
    this.ivBgImage = ivBgImage;
    this.ivCenterImage = ivCenterImage;
    this.ivTopImage = ivTopImage;
    this.llButton = llButton;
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
  public static FragmentPackTemplateRetargetFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackTemplateRetargetFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the root is added explicitly below. The root is then
    // bound after it has been attached, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pack_template_retarget_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackTemplateRetargetFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks straight out of this labelled block to the throw, skipping the return.
    // id then holds the first id that was not found; later ids are never looked up.
    missingId: {
      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.ivBgImage;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivCenterImage;
      ImageView ivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tiEtEmail;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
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

      // Only reached after all fourteen lookups succeeded, so every argument is non-null.
      return new FragmentPackTemplateRetargetFullscreenBinding((ConstraintLayout) rootView, clRoot,
          glCenterH, ibClose, ivBgImage, ivCenterImage, ivTopImage, llButton, spinner, tiEtEmail,
          tilEmail, tvBadge, tvText1, tvText2, tvText3, tvText4);
    }
    // The message carries the resource name, not the number, of the first id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
