/*
 * Wraps the fragment_vip_flow3_male layout in a binding with eight required views: two
 * MaterialButtons, an ImageButton, an ImageView and four TextViews. The inflate overloads produce
 * the view tree and pass it to bind. bind looks each child up by id and builds the object only
 * when none is missing. The root view must be a ConstraintLayout and is returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentVipFlow3MaleBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, and the child fields below are all
   * descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdv;

  @NonNull
  public final MaterialButton btnVip;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private FragmentVipFlow3MaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdv, @NonNull MaterialButton btnVip, @NonNull ImageButton ibClose,
      @NonNull ImageView imageView4, @NonNull TextView tvBottom1, @NonNull TextView tvBottom2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnAdv = btnAdv;
    this.btnVip = btnVip;
    this.ibClose = ibClose;
    this.imageView4 = imageView4;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipFlow3MaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root is detached and uses only the layout params its
    // own attributes can produce without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow3MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's root rather than parent.
    // If attachToParent is true, parent must not be null, because addView is invoked on it.
    View root = inflater.inflate(R.layout.fragment_vip_flow3_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipFlow3MaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with btnAdv and end with tvTitle2. A missing tvBottom1, say, stops the search
    // there and is reported even if tvTitle2 is also missing.
    missingId: {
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

      id = R.id.tvBottom1;
      TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tvBottom2;
      TextView tvBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom2 == null) {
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

      // If rootView is not a ConstraintLayout this cast throws, regardless of the child checks
      // above.
      return new FragmentVipFlow3MaleBinding((ConstraintLayout) rootView, btnAdv, btnVip, ibClose,
          imageView4, tvBottom1, tvBottom2, tvTitle1, tvTitle2);
    }
    // The failure message uses the resource name (package:id/name) for the id left in id by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
