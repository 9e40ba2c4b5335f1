/*
 * Binds the fragment_night_chat_dark_search layout, which holds a connection view and three
 * sub-layouts. bind finds each sub-layout's root by ID and passes it to the matching child
 * binding's bind, so one call builds the whole tree of bindings. A missing view at either level
 * throws NullPointerException. The outer binding keeps the child bindings, and each child's
 * getRoot is the view found here under its ID.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.NightChatConnectionView;

public final class FragmentNightChatDarkSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightChatConnectionView ncConnection;

  /**
   * These are child bindings rather than views; their own fields reach the views inside each
   * sub-layout.
   */
  @NonNull
  public final FragmentNightChatDarkSearchStateBlockBinding stateBlocked;

  @NonNull
  public final FragmentNightChatDarkSearchStateSearchBinding stateSearch;

  @NonNull
  public final FragmentNightChatDarkSearchStateStartBinding stateStart;

  private FragmentNightChatDarkSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightChatConnectionView ncConnection,
      @NonNull FragmentNightChatDarkSearchStateBlockBinding stateBlocked,
      @NonNull FragmentNightChatDarkSearchStateSearchBinding stateSearch,
      @NonNull FragmentNightChatDarkSearchStateStartBinding stateStart) {
    this.rootView = rootView;
    this.ncConnection = ncConnection;
    this.stateBlocked = stateBlocked;
    this.stateSearch = stateSearch;
    this.stateStart = stateStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatDarkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatDarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_night_chat_dark_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters: ncConnection, then each sub-layout in turn, with the sub-layout's own bind
   * running before the next outer ID is looked up.
   */
  @NonNull
  public static FragmentNightChatDarkSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ncConnection;
      NightChatConnectionView ncConnection = ViewBindings.findChildViewById(rootView, id);
      if (ncConnection == null) {
        break missingId;
      }

      id = R.id.stateBlocked;
      View stateBlocked = ViewBindings.findChildViewById(rootView, id);
      if (stateBlocked == null) {
        break missingId;
      }
      // The child's bind casts stateBlocked to ConstraintLayout and searches only inside it. A
      // view missing in there throws from the child naming the inner ID, even if stateSearch or
      // stateStart is also absent.
      FragmentNightChatDarkSearchStateBlockBinding binding_stateBlocked = FragmentNightChatDarkSearchStateBlockBinding.bind(stateBlocked);

      id = R.id.stateSearch;
      View stateSearch = ViewBindings.findChildViewById(rootView, id);
      if (stateSearch == null) {
        break missingId;
      }
      FragmentNightChatDarkSearchStateSearchBinding binding_stateSearch = FragmentNightChatDarkSearchStateSearchBinding.bind(stateSearch);

      id = R.id.stateStart;
      View stateStart = ViewBindings.findChildViewById(rootView, id);
      if (stateStart == null) {
        break missingId;
      }
      FragmentNightChatDarkSearchStateStartBinding binding_stateStart = FragmentNightChatDarkSearchStateStartBinding.bind(stateStart);

      // Reached only when the outer lookups and all three child binds succeeded; the root must be
      // a ConstraintLayout for the cast.
      return new FragmentNightChatDarkSearchBinding((ConstraintLayout) rootView, ncConnection,
          binding_stateBlocked, binding_stateSearch, binding_stateStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
