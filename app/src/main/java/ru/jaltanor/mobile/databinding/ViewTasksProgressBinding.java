/*
 * Binds the three views of the view_tasks_progress layout (an image button, a flexbox container
 * and a progress bar) to typed fields. inflate adds the layout into the given parent and passes
 * that parent to bind, so the parent itself becomes the binding's root. bind looks up each view by
 * id under that root and either builds the holder or throws an exception naming the first id it
 * could not find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.jaltanor.mobile.R;

public final class ViewTasksProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton ibIcon;

  @NonNull
  public final FlexboxLayout llParts;

  @NonNull
  public final ProgressBar progress;

  private ViewTasksProgressBinding(@NonNull View rootView, @NonNull AppCompatImageButton ibIcon,
      @NonNull FlexboxLayout llParts, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ibIcon = ibIcon;
    this.llParts = llParts;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTasksProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it is the root that bind
    // searches. A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tasks_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTasksProgressBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // A failed lookup breaks out of this labelled block to the shared error path below. A binding
    // is returned only when all three lookups succeed.
    missingId: {
      id = R.id.ibIcon;
      AppCompatImageButton ibIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibIcon == null) {
        break missingId;
      }

      id = R.id.llParts;
      FlexboxLayout llParts = ViewBindings.findChildViewById(rootView, id);
      if (llParts == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewTasksProgressBinding(rootView, ibIcon, llParts, progress);
    }
    // getResourceName turns the numeric id into its resource name, so a missing progress bar is
    // reported by the name of R.id.progress rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
