/*
 * Maps the fragment_vip_flow3_female layout onto nine typed fields, among them a RecyclerView, a
 * Guideline and two title TextViews. Both inflate overloads create the view tree and then delegate
 * to bind. bind can also wrap a tree that was inflated elsewhere. bind resolves every required id
 * before constructing, so a binding object exists only for a complete layout. A missing view ends
 * in a NullPointerException naming that view's resource id.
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

public final class FragmentVipFlow3FemaleBinding implements ViewBinding {
  /**
   * The same ConstraintLayout instance that bind received; getRoot hands it back unchanged.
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

  /**
   * Reached only from bind, after all nine lookups returned non-null views; nothing reassigns the
   * fields later because they are final.
   */
  private FragmentVipFlow3FemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advantagesBadge, @NonNull MaterialButton btnAdv,
      @NonNull MaterialButton btnVip, @NonNull Guideline glCenterH, @NonNull ImageButton ibClose,
      @NonNull ImageView imageView4, @NonNull RecyclerView rvAdvantages,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipFlow3FemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves, for example by returning
    // getRoot() as a fragment's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipFlow3FemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while returning the inflated root. The optional addView call then attaches it without
    // changing that return value.
    View root = inflater.inflate(R.layout.fragment_vip_flow3_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipFlow3FemaleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that failed. For
    // example, if advantagesBadge and btnAdv exist but btnVip does not, the block exits at the
    // third check and the exception reports btnVip.
    missingId: {
      id = R.id.advantagesBadge;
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
      // A view found under this id with a type other than RecyclerView fails the assignment with
      // ClassCastException instead of breaking out.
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

      // Requires the root itself to be a ConstraintLayout; only the children were checked above,
      // so a different root type fails at this cast.
      return new FragmentVipFlow3FemaleBinding((ConstraintLayout) rootView, advantagesBadge, btnAdv,
          btnVip, glCenterH, ibClose, imageView4, rvAdvantages, tvTitle1, tvTitle2);
    }
    // The lookup of the name happens only on the failure path, turning the stored numeric id into
    // its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
