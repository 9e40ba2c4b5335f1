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

import ru.jaltanor.mobile.R;

public final class ViewAdventCalendarCardMissedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton mbAction;

  @NonNull
  public final TextView tvDebugDayTaskId;

  private ViewAdventCalendarCardMissedBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton mbAction, @NonNull TextView tvDebugDayTaskId) {
    this.rootView = rootView;
    this.mbAction = mbAction;
    this.tvDebugDayTaskId = tvDebugDayTaskId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdventCalendarCardMissedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdventCalendarCardMissedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_advent_calendar_card_missed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdventCalendarCardMissedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mbAction;
      MaterialButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.tvDebugDayTaskId;
      TextView tvDebugDayTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugDayTaskId == null) {
        break missingId;
      }

      return new ViewAdventCalendarCardMissedBinding((MaterialCardView) rootView, mbAction, tvDebugDayTaskId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
