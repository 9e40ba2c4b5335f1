/*
 * Binds the dialog_tasks_info layout, a FrameLayout root with a close ImageButton and two text
 * views, to typed fields. Both inflate overloads end in bind, which looks up the three children in
 * order and builds the instance only when all of them are found.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class DialogTasksInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorText;

  private DialogTasksInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibClose,
      @NonNull TextView tvTitle, @NonNull TextView tvTutorText) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvTitle = tvTitle;
    this.tvTutorText = tvTutorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTasksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only allowed together with attachToParent false, which is the combination
    // passed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTasksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent, which is what bind
    // expects. When attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.dialog_tasks_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTasksInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // If ibClose is missing, id still holds R.id.ibClose at the break, so the exception reports
    // the resource name of ibClose.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTutorText;
      TextView tvTutorText = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new DialogTasksInfoBinding((FrameLayout) rootView, ibClose, tvTitle, tvTutorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
