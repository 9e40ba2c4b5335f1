/*
 * Gives typed access to the coins store dialog's views under a LinearLayout root. These are a
 * close button, a RecyclerView of store items, an email edit text inside a MaterialCardView, a
 * hint TextView, a card image, a progress FrameLayout and a button. inflate expands
 * R.layout.dialog_likes_coins_store and passes the tree to bind. bind resolves the eight children
 * by id and throws on the first one absent, so a returned binding always holds all of them.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ru.jaltanor.mobile.R;

public final class DialogLikesCoinsStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivCards;

  /**
   * The card that holds the email field here; this layout has no TextInputLayout around the edit
   * text, unlike the purchase dialog.
   */
  @NonNull
  public final MaterialCardView mcvEmail;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextInputEditText tiEtEmail;

  /**
   * A plain TextView for the hint, checked last in bind.
   */
  @NonNull
  public final TextView tvHint;

  /**
   * Called only from bind once all eight views are in hand.
   */
  private DialogLikesCoinsStoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest, @NonNull FrameLayout flProgress, @NonNull ImageButton ibClose, @NonNull ImageView ivCards, @NonNull MaterialCardView mcvEmail, @NonNull RecyclerView rvStore, @NonNull TextInputEditText tiEtEmail, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.flProgress = flProgress;
    this.ibClose = ibClose;
    this.ivCards = ivCards;
    this.mcvEmail = mcvEmail;
    this.rvStore = rvStore;
    this.tiEtEmail = tiEtEmail;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikesCoinsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are left for whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikesCoinsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to make the root's layout params; the explicit addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_likes_coins_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikesCoinsStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, and each one overwrites id before it searches. When the
    // search returns null, the break leaves id naming that view. For example, a missing mcvEmail
    // stops the checks at the fifth of eight, so rvStore, tiEtEmail and tvHint are never looked
    // up.
    missingId: {
      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivCards;
      ImageView ivCards = ViewBindings.findChildViewById(rootView, id);
      if (ivCards == null) {
        break missingId;
      }

      id = R.id.mcvEmail;
      MaterialCardView mcvEmail = ViewBindings.findChildViewById(rootView, id);
      if (mcvEmail == null) {
        break missingId;
      }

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

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogLikesCoinsStoreBinding((LinearLayout) rootView, btnTest, flProgress, ibClose, ivCards, mcvEmail, rvStore, tiEtEmail, tvHint);
    }
    // Reached only by a break. The resource name of the failed id turns the message into something
    // like "Missing required view with ID: …:id/mcvEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
