/*
 * Wraps the showcase_night_chat_ero_tutor_step1 layout, whose FrameLayout root has no bound
 * children, so getRoot is the only view access. Both inflate overloads end in bind, which
 * validates and casts that root.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltanor.mobile.R;

public final class ShowcaseNightChatEroTutorStep1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShowcaseNightChatEroTutorStep1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseNightChatEroTutorStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseNightChatEroTutorStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens below only when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.showcase_night_chat_ero_tutor_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseNightChatEroTutorStep1Binding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is only an annotation; callers passing null get a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShowcaseNightChatEroTutorStep1Binding((FrameLayout) rootView);
  }
}
