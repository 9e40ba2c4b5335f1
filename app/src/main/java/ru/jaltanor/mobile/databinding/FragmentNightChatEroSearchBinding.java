/*
 * Holds typed references to the views of the fragment_night_chat_ero_search layout: one
 * NightChatConnectionView and three sub-bindings that wrap included state blocks. A caller can get
 * an instance two ways. It can call inflate, which builds the layout unattached, adds it to the
 * parent if asked, then hands it to bind. Or it can call bind directly on an existing view tree.
 * bind resolves the required ids in a fixed order and throws on the first one it cannot find, so
 * every field of a returned instance is filled.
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

public final class FragmentNightChatEroSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightChatConnectionView ncConnection;

  @NonNull
  public final FragmentNightChatDarkSearchStateBlockBinding stateBlocked;

  @NonNull
  public final FragmentNightChatEroSearchStateSearchBinding stateSearch;

  @NonNull
  public final FragmentNightChatEroSearchStateStartBinding stateStart;

  private FragmentNightChatEroSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightChatConnectionView ncConnection,
      @NonNull FragmentNightChatDarkSearchStateBlockBinding stateBlocked,
      @NonNull FragmentNightChatEroSearchStateSearchBinding stateSearch,
      @NonNull FragmentNightChatEroSearchStateStartBinding stateStart) {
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
  public static FragmentNightChatEroSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached from
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatEroSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent, and
    // bind therefore always receives the layout root; attaching, when requested, is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_night_chat_ero_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatEroSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; for
    // example, if ncConnection is found but stateBlocked is not, the error names stateBlocked and
    // stateSearch is never searched.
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
      // The included view is wrapped in its own binding, whose bind can throw for its own missing
      // children before stateSearch and stateStart are looked up here.
      FragmentNightChatDarkSearchStateBlockBinding binding_stateBlocked = FragmentNightChatDarkSearchStateBlockBinding.bind(stateBlocked);

      id = R.id.stateSearch;
      View stateSearch = ViewBindings.findChildViewById(rootView, id);
      if (stateSearch == null) {
        break missingId;
      }
      FragmentNightChatEroSearchStateSearchBinding binding_stateSearch = FragmentNightChatEroSearchStateSearchBinding.bind(stateSearch);

      id = R.id.stateStart;
      View stateStart = ViewBindings.findChildViewById(rootView, id);
      if (stateStart == null) {
        break missingId;
      }
      FragmentNightChatEroSearchStateStartBinding binding_stateStart = FragmentNightChatEroSearchStateStartBinding.bind(stateStart);

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentNightChatEroSearchBinding((ConstraintLayout) rootView, ncConnection,
          binding_stateBlocked, binding_stateSearch, binding_stateStart);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
