/*
 * Binds the fragment_vip_flow2_100 layout to eight typed fields: two MaterialButtons, an
 * ImageButton, an ImageView and four TextViews. The inflate overloads build the view tree and pass
 * its root to bind, which looks up the ids in order and constructs the object only when all are
 * present. It has the same fields and lookup order as FragmentVipFlow260Binding and differs only
 * in the layout resource it inflates.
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

public final class FragmentVipFlow2100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTasks;

  @NonNull
  public final MaterialButton btnVip;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private FragmentVipFlow2100Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTasks, @NonNull MaterialButton btnVip,
      @NonNull ImageButton ibClose, @NonNull ImageView imageView4, @NonNull TextView tvBottom,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btnTasks = btnTasks;
    this.btnVip = btnVip;
    this.ibClose = ibClose;
    this.imageView4 = imageView4;
    this.tvBottom = tvBottom;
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
  public static FragmentVipFlow2100Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow2100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root that bind expects; attaching,
    // when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_flow2_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipFlow2100Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The id left in place by a break names the first absent view; if tvBottom is missing, for
    // example, the three title lookups never run.
    missingId: {
      id = R.id.btnTasks;
      // findChildViewById searches below rootView and returns null when nothing carries the id; a
      // view of another class under the id throws ClassCastException on assignment.
      MaterialButton btnTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnTasks == null) {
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

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      // Casting the root after every lookup means a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentVipFlow2100Binding((ConstraintLayout) rootView, btnTasks, btnVip, ibClose,
          imageView4, tvBottom, tvTitle1, tvTitle2, tvTitle3);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
