/*
 * Inflates the SBP banks dialog layout, which has a LinearLayout root holding a RecyclerView and a
 * text view. inflate passes the inflated root to bind. bind requires both ids and otherwise throws
 * a NullPointerException naming the one it could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * A plain holder of two view references plus the root. Setting up the adapter or a layout manager
 * for recycler is left to callers.
 */
@SuppressWarnings("all")
public final class DialogSbpBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherBank;

  /**
   * Typed as RecyclerView, so the view with this id in the layout must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogSbpBanksBinding(@NonNull LinearLayout rootView, @NonNull TextView otherBank,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.otherBank = otherBank;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSbpBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind receives the LinearLayout root, then adds it to
   * parent only when asked.
   */
  @NonNull
  public static DialogSbpBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sbp_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSbpBanksBinding bind(@NonNull View rootView) {
    int id;
    // otherBank is looked up first, so if both views are missing, the message names otherBank.
    missingId: {
      id = R.id.otherBank;
      TextView otherBank = ViewBindings.findChildViewById(rootView, id);
      if (otherBank == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout.
      return new DialogSbpBanksBinding((LinearLayout) rootView, otherBank, recycler);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
