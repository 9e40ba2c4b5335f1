/*
 * Binds the dialog_coins_store layout: a ConstraintLayout root holding a FrameLayout, a
 * ProgressBar, a MaterialCardView, a TextInputLayout with a TextInputEditText, a RecyclerView and
 * a TextView. inflate can attach the new root to a parent before calling bind. bind looks up the
 * seven children in a fixed order and builds the binding only when none is missing. Fields are
 * final and set once, so a binding stays tied to the views it was created with; a new tree needs a
 * new inflate or bind call.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jaltanor.mobile.R;

public final class DialogCoinsStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final MaterialCardView mcvEmail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextInputEditText tiEtEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvTitle;

  private DialogCoinsStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull MaterialCardView mcvEmail,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvStore,
      @NonNull TextInputEditText tiEtEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.mcvEmail = mcvEmail;
    this.progress = progress;
    this.rvStore = rvStore;
    this.tiEtEmail = tiEtEmail;
    this.tilEmail = tilEmail;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared to return ConstraintLayout, narrowing ViewBinding's View return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and stays detached until the caller adds it.
   */
  @NonNull
  public static DialogCoinsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coins_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsStoreBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.mcvEmail;
      MaterialCardView mcvEmail = ViewBindings.findChildViewById(rootView, id);
      if (mcvEmail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Lookup order decides what is reported when several views are absent: if rvStore and
      // tvTitle are both missing, the break here names rvStore and tvTitle is never checked.
      id = R.id.rvStore;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tiEtEmail;
      TextInputEditText tiEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEtEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seven children are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new DialogCoinsStoreBinding((ConstraintLayout) rootView, flProgress, mcvEmail,
          progress, rvStore, tiEtEmail, tilEmail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
