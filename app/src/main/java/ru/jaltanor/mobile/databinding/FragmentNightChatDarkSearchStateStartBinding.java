/*
 * Binds the views of layout fragment_night_chat_dark_search_state_start to typed public fields.
 * Both inflate overloads read the layout and pass its root to bind. bind looks up seven children
 * by id in a fixed order and calls the private constructor only after all of them were found. If a
 * child is absent, the lookup stops and throws with that child's resource name. The root must also
 * be a ConstraintLayout for the final cast to succeed.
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

public final class FragmentNightChatDarkSearchStateStartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartAbout;

  @NonNull
  public final MaterialButton btnStartSearch;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides all of them together.
   */
  @NonNull
  public final Group groupStartSearching;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final TextView tvSendFeedback;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvStartTitle;

  private FragmentNightChatDarkSearchStateStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartAbout, @NonNull MaterialButton btnStartSearch,
      @NonNull Group groupStartSearching, @NonNull ImageView ivStartIcon,
      @NonNull TextView tvSendFeedback, @NonNull TextView tvStartInfo,
      @NonNull TextView tvStartTitle) {
    this.rootView = rootView;
    this.btnStartAbout = btnStartAbout;
    this.btnStartSearch = btnStartSearch;
    this.groupStartSearching = groupStartSearching;
    this.ivStartIcon = ivStartIcon;
    this.tvSendFeedback = tvSendFeedback;
    this.tvStartInfo = tvStartInfo;
    this.tvStartTitle = tvStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatDarkSearchStateStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatDarkSearchStateStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return parent
    // instead of the inflated root, and bind would then search the wrong view. parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_night_chat_dark_search_state_start, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatDarkSearchStateStartBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept in id and reported after the block.
    int id;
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

      id = R.id.tvSendFeedback;
      TextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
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

      return new FragmentNightChatDarkSearchStateStartBinding((ConstraintLayout) rootView,
          btnStartAbout, btnStartSearch, groupStartSearching, ivStartIcon, tvSendFeedback,
          tvStartInfo, tvStartTitle);
    }
    // Example: if only btnStartSearch is absent, btnStartAbout is found first. id is then set to
    // R.id.btnStartSearch, the lookup returns null, and the break leaves id at that value. The
    // message names btnStartSearch, and the already found btnStartAbout is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
