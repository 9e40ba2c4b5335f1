/*
 * Wraps the fragment_night_chat_behavior layout, exposing its FrameLayout root and a single
 * RecyclerView field; both inflate overloads lead to bind, which throws when the list id is absent
 * under the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentNightChatBehaviorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvNightChatList;

  /**
   * Private, so bind is the only path that creates an instance and checks the list first.
   */
  private FragmentNightChatBehaviorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvNightChatList) {
    this.rootView = rootView;
    this.rvNightChatList = rvNightChatList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately so the root, not the
    // parent, is bound.
    View root = inflater.inflate(R.layout.fragment_night_chat_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatBehaviorBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvNightChatList;
      RecyclerView rvNightChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvNightChatList == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new FragmentNightChatBehaviorBinding((FrameLayout) rootView, rvNightChatList);
    }
    // With a single lookup, this always names the list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
