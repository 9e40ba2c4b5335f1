/*
 * Inflates the popup_night_chat_ero_promo_notifications_not_available layout and exposes its root
 * LinearLayout and the Button btnAction. inflate creates the view tree and delegates to bind,
 * which requires btnAction to be present before the private constructor runs. getRoot then returns
 * the same LinearLayout that was bound.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class PopupNightChatEroPromoNotificationsNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  private PopupNightChatEroPromoNotificationsNotAvailableBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNightChatEroPromoNotificationsNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNightChatEroPromoNotificationsNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_night_chat_ero_promo_notifications_not_available, parent, false);
    // The view is attached before bind runs, so if btnAction is missing the exception is thrown
    // with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNightChatEroPromoNotificationsNotAvailableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAction;
      // ViewBindings.findChildViewById searches the views below rootView rather than matching
      // rootView itself.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new PopupNightChatEroPromoNotificationsNotAvailableBinding((LinearLayout) rootView, btnAction);
    }
    // Reached only on a miss: getResourceName turns the int id into a readable name, one ending in
    // id/btnAction, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
