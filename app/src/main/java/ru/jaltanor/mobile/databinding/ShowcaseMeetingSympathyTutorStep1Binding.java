/*
 * Gives typed access to the showcase_meeting_sympathy_tutor_step1 layout: a LinearLayout root with
 * an icon and two text views. The single-argument inflate delegates to the three-argument one,
 * which inflates the layout and hands the root to bind. bind checks ivIcon, tvInfo and tvTitle in
 * that order and builds the instance only when all three exist.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ShowcaseMeetingSympathyTutorStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ShowcaseMeetingSympathyTutorStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseMeetingSympathyTutorStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseMeetingSympathyTutorStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, but parent still supplies layout
    // params; a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.showcase_meeting_sympathy_tutor_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseMeetingSympathyTutorStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to the layout's root element type, and any other
      // root throws ClassCastException.
      return new ShowcaseMeetingSympathyTutorStep1Binding((LinearLayout) rootView, ivIcon, tvInfo,
          tvTitle);
    }
    // Only the first missing id is reported; for example, if ivIcon is absent, tvInfo and tvTitle
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
