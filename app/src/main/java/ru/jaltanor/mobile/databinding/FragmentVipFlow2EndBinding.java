/*
 * Binds the views of the fragment_vip_flow2_end layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up ten required child views by id in a fixed order. If all ten are found, it hands them with the
 * root to the private constructor; otherwise it throws before any instance exists. The root must
 * be a ConstraintLayout, and getRoot returns that same view as the content to show.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentVipFlow2EndBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advantagesBadge;

  @NonNull
  public final MaterialButton btnAdv;

  @NonNull
  public final MaterialButton btnVip;

  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView rvAdvantages;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field stays non-null
   * for the life of the binding.
   */
  private FragmentVipFlow2EndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advantagesBadge,
      @NonNull MaterialButton btnAdv, @NonNull MaterialButton btnVip, @NonNull Guideline glCenterH,
      @NonNull ImageButton ibClose, @NonNull ImageView imageView4, @NonNull RecyclerView rvAdvantages,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.advantagesBadge = advantagesBadge;
    this.btnAdv = btnAdv;
    this.btnVip = btnVip;
    this.glCenterH = glCenterH;
    this.ibClose = ibClose;
    this.imageView4 = imageView4;
    this.rvAdvantages = rvAdvantages;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipFlow2EndBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to be resolved against,
    // and nothing is attached, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow2EndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than the parent; adding it manually afterwards still attaches it. attachToParent true
    // therefore requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_vip_flow2_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipFlow2EndBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the id that was not found. Lookups run in field order, so the first missing view in
    // that order is the one reported and later ones are never searched.
    missingId: {
      id = R.id.advantagesBadge;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant carries this id.
      TextView advantagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (advantagesBadge == null) {
        break missingId;
      }

      id = R.id.btnAdv;
      MaterialButton btnAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnAdv == null) {
        break missingId;
      }

      id = R.id.btnVip;
      MaterialButton btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.rvAdvantages;
      RecyclerView rvAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvantages == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all ten child views are present.
      return new FragmentVipFlow2EndBinding((ConstraintLayout) rootView, advantagesBadge, btnAdv,
          btnVip, glCenterH, ibClose, imageView4, rvAdvantages, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName gives the id in package:id/name form, so a missing btnVip produces a message
    // ending in id/btnVip rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
