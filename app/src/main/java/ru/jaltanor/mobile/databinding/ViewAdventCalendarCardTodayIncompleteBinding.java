package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

public final class ViewAdventCalendarCardTodayIncompleteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton mbAction;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDebugDayTaskId;

  @NonNull
  public final TextView tvInfo;

  private ViewAdventCalendarCardTodayIncompleteBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton mbAction, @NonNull ShapeableImageView sivIcon, @NonNull TextView tvCount, @NonNull TextView tvDebugDayTaskId, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.mbAction = mbAction;
    this.sivIcon = sivIcon;
    this.tvCount = tvCount;
    this.tvDebugDayTaskId = tvDebugDayTaskId;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdventCalendarCardTodayIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdventCalendarCardTodayIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_advent_calendar_card_today_incomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdventCalendarCardTodayIncompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mbAction;
      MaterialButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.sivIcon;
      ShapeableImageView sivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDebugDayTaskId;
      TextView tvDebugDayTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugDayTaskId == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ViewAdventCalendarCardTodayIncompleteBinding((MaterialCardView) rootView, mbAction, sivIcon, tvCount, tvDebugDayTaskId, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
