/*
 * Holds the item_night_chat_ero_typing layout, a FrameLayout root with one LottieAnimationView
 * child. inflate passes the new root to bind, which requires that child by id. bind throws a
 * NullPointerException with its resource name if the child is absent, and otherwise returns a
 * holder whose two fields never change.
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

public final class ItemNightChatEroTypingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavGiftSend;

  private ItemNightChatEroTypingBinding(@NonNull FrameLayout rootView,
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
  public static ItemNightChatEroTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightChatEroTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params on the root. Attaching is done by hand
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_night_chat_ero_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightChatEroTypingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lavGiftSend;
      LottieAnimationView lavGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (lavGiftSend == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after the lookup succeeds. A missing animation view is
      // therefore reported before a wrong root type could raise a ClassCastException.
      return new ItemNightChatEroTypingBinding((FrameLayout) rootView, lavGiftSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
