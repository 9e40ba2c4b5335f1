/*
 * Gives typed access to the six children of fragment_black_friday under a ConstraintLayout root:
 * two toolbar ImageViews, two MaterialButtons, a RecyclerView and a TextViewFsSpan title. Callers
 * either inflate the layout, which then runs bind on the new tree, or call bind on a tree they
 * already have. bind returns a complete holder or throws on the first missing child.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.TextViewFsSpan;

public final class FragmentBlackFridayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolbarBg;

  @NonNull
  public final ImageView ivToolbarLogo;

  @NonNull
  public final MaterialButton mbBack;

  @NonNull
  public final MaterialButton mbHelp;

  @NonNull
  public final RecyclerView rvPromoCodes;

  /**
   * TextViewFsSpan is a widget from the app's ui.widgets package, so the tvTitle element in the
   * layout must be of that type for bind's assignment to succeed.
   */
  @NonNull
  public final TextViewFsSpan tvTitle;

  /**
   * Called only from bind, once all six lookups have returned views.
   */
  private FragmentBlackFridayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolbarBg, @NonNull ImageView ivToolbarLogo,
      @NonNull MaterialButton mbBack, @NonNull MaterialButton mbHelp,
      @NonNull RecyclerView rvPromoCodes, @NonNull TextViewFsSpan tvTitle) {
    this.rootView = rootView;
    this.ivToolbarBg = ivToolbarBg;
    this.ivToolbarLogo = ivToolbarLogo;
    this.mbBack = mbBack;
    this.mbHelp = mbHelp;
    this.rvPromoCodes = rvPromoCodes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackFridayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since the inflater is told not to attach. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_black_friday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackFridayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If mbBack is absent, ivToolbarBg and ivToolbarLogo are found first and the third lookup
    // returns null. id is left at R.id.mbBack, and the block is exited before mbHelp, rvPromoCodes
    // and tvTitle are searched.
    missingId: {
      id = R.id.ivToolbarBg;
      ImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.ivToolbarLogo;
      ImageView ivToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      id = R.id.mbBack;
      MaterialButton mbBack = ViewBindings.findChildViewById(rootView, id);
      if (mbBack == null) {
        break missingId;
      }

      id = R.id.mbHelp;
      MaterialButton mbHelp = ViewBindings.findChildViewById(rootView, id);
      if (mbHelp == null) {
        break missingId;
      }

      id = R.id.rvPromoCodes;
      RecyclerView rvPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCodes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewFsSpan tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout. The lookups search only
      // below rootView, so the root itself never counts as one of the six children.
      return new FragmentBlackFridayBinding((ConstraintLayout) rootView, ivToolbarBg, ivToolbarLogo,
          mbBack, mbHelp, rvPromoCodes, tvTitle);
    }
    // Converts the id left by the failed step into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
