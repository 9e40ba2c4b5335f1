/*
 * Binds the popup_night_chat_ero_gift_promo layout, for which this class exposes no child views,
 * so it holds only the root LinearLayout. inflate builds the tree and passes it to bind, which
 * does no id lookups and only wraps the root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class PopupNightChatEroGiftPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupNightChatEroGiftPromoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNightChatEroGiftPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNightChatEroGiftPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_night_chat_ero_gift_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNightChatEroGiftPromoBinding bind(@NonNull View rootView) {
    // This null check is the only test bind makes before the cast, so a null argument fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupNightChatEroGiftPromoBinding((LinearLayout) rootView);
  }
}
