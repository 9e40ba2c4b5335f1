/*
 * Binds the views of the fragment_account_deleting_sympathy layout to typed fields, so callers
 * reach two MaterialButtons, a LinearLayout, a ShimmerRecyclerView and four TextViews without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. A caller
 * that already has an inflated tree calls bind directly. bind finds each child by id and builds
 * the holder through the private constructor; after that the object only hands out these fixed
 * references.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentAccountDeletingSympathyBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * root element has to be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnFreezeAccount;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ShimmerRecyclerView rvSympathy;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFreezeInfo;

  @NonNull
  public final TextView tvFreezeTitle;

  @NonNull
  public final TextView tvSympathyTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the stored references
   * is null.
   */
  private FragmentAccountDeletingSympathyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialButton btnFreezeAccount,
      @NonNull LinearLayout llButtons, @NonNull ShimmerRecyclerView rvSympathy,
      @NonNull TextView tvAttention, @NonNull TextView tvFreezeInfo,
      @NonNull TextView tvFreezeTitle, @NonNull TextView tvSympathyTitle) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnFreezeAccount = btnFreezeAccount;
    this.llButtons = llButtons;
    this.rvSympathy = rvSympathy;
    this.tvAttention = tvAttention;
    this.tvFreezeInfo = tvFreezeInfo;
    this.tvFreezeTitle = tvFreezeTitle;
    this.tvSympathyTitle = tvSympathyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletingSympathyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no container to build layout params
    // from until someone adds the root to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletingSympathyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attaching is left to addView below. If attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_account_deleting_sympathy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletingSympathyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id holding exactly
    // that view's id. For example, if btnDeleteAccount is found but btnFreezeAccount is not, the
    // message names btnFreezeAccount and the remaining six lookups never run.
    missingId: {
      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnFreezeAccount;
      MaterialButton btnFreezeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFreezeAccount == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rvSympathy;
      ShimmerRecyclerView rvSympathy = ViewBindings.findChildViewById(rootView, id);
      if (rvSympathy == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvFreezeInfo;
      TextView tvFreezeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeInfo == null) {
        break missingId;
      }

      id = R.id.tvFreezeTitle;
      TextView tvFreezeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeTitle == null) {
        break missingId;
      }

      id = R.id.tvSympathyTitle;
      TextView tvSympathyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSympathyTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentAccountDeletingSympathyBinding((LinearLayout) rootView, btnDeleteAccount,
          btnFreezeAccount, llButtons, rvSympathy, tvAttention, tvFreezeInfo, tvFreezeTitle,
          tvSympathyTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like :id/tvAttention rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
