/*
 * Binds layout fragment_night_chat_ero_dialogs to six typed child fields: a MaterialButton, a
 * NightChatConnectionView, a FrameLayout, a RecyclerView, a SwipeRefreshLayout and a TextView.
 * inflate obtains the root and passes it to bind. bind checks the children in that order and
 * builds the instance only when none is null; otherwise it throws with the resource name of the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.NightChatConnectionView;

public final class FragmentNightChatEroDialogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartSearch;

  @NonNull
  public final NightChatConnectionView ncConnection;

  /**
   * bind assigns the lookup to this declared type, so the view with id rlLoader must be a
   * FrameLayout or one of its subclasses, or a ClassCastException is thrown.
   */
  @NonNull
  public final FrameLayout rlLoader;

  @NonNull
  public final RecyclerView rvDialogs;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor. Only bind creates instances, and only after all six lookups returned
   * non-null views.
   */
  private FragmentNightChatEroDialogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartSearch, @NonNull NightChatConnectionView ncConnection,
      @NonNull FrameLayout rlLoader, @NonNull RecyclerView rvDialogs,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartSearch = btnStartSearch;
    this.ncConnection = ncConnection;
    this.rlLoader = rlLoader;
    this.rvDialogs = rvDialogs;
    this.srl = srl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightChatEroDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightChatEroDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_night_chat_ero_dialogs, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightChatEroDialogsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept in id and reported after the block.
    int id;
    missingId: {
      id = R.id.btnStartSearch;
      MaterialButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.ncConnection;
      NightChatConnectionView ncConnection = ViewBindings.findChildViewById(rootView, id);
      if (ncConnection == null) {
        break missingId;
      }

      id = R.id.rlLoader;
      FrameLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.rvDialogs;
      RecyclerView rvDialogs = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogs == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new FragmentNightChatEroDialogsBinding((ConstraintLayout) rootView, btnStartSearch,
          ncConnection, rlLoader, rvDialogs, srl, tvTitle);
    }
    // Example: with rvDialogs absent, btnStartSearch, ncConnection and rlLoader are found, then id
    // becomes R.id.rvDialogs and the exception names it. srl and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
