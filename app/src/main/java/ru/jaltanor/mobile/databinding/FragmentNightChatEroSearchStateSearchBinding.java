/*
 * Binds the views of the fragment_night_chat_ero_search_state_search layout: a frame container, a
 * ConstraintLayout Group, a Lottie animation view and a text view. It can be inflated on its own.
 * FragmentNightChatEroSearchBinding.bind also uses it through bind to wrap an already inflated
 * included view. bind checks the four ids in declaration order and throws on the first missing
 * one, naming it.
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

import ru.jaltanor.mobile.R;

public final class FragmentNightChatEroSearchStateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearchContainer;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * field shows or hides several views together.
   */
  @NonNull
  public final Group groupSearching;

  @NonNull
  public final LottieAnimationView lavSearch;

  @NonNull
  public final TextView tvSearch;

  private FragmentNightChatEroSearchStateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearchContainer, @NonNull Group groupSearching,
      @NonNull LottieAnimationView lavSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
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
  public static FragmentNightChatEroSearchStateSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatEroSearchStateSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent, when given,
    // only supplies layout params unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.fragment_night_chat_ero_search_state_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatEroSearchStateSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports that one and leaves the later
    // views unsearched; for example, a missing lavSearch means tvSearch is never looked up.
    missingId: {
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

      // All four lookups succeeded, so each public field is non-null; the root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentNightChatEroSearchStateSearchBinding((ConstraintLayout) rootView,
          flSearchContainer, groupSearching, lavSearch, tvSearch);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
