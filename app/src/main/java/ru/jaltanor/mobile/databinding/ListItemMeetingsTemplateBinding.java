/*
 * Gives typed access to a meetings template item whose root is a FrameLayout holding a CardView, a
 * ConstraintLayout, a background image, a title and a MaterialButton. The inflate overloads
 * inflate that layout and hand it to bind. bind finds the five children below the root and stores
 * them, with the root, in the binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;

public final class ListItemMeetingsTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTitle;

  private ListItemMeetingsTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ConstraintLayout clRoot,
      @NonNull CardView cvRoot, @NonNull ImageView ivBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clRoot = clRoot;
    this.cvRoot = cvRoot;
    this.ivBackground = ivBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and leaves the frame unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeetingsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the frame itself, not the parent, reaches bind; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.list_item_meetings_template, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingsTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      // cvRoot is looked up as a child like the others; it is not the binding's root, which is the
      // FrameLayout.
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast expects a FrameLayout root, unlike the card-rooted list items, and throws
      // ClassCastException otherwise.
      return new ListItemMeetingsTemplateBinding((FrameLayout) rootView, btnAction, clRoot, cvRoot,
          ivBackground, tvTitle);
    }
    // The break leaves id at the failed lookup. For example, if btnAction is found but clRoot is
    // missing, clRoot's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
