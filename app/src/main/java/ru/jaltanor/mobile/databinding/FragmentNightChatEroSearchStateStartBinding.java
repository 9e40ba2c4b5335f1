/*
 * Binds the views of the fragment_night_chat_ero_search_state_start layout: two MaterialButtons, a
 * ConstraintLayout Group, an icon and three text views. FragmentNightChatEroSearchBinding.bind
 * uses it to wrap the included stateStart view. It can also be inflated on its own, where inflate
 * builds the layout, optionally adds it to a parent and then calls bind. bind searches seven ids
 * in a fixed order and stops at the first missing one.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentNightChatEroSearchStateStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartAbout;

  @NonNull
  public final MaterialButton btnStartSearch;

  /**
   * As a ConstraintLayout Group, this controls the visibility of all views it references at once,
   * so code toggling it affects more than one widget.
   */
  @NonNull
  public final Group groupStartSearching;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvStartTitle;

  private FragmentNightChatEroSearchStateStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartAbout, @NonNull MaterialButton btnStartSearch,
      @NonNull Group groupStartSearching, @NonNull ImageView ivStartIcon,
      @NonNull TextView tvBadge, @NonNull TextView tvStartInfo, @NonNull TextView tvStartTitle) {
    this.rootView = rootView;
    this.btnStartAbout = btnStartAbout;
    this.btnStartSearch = btnStartSearch;
    this.groupStartSearching = groupStartSearching;
    this.ivStartIcon = ivStartIcon;
    this.tvBadge = tvBadge;
    this.tvStartInfo = tvStartInfo;
    this.tvStartTitle = tvStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatEroSearchStateStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatEroSearchStateStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent; attaching
    // separately keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_night_chat_ero_search_state_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatEroSearchStateStartBinding bind(@NonNull View rootView) {
    int id;
    // The seven ids are checked in the order the fields are declared, and id is set before each
    // search, so a break reports exactly the first absent view; for example, if tvBadge is absent,
    // tvStartInfo and tvStartTitle are never looked up.
    missingId: {
      id = R.id.btnStartAbout;
      MaterialButton btnStartAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAbout == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      MaterialButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.groupStartSearching;
      Group groupStartSearching = ViewBindings.findChildViewById(rootView, id);
      if (groupStartSearching == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvStartInfo;
      TextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.tvStartTitle;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      // Reaching this point means every lookup returned a view; the root cast throws
      // ClassCastException for any root type other than ConstraintLayout.
      return new FragmentNightChatEroSearchStateStartBinding((ConstraintLayout) rootView,
          btnStartAbout, btnStartSearch, groupStartSearching, ivStartIcon, tvBadge, tvStartInfo,
          tvStartTitle);
    }
    // getResourceName resolves the failing numeric id to its resource name so the exception says
    // which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
