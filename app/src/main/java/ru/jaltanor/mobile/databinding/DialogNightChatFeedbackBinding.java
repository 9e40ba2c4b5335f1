/*
 * Binds the feedback dialog layout: the inflate overloads build its view tree and pass the root to
 * bind, which finds twelve children by id and stores them in public final fields. A binding is
 * either complete or not created, because bind throws on the first id it cannot resolve; the
 * object keeps no other state.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class DialogNightChatFeedbackBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout to match the cast in bind, so the layout's root element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * etReview is typed EditText, so the view at R.id.etReview must be an EditText or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etReview;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that are already resolved and does no lookups or checks itself, which is why only
   * bind may call it.
   */
  private DialogNightChatFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etReview, @NonNull ImageView ivDislike,
      @NonNull ImageView ivLike, @NonNull LinearLayout llDislike, @NonNull LinearLayout llLike,
      @NonNull TextView tvCounter, @NonNull TextView tvDislike, @NonNull TextView tvLike,
      @NonNull TextView tvReview, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etReview = etReview;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.llDislike = llDislike;
    this.llLike = llLike;
    this.tvCounter = tvCounter;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
    this.tvReview = tvReview;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNightChatFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNightChatFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root; passing true would return
    // parent instead, and bind would then receive parent.
    View root = inflater.inflate(R.layout.dialog_night_chat_feedback, parent, false);
    // parent must be non-null when attachToParent is true; addView otherwise throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNightChatFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any check skips the return and jumps to the throw with id holding the failed
    // id; the twelve checks run in the same order as the fields.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llDislike;
      LinearLayout llDislike = ViewBindings.findChildViewById(rootView, id);
      if (llDislike == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogNightChatFeedbackBinding((ConstraintLayout) rootView, btnSend, etReview,
          ivDislike, ivLike, llDislike, llLike, tvCounter, tvDislike, tvLike, tvReview, tvSubtitle,
          tvTitle);
    }
    // For example, with etReview and tvTitle both absent, the checks stop at etReview, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
