/*
 * Binds the fragment_pack_template_buy_succes layout: a close button, top and bottom images, two
 * LinearLayouts and two text views on a ConstraintLayout root. The inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and pass it to bind. bind checks each child
 * by ID and either returns a complete binding or throws with the missing ID's resource name.
 * clRoot refers to the same object as the root, not to a separate child.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentPackTemplateBuySuccesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; kept as a named field so the root can be used by its layout ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBottomImage;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Reached only from bind, after every child has been confirmed non-null.
   */
  private FragmentPackTemplateBuySuccesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageButton ibClose,
      @NonNull ImageView ivBottomImage, @NonNull ImageView ivTopImage,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llProducts, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ibClose = ibClose;
    this.ivBottomImage = ivBottomImage;
    this.ivTopImage = ivTopImage;
    this.llButton = llButton;
    this.llProducts = llProducts;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackTemplateBuySuccesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackTemplateBuySuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so that root is the layout's own view; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_pack_template_buy_succes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackTemplateBuySuccesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked and without the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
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

      // Both the rootView argument and clRoot are the same cast root.
      return new FragmentPackTemplateBuySuccesBinding((ConstraintLayout) rootView, clRoot, ibClose,
          ivBottomImage, ivTopImage, llButton, llProducts, tvText1, tvText2);
    }
    // Example: if ivTopImage is absent, ibClose and ivBottomImage pass, the break leaves id at
    // R.id.ivTopImage, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
