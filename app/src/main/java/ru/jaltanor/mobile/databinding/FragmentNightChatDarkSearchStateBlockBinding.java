/*
 * Binds the fragment_night_chat_dark_search_state_block layout, which the search binding also uses
 * for its stateBlocked sub-layout. It either inflates the layout itself or binds an existing root.
 * It then finds four views by ID in a fixed order and throws NullPointerException naming the first
 * one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class FragmentNightChatDarkSearchStateBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnToMeetings;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvStartTitle;

  private FragmentNightChatDarkSearchStateBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnToMeetings, @NonNull ImageView ivStartIcon,
      @NonNull TextView tvStartInfo, @NonNull TextView tvStartTitle) {
    this.rootView = rootView;
    this.btnToMeetings = btnToMeetings;
    this.ivStartIcon = ivStartIcon;
    this.tvStartInfo = tvStartInfo;
    this.tvStartTitle = tvStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatDarkSearchStateBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with addView after
   * inflating with false.
   */
  @NonNull
  public static FragmentNightChatDarkSearchStateBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_night_chat_dark_search_state_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When the search binding calls this, rootView is the view found under stateBlocked, so lookups
   * cover only that sub-tree. btnToMeetings is checked first, so it is the one reported if it and
   * any later view are missing.
   */
  @NonNull
  public static FragmentNightChatDarkSearchStateBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnToMeetings;
      MaterialButton btnToMeetings = ViewBindings.findChildViewById(rootView, id);
      if (btnToMeetings == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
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

      // The cast requires the sub-layout's root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of a binding.
      return new FragmentNightChatDarkSearchStateBlockBinding((ConstraintLayout) rootView,
          btnToMeetings, ivStartIcon, tvStartInfo, tvStartTitle);
    }
    // The name reported is the last ID assigned before the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
