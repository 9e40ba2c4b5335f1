/*
 * Binds the fragment_night_chat_dark_search_state_search layout, which the search binding uses for
 * its stateSearch sub-layout. It holds a cancel button, a container, a Group, a Lottie animation
 * view and a text view. bind resolves them in declaration order and either returns a full binding
 * or throws NullPointerException for the first missing ID.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentNightChatDarkSearchStateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelSearch;

  @NonNull
  public final FrameLayout flSearchContainer;

  /**
   * Toggling this Group's visibility changes every view it references in the ConstraintLayout
   * together.
   */
  @NonNull
  public final Group groupSearching;

  /**
   * A Lottie animation view, which plays an animation from a resource or asset set on it.
   */
  @NonNull
  public final LottieAnimationView lavSearch;

  @NonNull
  public final TextView tvSearch;

  private FragmentNightChatDarkSearchStateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelSearch, @NonNull FrameLayout flSearchContainer,
      @NonNull Group groupSearching, @NonNull LottieAnimationView lavSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.flSearchContainer = flSearchContainer;
    this.groupSearching = groupSearching;
    this.lavSearch = lavSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatDarkSearchStateSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false returns the layout root itself for bind; attaching to parent happens
   * afterwards and needs parent non-null.
   */
  @NonNull
  public static FragmentNightChatDarkSearchStateSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_night_chat_dark_search_state_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called from the search binding with the view found under stateSearch, so the five lookups
   * search only that sub-tree. A failure here escapes through the search binding's bind, with this
   * inner ID in the message.
   */
  @NonNull
  public static FragmentNightChatDarkSearchStateSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCancelSearch;
      MaterialButton btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.flSearchContainer;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.groupSearching;
      Group groupSearching = ViewBindings.findChildViewById(rootView, id);
      if (groupSearching == null) {
        break missingId;
      }

      id = R.id.lavSearch;
      LottieAnimationView lavSearch = ViewBindings.findChildViewById(rootView, id);
      if (lavSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // All five views were found; the root cast to ConstraintLayout is the last step that can
      // fail.
      return new FragmentNightChatDarkSearchStateSearchBinding((ConstraintLayout) rootView,
          btnCancelSearch, flSearchContainer, groupSearching, lavSearch, tvSearch);
    }
    // Uses the ID of the failed lookup, for example R.id.groupSearching if only that third view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
