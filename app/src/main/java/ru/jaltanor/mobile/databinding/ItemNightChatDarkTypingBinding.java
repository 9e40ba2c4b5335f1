/*
 * Binds the single Lottie animation view inside the item_night_chat_dark_typing layout, whose root
 * is a FrameLayout. Callers reach it through inflate or bind, and bind throws if the view with
 * that id is missing.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.jaltanor.mobile.R;

/**
 * Сгенерированный ViewBinding для res/layout/item_night_chat_dark_typing.xml.
 */
public final class ItemNightChatDarkTypingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavGiftSend;

  /**
   * Private; the only way in is bind, once the animation view has been found.
   */
  private ItemNightChatDarkTypingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavGiftSend) {
    this.rootView = rootView;
    this.lavGiftSend = lavGiftSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightChatDarkTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatDarkTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is done by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_night_chat_dark_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatDarkTypingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lavGiftSend;
      LottieAnimationView lavGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (lavGiftSend == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemNightChatDarkTypingBinding((FrameLayout) rootView, lavGiftSend);
    }
    // Only one lookup exists, so a failure here always reports :id/lavGiftSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
