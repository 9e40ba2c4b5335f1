/*
 * Binds the fragment_pack_card_template_test layout, whose ConstraintLayout root holds a
 * CardStackView. bind finds the card stack by ID and reuses the root as clRoot, so both fields and
 * getRoot come from one lookup pass.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuyakaido.android.cardstackview.CardStackView;

import ru.jaltanor.mobile.R;

public final class FragmentPackCardTemplateTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ConstraintLayout clRoot;

  private FragmentPackCardTemplateTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    // clRoot and rootView are the same object, so getRoot() and clRoot can be used
    // interchangeably.
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackCardTemplateTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackCardTemplateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root; if attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pack_card_template_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackCardTemplateTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // clRoot is not searched for: it is the root view itself, cast once the card stack has been
      // found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new FragmentPackCardTemplateTestBinding((ConstraintLayout) rootView, cardStackView,
          clRoot);
    }
    // Only the card stack lookup can break here, so the message always names R.id.cardStackView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
