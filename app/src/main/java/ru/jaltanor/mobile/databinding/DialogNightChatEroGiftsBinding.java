/*
 * Binds the gifts dialog layout: it inflates the layout or takes an already inflated root, looks
 * up nine child views by id and keeps them in public final fields. Both inflate overloads end in
 * bind, which either returns a complete instance or throws naming the first id it could not find.
 * Instances hold only these view references and the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * Only bind calls the private constructor, and only after every lookup has returned a view, so no
 * field of a returned binding is null.
 */
public final class DialogNightChatEroGiftsBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the inflated root to that type; getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupBase;

  @NonNull
  public final Group groupGiftsOver;

  @NonNull
  public final ImageView ivGiftsOver;

  @NonNull
  public final ImageView ivRefreshBalance;

  @NonNull
  public final FrameLayout rlLoader;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvGiftsOver;

  @NonNull
  public final TextView tvTitle;

  private DialogNightChatEroGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBase, @NonNull Group groupGiftsOver, @NonNull ImageView ivGiftsOver,
      @NonNull ImageView ivRefreshBalance, @NonNull FrameLayout rlLoader,
      @NonNull RecyclerView rvGifts, @NonNull TextView tvCoinBalance,
      @NonNull TextView tvGiftsOver, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupBase = groupBase;
    this.groupGiftsOver = groupGiftsOver;
    this.ivGiftsOver = ivGiftsOver;
    this.ivRefreshBalance = ivRefreshBalance;
    this.rlLoader = rlLoader;
    this.rvGifts = rvGifts;
    this.tvCoinBalance = tvCoinBalance;
    this.tvGiftsOver = tvGiftsOver;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNightChatEroGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a parent while it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNightChatEroGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout root itself rather than
    // parent; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_night_chat_ero_gifts, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNightChatEroGiftsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed;
    // only when all nine succeed does the return below run.
    missingId: {
      id = R.id.groupBase;
      Group groupBase = ViewBindings.findChildViewById(rootView, id);
      if (groupBase == null) {
        break missingId;
      }

      id = R.id.groupGiftsOver;
      Group groupGiftsOver = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftsOver == null) {
        break missingId;
      }

      id = R.id.ivGiftsOver;
      ImageView ivGiftsOver = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftsOver == null) {
        break missingId;
      }

      id = R.id.ivRefreshBalance;
      ImageView ivRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBalance == null) {
        break missingId;
      }

      id = R.id.rlLoader;
      FrameLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvGiftsOver;
      TextView tvGiftsOver = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsOver == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogNightChatEroGiftsBinding((ConstraintLayout) rootView, groupBase,
          groupGiftsOver, ivGiftsOver, ivRefreshBalance, rlLoader, rvGifts, tvCoinBalance,
          tvGiftsOver, tvTitle);
    }
    // For example, if only tvTitle is absent, the first eight lookups pass and the message carries
    // the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
